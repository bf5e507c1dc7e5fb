/*
 * Screen for posting a question about a car: the user picks a car, writes text, may attach up to
 * four photos, can post anonymously and can offer a reward of points no higher than their current
 * score. onCreate binds views and calls initData, which prefills the car from the cache, starts a
 * background score load and wires the photo slots. Each child of mImagesLayout is a slot whose tag
 * holds its picture path, null meaning empty; tapping an empty slot stores pendingImageIndex and
 * opens the photo dialog, whose result is loaded in onActivityResult. send validates input on the
 * UI thread, then uploads local photos and posts the question on a worker thread, returning
 * results through handler.
 */
package com.it.car.qa.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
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
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.UserFieldBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseCarEvent;
import com.it.car.qa.bean.QuestionBean;
import com.it.car.switchButton.SwitchButton;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AskActivity extends BaseScanActivity {

    @InjectView(R.id.carIV)
    ImageView mCarIV;
    @InjectView(R.id.carNameTV)
    TextView mCarNameTV;
    @InjectView(R.id.rewardLayout)
    LinearLayout mRewardLayout;

    @InjectView(R.id.rewardBtn)
    SwitchButton mRewarBtn;
    @InjectView(R.id.anonymBtn)
    SwitchButton mAnonymBtn;

    @InjectView(R.id.textET)
    EditText mTextET;
    @InjectView(R.id.rewarScoreET)
    EditText mRewarScoreET;

    @InjectView(R.id.score)
    TextView mScoreTV;


    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    /**
     * Delete icons indexed by slot, so imageViews[i] belongs to child i of mImagesLayout; filled
     * in initImages.
     */
    ImageView[] imageViews;
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;
    @InjectView(R.id.delete4)
    ImageView delete4;

    /**
     * Shown when send starts its worker and dismissed on each outcome posted back.
     */
    ProgressWait progressWait;
    /**
     * Set from the cache or a ChooseCarEvent; send refuses to post while carName is blank.
     */
    String carId,carName,carThirdName;
    private String carLogo;

    ShowHideHelper rewardHelper;
    /**
     * Slot chosen when an empty slot was tapped; onActivityResult places the decoded picture
     * there.
     */
    int pendingImageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        // Views must be bound before initData, which reads the injected fields.
        ButterKnife.inject(this);



        setTitle(getResources().getString(R.string.iWantToQuestion));
        initData();
    }

    private void initData(){
        initImages();
        loadScore();


        carId = CacheManager.getInstance().getTopCarId();
        carName = CacheManager.getInstance().getTopCarName();
        carThirdName = CacheManager.getInstance().getTopCarThirdName();
        carLogo = CacheManager.getInstance().getTopCarThirdLogo();

        // The cached car is shown only when id, name and third name are all non-blank; the logo is
        // not checked.
        if(!StringUtils.isBlank(carId) && !StringUtils.isBlank(carName) && !StringUtils.isBlank(carThirdName)){
            setCarInfo(carId, carName, carThirdName, carLogo);
        }

        rewardHelper = new ShowHideHelper(mRewardLayout);

        // Both switches are set before the listener is attached, so these calls do not toggle the
        // reward layout.
        mRewarBtn.setChecked(false);
        mAnonymBtn.setChecked(false);
        mRewarBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles on every change rather than reading isChecked, so the layout's
                // visibility alternates with each flip of the switch.
                rewardHelper.toggle();
            }
        });


    }

    /**
     * Opens the car list screen.
     */
    @OnClick(R.id.chooseCarLayout)
    public void chooseCar(){
        Intent intent = new Intent(AskActivity.this,AnimCarsListActivity.class);
        startActivity(intent);
    }
    /**
     * Applies a ChooseCarEvent's car to this screen; the name follows the EventBus convention for
     * delivery on the main thread.
     */
    public void onEventMainThread(ChooseCarEvent event) {
        setCarInfo(event.getCarID(),event.getCarName(),event.getCarThirdName(),event.getCarLogo());
    }
    /**
     * The logo is only displayed, not stored; for carName "A" and carThirdName "B" the label reads
     * "A B", and the image URL is RES_HOST followed by the logo path.
     */
    public void setCarInfo(String carId, String carName, String carThirdName, String carLogo){
        this.carId = carId;
        this.carName = carName;
        this.carThirdName = carThirdName;
        mCarNameTV.setText(carName + " "+ carThirdName);
        ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarIV, Constants.LOADING_IMAGE_OPTIONS);
    }

    /**
     * Casts every child of mImagesLayout to SquareCenterImageView and relies on child i matching
     * imageViews[i].
     */
    public void initImages(){
        imageViews = new ImageView[]{delete1,delete2,delete3,delete4};
        for(int i= 0;i< mImagesLayout.getChildCount();i++){
            final SquareCenterImageView clickedView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            final int index = i;
            clickedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps inside the debounce window are ignored.
                    if(Utils.isDebounceElapsed()){
                        // A non-null tag means the slot already holds a picture, so it is opened
                        // for viewing instead of picking a new one.
                        if(clickedView.getTag() != null){
                            ArrayList<ImageDataBean> beens = new ArrayList<ImageDataBean>();
                            List<View> views = new ArrayList<View>();
                            // Collects every filled slot with its on-screen location; width and
                            // height are taken from the tapped view for each entry, and urlType is
                            // 1 for an http path and 2 for a local file.
                            for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                                SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                                if (view.getTag() != null) {
                                    ImageDataBean bean = new ImageDataBean();
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);
                                    bean.setLocationX(location[0]);
                                    bean.setLocationY(location[1]);
                                    bean.setWidth(clickedView.getWidth());
                                    bean.setHeight(clickedView.getHeight());
                                    String path = view.getTag().toString();
                                    bean.setPicPath(path);
                                    if (Utils.isHttpUrl(path)) {
                                        bean.setUrlType(1);
                                    } else {
                                        bean.setUrlType(2);
                                    }
                                    beens.add(bean);
                                    views.add(view);
                                }
                            }
                            // position among the slots that hold an image
                            int position = index;
                            // Subtracts one for each empty slot before the tapped one, giving its
                            // index in beens; e.g. slot 0 empty, slots 1 and 2 filled, tapping
                            // slot 2 gives index 2 minus 1, position 1.
                            for(int i = 1;(index - i) >= 0;i++){
                                if(mImagesLayout.getChildAt(index - i).getTag() == null){
                                    position--;
                                }
                            }
                            openImage(v, beens, position, views);

                        } else {
                            // Remembered so the dialog's result lands in this slot.
                            pendingImageIndex = index;
                            new ChoosePhotoDialog(AskActivity.this).show();
                        }
                    }

                }
            });
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Stays empty when the request code matches neither case, and that empty path is still
            // decoded.
            String imagePath = "";
            switch (requestCode) {
                case ChoosePhotoDialog.REQUEST_CAMERA://相机返回数据
                    // The camera writes its picture to the fixed CAMERA_PHOTO_PATH, so the path
                    // comes from the constant rather than from data.
                    imagePath = Constants.CAMERA_PHOTO_PATH;
                    break;
                case ChoosePhotoDialog.REQUEST_ALBUM://相册返回数据

                    // The album returns a content URI, which is resolved to a file path.
                    Uri uri = data.getData();
                    imagePath = Utils.getRealPathFromUri(uri, AskActivity.this);
                    break;
            }
            try {
                // All slots are made unclickable while decoding, so another tap cannot change
                // pendingImageIndex before the picture is placed.
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    mImagesLayout.getChildAt(i).setClickable(false);
                }
                final String imagePathFinal = imagePath;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Decoding runs off the UI thread, sampled to about a quarter of the
                        // screen width; a 1080-pixel screen gives 270.
                        final Bitmap bitmap = Utils.decodeSampledBitmap(imagePathFinal, (int) (MyApplication.screenWidth / 4f));
                        // View updates happen back on the handler's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // If decoding fails the slot stays as it was, but slots are
                                // re-enabled either way.
                                if (bitmap != null) {
                                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(pendingImageIndex);
                                    // The tag keeps the local path that send and the image viewer
                                    // later read.
                                    imageView.setTag(imagePathFinal);
                                    imageView.setImageBitmap(bitmap);
                                    imageViews[pendingImageIndex].setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                                    mImagesLayout.getChildAt(i).setClickable(true);
                                }
                            }
                        });

                    }
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick(R.id.delete1)
    public void delete1(){
        resetImage(0);
    }
    @OnClick(R.id.delete2)
    public void delete2(){
        resetImage(1);
    }
    @OnClick(R.id.delete3)
    public void delete3(){
        resetImage(2);
    }
    @OnClick(R.id.delete4)
    public void delete4(){
        resetImage(3);
    }

    /**
     * Restores the add icon, clears the tag so the slot counts as empty, and hides its delete
     * icon; other slots are not shifted.
     */
    public void resetImage(int index){
        SquareCenterImageView imageViewTmp = (SquareCenterImageView) mImagesLayout.getChildAt(index);
        imageViewTmp.setImageResource(R.drawable.ic_add);
        imageViewTmp.setTag(null);
        imageViews[index].setVisibility(View.GONE);
    }

    /**
     * Fetches the user's "score" field on a worker thread; a null result leaves mScoreTV unchanged
     * and a blank score shows "0".
     */
    public void loadScore(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UserFieldBean fieldBean = ApiClient.getInstance().getUserFields("score");
                if(fieldBean != null && fieldBean.getInfo() != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(StringUtils.isBlank(fieldBean.getInfo().getScore())){
                                mScoreTV.setText("0");
                            } else {
                                mScoreTV.setText(fieldBean.getInfo().getScore());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @OnClick(R.id.sendBtn)
    public void send(){
        // A car must be chosen first.
        if(StringUtils.isBlank(carName)){
            ToastMaster.showShort(this,getResources().getString(R.string.pleaseChooseYourCar));
            return;
        }
        final String questionText = mTextET.getText().toString();
        if(StringUtils.isBlank(questionText)){
            ToastMaster.showShort(this,getResources().getString(R.string.pleaseInputQuestion));
            return;
        }

        String rewardScoreTmp = "";
        // The reward is checked only when its switch is on; otherwise an empty string is sent.
        if(mRewarBtn.isChecked()){
            if(StringUtils.isBlank(mRewarScoreET.getText().toString())){
                ToastMaster.showShort(this,getResources().getString(R.string.pleaseInputRewardScore));
                return;
            }
            rewardScoreTmp = mRewarScoreET.getText().toString();

            int rewardScore = Integer.parseInt(rewardScoreTmp);
            // The available score is read back from mScoreTV as loadScore displayed it.
            int yourScore = Integer.parseInt(mScoreTV.getText().toString());
            // With a score of 50, a reward of 60 or 0 is rejected and 30 is accepted.
            if(rewardScore <= 0 || rewardScore > yourScore){
                ToastMaster.showShort(this,getResources().getString(R.string.rewardScoreError));
                return;
            }

        }

        // Anonymous is sent as "1" when switched on and "0" otherwise.
        final String anonymousTmp = mAnonymBtn.isChecked() ? "1" : "0";
        final String rewardScore = rewardScoreTmp;

        // Shown before the worker starts; each path posted back dismisses it.
        progressWait = ProgressWait.show(AskActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Remains empty when no local photo is attached.
                String imagePaths = "";
                List<String> imgPathLocals = new ArrayList<String>();
                for (int j = 0; j < mImagesLayout.getChildCount(); j++) {
                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(j);
                    if (imageView.getTag() != null) {
                        String imagePath = imageView.getTag().toString();
                        // Only non-http paths are uploaded; paths that are already http URLs are
                        // not added to imagePaths.
                        if (!Utils.isHttpUrl(imagePath)) {
                            //如果是本地图片，则上传
                            imgPathLocals.add(imagePath);
                        }
                    }
                }
                if (imgPathLocals.size() > 0) {
                    // Local photos are compressed, then sent in one multipart upload.
                    List<NameValuePair> nameValuePairs = UpLoadTool.getInstance().compressImages(imgPathLocals);
                    String resultStr = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, nameValuePairs);
                    final BaseBean baseBean = ParseUtils.parseBaseBean(resultStr);
                    // The upload fails when the reply cannot be parsed or its status is not "1";
                    // the server message is shown if parsed, else a generic one, and return skips
                    // posting the question.
                    if (baseBean == null || !baseBean.getStatus().equals("1")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressWait.dismiss();
                                if(baseBean != null){
                                    ToastMaster.showShort(AskActivity.this,baseBean.getMesage());
                                }else {
                                    ToastMaster.showShort(AskActivity.this,getResources().getString(R.string.uploadPicFailed));
                                }
                            }
                        });
                        return;
                    }

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(resultStr);
                        JSONObject imgObj = jsonObject.optJSONObject("files");
                        // Reads keys image0 to image3 from the "files" object and joins them with
                        // commas; "a" and "b" for image0 and image1 give "a,b," before the
                        // trailing comma is cut, leaving "a,b".
                        for (int j = 0; j < 4; j++) {
                            String name = "image" + j;
                            if (imgObj.has(name)) {
                                imagePaths += imgObj.optString(name) + ",";
                            }
                        }

                        //去掉最后一个","
                        imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The first argument is passed as an empty string; all other fields come from the
                // validated input and car state.
                final QuestionBean questionBean = ApiClient.getInstance().postQuestion("",questionText,imagePaths,carId,carName,carThirdName,
                        anonymousTmp,rewardScore);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // On status "1" the returned info is passed to AskSuccessActivity under
                        // "askInfo" and this screen finishes.
                        if(questionBean != null && questionBean.getStatus().equals("1")){
                            ToastMaster.showShort(AskActivity.this,getResources().getString(R.string.submitSuccess));
                            Intent intent = new Intent(AskActivity.this,AskSuccessActivity.class);
                            Bundle bundle =new Bundle();
                            bundle.putSerializable("askInfo",questionBean.getInfo());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            // Otherwise the server's message is shown when present, else a generic
                            // failure text.
                            if(questionBean != null && !StringUtils.isBlank(questionBean.getMesage())){
                                ToastMaster.showShort(AskActivity.this,questionBean.getMesage());
                            } else {
                                ToastMaster.showShort(AskActivity.this,getResources().getString(R.string.submitFailed));
                            }
                        }
                    }
                });
            }
        }).start();
    }

}
