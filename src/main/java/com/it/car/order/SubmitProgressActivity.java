/*
 * Lets the user write a progress note for an order, attach photos in the image slots of
 * mImagesLayout, and submit both. A slot's tag is its state: null means empty, an http URL means
 * the image is already on the server, and any other value is a local file path. Tapping an empty
 * slot records it in pendingSlotIndex and opens the photo chooser. onActivityResult decodes the
 * picked file off the UI thread and fills that slot. Submitting runs on a worker thread: local
 * files are uploaded, the server keys are joined into one id string, and sendProgress posts the
 * result back through handler to dismiss progressDialog.
 */
package com.it.car.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.it.car.bean.SubmitProgressReturnBean;
import com.it.car.event.SubmitProgressSuccessEvent;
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

/**
 * 提交进度
 */
public class SubmitProgressActivity extends BaseScanActivity {

    /**
     * Read from the "orderId" intent extra in initViews and passed to every submission.
     */
    private String         orderId;
    @InjectView(R.id.outEditLayout)
    OutEditLinearLayout    mOutEditLayout;
    @InjectView(R.id.textET)
    EditText               mEditText;
    @InjectView(R.id.imagesLayout)
    LinearLayout           mImagesLayout;
    @InjectView(R.id.delete1)
    ImageView              delete1;
    @InjectView(R.id.delete2)
    ImageView              delete2;
    @InjectView(R.id.delete3)
    ImageView              delete3;
    @InjectView(R.id.delete4)
    ImageView              delete4;
    /**
     * Delete icons listed in the same order as the children of mImagesLayout, so slot i and
     * slotDeleteButtons[i] belong together.
     */
    ImageView[]            slotDeleteButtons;
    /**
     * The slot chosen by the last tap on an empty slot; onActivityResult puts the picked image
     * there.
     */
    int                    pendingSlotIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_progress);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.writeProgress));
        initViews();
    }

    /**
     * Must run after ButterKnife.inject, because it uses the bound views and bindImageClicks reads
     * the delete icon fields.
     */
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        mOutEditLayout.setActivity(this);
        mOutEditLayout.setOnHideListener(new OutEditLinearLayout.OnHideListener() {

            @Override
            public void onHide() {
                SoftKeyboardUtil.hideSoftKeyboard(mEditText,
                        SubmitProgressActivity.this);
            }
        });
        
        bindImageClicks();
    }
    /**
     * Every child of mImagesLayout is cast to SquareCenterImageView. Only four delete icons exist,
     * so the layout is expected to hold at most four slots.
     */
    public void bindImageClicks() {
    	slotDeleteButtons = new ImageView[]{delete1,delete2,delete3,delete4};
    	for(int i=0;i<mImagesLayout.getChildCount();i++){
    		final SquareCenterImageView childView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
    		final int slotIndex = i;
    		childView.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View view) {
    				// Taps that come before Utils.isDebounceElapsed allows another one are
    				// dropped.
    				if(Utils.isDebounceElapsed()){
	    				if(childView.getTag() != null){
	    					ArrayList<ImageDataBean> listImageDataBean = new ArrayList<ImageDataBean>();
	    					List<View> thumbViewList = new ArrayList<View>();
	    					// Builds the viewer's list from the filled slots only, in layout
	    					// order, with each thumbnail's on-screen position and its path.
	    					for(int j=0;j<mImagesLayout.getChildCount();j++){
	    				    	SquareCenterImageView slotView = (SquareCenterImageView) mImagesLayout.getChildAt(j);
	    				    	if(slotView.getTag() != null){
		    				    	ImageDataBean bean = new ImageDataBean();
		    				    	int[] location = new int [2];
		    				    	slotView.getLocationOnScreen(location);
		    				    	bean.setLocationX(location[0]);
		    				    	bean.setLocationY(location[1]);
		    				    	bean.setWidth(childView.getWidth());
		    				    	bean.setHeight(childView.getHeight());
		    				    	String imagePath = slotView.getTag().toString();
		    				    	bean.setPicPath(imagePath);
		    				    	// urlType 1 marks an image already on the server; 2 marks a
		    				    	// local file.
		    				    	if(Utils.isHttpUrl(imagePath)){
		    				    		bean.setUrlType(1);
		    				    	}else{
		    				    		bean.setUrlType(2);
		    				    	}
		    				    	listImageDataBean.add(bean);
		    				    	thumbViewList.add(slotView);
	    				    	}
	    				    }
	    					// position of the clicked slot among the slots that hold an image
	    					int index = slotIndex;
	    					// Each empty slot before the clicked one lowers index by one. For
	    					// example, with slots [empty, filled, empty, filled], clicking slot 3
	    					// gives 3 - 2 = 1, which is the second entry of listImageDataBean.
	    					int j=1;
	    					while(slotIndex - j >=0){
	    						if(mImagesLayout.getChildAt(slotIndex - j).getTag() == null){
	    							index--;
	    						}
	    						j++;
	    					}

	    					openImage(view, listImageDataBean, index, thumbViewList);
	    				}else{
	    					// Saved before the dialog opens, because the result arrives later in
	    					// onActivityResult and only this field says which slot to fill.
	    					pendingSlotIndex = slotIndex;
	        				new ChoosePhotoDialog(SubmitProgressActivity.this).show();
	    				}
    				}
    			}
    		});
    	}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. A request code that matches neither case leaves cutPic as
        // the empty string.
        if (resultCode == RESULT_OK) {
            String cutPic = "";
            switch (requestCode) {
                case ChoosePhotoDialog.REQUEST_CAMERA:
                    cutPic = Constants.CAMERA_PHOTO_PATH;
                    break; 
                case ChoosePhotoDialog.REQUEST_ALBUM:
                    Uri selectedImageUri = data.getData();
                    cutPic = Utils.getRealPathFromUri(selectedImageUri,
                            SubmitProgressActivity.this);
                    
                    break; 
                default:
                    break;
            }
            final String imagePath = cutPic; 
            try {
            	// All slots stop taking taps while decoding runs, so a second pick cannot change
            	// pendingSlotIndex before this image is placed.
            	for(int i=0;i<mImagesLayout.getChildCount();i++){
            		mImagesLayout.getChildAt(i).setClickable(false);
            	}
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // 压缩
                        final Bitmap bitmap = Utils.decodeSampledBitmap(imagePath, (int)(MyApplication.screenWidth / 4f));
                        // The slot view, its tag and its delete icon are changed only inside this
                        // posted runnable, not on the decoding thread.
                        handler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                // If decoding returns null, the slot keeps its old content, but
                                // slots are still made clickable again below.
                                if(bitmap != null){
                                    SquareCenterImageView childView = (SquareCenterImageView) mImagesLayout.getChildAt(pendingSlotIndex);
                                    childView.setTag(imagePath);
                                    childView.setImageBitmap(bitmap);
                                    slotDeleteButtons[pendingSlotIndex].setVisibility(View.VISIBLE);
                                }
                            	for(int i=0;i<mImagesLayout.getChildCount();i++){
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
     * Returns a slot to its empty state: it shows the add icon, its tag is null so the viewer and
     * upload skip it, and its delete icon is hidden. slotIndex must be 0 to 3 to match
     * slotDeleteButtons.
     */
    public void clearImageSlot(int slotIndex){
        SquareCenterImageView childView = (SquareCenterImageView) mImagesLayout.getChildAt(slotIndex);
        childView.setImageResource(R.drawable.ic_add);
        childView.setTag(null);
        slotDeleteButtons[slotIndex].setVisibility(View.GONE);
    }

    @OnClick(R.id.sendBtn)
    public void onSubmitClick() {
        // Blank text stops here with a toast, so no network call is made.
        if (StringUtils.isBlank(mEditText.getText().toString())) {
            ToastMaster.showShort(SubmitProgressActivity.this, getResources().getString(R.string.pleaseInputProgress));
        } else {
            // The dialog is shown before the worker starts, and each finishing path in
            // uploadImagesAndSubmit or sendProgress dismisses it through handler.
            progressDialog = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadImagesAndSubmit();
                }
            }).start();
        }
    }
    ProgressWait progressDialog;
    /**
     * Runs on the worker thread. Slot tags are sorted in layout order: URLs have
     * Constants.RES_HOST cut off to leave the server key, which assumes they begin with that
     * prefix, and local paths are queued for upload.
     */
    public void uploadImagesAndSubmit(){
        List<String> uploadedImages = new ArrayList<String>();
        List<String> unuploadImages = new ArrayList<String>();
        for(int i=0;i<mImagesLayout.getChildCount();i++){
            SquareCenterImageView childView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            if(childView.getTag() != null){
                String imageKey = childView.getTag().toString();
                if(Utils.isHttpUrl(imageKey)){
                    uploadedImages.add(imageKey.substring(Constants.RES_HOST.length(), imageKey.length()));
                }else{
                    unuploadImages.add(imageKey);
                }
            }
        }
        
        // All local images are compressed and sent in one multipart request.
        if(unuploadImages != null && unuploadImages.size() > 0){
            List<NameValuePair> nameValuePairsFiles = UpLoadTool.getInstance().compressImages(unuploadImages);
            String result = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, nameValuePairsFiles);
            final BaseBean bean = ParseUtils.parseBaseBean(result);
            // A status of "1" means success. Any other result stops the submission and shows the
            // server's message, or a generic upload error if the response could not be parsed.
            if(bean == null || !bean.getStatus().equals("1")){
                handler.post(new Runnable() {
                    
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if(bean != null){
                    	    ToastMaster.showShort(SubmitProgressActivity.this, bean.getMesage());
                        }else{
                    	    ToastMaster.showShort(SubmitProgressActivity.this, getResources().getString(R.string.uploadPicFailed));
                        }
                    }
                });
                return;
            } 
        	// Keys already on the server come first, each followed by a comma.
        	String mImageIds = "";
        	if(uploadedImages != null && uploadedImages.size() > 0){
        		for(int i=0;i<uploadedImages.size();i++){
        			String id = uploadedImages.get(i);
        			mImageIds +=id+",";
        		}
        	}
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jon = jsonObject.optJSONObject("files");
                // Keys returned for the new uploads are read from "files" under image0 to image3,
                // in that order, and appended after the existing keys.
                for(int j=0;j<4;j++){
                    if(jon.has("image"+j)){
                    	mImageIds += (jon.optString("image"+j)+",");
                    }
                }

                // Drops the trailing comma. For example, existing key "k1" plus returned image0
                // "x" builds "k1,x," and becomes "k1,x".
                mImageIds = mImageIds.substring(0, mImageIds.length()-1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendProgress(mImageIds);
        } else{
        	// Nothing to upload, so the existing keys are joined with commas and no trailing
        	// comma; with no images at all, an empty string is sent.
        	String mImageIds = "";
        	if(uploadedImages != null && uploadedImages.size() > 0){
        		for(int i=0;i<uploadedImages.size();i++){
        			String id = uploadedImages.get(i);
        			mImageIds +=id;
        			if(i != uploadedImages.size()-1){
        				mImageIds +=",";
        			}
        		}
        	}
        	sendProgress(mImageIds);
        }
    }
    
    /**
     * Makes the API call on the calling thread, which is the worker thread here, and then posts
     * the outcome to handler.
     */
    public void sendProgress(String mImageIds){
        final SubmitProgressReturnBean bean = ApiClient.getInstance().submitProgress(orderId, mEditText.getText().toString(), Constants.TraceType.NORMAL.toString(), mImageIds);
        handler.post(new Runnable() {
            
            @Override
            public void run() {
                progressDialog.dismiss();
                // On success the activity shows a toast, posts SubmitProgressSuccessEvent on the
                // default EventBus for subscribers, and closes itself. Otherwise it shows the
                // server's message if it has one, or a generic failure.
                if(bean != null && bean.getStatus().equals("1")){
            	    ToastMaster.showShort(SubmitProgressActivity.this, getResources().getString(R.string.submitSuccess));
            	    EventBus.getDefault().post(new SubmitProgressSuccessEvent());
            	    finish();
                }else{
                	if(bean != null && !StringUtils.isBlank(bean.getMesage())){
                        ToastMaster.showShort(SubmitProgressActivity.this, bean.getMesage());
                	}else{
                		ToastMaster.showShort(SubmitProgressActivity.this, getResources().getString(R.string.submitFailed));
                	}
                }
            }
        });
    }
}
