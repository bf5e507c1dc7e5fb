/*
 * A screen for adding a supplementary text with pictures to a question or answer. Each image slot
 * in mImagesLayout keeps its picture path in its view tag, where null means empty, and is paired
 * by index with one of four delete icons that is shown only while the slot is filled. Intent
 * extras can prefill the text and slots. Tapping an empty slot opens a photo chooser; the result
 * is decoded on a worker thread and shown in the slot recorded in selectedIndex. Tapping a filled
 * slot opens a viewer. Sending uploads local pictures first, joins server paths into one
 * comma-separated string and posts it with the intent's ids, with results returned through the
 * activity's handler.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.it.car.event.AddAnswerEvent;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddReplenishActivity extends BaseScanActivity {

    @InjectView(R.id.textET)
    EditText mTextET;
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
     * Delete icons indexed like the slots in mImagesLayout. Only setupImageSlots fills this array,
     * so it is null until that runs.
     */
    ImageView deleteViews[];
    ProgressWait progressWait;
    /**
     * The slot that receives the next picture. It is written when an empty slot is tapped and read
     * after decoding, which is why slot clicks are disabled while a decode runs.
     */
    int selectedIndex;
    String repType;
    String questionId;
    String answerId;
    /**
     * Comma-separated server paths from the intent. They are shown in slots by position and stored
     * in tags with Constants.RES_HOST prepended.
     */
    String fromImages;
    String fromContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_replenish);
        // Injection must come before loadExtras, which reads the injected views and builds
        // deleteViews from them.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.addReplenish));
        loadExtras();
    }

    private void loadExtras() {
        // This runs before prefilling because the loop below shows delete icons through
        // deleteViews.
        setupImageSlots();
        Intent intent = getIntent();
        repType = intent.getStringExtra("repType");
        questionId = intent.getStringExtra("questionId");
        answerId = intent.getStringExtra("answerId");
        fromContent = intent.getStringExtra("fromContent");
        fromImages = intent.getStringExtra("fromImages");
        if (!StringUtils.isBlank(fromContent)){
            mTextET.setText(fromContent);
        }

        if (!StringUtils.isBlank(fromImages)){
            // Each entry's position picks its slot, so a blank entry leaves its slot empty while
            // later entries keep their place: "a,,b" fills slots 0 and 2.
            String imagePaths[] = fromImages.split(",");
            for (int i = 0;i < imagePaths.length;i++ ){
                if (!StringUtils.isBlank(imagePaths[i])) {
                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                    // The tag keeps the host-prefixed form. SubmitReplenishTask treats tags that
                    // pass Utils.isHttpUrl as server images and cuts this prefix off by its
                    // length.
                    imageView.setTag(Constants.RES_HOST + imagePaths[i]);
                    // The image is loaded at a quarter of the screen width, the same target size
                    // DecodePictureTask uses.
                    AppUtils.getInstance().displayImage(imagePaths[i], imageView, (int) (MyApplication.screenWidth / 4.0f));
                    deleteViews[i].setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void setupImageSlots() {
        deleteViews = new ImageView[]{delete1,delete2,delete3,delete4};
        for (int i=0;i<mImagesLayout.getChildCount();i++) {
            SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            // Each listener remembers its slot index, which decides both where the viewer opens
            // and where a new picture goes.
            view.setOnClickListener(new OnImageSlotClick(this, view, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the slots untouched.
        if (resultCode == RESULT_OK) {
            String content = "";
            switch (requestCode) {
                case ChoosePhotoDialog.REQUEST_CAMERA:
                    // Camera results are read from the fixed Constants.CAMERA_PHOTO_PATH, not from
                    // the returned data.
                    content = Constants.CAMERA_PHOTO_PATH;
                    break;
                case ChoosePhotoDialog.REQUEST_ALBUM:
                    content = Utils.getRealPathFromUri(data.getData(), AddReplenishActivity.this);
                    break;
            }
            try {
                // All slots stop taking clicks until ShowPictureTask turns them back on, so
                // selectedIndex cannot change while the decode runs.
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    mImagesLayout.getChildAt(i).setClickable(false);
                }
                new Thread(new DecodePictureTask(this, content)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.delete1)
    public void onDelete1Click() {
        clearImageAt(0);
    }

    @OnClick(R.id.delete2)
    public void onDelete2Click() {
        clearImageAt(1);
    }

    @OnClick(R.id.delete3)
    public void onDelete3Click() {
        clearImageAt(2);
    }

    @OnClick(R.id.delete4)
    public void onDelete4Click() {
        clearImageAt(3);
    }

    /**
     * Puts the slot back to the add icon with a null tag, which every other step reads as an empty
     * slot. index must be valid for both the layout children and deleteViews.
     */
    public void clearImageAt(int index){
        SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(index);
        view.setImageResource(R.drawable.ic_add);
        view.setTag(null);
        deleteViews[index].setVisibility(View.GONE);
    }

    @OnClick(R.id.sendBtn)
    public void onSendClick() {
        final String content = mTextET.getText().toString();
        // Only the text is required; pictures are optional.
        if (StringUtils.isBlank(content)) {
            ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputQuestion));
        } else {
            // The dialog is kept in a field so the result runnables can dismiss it later.
            progressWait = ProgressWait.show(this);
            new Thread(new SubmitReplenishTask(this, content)).start();

        }
    }

    static class OnImageSlotClick implements android.view.View.OnClickListener {
        final SquareCenterImageView view;
        final int position;

        final AddReplenishActivity activity;

        OnImageSlotClick(final AddReplenishActivity activity, final SquareCenterImageView view, final int position) {
            this.activity = activity;
            this.view = view;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            if (Utils.isDebounceElapsed()) {
                if (this.view.getTag() != null) {
                    // For a filled slot, gathers each filled slot's screen position, size and path
                    // so openImage gets every picture with its source. The size comes from the
                    // tapped view for all entries, and urlType is 1 for http paths and 2 for local
                    // files.
                    final ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
                    final List<View> views = new ArrayList<View>();
                    for (int i = 0; i < this.activity.mImagesLayout.getChildCount(); ++i) {
                        final SquareCenterImageView childView = (SquareCenterImageView) this.activity.mImagesLayout.getChildAt(i);
                        if (childView.getTag() != null) {
                            final ImageDataBean data = new ImageDataBean();
                            final int[] location = new int[2];
                            childView.getLocationOnScreen(location);
                            data.setLocationX(location[0]);
                            data.setLocationY(location[1]);
                            data.setWidth(this.view.getWidth());
                            data.setHeight(this.view.getHeight());
                            final String path = childView.getTag().toString();
                            data.setPicPath(path);
                            if (Utils.isHttpUrl(path)) {
                                data.setUrlType(1);
                            }
                            else {
                                data.setUrlType(2);
                            }
                            images.add(data);
                            views.add(childView);
                        }
                    }
                    // position among the filled slots only
                    int index = this.position;
                    // Subtracts one for each empty slot before the tapped one. With slots filled,
                    // empty, filled, tapping slot 2 checks slot 1 (empty, so index becomes 1) and
                    // slot 0 (filled), giving index 1 in images.
                    int i = 1;
                    while (this.position - i >= 0) {
                        if (this.activity.mImagesLayout.getChildAt(this.position - i).getTag() == null) {
                            --index;
                        }
                        ++i;
                    }
                    this.activity.openImage(v, images, index, views);
                }
                else {
                    // The chosen slot is remembered here because the dialog's result arrives
                    // later, in onActivityResult.
                    this.activity.selectedIndex = this.position;
                    new ChoosePhotoDialog(this.activity).show();
                }
            }
        }
    }

    static class DecodePictureTask implements Runnable {
        final String content;

        final AddReplenishActivity activity;

        DecodePictureTask(final AddReplenishActivity activity, final String content) {
            this.activity = activity;
            this.content = content;
        }

        @Override
        public void run() {
            // Decoding runs off the UI thread, sampled for a quarter of the screen width. The
            // bitmap is then posted through the activity's handler to update the slot.
            final Bitmap bitmap = Utils.decodeSampledBitmap(this.content, (int) (MyApplication.screenWidth / 4.0f));
            this.activity.handler.post(new ShowPictureTask(this, bitmap));
        }
    }

    static class ShowPictureTask implements Runnable {
        final Bitmap bitmap;

        final DecodePictureTask task;

        ShowPictureTask(final DecodePictureTask task, final Bitmap bitmap) {
            this.task = task;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // A null bitmap leaves the slot as it was, but the slots are re-enabled either way, so
            // the screen does not stay locked.
            if (this.bitmap != null) {
                final SquareCenterImageView view = (SquareCenterImageView) this.task.activity.mImagesLayout.getChildAt(this.task.activity.selectedIndex);
                // The tag takes the local file path, which SubmitReplenishTask will upload.
                view.setTag(this.task.content);
                view.setImageBitmap(this.bitmap);
                this.task.activity.deleteViews[this.task.activity.selectedIndex].setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < this.task.activity.mImagesLayout.getChildCount(); ++i) {
                this.task.activity.mImagesLayout.getChildAt(i).setClickable(true);
            }
        }
    }

    static class SubmitReplenishTask implements Runnable {
        final String content;

        final AddReplenishActivity activity;

        SubmitReplenishTask(final AddReplenishActivity activity, final String content) {
            this.activity = activity;
            this.content = content;
        }

        @Override
        public void run() {
            String images = "";
            final List<String> paths = new ArrayList<String>();
            final List<String> remotePaths = new ArrayList<String>();
            // Splits the filled slots into local files to upload and server paths to reuse. For a
            // server tag, the Constants.RES_HOST prefix is removed by its length.
            for (int i = 0; i < this.activity.mImagesLayout.getChildCount(); ++i) {
                final SquareCenterImageView view = (SquareCenterImageView) this.activity.mImagesLayout.getChildAt(i);
                if (view.getTag() != null) {
                    final String realPath = view.getTag().toString();
                    if (Utils.isHttpUrl(realPath)) {
                        remotePaths.add(realPath.substring(Constants.RES_HOST.length(), realPath.length()));
                    }
                    else {
                        paths.add(realPath);
                    }
                }
            }
            // Local files are compressed and uploaded in one multipart request. A null result, or
            // a status other than "1", shows the failure and returns before addReplenish is
            // called.
            if (paths.size() > 0) {
                final List<NameValuePair> list = UpLoadTool.getInstance().compressImages(paths);
                final String uploadResult = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, list);
                final BaseBean baseBean = ParseUtils.parseBaseBean(uploadResult);
                if (baseBean == null || !baseBean.getStatus().equals("1")) {
                    this.activity.handler.post(new ShowUploadFailure(this, baseBean));
                    return;
                }
                // Server paths come first, each followed by a comma, then the uploaded paths from
                // the response's files object under keys image0 to image3; the last comma is cut
                // off. For example, server path a.jpg and files {image0: x.jpg} give
                // "a.jpg,x.jpg," and then "a.jpg,x.jpg".
                if (remotePaths.size() > 0) {
                    for (int i = 0; i < remotePaths.size(); ++i) {
                        images = images + remotePaths.get(i) + ",";
                    }
                }
                try {
                    final JSONObject jsonObject = new JSONObject(uploadResult).optJSONObject("files");
                    for (int i = 0; i < 4; ++i) {
                        final String indexCode = "image" + i;
                        if (jsonObject.has(indexCode)) {
                            images = images + jsonObject.optString(indexCode) + ",";
                        }
                    }
                    images = images.substring(0, images.length() - 1);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (remotePaths.size() > 0) {
                // With no uploads, commas go only between server paths, so there is no trailing
                // comma to remove.
                for (int i = 0; i < remotePaths.size(); ++i) {
                    images += remotePaths.get(i);
                    if (i != remotePaths.size() - 1) {
                        images += ",";
                    }
                }
            }
            // This call runs on the worker thread, and its outcome is shown through the handler.
            final BaseBean result = ApiClient.getInstance().addReplenish(this.activity.repType, this.activity.questionId, this.activity.answerId, this.content, images);
            this.activity.handler.post(new ShowSubmitResult(this, result));
        }
    }

    static class ShowUploadFailure implements Runnable {

        final BaseBean baseBean;

        final SubmitReplenishTask task;

        ShowUploadFailure(final SubmitReplenishTask task, final BaseBean baseBean) {
            this.task = task;
            this.baseBean = baseBean;
        }

        @Override
        public void run() {
            // Closes the dialog opened in onSendClick. The server message is shown when parsing
            // gave a bean, otherwise a generic upload error.
            this.task.activity.progressWait.dismiss();
            if (this.baseBean != null) {
                ToastMaster.showShort(this.task.activity, this.baseBean.getMesage());
            }
            else {
                ToastMaster.showShort(this.task.activity, this.task.activity.getResources().getString(R.string.uploadPicFailed));
            }
        }
    }

    static class ShowSubmitResult implements Runnable {

        final BaseBean result;

        final SubmitReplenishTask task;

        ShowSubmitResult(final SubmitReplenishTask task, final BaseBean result) {
            this.task = task;
            this.result = result;
        }

        @Override
        public void run() {
            this.task.activity.progressWait.dismiss();
            // Success is status "1": the message is shown, an AddAnswerEvent is posted on the
            // default EventBus, and the screen closes. On failure the screen stays open with the
            // server message, or a generic one when the message is blank or missing.
            if (this.result != null && this.result.getStatus().equals("1")) {
                ToastMaster.showShort(this.task.activity, this.result.getMesage());
                EventBus.getDefault().post(new AddAnswerEvent());
                this.task.activity.finish();
            }
            else if (this.result != null && !StringUtils.isBlank(this.result.getMesage())) {
                ToastMaster.showShort(this.task.activity, this.result.getMesage());
            }
            else {
                ToastMaster.showShort(this.task.activity, this.task.activity.getResources().getString(R.string.submitFailed));
            }
        }
    }
}
