/*
 * Shows the screen for writing an answer to a question, with a row of image slots that can be
 * filled from the camera or album, previewed, and cleared. A slot's tag holds its image path or
 * URL, and an empty tag marks an empty slot, so picking, previewing, deleting and submitting all
 * read the tags. Picking a photo stores the chosen slot in selectedIndex, and onActivityResult
 * decodes the image on a worker thread before filling that slot. On submit, a worker thread
 * uploads the local images, then posts the answer with the returned file names, and reports
 * results back through handler.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.BaseBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.event.AddAnswerEvent;
import com.it.car.app.MyApplication;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.SoftKeyboardUtil;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.OutEditLinearLayout;
import com.it.car.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerActivity extends BaseScanActivity {
    @InjectView(R.id.outEditLayout)
    OutEditLinearLayout mOutEditLayout;
    @InjectView(R.id.textET)
    EditText mTextET;
    @InjectView(R.id.adoptAskTV)
    TextView mAdoptAskTV;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;
    @InjectView(R.id.delete4)
    ImageView delete4;

    /**
     * Holds the delete icons in the same order as mImagesLayout's children, so one index addresses
     * both a slot and its delete icon.
     */
    ImageView[] deleteButtons;

    String questionId;
    private String adoptAsk;

    ProgressWait progressWait;

    /**
     * Set when an empty slot is tapped and read later when the picked photo's bitmap is ready, so
     * it decides which slot is filled.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // Injection must happen before loadIntentData, which uses the bound fields at once.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.iWantToAnswer));
        loadIntentData();
    }

    private void loadIntentData() {
        mOutEditLayout.setActivity(this);
        mOutEditLayout.setOnHideListener(new OutEditLinearLayout.OnHideListener() {
            @Override
            public void onHide() {
                SoftKeyboardUtil.hideSoftKeyboard(mTextET, AnswerActivity.this);
            }
        });
        Intent intent = this.getIntent();
        questionId = intent.getStringExtra("questionId");
        adoptAsk = intent.getStringExtra("adoptAsk");
        // A non-blank adoptAsk is shown in quotes above the input and the hint is cleared, and
        // submitAnswer later prefixes it to the typed text.
        if (!StringUtils.isBlank(adoptAsk)) {
            mAdoptAskTV.setVisibility(View.VISIBLE);
            mAdoptAskTV.setText("“" + adoptAsk + "”");
            mTextET.setHint("");
        }
        setupImageSlots();
    }

    public void setupImageSlots(){
        deleteButtons = new ImageView[]{delete1, delete2, delete3, delete4};
        for(int j = 0; j < mImagesLayout.getChildCount(); ++j){
            final SquareCenterImageView childAt = (SquareCenterImageView) mImagesLayout.getChildAt(j);
            // The loop variable is copied to a final local so each listener keeps its own slot
            // index.
            final int i = j;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Utils.isDebounceElapsed()) {
                        return;
                    }
                    // A tagged slot already holds an image, so a tap opens the preview, and an
                    // untagged slot opens the photo chooser instead.
                    if(childAt.getTag() != null){
                        ArrayList<ImageDataBean> imageDataBeans = new ArrayList<>();
                        List<View> viewsList = new ArrayList<>();
                        // Collects every filled slot with its on-screen position, path and type,
                        // where urlType is 1 for an http URL and 2 for a local file.
                        for(int j=0; j<mImagesLayout.getChildCount(); ++j){
                            SquareCenterImageView squareCenterImageView = (SquareCenterImageView) mImagesLayout.getChildAt(j);
                            if(squareCenterImageView.getTag() != null){
                                ImageDataBean imageDataBean = new ImageDataBean();
                                int[] location = new int[2];
                                squareCenterImageView.getLocationOnScreen(location);
                                imageDataBean.setLocationX(location[0]);
                                imageDataBean.setLocationY(location[1]);
                                imageDataBean.setWidth( childAt.getWidth());
                                imageDataBean.setHeight(childAt.getHeight());
                                String picUrl = squareCenterImageView.getTag().toString();
                                imageDataBean.setPicPath(picUrl);
                                if(Utils.isHttpUrl(picUrl)){
                                    imageDataBean.setUrlType(1);
                                } else{
                                    imageDataBean.setUrlType(2);
                                }
                                imageDataBeans.add(imageDataBean);
                                viewsList.add(squareCenterImageView);
                            }
                        }
                        // position among the filled slots only
                        int startIndex = i;
                        // Converts the slot index into an index among filled slots by subtracting
                        // each empty slot before it: with slot 0 empty and slot 1 filled, tapping
                        // slot 2 gives startIndex 1.
                        for(int j = 1; i - j >= 0; ++j){
                            if(mImagesLayout.getChildAt(i - j).getTag() == null) {
                                --startIndex;
                            }
                        }
                        openImage(v, imageDataBeans, startIndex, viewsList);
                        return;
                    }
                    selectedIndex = i;
                    new ChoosePhotoDialog(AnswerActivity.this).show();
                }
            });
        }
    }

    /**
     * 从Activity返回的数据
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: a camera result is read from the fixed camera path,
        // and an album result is resolved from the returned Uri.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case ChoosePhotoDialog.REQUEST_CAMERA:
                    path = Constants.CAMERA_PHOTO_PATH;
                    break;
                case ChoosePhotoDialog.REQUEST_ALBUM:
                    path = Utils.getRealPathFromUri(data.getData(), this);
                    break;
            }
            try{
                // Slots are made unclickable while decoding so a second tap cannot change
                // selectedIndex before the bitmap is placed.
                for(int i=0; i < mImagesLayout.getChildCount(); ++i){
                    mImagesLayout.getChildAt(i).setClickable(false);
                }
                final String imagePath = path;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Decodes a bitmap sampled to about a quarter of the screen width, for
                        // example 270 pixels on a 1080-pixel screen, away from the thread that
                        // handled the result.
                        final Bitmap bitmap = Utils.decodeSampledBitmap(imagePath, (int) (MyApplication.screenWidth / 4.0f));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null bitmap leaves the slot empty, but clickability is
                                // restored in both cases.
                                if (bitmap != null) {
                                    SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(selectedIndex);
                                    view.setTag(imagePath);
                                    view.setImageBitmap(bitmap);
                                    deleteButtons[selectedIndex].setVisibility(View.VISIBLE);
                                }
                                for(int i=0; i < mImagesLayout.getChildCount(); ++i){
                                    mImagesLayout.getChildAt(i).setClickable(true);
                                }
                            }
                        });
                    }
                }).start();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.delete1)
    public void onDelete1Click() {
        resetImage(0);
    }

    @OnClick(R.id.delete2)
    public void onDelete2Click() {
        resetImage(1);
    }

    @OnClick(R.id.delete3)
    public void onDelete3Click() {
        resetImage(2);
    }

    @OnClick(R.id.delete4)
    public void onDelete4Click(){
        resetImage(3);
    }
    
    /**
     * Clearing a slot restores the add icon, drops the tag so the slot counts as empty everywhere
     * else, and hides its delete icon.
     */
    public void resetImage(int index){
        SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(index);
        view.setImageResource(R.drawable.ic_add);
        view.setTag(null);
        deleteButtons[index].setVisibility(View.GONE);
    }
    
    @OnClick(R.id.sendBtn)
    public void submitAnswer(){
        // Blank text stops the submission with a toast, before any progress dialog or network work
        // starts.
        final String content = mTextET.getText().toString();
        if(StringUtils.isBlank(content)){
            ToastMaster.showShort(AnswerActivity.this, getResources().getString(R.string.pleaseInputQuestion));
            return;
        }
        // When a quoted answer exists, it is joined to the typed text with a fixed marker string,
        // and otherwise the text is sent alone.
        final String answerContent = !StringUtils.isBlank(adoptAsk) ? (adoptAsk + "<@█@>" + content) : content;

        // The progress dialog is dismissed in every result branch posted below.
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only local file paths are uploaded, and slots whose tag is an http URL are
                // skipped.
                List<String> imagesList = new ArrayList<>();
                for(int j = 0; j < mImagesLayout.getChildCount(); ++j){
                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(j);
                    if(imageView.getTag() == null){
                        continue;
                    }
                    String path = imageView.getTag().toString();
                    if(Utils.isHttpUrl(path)){
                        continue;
                    }
                    imagesList.add(path);
                }
                String photo = "";
                if(imagesList.size() > 0){
                    List<NameValuePair> nameValuePairs = UpLoadTool.getInstance().compressImages(imagesList);
                    String httpUrl = Constants.UPLOAD_FILE_URL;
                    String returnStr = UpLoadTool.getInstance().uploadMultipart(httpUrl, nameValuePairs);
                    final BaseBean baseBean = ParseUtils.parseBaseBean(returnStr);
                    // A missing parse result or a status other than "1" ends the submission,
                    // showing the server message when one exists and a generic upload error
                    // otherwise.
                    if(baseBean == null || !baseBean.getStatus().equals("1")){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressWait.dismiss();
                                if(baseBean != null) {
                                    ToastMaster.showShort(AnswerActivity.this, baseBean.getMesage());
                                } else{
                                    ToastMaster.showShort(AnswerActivity.this, getResources().getString(R.string.uploadPicFailed));
                                }
                            }
                        });
                        return;
                    }else{
                        try {
                            JSONObject jsonObject = new JSONObject(returnStr);
                            JSONObject files = jsonObject.optJSONObject("files");
                            // The names under image0 to image3 in the files object are joined with
                            // commas, so image0 "a" and image2 "c" give "a,c," before trimming.
                            for(int i = 0; i < 4; ++i){
                                if(files.has("image" + i)){
                                    photo += files.optString("image" + i) + ",";
                                }
                            }
                            // Drops the trailing comma left by the join.
                            photo = photo.substring(0, photo.length()-1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // photo stays empty when no local images were selected, so the answer is posted
                // without pictures.
                final BaseBean baseBean = ApiClient.getInstance().postAnswer(questionId, answerContent, photo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // Failure shows the server message if it is non-blank, otherwise a generic
                        // message, and keeps the screen open.
                        if (baseBean == null || !baseBean.getStatus().equals("1")) {
                            if (baseBean != null && !StringUtils.isBlank(baseBean.getMesage())) {
                                ToastMaster.showShort(AnswerActivity.this, baseBean.getMesage());
                            } else{
                                ToastMaster.showShort(AnswerActivity.this, getResources().getString(R.string.submitFailed));
                            }
                            return;
                        }
                        ToastMaster.showShort(AnswerActivity.this, getResources().getString(R.string.submitSuccess));
                        // Announces the new answer on the default EventBus before closing, so
                        // subscribers can react to it.
                        EventBus.getDefault().post(new AddAnswerEvent());
                        finish();
                    }
                });
            }
        }).start();
    }
}
