/*
 * Collects a good or bad rating, some text and up to one photo per child of the images layout,
 * then uploads the photos and submits the comment. Each image slot keeps its state in its tag:
 * null means empty, otherwise the local path or URL of the photo. Picking a photo goes through
 * ChoosePhotoDialog and onActivityResult, which decodes the photo on a worker thread and posts the
 * result back through the shared handler. sendComment uploads the tagged photos on a worker
 * thread, joins the returned server paths with commas and passes them to submitComment, which
 * posts the outcome to the UI thread.
 */
package com.it.car.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.it.car.bean.ImageDataBean;
import com.it.car.event.CommentSuccessEvent;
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

public class CommentDetailActivity extends BaseScanActivity {

	@InjectView(R.id.layout)
	View mLayout;
	@InjectView(R.id.goodIV)
	ImageView mGoodIV;
	@InjectView(R.id.goodTV)
	TextView mGoodTV;
	@InjectView(R.id.goodSelectIV)
	ImageView mGoodSelectIV;
	@InjectView(R.id.badIV)
	ImageView mBadIV;
	@InjectView(R.id.badTV)
	TextView mBadTV;
	@InjectView(R.id.badSelectIV)
	ImageView mBadSelectIV;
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
	private String orderId;

	/**
	 * When true, the rating comes from the intent and can't be changed, and submitComment sends
	 * the text as a reply grade.
	 */
	private boolean isAddComment;
	/**
	 * selectedChoice is -1 until a rating is chosen, 1 for good and 0 for bad; the -1 checks below
	 * compare against the same value.
	 */
	private int noSelection = -1;
	private int goodChoice = 1;
	private int badChoice = 0;
	private int selectedChoice = noSelection;

	ProgressWait progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.commentOrder));
		initViews();
	}
	
	public void initViews() {
		orderId = getIntent().getStringExtra("orderId");
		isAddComment = getIntent().getBooleanExtra("isAddComment", false);
		if (isAddComment) {
			// selectWhich must be 1 or 0 to preselect a rating; any other value, including the -1
			// default, leaves no choice shown.
			selectedChoice = getIntent().getIntExtra("selectWhich", -1);
			if (selectedChoice == goodChoice) {
				showGoodSelected();
			} else if(selectedChoice == badChoice) {
				showBadSelected();
			}
		}
		bindImageClicks();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The good and bad icons animate only while nothing is chosen; their backgrounds are cast
		// to AnimationDrawable, so the layout must give them animation backgrounds.
		if(selectedChoice == -1) {
			((AnimationDrawable)mGoodIV.getBackground()).start();
			((AnimationDrawable)mBadIV.getBackground()).start();
		}
	}
	
	@OnClick(R.id.goodLayout)
	public void chooseGood() {
		if (selectedChoice == goodChoice || isAddComment) {
			return;
		}
		// On the first choice only, the animated backgrounds are swapped for the good1 and bad1
		// drawables; later choices just toggle visibility.
		if(selectedChoice == -1) {
			mGoodIV.setBackgroundDrawable(getResources().getDrawable(R.drawable.good1));
			mBadIV.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad1));
		}
		showGoodSelected();
	}
	
	public void showGoodSelected() {
		// Shows the selected overlay for good and hides the plain good icon, and restores the bad
		// side to its unselected look.
		selectedChoice = goodChoice;
    	mGoodSelectIV.setVisibility(View.VISIBLE);
    	mGoodIV.setVisibility(View.INVISIBLE);
    	mGoodTV.setTextColor(getResources().getColor(R.color.white));
    	mBadSelectIV.setVisibility(View.INVISIBLE);
    	mBadIV.setVisibility(View.VISIBLE);
    	mBadTV.setTextColor(getResources().getColor(R.color.grayText));
	}

	@OnClick(R.id.badLayout)
	public void chooseBad() {
		if (selectedChoice == badChoice || isAddComment) {
			return;
		}
		if(selectedChoice == -1) {
			mGoodIV.setBackgroundDrawable(getResources().getDrawable(R.drawable.good1));
			mBadIV.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad1));
		}
    	showBadSelected();
    }
	
	public void showBadSelected() {
		selectedChoice = badChoice;
		mBadSelectIV.setVisibility(View.VISIBLE);
    	mBadIV.setVisibility(View.INVISIBLE);
    	mBadTV.setTextColor(getResources().getColor(R.color.white));
    	mGoodSelectIV.setVisibility(View.INVISIBLE);
    	mGoodIV.setVisibility(View.VISIBLE);
    	mGoodTV.setTextColor(getResources().getColor(R.color.redText));
	}

	ImageView[] deleteIcons;
	public void bindImageClicks() {
		// The array order matches the child order of mImagesLayout, so deleteIcons[i] belongs to
		// image slot i.
		deleteIcons = new ImageView[] { delete1, delete2, delete3, delete4 };
		for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
			final SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout
					.getChildAt(i);
			final int position = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (Utils.isDebounceElapsed()) {
						// A tagged slot opens the viewer; an empty slot opens the photo picker and
						// remembers which slot to fill.
						if (imageView.getTag() != null) {
							ArrayList<ImageDataBean> imageDatas = new ArrayList<ImageDataBean>();
							List<View> filterChildren = new ArrayList<View>();

							for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
								SquareCenterImageView childView = (SquareCenterImageView) mImagesLayout
										.getChildAt(i);
								// Only tagged children are gathered, so imageDatas and
								// filterChildren list filled slots in layout order.
								if (childView.getTag() != null) {
									ImageDataBean imageData = new ImageDataBean();
									int[] location = new int[2];
									childView.getLocationOnScreen(location); // 获取在整个屏幕内的绝对坐标
									imageData.setLocationX(location[0]);
									imageData.setLocationY(location[1]);

									imageData.setWidth(imageView.getWidth());
									imageData.setHeight(imageView.getHeight());

									String tag = childView.getTag().toString();
									imageData.setPicPath(tag);
									// A tag that is an HTTP URL is marked type 1, and a local file
									// path is marked type 2.
									if(Utils.isHttpUrl(tag)) {
										imageData.setUrlType(1);
									}else{
										imageData.setUrlType(2);
									}
									imageDatas.add(imageData);

									filterChildren.add(childView);
								}
							}

							// Turns the slot position into an index among filled slots by
							// subtracting each empty slot before it. For tags [A, null, B, null],
							// a click on slot 2 starts at k = 2, finds slot 1 empty and drops to
							// 1, which is B's index in imageDatas.
							int k = position;
							for (int i = 1; position - i >= 0; i++) {
								if (mImagesLayout.getChildAt(position - i)
										.getTag() == null) {
									k--;
								}
							}

							openImage(view, imageDatas, k, filterChildren);
						} else {
							pendingImageIndex = position;
							new ChoosePhotoDialog(CommentDetailActivity.this)
									.show();
						}
					}
				}
			});
		}
	}
	
	Handler handler = new Handler();
	int pendingImageIndex;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result that isn't RESULT_OK, such as a cancelled picker, leaves all slots unchanged.
		if (resultCode == RESULT_OK) {
			String imagePath = "";
			switch (requestCode) {
			case ChoosePhotoDialog.REQUEST_CAMERA:
				imagePath = Constants.CAMERA_PHOTO_PATH;
				break;
			case ChoosePhotoDialog.REQUEST_ALBUM:
				imagePath = Utils.getRealPathFromUri(data.getData(),
						this);
				break;
			default:
				break;
			}

			final String finalImagePath = imagePath;
			try {
				// Clicks are blocked while the photo decodes, so no other empty slot can overwrite
				// pendingImageIndex before the result is applied.
				for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
					mImagesLayout.getChildAt(i).setClickable(false);
				}
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Decodes a sampled bitmap sized to about a quarter of the screen width
						// off the UI thread; handler was created on the UI thread, so the posted
						// block may touch views.
						final Bitmap bm = Utils.decodeSampledBitmap(finalImagePath, (int) (MyApplication.screenWidth / 4f));
						handler.post(new Runnable() {
							@Override
							public void run() {
								// If decoding returned null the slot stays empty, but clicks are
								// still enabled again below.
								if (bm != null) {
									SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout
											.getChildAt(pendingImageIndex);
									imageView.setTag(finalImagePath);
									imageView.setImageBitmap(bm);
									deleteIcons[pendingImageIndex].setVisibility(View.VISIBLE); 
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
	public void deleteImage1() {
		resetImage(0);
	}
	
	@OnClick(R.id.delete2)
	public void deleteImage2() {
		resetImage(1);
	}
	
	@OnClick(R.id.delete3)
	public void deleteImage3() {
		resetImage(2);
	}
	
	@OnClick(R.id.delete4)
	public void deleteImage4() {
		resetImage(3);
	}
	
	/**
	 * Shows the add icon again and clears the tag, which marks the slot empty for both sending and
	 * viewing; index runs from 0 to 3.
	 */
	public void resetImage(int index) {
		SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout
				.getChildAt(index);
		imageView.setImageResource(R.drawable.ic_add);
		imageView.setTag(null);
		deleteIcons[index].setVisibility(View.GONE); 
	}

	String resultMessage = "";
	public void onSubmitHook() {
		
	}
	
	@OnClick(R.id.sendCommentBtn)
	public void sendComment() {
		if (Utils.isDebounceElapsed()) {
			// A rating is required; text and photos are optional.
			if(selectedChoice == noSelection) {
				ToastMaster.showLong(this, getResources().getString(R.string.pleaseChooseComment));
				return;
			}
			
			progress = ProgressWait.show(this);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Paths are collected in slot order, skipping empty slots.
					List<String> pathList = new ArrayList<String>();
					for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
						SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout
								.getChildAt(i);
						if (imageView.getTag() != null) {
							pathList.add(imageView.getTag().toString());
						}
					}

					if (pathList != null & pathList.size() > 0) {
						// Photos are compressed and sent in one multipart request; the response is
						// read as a base bean whose status "1" means success.
						List<NameValuePair> parameters = UpLoadTool
								.getInstance().compressImages(pathList);
						String jsonString = UpLoadTool.getInstance()
								.uploadMultipart(Constants.UPLOAD_FILE_URL,
										parameters);

						final BaseBean bean = ParseUtils
								.parseBaseBean(jsonString);
						if (bean != null && bean.getStatus().equals("1")) {
							String token = ""; 
							try {
								JSONObject result = new JSONObject(jsonString);
								JSONObject ss = result.optJSONObject("files"); 
								// Reads keys image0 to image3 from the files object and appends
								// each found value with a comma. For files {image0: "a", image2:
								// "c"} the token becomes "a,c," and the substring then drops the
								// last comma, giving "a,c".
								for (int i = 0; i < 4; i++) {
									String name = "image" + i;
									boolean has = ss.has(name);
									if (has) {
										token = token + ss.optString(name) + ","; // 保存图片二级路径
									}
								}
								token = token.substring(0, token.length()-1);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							
							submitComment(token);
						} else {
							// On upload failure the progress dialog closes and either the server
							// message or a generic failure text is shown, and no comment is sent.
							handler.post(new Runnable() {

								@Override
								public void run() {
									progress.dismiss();
									if(bean == null) {
										ToastMaster.showShort(CommentDetailActivity.this, 
												getResources().getString(R.string.uploadPicFailed));
									} else {
										ToastMaster.showShort(CommentDetailActivity.this, 
												bean.getMesage());
									}
								}
								
							});
						}
					} else {
						// With no photos the comment is submitted with an empty path list.
						submitComment("");
					}
				}
			}).start();
		}
	}
	
	/**
	 * Runs on the worker thread started by sendComment, so the network call happens here and only
	 * the result handling is posted to the UI thread.
	 */
	public void submitComment(final String imagePaths) {
		final String comment = mTextET.getText().toString();
		if (isAddComment) {
			resultMessage = ApiClient.getInstance()
					.submitReplyGrade(orderId, comment, imagePaths);
		} 
		
		handler.post(new Runnable() {

			@Override
			public void run() {
				progress.dismiss();
				// A result of "1" counts as success: it posts CommentSuccessEvent for other
				// listeners and closes the screen. Any other non-blank result is shown as the
				// error, and a blank one shows the generic failure text.
				if (resultMessage.equals("1")) {
					ToastMaster
							.showLong(
									CommentDetailActivity.this,
									getResources().getString(R.string.commentSuccess));
					EventBus.getDefault().post(new CommentSuccessEvent());
					finish();
				} else if (!StringUtils.isBlank(resultMessage)) {
					ToastMaster.showShort(CommentDetailActivity.this,
							resultMessage);
				} else {
					ToastMaster
							.showShort(CommentDetailActivity.this,
									getResources().getString(R.string.commentFailed));
				}

			}
		});
	}
}
