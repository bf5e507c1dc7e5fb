/*
 * Screen for adding a car or editing an existing one, collecting model, plate, frame number,
 * odometer and purchase date and sending them to ApiClient. onCreate inflates the layout, injects
 * the views and calls initViews, which reads the intent flags, prefills the fields when editing,
 * and sets up the province picker grid and a custom digit row. The model choice and scanned frame
 * numbers arrive later as EventBus events, after the screen starts CarListActivity or
 * BarCodeActivity. The province picked in the grid is kept in provinceName and prefixed to the
 * plate on submit. submit validates the input, calls the API on a background thread and posts the
 * result back through handler.
 */
package com.it.car.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.AddCarSuccessEvent;
import com.it.car.bean.CarThirdBean;
import com.it.car.bean.ChooseCarNameEvent;
import com.it.car.car.adapter.CarNumberAdapter;
import com.it.car.event.ScanCodeSuccessEvent;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.SoftKeyboardUtil;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.utils.VerificationUtils;
import com.it.car.views.ChooseDateDialog;
import com.it.car.views.FullHeightGridView;
import com.it.car.widgets.date.JCalendar;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆 界面
 */
public class AddCarActivity extends BaseTitleActivity {
    @InjectView(R.id.carNameTV)
    TextView mCarNameTV;
    @InjectView(R.id.carNumberET)
    EditText mCarNumberET;
    @InjectView(R.id.frameNumberET)
    EditText mFrameNumberET;
    @InjectView(R.id.odometerET)
    EditText mOdometerET;
    @InjectView(R.id.buyDateTV)
    TextView mBuyDateTV;
    @InjectView(R.id.carNumberLayout)
    View mCarNumberLayout;
    @InjectView(R.id.frameNumberLayout)
    View mFrameNumberLayout;
    @InjectView(R.id.odometerLayout)
    View mOdometerLayout;
    @InjectView(R.id.buyDateLayout)
    View mBuyDateLayout;
    @InjectView(R.id.carGridView)
    FullHeightGridView mCarGridView;
    @InjectView(R.id.addCarNumberLayout)
    View mAddCarNumberLayout;
    @InjectView(R.id.cityTV)
    TextView mCityTV;
    @InjectView(R.id.inputNumberLayout)
    View mInputNumberLayout;
    private CarNumberAdapter numberAdapter;
    private ShowHideHelper showHideHelper;

    /**
     * carName must be non-empty for submit to proceed; it is set from the intent when editing or
     * from a ChooseCarNameEvent.
     */
    private String carName;
    private String provinceName;
    private CarThirdBean carThirdBean;
    private String odometer;
    /**
     * buyDate holds yyyy-MM-dd text or stays null, and is sent to the API exactly as held.
     */
    String buyDate;

    boolean isEdit;
    String carId;
    String brandId;
    String carThirdName;
    String carType;
    String plateNumber;
    /**
     * resultMessage is written by the background thread in submit and read in the Runnable posted
     * to handler afterwards. A value of "1" means success; any other non-empty text is shown to
     * the user.
     */
    String resultMessage;

    /**
     * When true, the plate, frame, odometer and date rows are hidden, and submit skips the plate
     * and frame checks and the province prefix.
     */
    private boolean isFromMaintenance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_car);
        ButterKnife.inject(this);

        setTitle(getResources().getString(R.string.addCar));

        initViews();
    }

    /**
     * Holds whichever of the plate, frame or odometer EditTexts the user last touched; the
     * on-screen digit row appends to it. It stays null until one of them is touched.
     */
    EditText currentEditText ;

    public void initViews() {
        isFromMaintenance = getIntent().getBooleanExtra("isFromMaintenance", false);
        if (isFromMaintenance) {
            mCarNumberLayout.setVisibility(View.GONE);
            mFrameNumberLayout.setVisibility(View.GONE);
            mOdometerLayout.setVisibility(View.GONE);
            mBuyDateLayout.setVisibility(View.GONE);
        }

        // 监听键盘显示
        SoftKeyboardUtil.listenForSoftKeyboard(getWindow(), new SoftKeyboardUtil.OnSoftKeyBoardVisibleListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Keeps the province grid and the soft keyboard from showing together: the
                // keyboard closes the grid, and the custom digit row is shown only while the
                // keyboard is up.
                if (visible && mAddCarNumberLayout.getVisibility() == View.VISIBLE) {
                    mAddCarNumberLayout.setVisibility(View.GONE);
                }

                if(visible && mInputNumberLayout.getVisibility() != View.VISIBLE){
                    mInputNumberLayout.setVisibility(View.VISIBLE);
                }

                if(!visible && mInputNumberLayout.getVisibility() == View.VISIBLE){
                    mInputNumberLayout.setVisibility(View.GONE);
                }
            }
        });

        numberAdapter = new CarNumberAdapter(this);
        mCarGridView.setAdapter(numberAdapter);

        // ChooseCarNumber and ChooseCarNumberBtn show and hide the province grid through
        // showHideHelper.
        showHideHelper = new ShowHideHelper(mAddCarNumberLayout);

        initEditTexts();

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            carId = getIntent().getStringExtra("carId");
            brandId = getIntent().getStringExtra("brandId");
            carName = getIntent().getStringExtra("carName");
            carThirdName = getIntent().getStringExtra("carThirdName");

            String plateNumber = getIntent().getStringExtra("plate");
            if(!StringUtils.isEmpty(plateNumber)){
                String carNumberStr = "";
                // A plate stored without a province starts with the text "null". Those four
                // characters are dropped and 渝 is used, so "nullA12345" gives province 渝 and
                // number A12345. Otherwise the first character is the province, so "XB67890" gives
                // X and B67890.
                if (plateNumber.startsWith("null")) {
                    provinceName = "渝";
                    carNumberStr = plateNumber.substring(4);
                } else {
                    provinceName = plateNumber.substring(0, 1);
                    carNumberStr = plateNumber.substring(1);

                }
                mCityTV.setText(provinceName);
                mCarNumberET.setText(carNumberStr);
                // Puts the cursor after the prefilled text.
                mCarNumberET.setSelection(carNumberStr.length());
            }
            String frameNumber = getIntent().getStringExtra("vin");
            odometer = getIntent().getStringExtra("odometer");
            // An odometer of "0" is shown as an empty field.
            if (StringUtils.isEmpty(odometer) || odometer.equals("0")) {
                odometer = "";
            }
            String bDate = getIntent().getStringExtra("buyDate");
            // The all-zero timestamp is cleared before parsing. buyDate is set only when
            // Utils.stringToCalendar returns a calendar, and is then reformatted as yyyy-MM-dd.
            if (!StringUtils.isEmpty(bDate) && bDate.equals("0000-00-00 00:00:00")) {
                bDate = "";
            }
            JCalendar date = Utils.stringToCalendar(bDate);
            if (date != null) {
                buyDate = date.format("yyyy-MM-dd");
            }

            mCarNameTV.setText(carName + "  " + carThirdName);
            mFrameNumberET.setText(frameNumber);
            mOdometerET.setText(odometer);
            mBuyDateTV.setText(buyDate);
        } else {
            // New cars default to the 渝 prefix.
            provinceName = "渝";
        }

        // The grid preselects whichever province was settled on above.
        numberAdapter.setSelectedProvince(provinceName);
    }

    public void initEditTexts() {
        mCarNumberET.addTextChangedListener(new EditChangedListener());
        // Each touch listener only records which field is active and returns false, so the
        // EditText still handles the touch itself (focus, cursor).
        mCarNumberET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentEditText = mCarNumberET;
                return false;
            }
        });

        mFrameNumberET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentEditText = mFrameNumberET;
                return false;
            }
        });

        mOdometerET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentEditText = mOdometerET;
                return false;
            }
        });


        initNumberButtons();
    }

    /**
     * 输入车牌号
     */
    private List<Integer> inputNumberIds = new ArrayList<Integer>();
    private TextView inputNumberView;

    public void initNumberButtons() {
        inputNumberIds.add(R.id.inputNumberTV1);
        inputNumberIds.add(R.id.inputNumberTV2);
        inputNumberIds.add(R.id.inputNumberTV3);
        inputNumberIds.add(R.id.inputNumberTV4);
        inputNumberIds.add(R.id.inputNumberTV5);
        inputNumberIds.add(R.id.inputNumberTV6);
        inputNumberIds.add(R.id.inputNumberTV7);
        inputNumberIds.add(R.id.inputNumberTV8);
        inputNumberIds.add(R.id.inputNumberTV9);
        inputNumberIds.add(R.id.inputNumberTV0);

        // Each digit button gets its own listener instance. The digit appended is read from the
        // tapped view's text, not from its position in the list.
        for (int i = 0; i < inputNumberIds.size(); i++) {
            inputNumberView =  (TextView) findViewById(inputNumberIds.get(i));
            inputNumberView.setOnClickListener(new OnNumberBtnClickListener());
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Hides the keyboard using the window token of the focused view.
        if (imeManager.isActive()) {
            View v = getCurrentFocus();
            imeManager.hideSoftInputFromWindow(v.getWindowToken(), 2);
        }
    }

    @OnClick(R.id.carNameLayout)
    public void chooseCar() {
        startActivity(new Intent(this, CarListActivity.class));
    }

    /**
     * EventBus calls this on the main thread by its onEventMainThread naming. The event must carry
     * a CarThirdBean, since its name and type are read directly; the carType set here is sent to
     * the API in submit.
     */
    public void onEventMainThread(ChooseCarNameEvent event) {
        brandId = event.getBrandId();
        carName = event.getCarName();
        carThirdBean = event.getCarThirdBean();
        carThirdName = carThirdBean.getName();
        carType = carThirdBean.getType();
        mCarNameTV.setText(carName + "  " + carThirdName);
    }

    @OnClick(R.id.keyBoardLayout)
    public void ChooseCarNumber() {
        // Hides the keyboard first so the grid is not shown underneath it; toggle flips the grid
        // between shown and hidden.
        hideSoftKeyboard();
        showHideHelper.toggle();
    }

    @OnClick(R.id.carNumberSlectCompleteBtn)
    public void ChooseCarNumberBtn() {
        String city = numberAdapter.getSelectedProvince();
        // If no province is selected in the grid, the grid stays open and provinceName keeps its
        // value.
        if (!StringUtils.isEmpty(city)) {
            this.provinceName = city;
            mCityTV.setText(provinceName);
            showHideHelper.toggle();
        }
    }

    @OnClick(R.id.buyDateLayout)
    public void chooseBuyDate() {
        ChooseDateDialog dialog = new ChooseDateDialog(this);
        // Dates after today cannot be picked. An existing buyDate opens the dialog at that date.
        dialog.setLimitToToday(true);
        if(!StringUtils.isEmpty(buyDate)){
            dialog.setInitialDate(buyDate);
        }

        dialog.setOnEnsureListener(new ChooseDateDialog.OnEnsureListener() {
            @Override
            public void onEnsure(String date) {
                // The dialog's date string is stored unchanged and later sent as buyDate.
                mBuyDateTV.setText(date);
                buyDate = date;
            }
        });

        dialog.show();
    }

    @OnClick(R.id.ensureBtn)
    public void submit() {
        if (StringUtils.isEmpty(carName)) {
            ToastMaster.showShort(this, getResources().getString(R.string.pleaseChooseCarName));
            return;
        }

        // Stored in a field rather than a local so the background thread below can read the final,
        // prefixed value.
        plateNumber = mCarNumberET.getText().toString();
        final String frameNumber = mFrameNumberET.getText().toString();
        if (!isFromMaintenance) {
            if (StringUtils.isEmpty(plateNumber)) {
                ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputCarNumber));
                return;
            }

            if (StringUtils.isEmpty(frameNumber)) {
                ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputFrameNumber));
                return;
            }

            // The format check runs on the typed text without the province, before uppercasing.
            if (!VerificationUtils.isPlateNumber(plateNumber)) {
                ToastMaster.showShort(this, getResources().getString(R.string.wrongPlateNumber));
                return;
            }

            // For example, typed "a12345" becomes "A12345" and, with provinceName 渝, plateNumber
            // "渝A12345". A provinceName holding the text "null" falls back to 渝.
            plateNumber = plateNumber.toUpperCase();
            if (StringUtils.isEmpty(provinceName) || provinceName.equals("null")) {
                provinceName = "渝";
            }
            plateNumber = provinceName + plateNumber;
        }

        final ProgressWait progressWait = ProgressWait.show(this);

        // The API call runs off the UI thread; the odometer text is read from the EditText inside
        // that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isEdit) {
                    resultMessage = ApiClient.getInstance().updateUserCar(carId, brandId, carThirdName, carType,
                            plateNumber, frameNumber, mOdometerET.getText().toString(), buyDate);
                } else {
                    resultMessage = ApiClient.getInstance().addUserCar(brandId, carThirdName, carType,
                            plateNumber, frameNumber, mOdometerET.getText().toString(), buyDate);
                }

                // Results go back through the inherited handler for the dialog and toasts. On
                // failure the server's message is shown if present, otherwise a generic edit or
                // add failure string.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if ("1".equals(resultMessage)) {
                            // Success broadcasts AddCarSuccessEvent and closes the screen.
                            EventBus.getDefault().post(new AddCarSuccessEvent());
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(resultMessage)) {
                                ToastMaster.showShort(AddCarActivity.this, resultMessage);
                            } else {
                                ToastMaster.showShort(AddCarActivity.this,
                                        getResources().getString(isEdit ? R.string.editFailed : R.string.addFailed));
                            }
                        }
                    }
                });

            }
        }).start();
    }

    @OnClick(R.id.barCodeIV)
    public void openBarCodeScanner() {
        startActivity(new Intent(this, BarCodeActivity.class));
    }

    public void onEventMainThread(ScanCodeSuccessEvent event) {
        // The scanned code replaces the frame number text and the cursor moves to its end; any
        // exception is only logged.
        try {
            String result = event.getCode();
            mFrameNumberET.setText(result);
            mFrameNumberET.setSelection(result.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class OnNumberBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // Appends the tapped button's text to currentEditText, so "A12" plus a tap on 3
                // gives "A123" with the cursor at the end. If no field has been touched yet,
                // currentEditText is null and the tap is only logged.
                String currentValue = currentEditText.getText().toString();
                if(StringUtils.isEmpty(currentValue)){
                    currentValue = "";
                }
                currentValue += ((TextView)v).getText().toString();
                currentEditText.setText(currentValue);
                currentEditText.setSelection(currentValue.length());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.inputNumberLayout)
    public void inputNumberLayoutClick(){

    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String inputStr = editable.toString();
                // Empty text is left alone.
                if (StringUtils.isEmpty(inputStr)) {
                    return;
                }
                // Scans for any ASCII lowercase letter (97 to 122 is 'a' to 'z'); the text is
                // rewritten only if one is found.
                boolean isLowerCase = false;
                for (char c : inputStr.toCharArray()) {
                    if (c >= 97 && c <= 122) {
                        isLowerCase = true;
                        break;
                    }
                }

                if (isLowerCase) {
                    final String s = inputStr.toUpperCase();
                    // setText fires this watcher again, but the second pass finds no lowercase
                    // letters and stops, so the rewrite cannot loop. For example, "ab1" becomes
                    // "AB1" with the cursor at the end.
                    mCarNumberET.setText(s);
                    mCarNumberET.setSelection(s.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
