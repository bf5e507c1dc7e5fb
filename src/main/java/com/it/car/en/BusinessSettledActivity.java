/*
 * Collects a business's name, address, phone and photos and submits them as a settlement
 * application. Photos come back through onActivityResult and are kept in the grid's picture
 * adapter. Submit checks the three text fields, then on a worker thread uploads any local photos
 * and merges the returned URLs with the already-remote ones in their original order. It hands a
 * comma-joined list to submitBusiness, which makes the API call on that same thread and posts the
 * outcome through handler, where the shared progressWait dialog is dismissed.
 */
package com.it.car.en;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.BaseBean;
import com.it.car.en.adapter.BusinessSettlePicAdapter;
import com.it.car.en.bean.BusinessSettledPicBean;
import com.it.car.en.event.DeleteBusinessPicEvent;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.FullHeightGridView;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class BusinessSettledActivity extends BaseScanActivity {
	@InjectView(R.id.gradeView)
	FullHeightGridView mGradeView;
	@InjectView(R.id.addPhotoIM)
	ImageView mAddPhotoIM;
	@InjectView(R.id.businessNameET)
	EditText mBusinessNameET;
	@InjectView(R.id.businessAdressET)
	EditText mBusinessAdressET;
	@InjectView(R.id.businessPhoneET)
	EditText mBusinessPhoneET;
	/**
	 * Holds the chosen pictures; Submit reads them back through getPics from its worker thread.
	 */
	BusinessSettlePicAdapter picAdapter;
	/**
	 * Shown by Submit and dismissed by whichever posted runnable ends that attempt, either an
	 * upload failure or the submit result.
	 */
	ProgressWait progressWait;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_settled);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.businessSelfGenerationSettled));
		initViews();
	}
	public void initViews() {
		picAdapter = new BusinessSettlePicAdapter(this);
		mGradeView.setAdapter(picAdapter);
		picAdapter.init();
	}
	@OnClick(R.id.addPhotoIM)
	public void AddPhoto() {
		// Results from this dialog reach onActivityResult under ChoosePhotoDialog's REQUEST_ALBUM
		// or REQUEST_CAMERA codes.
		new ChoosePhotoDialog(this).show();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored entirely; any other request code leaves filePath empty.
		if(resultCode==RESULT_OK) {
			String filePath = "";
			// REQUEST_CAMERA: photo taken to a fixed path, REQUEST_ALBUM: picture picked by Uri
			switch (requestCode) {
				case ChoosePhotoDialog.REQUEST_ALBUM:
					Uri uri = data.getData();
					filePath = Utils.getRealPathFromUri(uri,this);
					break;
				case ChoosePhotoDialog.REQUEST_CAMERA:
					filePath = Constants.CAMERA_PHOTO_PATH;
					break;
			}
			// The grid replaces the add-photo image only when a non-blank path exists, but addPic
			// below is still called with whatever path was found, an empty one included.
			if(!StringUtils.isBlank(filePath)) {
				mAddPhotoIM.setVisibility(View.GONE);
				mGradeView.setVisibility(View.VISIBLE);
			}
			picAdapter.addPic(filePath);
		}
	}
	/**
	 * Undoes the swap made in onActivityResult: the add-photo image returns and the grid is
	 * hidden.
	 */
	public void onEventMainThread(DeleteBusinessPicEvent event) {
		mAddPhotoIM.setVisibility(View.VISIBLE);
		mGradeView.setVisibility(View.GONE);
	}
	@OnClick(R.id.iWantSubmitTV)
	public void Submit() {
		// When Utils.isDebounceElapsed returns false the tap is ignored without any message.
		if(Utils.isDebounceElapsed()){
			// Fields are checked in the order name, address, phone; the first blank one shows its
			// toast and stops the submit before any dialog or thread starts.
			final String businessName = mBusinessNameET.getText().toString();
			if(StringUtils.isBlank(businessName)) {
				ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputBusinessName));
				return;
			}
			final String businessAddress = mBusinessAdressET.getText().toString();
			if(StringUtils.isBlank(businessAddress)) {
				ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputBusinessAddress));
				return;
			}
			final String businessPhone = mBusinessPhoneET.getText().toString();
			if(StringUtils.isBlank(businessPhone)) {
				ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputBusinessPhoneNumber));
				return;
			}

			progressWait = ProgressWait.show(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<BusinessSettledPicBean> pics = picAdapter.getPics();
					List<String> urls = new ArrayList<String>();
					List<String> toUploadImgs = new ArrayList<String>();
					List<Integer> toUploadIndexes = new ArrayList<Integer>();
					// Type 1 items are used as they are; the others are uploaded first
					for (int i = 0; i < pics.size()-1; i++) {
						String item = pics.get(i).getPath();
						if(pics.get(i).getType()==1) {
							urls.add(item);
						} else {
							toUploadImgs.add(item);
							toUploadIndexes.add(i);
						}
					}
					if(toUploadImgs!=null&&toUploadImgs.size()>0) {
						// All local images go in one multipart request; the response's files
						// object is read for keys image0, image1 and so on, matched to
						// toUploadImgs by position.
						List<NameValuePair> parameters = UpLoadTool.getInstance().compressImages(toUploadImgs);
						final String jsonStr = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, parameters);
						final BaseBean baseBean = ParseUtils.parseBaseBean(jsonStr);
						// Status "1" counts as success; any other status, or a response that
						// doesn't parse, ends the attempt with the server message or a generic
						// upload-failed toast.
						if (baseBean!=null&&baseBean.getStatus().equals("1")) {
							// re starts as a copy of the already-remote URLs, and each uploaded
							// URL is then inserted back at its original index.
							List<String> re = new ArrayList<String>();
							if(urls!=null&&urls.size()>0) {
								for (int i = 0; i < urls.size(); i++) {
									re.add(urls.get(i));
								}
							}
							String imgList = "";
							try {
								JSONObject jsonObject = new JSONObject(jsonStr);
								JSONObject files = jsonObject.optJSONObject("files");
								// Continuing the example, image0 goes in at 1, giving [A, B, C],
								// and image1 at 3, giving [A, B, C, D]. A missing key skips that
								// image, so later indexes can exceed re's size and are clamped to
								// the end: without image0, D's index 3 becomes 2 and re is [A, C,
								// D].
								for (int i = 0; i < toUploadIndexes.size(); i++) {
									if(files.has("image"+i)) {
										String imgUrl = files.optString("image"+i);
										int index = toUploadIndexes.get(i);
										if(index>re.size()) {
											index = re.size();
										}
										re.add(index, imgUrl);
									}
								}
							} catch(Exception e) {
								e.printStackTrace();
							}
							// Joins with commas and leaves no trailing one: [A, B] gives "A,B",
							// and an empty list gives an empty string.
							for (int i = 0; i < re.size(); i++) {
								imgList += re.get(i);
								if (i != re.size() - 1) {
									imgList += ",";
								}
							}
							submitBusiness(businessName, businessAddress, businessPhone, imgList);
						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									progressWait.dismiss();
									if(baseBean!=null) {
										ToastMaster.showShort(BusinessSettledActivity.this, baseBean.getMesage());
									} else {
										ToastMaster.showShort(BusinessSettledActivity.this, getResources().getString(R.string.uploadPicFailed));
									}
								}
							});
						}
					} else {
						// With nothing to upload, the remote URLs are joined the same way and
						// submitted directly, with no upload request.
						String imgList = "";
						for (int i = 0; i < urls.size(); i++) {
							imgList += urls.get(i);
							if (i != urls.size() - 1) {
								imgList += ",";
							}
						}
						submitBusiness(businessName, businessAddress, businessPhone, imgList);
					}
				}
			}).start();
		}
	}
	/**
	 * Runs on the caller's thread, here the Submit worker, so the blocking API call happens there
	 * and only the result handling is posted. The API takes the phone before the image list and
	 * the address last, unlike this method's parameter order.
	 */
	public void submitBusiness(String businessName, String businessAddress, String businessPhone, String imgList) {
		final BaseBean baseBean = ApiClient.getInstance().submitShopApply(businessName, businessPhone, imgList ,businessAddress);
		handler.post(new Runnable() {
			@Override
			public void run() {
				progressWait.dismiss();
				// Success closes the activity. On failure it stays open and shows the server
				// message, or a generic one when there was no parsable response.
				if(baseBean!=null&&baseBean.getStatus().equals("1")) {
					ToastMaster.showShort(BusinessSettledActivity.this, getResources().getString(R.string.submitSuccess));
					BusinessSettledActivity.this.finish();
				} else {
					if(baseBean!=null) {
						ToastMaster.showShort(BusinessSettledActivity.this, baseBean.getMesage());
					} else {
						ToastMaster.showShort(BusinessSettledActivity.this, getResources().getString(R.string.submitFailed));
					}
				}
			}
		});
	}
}
