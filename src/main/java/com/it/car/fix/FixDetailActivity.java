/*
 * Builds, or edits when given an orderId, a car repair order from a car, an address with
 * coordinates, an appointment time at least two hours ahead, a text description, voice clips,
 * photos in image slots and chosen projects. Car, location and project choices come back from
 * other screens as EventBus events handled by the onEventMainThread methods. Photo slots keep
 * their state in view tags, which decide both what is shown and what is uploaded. Loading and
 * submitting run on new threads and post their UI work back through handler. Submission is a
 * chain: uploadVoiceAndSubmit calls uploadImagesAndSubmit, which calls submitOrder, and any failed
 * upload ends the chain.
 */
package com.it.car.fix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.BaseBean;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseCarEvent;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.event.EditFRItemEvent;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.facial.FixProjectGridActivity;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.order.OrderMainActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.RecordUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.SoftKeyboardUtil;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.InputVoiceLayout;
import com.it.car.views.OutEditLinearLayout;
import com.it.car.views.SquareCenterImageView;
import com.it.car.widgets.DateTimePickerLayout;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 故障报修详情
 */
public class FixDetailActivity extends BaseScanActivity {
    /**
     * Set by submitFix and dismissed by VoiceUploadFailedTask, PicUploadFailedTask or
     * ShowSubmitResultTask; loadOrder uses its own local dialog instead.
     */
    ProgressWait progressWait;

    /**
     * 相关信息
     * 地理信息，车辆信息，订单信息
     */
    String longitude;
    /**
     * Coordinates come from the cache, a ChooseLocationEvent or the loaded order, and are sent
     * unchanged by submitOrder.
     */
    String latitude;
    /**
     * A blank carId stops submitFix; after a successful submit this and the next three fields are
     * written to CacheManager as the default car.
     */
    String carId; //车辆Id
    String carName;
    String carThirdName;
    String carLogo;
	/**
	 * A non-blank value means edit mode: loadOrder runs on start, and the result task reports
	 * editSuccess instead of opening OrderMainActivity.
	 */
	String orderId;  //订单Id
    int imageCount;
    /**
     * 图片删除按钮
     */
    ImageView deleteButtons[];
    /**
     * deleteButtons[i] belongs to child i of mImagesLayout; it is shown when that slot holds a
     * picture and hidden when the slot is cleared.
     */
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;
    @InjectView(R.id.delete4)
    ImageView delete4;
    /**
     * 语音输入布局
     */
    @InjectView(R.id.inputVoiceLayout)
    InputVoiceLayout mInputVoiceLayout;
    /**
     * 当前车辆信息布局
     */
    @InjectView(R.id.carIV)
    ImageView mCarIV;
    @InjectView(R.id.carNameTV)
    TextView mCarNameTV;
    /**
     *地址信息布局
     */
    @InjectView(R.id.addressET)
    EditText mAddressET;
    @InjectView(R.id.deleteAddressIV)
    ImageView mDeleteAddressIV;
    /**
     * Children are SquareCenterImageView slots; a null tag marks an empty slot, otherwise the tag
     * is a local file path or a full URL starting with RES_HOST.
     */
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;

    /**
     * 时间选择控件
     */
    @InjectView(R.id.dateTimePickerView)
    DateTimePickerLayout mDateTimePickerView;
    /**
     * 时间提示
     */
    @InjectView(R.id.timeTV)
    TextView mTimeTV;
    @InjectView(R.id.datePickerLayout)
    LinearLayout mJDatePickerLayout;

    /**
     * Toggled by chooseTime to show or hide mJDatePickerLayout.
     */
    private ShowHideHelper datePickerHelper;
    /**
     * 故障详情编辑
     */
    @InjectView(R.id.textET)
    EditText mEditText;

	/**
	 *已选项目显示与添加项目提示
	 */
	@InjectView(R.id.chooseItemLayout)
	LinearLayout mChooseItemLayout;
	@InjectView(R.id.addProjectTV)
	TextView mAddProjectTV;

    /**
     *外部编辑布局
     */
    @InjectView(R.id.outEditLayout)
    OutEditLinearLayout mOutEditLayout;
	/**
	 * Comma-joined ids of selectedItems, rebuilt on every project change; it stays null for a new
	 * order whose projects are never touched.
	 */
	private String itemIds;
	/**
	 * Taken from the intent and passed straight to submitRepairOrder, as is pushAgain.
	 */
	private String comId;
	private boolean pushAgain = false;

	/**
	 * 选中的项目集合
	 */
	ArrayList<ProjectItemBean> selectedItems = new ArrayList<>();
	/**
	 * 控件初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_detail);
		// Injection must follow setContentView and come before initViewsAndData, which uses the
		// injected views.
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.problemFix));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViewsAndData();
	}

    //初始化控件与数据
	public void initViewsAndData() {
        mOutEditLayout.setActivity(this);
        mOutEditLayout.setOnHideListener(new HideSoftKeyboardListener(this));
		mDateTimePickerView.setDisplayMode(false);
		mDateTimePickerView.setDatePickerEnabled(true);
		mDateTimePickerView.layoutByWeight();
		datePickerHelper = new ShowHideHelper(mJDatePickerLayout);
		// Every time change goes through AppointmentTimeListener, which keeps the time at least
		// two hours ahead.
		mDateTimePickerView.setOnDateTimeChangedListener(new AppointmentTimeListener(this));
        //提示文字
		mEditText.setHint("请输入故障描述...");
        //监听
		mAddressET.addTextChangedListener(new AddressTextWatcher(this));

		// Must run before loadOrder, because the loaded photos show their delete buttons through
		// deleteButtons.
		initImageSlots();
		orderId = getIntent().getStringExtra("orderId");
		pushAgain = getIntent().getBooleanExtra("pushAgain", false);
		comId = getIntent().getStringExtra("comId");

		// Edit mode fills the form from the server; a new order takes its defaults from
		// CacheManager.
		if (!StringUtils.isBlank(orderId)) {
			loadOrder();
        } else {
			// Default time is two hours from now, e.g. 14:20 becomes 16:20; submitOrder later
			// sends it as 16:00:00.
			JCalendar calendar = JCalendar.now();
			calendar.add(Calendar.HOUR, 2);
			mDateTimePickerView.setDateTime(calendar);
			mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
			// Restores the car used for the last successful submit, if one was cached.
			if (!StringUtils.isBlank(CacheManager.getInstance().getTopCarId())) {
				setCarInfo(CacheManager.getInstance().getTopCarId(), CacheManager.getInstance().getTopCarName(), CacheManager.getInstance().getTopCarThirdName(), CacheManager.getInstance().getTopCarThirdLogo());
			}
			longitude = CacheManager.getInstance().getLon();
			latitude = CacheManager.getInstance().getLa();
			mAddressET.setText(CacheManager.getInstance().getCurrentAddress());
		}
	}

	/**
	 * 更新项目Id并刷新项目显示
	 */
	public void refreshSelectedItems() {
		// Same two steps as the EditFRItemEvent handler; itemIds must be rebuilt before anything
		// is submitted.
		itemIds = joinSelectedItemIds();
		showSelectedItems();
	}

	/**
	 * 填充项目集合（最多只显示四项）
	 */
	public void showSelectedItems() {
		// Relies on mChooseItemLayout having at least four children; with six items only the first
		// four show, with two items children 2 and 3 become INVISIBLE, so the row keeps its
		// spacing.
		int count = Math.min(selectedItems.size(),4);
		for (int i=0;i<count;i++) {
			View view = mChooseItemLayout.getChildAt(i);
			view.setVisibility(View.VISIBLE);
			ImageView iconIV = (ImageView)view.findViewById(R.id.iconIV);
			TextView nameTV = (TextView)view.findViewById(R.id.nameTV);
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + selectedItems.get(i).getIcon(), iconIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
			nameTV.setText(selectedItems.get(i).getItemName());
		}
		for (int i=count;i<4;i++) {
			View view = mChooseItemLayout.getChildAt(i);
			view.setVisibility(View.INVISIBLE);
		}
		// The add hint shows only when no project is chosen.
		if (selectedItems.size() == 0)
			mAddProjectTV.setVisibility(View.VISIBLE);
		else
			mAddProjectTV.setVisibility(View.INVISIBLE);
	}
	@OnClick(R.id.addProjectLayout)
	public void chooseFacial(View v) {
        // Ignores repeated taps within the debounce window.
        if (Utils.isDebounceElapsed()) {
            // 防止过度点击
            Intent intent = new Intent(this, FixProjectGridActivity.class);
            // The chosen list is sent along and the edited list returns through EditFRItemEvent.
            intent.putExtra("hasChooseList", selectedItems);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        }
	}

	//项目编辑结果
	public void onEventMainThread(EditFRItemEvent event) {
		// The event's list replaces the current one rather than merging with it.
		selectedItems = event.getList();
		itemIds = joinSelectedItemIds();
		showSelectedItems();
	}

    /**
     * 拼接已选项目Id，以逗号分隔
     */
	public String joinSelectedItemIds() {
		// Ids 3, 7 and 9 give "3,7,9"; an empty list gives an empty string.
		String weixinShareItemIds = "";
		for(int i=0;i<selectedItems.size();i++) {
			weixinShareItemIds += selectedItems.get(i).getItemId();
			if (i != selectedItems.size() - 1)
				weixinShareItemIds += ",";

		}
		return weixinShareItemIds;
	}
	/**
	 * 释放录音资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the recorder used by the voice input after the activity is gone.
		RecordUtils.getInstance().release(); //    录音
	}

	/**
	 * 初始化图片删除按钮与图片点击
	 */
	public void initImageSlots() {
		// Fixed size four, matched by index to the image slots.
		deleteButtons = new ImageView[4];
		deleteButtons[0] = delete1;
		deleteButtons[1] = delete2;
		deleteButtons[2] = delete3;
		deleteButtons[3] = delete4;
		for(int i = 0; i< mImagesLayout.getChildCount(); i++) {
			SquareCenterImageView imageView = (SquareCenterImageView)mImagesLayout.getChildAt(i);
			// Each listener keeps its slot index so a tap can open the viewer at that photo.
			imageView.setOnClickListener(new OnImageSlotClick(this, imageView, i));
		}
	}

    /**
     * 获取相机或相册回调图片
     */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only accepted results are handled; an unknown request code leaves picturePath empty.
		if (resultCode == RESULT_OK) { //-1
			String picturePath = "";
			switch (requestCode) {
				case ChoosePhotoDialog.REQUEST_CAMERA:
					// The camera result is read from the fixed file that ChoosePhotoDialog writes.
					picturePath = Constants.CAMERA_PHOTO_PATH; // ChoosePhotoDialog.takePic 的拍照文件
					break;
				case ChoosePhotoDialog.REQUEST_ALBUM:
					picturePath = Utils.getRealPathFromUri(data.getData(), this);
					break;
			}
			try {
				// 处理期间禁止点击图片，后台线程处理图片
				for(int i=0;i<mImagesLayout.getChildCount();i++) {
					View view = mImagesLayout.getChildAt(i);
					view.setClickable(false);
				}
				// Decoding runs off the UI thread; the slot is filled later through handler.
				new Thread(new DecodePictureTask(this, picturePath)).start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@OnClick(R.id.delete1)
	public void deleteImage1() {
		clearImageSlot(0);
	}

	@OnClick(R.id.delete2)
	public void deleteImage2() {
		clearImageSlot(1);
	}

	@OnClick(R.id.delete3)
	public void deleteImage3() {
		clearImageSlot(2);
	}

	@OnClick(R.id.delete4)
	public void deleteImage4() {
		clearImageSlot(3);
	}

    /**
     * 清空图片
     */
	public void clearImageSlot(int position) {
		// Slots do not shift: clearing slot 1 of three filled slots leaves a gap, and the next
		// picture fills that first empty slot.
		SquareCenterImageView imageView = (SquareCenterImageView)mImagesLayout.getChildAt(position);
		imageView.setImageResource(R.drawable.ic_add);
		// A null tag makes submit skip the slot and makes a tap open the photo chooser again.
		imageView.setTag(null);
		deleteButtons[position].setVisibility(View.GONE);
	}

    /**
     * 装载订单数据
     */
	public void loadOrder() {
		// The dialog is handed to LoadOrderTask, which dismisses it whether the load succeeds or
		// fails.
		final ProgressWait progressWait = ProgressWait.show(this);
		new Thread(new LoadOrderTask(this, progressWait)).start();
	}

    /**
     * 选择车辆
     */
	@OnClick(R.id.myCarLayout)
    public void chooseCar() {
        Intent intent = new Intent(FixDetailActivity.this, AnimCarsListActivity.class);
        // The chosen car comes back as a ChooseCarEvent.
        intent.putExtra("fromWhich", 1);
        startActivity(intent);
    }

	public void onEventMainThread(ChooseCarEvent event) {
        setCarInfo(event.getCarID(), event.getCarName(), event.getCarThirdName(), event.getCarLogo());
    }

    public void setCarInfo(String carId, String carName, String carThirdName, String carThirdLogo) {
        this.carId = carId;
        this.carName = carName;
        this.carThirdName = carThirdName;
        this.carLogo = carThirdLogo;
        // The label joins both names with a space, e.g. "A B".
        mCarNameTV.setText(carName + " " + carThirdName);
        ImageLoader.getInstance().displayImage(Constants.RES_HOST + carThirdLogo, mCarIV, Constants.LOADING_IMAGE_OPTIONS);
    }

	@OnClick(R.id.myLocationLayout)
    public void chooseLocation() {
        // The picked place comes back as a ChooseLocationEvent.
        Intent intent = new Intent(FixDetailActivity.this, GDMapActivity.class);
        startActivity(intent);
    }

	public void onEventMainThread(ChooseLocationEvent event) {
		// Setting the text fires AddressTextWatcher, which shows the clear button.
		mAddressET.setText(event.getAddress());
		longitude = event.getLon();
		latitude = event.getLa();
	}
	@OnClick(R.id.deleteAddressIV)
    public void clearAddress() {
        // Empty text makes AddressTextWatcher hide this clear button.
        mAddressET.setText("");
	}

    /**
     * 时间选择
     */
	@OnClick(R.id.dateLayout)
	public void chooseTime(View v) {
		v.invalidate();
		// Each tap flips the picker between shown and hidden.
		datePickerHelper.toggle();
	}

	/**
	 * 提交故障报修
	 */
	@OnClick(R.id.submitFR)
    public void submitFix() {
        // Checks in order: a car first, then at least one of text, a voice clip or a filled image
        // slot.
        if (StringUtils.isBlank(carId)) {
            ToastMaster.showLong(this, getResources().getString(R.string.pleaseChooseYourCar));
            return;
        } 
        String text = mEditText.getText().toString();
        List<String> voicePathList = mInputVoiceLayout.getVoicePathList();
        boolean hasImage = false;
        // A slot counts as filled by its tag, the same test the upload uses.
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            if (imageView.getTag() != null) {
                hasImage = true;
                break;
            }
        }

        if (StringUtils.isBlank(text) && voicePathList.size() == 0 && !hasImage) {
            ToastMaster.showLong(this, "请先添加故障详情！");
            return;
        } 
        // Stored in the field so whichever task ends the chain can dismiss it.
        progressWait = ProgressWait.show(this);
        // 后台线程上传并提交
        new Thread(new UploadAndSubmitTask(this)).start();
    }

    /**
     * Runs on the submit thread; a voice path that is an http URL is already on the server and is
     * cut to its relative part, so RES_HOST + "a/v.amr" becomes "a/v.amr", while other paths are
     * local files to upload.
     */
    public void uploadVoiceAndSubmit() { // 先上传语音
        List<String> oldVoiceList = new ArrayList<>();
        List<String> voicesReady2Upload = new ArrayList<>();
        List<String> voicePathList = mInputVoiceLayout.getVoicePathList();
        for (int i = 0; i < voicePathList.size(); i++) {
            String path = voicePathList.get(i);
            if (Utils.isHttpUrl(path))
                oldVoiceList.add(path
                        .substring(Constants.RES_HOST.length(), path.length()));
            else
                voicesReady2Upload.add(path);
        }
        // The upload is a blocking call; status "1" means success.
        if (voicesReady2Upload.size() > 0) { // 上传语音到服务器
            List<NameValuePair> params = UpLoadTool.getInstance().toImageParams(
                    voicesReady2Upload);
            String rst = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, params);
            BaseBean baseBean = ParseUtils.parseBaseBean(rst);
            if (baseBean != null && baseBean.getStatus().equals("1")) {
                String uploadedVoices = "";
                // Existing relative paths go first, each followed by a comma, then the new server
                // paths.
                if (oldVoiceList != null && oldVoiceList.size() > 0) {
                    for (int i = 0; i < oldVoiceList.size(); i++) {
                        uploadedVoices += oldVoiceList.get(i) + ",";
                    }
                }
                JSONObject files = null;
                try {
                    files = new JSONObject(rst)
                            .optJSONObject("files");
                    // The reply's files object is read under keys image0 to image3, in that order,
                    // even for voice uploads.
                    for (int i = 0; i < 4; i++) {
                        if (files.has("image" + i))
                            uploadedVoices += files.optString("image" + i) + ",";
                    }
                    // Drops the trailing comma: old "a" plus new "b" gives "a,b," and then "a,b".
                    uploadedVoices = uploadedVoices.substring(0, uploadedVoices.length() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                uploadImagesAndSubmit(formatVoiceEntries(uploadedVoices));
            } else {
                // On failure neither images nor the order are sent; the task dismisses the dialog
                // and shows the server message or uploadVoiceFailed.
                handler.post(new VoiceUploadFailedTask(this, baseBean));
            }
        } else {
            // With nothing new to upload, only the existing relative paths are joined.
            String result = "";
            for (int i = 0; i < oldVoiceList.size(); i++) {
                result += oldVoiceList.get(i);
                if (i != oldVoiceList.size() - 1) {
                    result += ",";
                }
            }
            uploadImagesAndSubmit(formatVoiceEntries(result));
        }
    }

    /**
     * Pairs each path with the duration at the same index of getTimeList: "a,b" with times 5 and
     * 12 gives "a#5,b#12".
     */
    public String formatVoiceEntries(String result) {
        String voiceEntries = "";
        if (!StringUtils.isBlank(result)) {
            String[] voiceArr = result.split(",");
            List<String> time = mInputVoiceLayout.getTimeList();
            for (int i = 0; i < voiceArr.length; i++) {
                // A blank or unmatched entry is skipped but still uses up its index, so the
                // pairing stays positional.
                if (StringUtils.isBlank(voiceArr[i]))
                    continue;
                if (i >= time.size())
                    continue;
                voiceEntries += voiceArr[i] + "#" + time.get(i) + ",";
            }
            voiceEntries = voiceEntries.substring(0, voiceEntries.length() - 1);
        }
        return voiceEntries;
    }

    /**
     * Runs on the submit thread after voices; splits slot tags into server URLs, cut back to
     * relative paths, and local files to upload.
     */
    public void uploadImagesAndSubmit(String voiceEntries) { // 先上传图片
		List<String> oldPicUrlList = new ArrayList<String>();
		List<String> picsReady2Upload = new ArrayList<String>();
		for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
			SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
			if (imageView.getTag() != null) {
				String picPath = imageView.getTag().toString();
				if (Utils.isHttpUrl(picPath))
					oldPicUrlList.add(picPath.substring(Constants.RES_HOST.length(), picPath.length()));
				else
					picsReady2Upload.add(picPath);
			}
		}
		if (picsReady2Upload != null && picsReady2Upload.size() > 0) { // 上传图片到服务器
			// Local files are compressed into the multipart params before the upload.
			List<NameValuePair> params = UpLoadTool.getInstance().compressImages(picsReady2Upload);
			String rst = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, params);
			BaseBean baseBean = ParseUtils.parseBaseBean(rst);
			if (baseBean != null && baseBean.getStatus().equals("1")) {
				String uploadedPics = "";
				if (oldPicUrlList != null && oldPicUrlList.size() > 0) {
					for (int i = 0; i < oldPicUrlList.size(); i++) {
						uploadedPics += oldPicUrlList.get(i) + ",";
					}
				}
				JSONObject files = null;
				try {
					// New paths are read from image0 to image3 and added after the existing ones,
					// then the trailing comma is dropped.
					files = new JSONObject(rst).optJSONObject("files");
					for (int i = 0; i < 4; i++) {
						if (files.has("image" + i))
							uploadedPics += files.optString("image" + i) + ",";
					}
					uploadedPics = uploadedPics.substring(0, uploadedPics.length() - 1);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				submitOrder(voiceEntries, uploadedPics);
			} else if (params.size() == 0) {
				String uploadedPics = "";
				if (oldPicUrlList != null && oldPicUrlList.size() > 0) {
					for (int i = 0; i < oldPicUrlList.size(); i++) {
						uploadedPics += oldPicUrlList.get(i) + ",";
					}
					uploadedPics = uploadedPics.substring(0, uploadedPics.length() - 1);
				}
				submitOrder(voiceEntries, uploadedPics);
			} else {
				// Stops the chain; the task shows the server message or uploadPicFailed.
				handler.post(new PicUploadFailedTask(this, baseBean));
			}
		} else {
			// With no local pictures, the existing relative paths are joined with commas.
			String result = "";
			for (int i = 0; i < oldPicUrlList.size(); i++) {
				result += oldPicUrlList.get(i);
				if (i != oldPicUrlList.size() - 1) {
					result += ",";
				}
			}
			submitOrder(voiceEntries,result);
		}
	}

    public void submitOrder(String voiceEntries, String picUrls) {
        // Blocking API call on the submit thread; the time is cut to the whole hour, e.g. 16:20 is
        // sent as "yyyy-MM-dd 16:00:00".
        SendOrderResultBean resultBean = ParseUtils.parseSendOrderResultBean(ApiClient.getInstance()
                .submitRepairOrder(orderId, pushAgain, carId,
                        "1",
                        "", mEditText.getText().toString(),
                        longitude, latitude, mAddressET.getText().toString(), picUrls, voiceEntries,
                        mDateTimePickerView.getDateTime()
                                .format("yyyy-MM-dd HH:00:00"), "", itemIds, comId));
        // The result, null or not, goes to ShowSubmitResultTask for display.
        handler.post(new ShowSubmitResultTask(this, resultBean));
    }

	/** 点击输入框外部时收起软键盘 */
	static class HideSoftKeyboardListener implements OutEditLinearLayout.OnHideListener {
		/**
		 * Nested listeners and tasks are static and reach the activity only through this explicit
		 * reference.
		 */
		final FixDetailActivity activity;

		HideSoftKeyboardListener(FixDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onHide() {
			// Hides the keyboard opened for the description field when a touch lands outside the
			// inputs.
			SoftKeyboardUtil.hideSoftKeyboard(activity.mEditText, activity);
		}
	}

	/** 预约时间改变：不早于两小时之后 */
	static class AppointmentTimeListener implements DateTimePickerLayout.OnDateTimeChangedListener {
		/**
		 * The earliest allowed time is recomputed on each change, relative to that moment.
		 */
		final FixDetailActivity activity;

		AppointmentTimeListener(FixDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDateTimeChanged(JCalendar calendar) {
			JCalendar earliest = JCalendar.now();
			earliest.add(Calendar.HOUR, 2);
			// At 10:00, picking 11:00 resets the picker and label to 12:00; picking 13:00 keeps
			// it.
			if (calendar.before(earliest)) {
				activity.mDateTimePickerView.setDateTime(earliest);
				activity.mTimeTV.setText(earliest.format(activity.getResources().getString(R.string.timeFormat)));
			} else {
				activity.mTimeTV.setText(calendar.format(activity.getResources().getString(R.string.timeFormat)));
			}
		}
	}

	/** 地址有内容时显示清除按钮 */
	static class AddressTextWatcher implements TextWatcher {
		/**
		 * Only afterTextChanged matters here; the other two callbacks are empty.
		 */
		final FixDetailActivity activity;

		AddressTextWatcher(FixDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear button shows for any non-empty address and is hidden when it is empty.
			activity.mDeleteAddressIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		}
	}

	/** 点击图片：有图时查看大图，没有时选择拍照或相册 */
	static class OnImageSlotClick implements View.OnClickListener {
		/**
		 * An empty slot opens ChoosePhotoDialog, whose result arrives in onActivityResult; a
		 * filled slot opens the viewer over all filled slots.
		 */
		final FixDetailActivity activity;
		final SquareCenterImageView imageView;
		final int slotIndex;

		OnImageSlotClick(FixDetailActivity activity, SquareCenterImageView imageView, int slotIndex) {
			this.activity = activity;
			this.imageView = imageView;
			this.slotIndex = slotIndex;
		}

		@Override
		public void onClick(View view) {
			if (!Utils.isDebounceElapsed()) {
				return;
			}
			if (imageView.getTag() == null) {
				new ChoosePhotoDialog(activity).show();
				return;
			}
			ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
			List<View> thumbViews = new ArrayList<View>();
			// Maps the tapped slot to its position among filled slots: with slots 0 and 2 filled,
			// tapping slot 2 gives index 1.
			int index = 0;
			for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
				View slot = activity.mImagesLayout.getChildAt(i);
				if (slot.getTag() == null) {
					continue;
				}
				if (i == slotIndex) {
					index = images.size();
				}
				ImageDataBean bean = new ImageDataBean();
				int[] location = new int[2];
				// Screen position and size are passed so the viewer can start from each thumbnail.
				slot.getLocationOnScreen(location);
				bean.setLocationX(location[0]);
				bean.setLocationY(location[1]);
				bean.setWidth(slot.getWidth());
				bean.setHeight(slot.getHeight());
				String path = slot.getTag().toString();
				bean.setPicPath(path);
				// Type 1 marks a server URL, type 2 a local file.
				bean.setUrlType(Utils.isHttpUrl(path) ? 1 : 2);
				images.add(bean);
				thumbViews.add(slot);
			}
			activity.openImage(view, images, index, thumbViews);
		}
	}

	/** 后台压缩选中的图片，放入第一个空位 */
	static class DecodePictureTask implements Runnable {
		/**
		 * Decodes at a target of a quarter of the screen width, e.g. 270 for a 1080-pixel screen.
		 */
		final FixDetailActivity activity;
		final String picturePath;

		DecodePictureTask(FixDetailActivity activity, String picturePath) {
			this.activity = activity;
			this.picturePath = picturePath;
		}

		@Override
		public void run() {
			final Bitmap bitmap = Utils.decodeSampledBitmap(picturePath, (int) (MyApplication.screenWidth / 4f));
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
						SquareCenterImageView imageView = (SquareCenterImageView) activity.mImagesLayout.getChildAt(i);
						// The first empty slot gets the picture; its tag keeps the original path,
						// so upload sends the file and not this bitmap.
						if (bitmap != null && imageView.getTag() == null) {
							imageView.setTag(picturePath);
							imageView.setImageBitmap(bitmap);
							activity.deleteButtons[i].setVisibility(View.VISIBLE);
							break;
						}
					}
					// Clicks come back even when decoding failed or no slot was free, in which
					// case nothing is placed.
					for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
						activity.mImagesLayout.getChildAt(i).setClickable(true);
					}
				}
			});
		}
	}

	/** 修改订单：取回订单内容填入界面 */
	static class LoadOrderTask implements Runnable {
		/**
		 * Fetches the order on a worker thread, then fills the form through handler.
		 */
		final FixDetailActivity activity;
		final ProgressWait progressWait;

		LoadOrderTask(FixDetailActivity activity, ProgressWait progressWait) {
			this.activity = activity;
			this.progressWait = progressWait;
		}

		@Override
		public void run() {
			final EditOrderBean bean = ApiClient.getInstance().getEditOrderDetail(activity.orderId);
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					progressWait.dismiss();
					// A null bean, a status other than "1" or no order info shows
					// requestDataFailed and leaves the form unfilled.
					if (bean == null || !"1".equals(bean.getStatus()) || bean.getOrderInfo() == null) {
						ToastMaster.showShort(activity, activity.getResources().getString(R.string.requestDataFailed));
						return;
					}
					EditOrderItemBean order = bean.getOrderInfo();
					activity.setCarInfo(order.getCarId(), order.getBrandName(), order.getModel(), order.getBrandLogo());
					activity.mEditText.setText(order.getContent());
					activity.mAddressET.setText(order.getAddress());
					activity.longitude = order.getLongitude();
					// Latitude comes from the order's getDimension value.
					activity.latitude = order.getDimension();
					// The time is set only when the server string parses; otherwise the picker
					// keeps its current time.
					JCalendar calendar = Utils.parseCalendar(order.getAppTime());
					if (calendar != null) {
						activity.mDateTimePickerView.setDateTime(calendar);
						activity.mTimeTV.setText(calendar.format(activity.getResources().getString(R.string.timeFormat)));
					}
					if (!StringUtils.isBlank(order.getShowImgs())) {
						String[] imgs = order.getShowImgs().split(",");
						// Pictures fill slots from 0 up to the slot count and are stored as full
						// URLs, so submit treats them as existing and cuts RES_HOST back off.
						for (int i = 0; i < imgs.length && i < activity.mImagesLayout.getChildCount(); i++) {
							SquareCenterImageView imageView = (SquareCenterImageView) activity.mImagesLayout.getChildAt(i);
							String url = Constants.RES_HOST + imgs[i];
							imageView.setTag(url);
							ImageLoader.getInstance().displayImage(url, imageView, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
							activity.deleteButtons[i].setVisibility(View.VISIBLE);
						}
					}
					activity.mInputVoiceLayout.addVoice(order.getShowVoice());
					// A null project list keeps the current one; refreshSelectedItems then
					// rebuilds itemIds.
					if (order.getPlanItemList() != null) {
						activity.selectedItems = order.getPlanItemList();
					}
					activity.refreshSelectedItems();
				}
			});
		}
	}

	/** 后台上传语音、图片并提交 */
	static class UploadAndSubmitTask implements Runnable {
		/**
		 * Starts the upload chain on the thread created by submitFix.
		 */
		final FixDetailActivity activity;

		UploadAndSubmitTask(FixDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.uploadVoiceAndSubmit();
		}
	}

	/** 语音上传失败（图片上传失败见 PicUploadFailedTask） */
	static class VoiceUploadFailedTask implements Runnable {
		final FixDetailActivity activity;
		final BaseBean bean;
		/**
		 * String resource id shown when the server gives no message.
		 */
		final int failedText;

		VoiceUploadFailedTask(FixDetailActivity activity, BaseBean bean) {
			this(activity, bean, R.string.uploadVoiceFailed);
		}

		VoiceUploadFailedTask(FixDetailActivity activity, BaseBean bean, int failedText) {
			this.activity = activity;
			this.bean = bean;
			this.failedText = failedText;
		}

		@Override
		public void run() {
			// The dialog from submitFix is dismissed before any message is shown.
			activity.progressWait.dismiss();
			if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
				ToastMaster.showShort(activity, bean.getMesage());
			} else {
				ToastMaster.showShort(activity, activity.getResources().getString(failedText));
			}
		}
	}

	/** 图片上传失败 */
	static class PicUploadFailedTask extends VoiceUploadFailedTask {

		/**
		 * Same handling as voice failures, with uploadPicFailed as the fallback text.
		 */
		PicUploadFailedTask(FixDetailActivity activity, BaseBean bean) {
			super(activity, bean, R.string.uploadPicFailed);
		}
	}

	/** 提交结果：新订单进入订单中心，修改订单则返回 */
	static class ShowSubmitResultTask implements Runnable {
		/**
		 * Runs through handler after submitOrder, with the parsed reply or null.
		 */
		final FixDetailActivity activity;
		final SendOrderResultBean result;

		ShowSubmitResultTask(FixDetailActivity activity, SendOrderResultBean result) {
			this.activity = activity;
			this.result = result;
		}

		@Override
		public void run() {
			activity.progressWait.dismiss();
			if (result != null && "1".equals(result.getStatus())) {
				// Edit mode posts EditSuccessEvent; a new order posts MakeOrderSuccessEvent and
				// opens OrderMainActivity with the returned order.
				if (!StringUtils.isBlank(activity.orderId)) {
					// 修改订单
					ToastMaster.showShort(activity, activity.getResources().getString(R.string.editSuccess));
					EventBus.getDefault().post(new EditSuccessEvent());
				} else {
					ToastMaster.showShort(activity, activity.getResources().getString(R.string.sendSuccess));
					EventBus.getDefault().post(new MakeOrderSuccessEvent());
					OrderMainActivity.startFromSend(activity, result.getOrderInfo());
				}
				// Saves the submitted car as the default that initViewsAndData restores for the
				// next new order.
				CacheManager.getInstance().setTopCarId(activity.carId);
				CacheManager.getInstance().setTopCarName(activity.carName);
				CacheManager.getInstance().setTopCarThirdName(activity.carThirdName);
				CacheManager.getInstance().setTopCarThirdLogo(activity.carLogo);
				activity.finish();
			} else if (result != null && !StringUtils.isBlank(result.getMesage())) {
				// On failure the activity stays open, so the user can change the form and submit
				// again.
				ToastMaster.showShort(activity, result.getMesage());
			} else {
				ToastMaster.showShort(activity, activity.getResources().getString(
						StringUtils.isBlank(activity.orderId) ? R.string.sendFailed : R.string.editFailed));
			}
		}
	}
}
