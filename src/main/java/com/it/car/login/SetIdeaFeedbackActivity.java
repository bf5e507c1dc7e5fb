/*
 * Lets a user write a feedback message, attach pictures in a row of slots, and send both to the
 * server. The row of image views doubles as the model: a view's tag holds a local file path or a
 * server URL, and a null tag marks an empty slot. Tapping an empty slot stores its index in
 * pendingImageIndex and opens the photo chooser. The returned picture is decoded off the UI thread
 * and placed into that slot, with all slots unclickable meanwhile. Sending runs uploadImages and
 * submitFeedback on a worker thread, and results come back through handler to dismiss the progress
 * dialog, show a toast and close.
 */
package com.it.car.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.it.car.utils.AppUtils;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SetIdeaFeedbackActivity extends BaseScanActivity {

    @InjectView(R.id.ideaEditText)
    EditText mIdeaEditText;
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
     * Delete icons in slot order, so imageButtons[i] belongs to child i of mImagesLayout;
     * clearImageSlot and ShowPictureTask index it by slot.
     */
    ImageView[] imageButtons;
    /**
     * Slot chosen by the last tap on an empty image; ShowPictureTask reads it later to know where
     * the decoded picture goes.
     */
    int pendingImageIndex;
    /**
     * Created with the activity on the UI thread, so tasks posted here from worker threads run on
     * that thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Shown in onSendClick and dismissed by whichever result task runs.
     */
    ProgressWait progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_idea_feedback);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.ideaFeedback));
        initViews();
    }

    /**
     * 调用初始化控件方法
     */
    private void initViews() {
        initImageSlots();
    }

    /**
     * 初始化控件，点击监听
     */
    public void initImageSlots() {
        // The order must match the slot order in the layout, since both are indexed by the same
        // position.
        imageButtons = new ImageView[]{delete1, delete2, delete3, delete4};

        // Every child of the row is cast to SquareCenterImageView; each listener keeps its own
        // slot index.
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            imageView.setOnClickListener(new OnImageClick(this, imageView, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the slot and its clickability unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = "";
        // Any request code other than camera or album leaves path empty.
        switch (requestCode) {
            case ChoosePhotoDialog.REQUEST_CAMERA:// 照相获取图片
                path = Constants.CAMERA_PHOTO_PATH;
                break;
            case ChoosePhotoDialog.REQUEST_ALBUM://选择图片
                path = Utils.getRealPathFromUri(data.getData(), this);
                break;
        }
        try {
            // Slots stay disabled until ShowPictureTask re-enables them, so pendingImageIndex
            // cannot change while a decode is running.
            for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                mImagesLayout.getChildAt(i).setClickable(false);
            }
            new Thread(new DecodePictureTask(this, path)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.delete1)
    public void onDelete1Click() {
        clearImageSlot(0);
    }

    @OnClick(R.id.delete2)
    public void onDelete2Click() {
        clearImageSlot(1);
    }

    @OnClick(R.id.delete3)
    public void onDelete3Click() {
        clearImageSlot(2);
    }

    @OnClick(R.id.delete4)
    public void onDelete4Click() {
        clearImageSlot(3);
    }

    /**
     * A null tag is what onSendClick, uploadImages and OnImageClick treat as no picture, so
     * resetting the icon alone would not empty the slot. pos must be 0 to 3 to fit imageButtons.
     */
    public void clearImageSlot(int pos) {
        SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(pos);
        imageView.setImageResource(R.drawable.ic_add);
        imageView.setTag(null);
        imageButtons[pos].setVisibility(View.GONE);
    }

    /**
     * 提交点击事件
     */
    @OnClick(R.id.sendBtn)
    public void onSendClick() {
        // Sending needs text or at least one filled slot; with neither, only a prompt is shown.
        String idea = mIdeaEditText.getText().toString();
        boolean hasImage = false;
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            if (imageView.getTag() != null) {
                hasImage = true;
            }
        }
        if (StringUtils.isEmpty(idea) && !hasImage) {
            ToastMaster.showPrompt(this, "请填写意见，或添加图片！");
        } else {
            // The dialog stays up until ShowUploadFailedTask or ShowSubmitResultTask dismisses it.
            progressDialog = ProgressWait.show(this);
            new Thread(new UploadImagesTask(this)).start();
        }
    }

    /**
     * 上传图片和提交
     */
    public void uploadImages() {
        // Runs on the worker thread started by onSendClick. Tags are split into server URLs, kept
        // as names relative to Constants.RES_HOST, and local paths that still need uploading.
        List onlineFileNames = new ArrayList();
        List<String> fileNames = new ArrayList();
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            if (imageView.getTag() != null) {
                String tag = imageView.getTag().toString();
                if (Utils.isHttpUrl(tag)) {
                    // Cuts the host prefix, e.g. RES_HOST followed by a.jpg becomes a.jpg; the URL
                    // is expected to start with that prefix.
                    tag = tag.substring(Constants.RES_HOST.length(), tag.length());
                    onlineFileNames.add(tag);
                } else {
                    fileNames.add(tag);
                }
            }
        }
        // An upload is made only when some local file exists; otherwise the existing names are
        // joined directly.
        if (fileNames != null && fileNames.size() > 0) {
            List<NameValuePair> params = UpLoadTool.getInstance().getUploadParams(fileNames);
            String json = UpLoadTool.getInstance().uploadFiles(Constants.UPLOAD_FILE_URL, params);
            BaseBean bean = ParseUtils.parseBaseBean(json);
            // A status of "1" counts as success; a null bean or any other status shows a failure
            // toast on the UI thread, and nothing is submitted.
            if (bean != null && bean.getStatus().equals("1")) {
                // Builds a comma list with a trailing comma. E.g. online a.jpg plus uploaded b.jpg
                // gives a.jpg,b.jpg, and then the last character is cut.
                String finalImages = "";
                if (null != onlineFileNames && onlineFileNames.size() > 0) {
                    for (int i = 0; i < onlineFileNames.size(); i++) {
                        finalImages += onlineFileNames.get(i);
                        finalImages += ",";
                    }
                }
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject fileJson = object.optJSONObject("files");
                    // The response lists uploaded names under keys image0 to image3 in its files
                    // object; missing keys are skipped, and the names keep that key order.
                    for (int i = 0; i < 4; i++) {
                        String key = "image" + i;
                        if (fileJson.has(key)) {
                            String fileName = fileJson.optString(key);
                            finalImages += (fileName + ",");
                        }
                    }
                    finalImages = finalImages.substring(0, finalImages.length() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                submitFeedback(finalImages);
            } else {
                handler.post(new ShowUploadFailedTask(this, bean));
            }
        } else {
            // Here commas go only between names, so a single a.jpg stays a.jpg and no names give
            // an empty string.
            String finalImages = "";
            for (int i = 0; i < onlineFileNames.size(); i++) {
                finalImages += (String) onlineFileNames.get(i);
                if (i != onlineFileNames.size() - 1) {
                    finalImages += ",";
                }
            }
            submitFeedback(finalImages);
        }
    }

    /**
     * 提交意见反馈
     *
     * @param images
     */
    public void submitFeedback(String images) {
        // Still on the worker thread, so the blocking API call does not hold up the UI; only the
        // result is handed back through handler.
        String version = AppUtils.getInstance().getVersionName((Context) SetIdeaFeedbackActivity.this);
        String channelId = AppUtils.getInstance().getChannelId(SetIdeaFeedbackActivity.this);
        // The text is read again here, so it reflects the field at upload time rather than at the
        // tap.
        String result = ApiClient.getInstance().submitFeedback(mIdeaEditText.getText().toString(), images, version, channelId);
        // The result string is shown as it is, and the activity then finishes whatever the server
        // replied.
        handler.post(new ShowSubmitResultTask(this, result));
    }

	/**
	 * Click handler for one slot: a filled slot opens the viewer over all filled slots, and an
	 * empty one starts picking a picture for it.
	 */
	static class OnImageClick implements View.OnClickListener{
	
		SetIdeaFeedbackActivity activity;
		SquareCenterImageView imageView;
		int position;

	    	OnImageClick(final SetIdeaFeedbackActivity activity, final SquareCenterImageView imageView, final int position) {
	    		this.activity = activity;
	    		this.imageView = imageView;
	    		this.position = position;
	    	}

	        @Override
	        public void onClick(View v) {
	            if (com.it.car.utils.Utils.isDebounceElapsed()) {
	                if (imageView.getTag() != null) {
	                    // Collects screen position and path of each filled slot in layout order,
	                    // with type 1 for server URLs and 2 for local files; the matching views go
	                    // in a parallel list.
	                    ArrayList<ImageDataBean> tempAdapterList = new ArrayList<ImageDataBean>();
	                    List<View> imageViewList = new ArrayList<View>();
	                    for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
	                        SquareCenterImageView itemImageView = (SquareCenterImageView) activity.mImagesLayout.getChildAt(i);
	                        if (itemImageView.getTag() != null) {
	                            ImageDataBean mImageData = new ImageDataBean();
	                            int[] location = new int[2];
	                            itemImageView.getLocationOnScreen(location);
	                            mImageData.setLocationX(location[0]);
	                            mImageData.setLocationY(location[1]);
	                            mImageData.setWidth(imageView.getWidth());
	                            mImageData.setHeight(imageView.getHeight());
	                            String url = itemImageView.getTag().toString();
	                            mImageData.setPicPath(url);
	                            if (Utils.isHttpUrl(url)) {
	                                mImageData.setUrlType(1);
	                            } else {
	                                mImageData.setUrlType(2);
	                            }
	                            tempAdapterList.add(mImageData);
	                            imageViewList.add(itemImageView);
	                        }
	                    }
	                    // Turns the slot position into an index among filled slots by subtracting
	                    // the empty slots before it. E.g. with slots filled, empty, filled and
	                    // position 2: slot 1 is empty so p drops from 2 to 1, slot 0 is filled,
	                    // and p = 1 is the tapped picture in tempAdapterList.
	                    int p = position;
	                    int index = 1;
	                    while (position - index >= 0) {
	                        if (activity.mImagesLayout.getChildAt(position - index).getTag() == null)
	                            p--;
	                        index++;
	                    }
	                    activity.openImage(v, tempAdapterList, p, imageViewList);
	                } else {
	                    // Remembered so the picture returned through onActivityResult lands in
	                    // this slot.
	                    activity.pendingImageIndex = position;
	                    new ChoosePhotoDialog(activity).show();
	                }
	            }
	        }
	    }

	/**
	 * Worker-thread task that decodes the chosen file and hands the bitmap to ShowPictureTask on
	 * the UI thread.
	 */
	static class DecodePictureTask implements Runnable{

		SetIdeaFeedbackActivity activity;
		final String imagePath;
	
			DecodePictureTask(SetIdeaFeedbackActivity activity,
					String imagePath) {
				this.activity = activity;
				this.imagePath = imagePath;
			}

	                @Override
	                public void run() {
	                    // The size hint is a quarter of the screen width, e.g. 270 for a screen
	                    // width of 1080.
	                    final Bitmap bitmap = Utils.decodeSampledBitmap(imagePath, (int) (MyApplication.screenWidth / 4f));
	                    activity.handler.post(new ShowPictureTask(this, bitmap));
	                }
	            }

	    static class ShowPictureTask implements Runnable {

	    	DecodePictureTask outer;
	    	Bitmap bitmap;
    	
			ShowPictureTask(DecodePictureTask outer,
					Bitmap bitmap) {
				this.outer = outer;
				this.bitmap = bitmap;
			}
    	
	                @Override
	                public void run() {
	                    // A null bitmap leaves the slot empty, but the slots are re-enabled either
	                    // way so the screen does not stay locked.
	                    if (bitmap != null) {
	                        SquareCenterImageView imageView = (SquareCenterImageView) outer.activity.mImagesLayout.getChildAt(outer.activity.pendingImageIndex);
	                        // Storing the file path in the tag marks the slot filled, and this is
	                        // the path uploadImages later sends.
	                        imageView.setTag(outer.imagePath);
	                        imageView.setImageBitmap(bitmap);
	                        outer.activity.imageButtons[outer.activity.pendingImageIndex].setVisibility(View.VISIBLE);
	                    }
	                    for (int i = 0; i < outer.activity.mImagesLayout.getChildCount(); i++) {
	                        outer.activity.mImagesLayout.getChildAt(i).setClickable(true);
	                    }
	                }
	            }

	static class UploadImagesTask implements Runnable {
	
		SetIdeaFeedbackActivity activity;
			UploadImagesTask(SetIdeaFeedbackActivity activity) {
				this.activity = activity;
			}

			@Override
			public void run() {
				activity.uploadImages();
			}
		}

	/**
	 * Runs on the UI thread; shows the server message when a response was parsed, else the generic
	 * upload failure text.
	 */
	static class ShowUploadFailedTask implements Runnable {
		BaseBean bean;
		SetIdeaFeedbackActivity activity;
		ShowUploadFailedTask(SetIdeaFeedbackActivity activity, BaseBean bean) {
			this.activity = activity;
			this.bean = bean;
		}

	                        @Override
	                        public void run() {
	                        	activity.progressDialog.dismiss();
	                                if (bean != null) {
	                                    ToastMaster.showToast(activity, bean.getMesage());
	                                } else {
	                                    ToastMaster.showToast(activity, activity.getResources().getString(R.string.uploadPicFailed));
	                                }
	                            }
		}

	/**
	 * Runs on the UI thread after submitFeedback; the screen closes after any result, including an
	 * error message.
	 */
	static class ShowSubmitResultTask implements Runnable {
		String message;
		SetIdeaFeedbackActivity activity;
	
		ShowSubmitResultTask(SetIdeaFeedbackActivity activity, String message) {
			this.activity = activity;
			this.message = message;
		}

	            @Override
	            public void run() {
	            	activity.progressDialog.dismiss();
	                ToastMaster.showToast(activity, message);
	                activity.finish();
	            }
	}
}
