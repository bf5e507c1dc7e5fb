package com.it.car.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.RefreshHeadEvent;
import com.it.car.bean.RefreshNameEvent;
import com.it.car.bean.RegisterBean;
import com.it.car.bean.UpLoadHeadBean;
import com.it.car.car.MyCarsActivity;
import com.it.car.chat.ChatUserListActivity;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.event.ExitLoginEvent;
import com.it.car.event.NewChatMessageEvent;
import com.it.car.event.NewRefreshAreaEvent;
import com.it.car.event.SetTopCarEvent;
import com.it.car.order.HistoryOrderActivity;
import com.it.car.pay.WalletActivity;
import com.it.car.qa.activity.QAMyAnswersAcitivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class UserActivity extends BaseTitleActivity {

	@InjectView(R.id.headIV)
	CircleImageView mHeadIV;

	@InjectView(R.id.nameTV)
	TextView mNameTV;

	@InjectView(R.id.phoneTV)
	TextView mPhoneTV;

	@InjectView(R.id.areaTV)
	TextView mAreaTV;

	@InjectView(R.id.carLogoIV)
	ImageView mCarLogoIV;

	@InjectView(R.id.carNameTV)
	TextView mCarNameTV;

	// 聊天未读提示
	@InjectView(R.id.unreadTV)
	TextView mUnreadTV;

	@InjectView(R.id.progressBar)
	ProgressBar pb;

	ProgressWait progressWait;

	public void initData() {
		loadUserInfo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.personal));
		initData();
	}

	/**
	 * 刷新
	 */
	public void loadUserInfo() {
		pb.setVisibility(View.VISIBLE);
		new Thread(new LoadUserInfoTask(this)).start();
	}

	
	@OnClick(R.id.headLayout)
	public void chooseHead() {
		if (Utils.isDebounceElapsed()) {
			new ChoosePhotoDialog(this).show();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 拍照返回
			case ChoosePhotoDialog.REQUEST_CAMERA:
				Utils.cropImageFromActivity(
						Uri.fromFile(new File(Constants.CAMERA_PHOTO_PATH)), this);
				break;
			// 相册返回
			case ChoosePhotoDialog.REQUEST_ALBUM:
				Utils.cropImageFromActivity(data.getData(), this);
				break;
			// 裁剪返回，保存并上传头像
			case 819:
				try {
					Bitmap bitmap = data.getExtras().getParcelable("data");
					mHeadIV.setImageBitmap(bitmap);

					Constants.CAMERA_PHOTO_PATH = Environment
							.getExternalStorageDirectory()
							+ "/it/car/"
							+ System.currentTimeMillis() + ".jpg";
					File file = new File(Constants.CAMERA_PHOTO_PATH);
					file.getParentFile().mkdirs();
					FileOutputStream outStream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
					outStream.close();

					UpLoadTool.getInstance().uploadFile(Constants.UPLOAD_HEAD_IMG_URL,
							"image", file, null, new UploadHeadCallback(this));
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			}
		}
	}

	/**
	 * 刷新头像成功Event
	 */
	public void onEventMainThread(RefreshHeadEvent event) {
		refreshHead();
	}

	public void refreshHead() {
		String headUrl = CacheManager.getInstance().getHeadUrl();
		if (!StringUtils.isBlank(headUrl)) {
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + headUrl, mHeadIV,
					Constants.HEAD_IMAGE_OPTIONS);
		}
	}

	@OnClick(R.id.nameTV)
	public void editName() {
		EditActivity
				.startEdit(this, 1, getResources().getString(R.string.name),
						getResources()
								.getString(R.string.pleaseInputYourName),
						mNameTV.getText().toString());
	}

	/**
	 * 刷新用户名成功Event
	 */
	public void onEventMainThread(RefreshNameEvent event) {
		refreshName();
	}

	public void refreshName() {
		String name = CacheManager.getInstance().getName();
		if (!StringUtils.isBlank(name)) {
			mNameTV.setText(name);
		}
	}

	public void refreshPhone() {
		String phoneNumber = CacheManager.getInstance().getPhoneNumber();
		if (!StringUtils.isBlank(phoneNumber)) {
			mPhoneTV.setText(phoneNumber);
		}
	}

	@OnClick(R.id.areaLayout)
	public void openProvinceList() {
		Intent intent = new Intent(this, NewProvinceListActivity.class);
		startActivity(intent);
	}

	/**
	 * 刷新地区成功Event
	 */
	public void onEventMainThread(NewRefreshAreaEvent event) {
		mAreaTV.setText(event.getArea());
	}

	public void refreshArea() {
		String area = CacheManager.getInstance().getUserInfoArea();
		area = StringUtils.isBlank(area) ? CacheManager.getInstance()
				.getCurrentArea() : area;
		mAreaTV.setText(area);
	}

	@OnClick(R.id.carLayout)
	public void openMyCars() {
		Intent intent = new Intent(this, MyCarsActivity.class);
		startActivity(intent);
	}

	/**
	 * 设置常用车辆成功Event
	 */
	public void onEventMainThread(SetTopCarEvent event) {
		refreshCarInfo();
	}

	public void refreshCarInfo() {
		String topCarName = CacheManager.getInstance().getTopCarName();
		String topCarThirdName = CacheManager.getInstance().getTopCarThirdName();
		String topCarThirdLogo = CacheManager.getInstance().getTopCarThirdLogo();
		if (!StringUtils.isBlank(topCarName)) {
			mCarNameTV.setText(topCarName + " " + topCarThirdName);
		}
		if (!StringUtils.isBlank(topCarThirdLogo)) {
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + topCarThirdLogo,
					mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
		}
	}

	@OnClick(R.id.turn2OrderListLayout)
	public void openOrderList() {
		if (Utils.isDebounceElapsed()) {
			Intent intent = new Intent(this, HistoryOrderActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.chatLayout)
	public void openChatList() {
		Intent intent = new Intent(this, ChatUserListActivity.class);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateUnreadCount();
	}

	/**
	 * 有新消息Event
	 */
	public void onEventMainThread(NewChatMessageEvent event) {
		updateUnreadCount();
	}

	public void updateUnreadCount() {
		int unreadCount = getUnreadCount();
		if (unreadCount > 0) {
			mUnreadTV.setText(String.valueOf(unreadCount));
			mUnreadTV.setVisibility(View.VISIBLE);
		} else {
			mUnreadTV.setVisibility(View.INVISIBLE);
		}
	}

	public int getUnreadCount() {
		int unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();
		int chatRoomCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
				chatRoomCount += conversation.getUnreadMsgCount();
			}
		}
		return unreadCount - chatRoomCount;
	}

	@OnClick(R.id.qaLayout)
	public void openQaAnswers() {
		Intent intent = new Intent(this, QAMyAnswersAcitivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.walletLayout)
	public void openWallet() {
		if (Utils.isDebounceElapsed()) {
			startActivity(new Intent(this, WalletActivity.class));
		}
	}

	@OnClick(R.id.setLayout)
	public void openSettings() {
		if (Utils.isDebounceElapsed()) {
			startActivity(new Intent(this, SetActivity.class));
		}
	}

	public void onEventMainThread(RegisterBean registerBean) {
		mHeadIV.setImageResource(R.drawable.head);
		mNameTV.setText("");
		mCarNameTV.setText(getResources().getString(
				R.string.pleaseChooseYourCar));
		mCarLogoIV.setImageResource(R.drawable.default_bg);
		loadUserInfo();
	}

	// 登出运行
	public void onEventMainThread(ExitLoginEvent event) {
		finish();
	}

    static class LoadUserInfoTask implements Runnable {
        final UserActivity activity;

        LoadUserInfoTask(UserActivity userActivity) {
            activity = userActivity;
        }

        public void run() {
            final String result = ApiClient.getInstance().refreshUserInfo();
            activity.handler.post(new ShowUserInfoTask(this, result));
        }
    }

    static class ShowUserInfoTask implements Runnable {
        final String result;
        final LoadUserInfoTask outer;

        ShowUserInfoTask(LoadUserInfoTask parent, String message) {
            outer = parent;
            result = message;
        }

        public void run() {
            outer.activity.pb.setVisibility(View.GONE);
            if (this.result.equals("1")) {
                outer.activity.refreshHead();
                outer.activity.refreshName();
                outer.activity.refreshPhone();
                outer.activity.refreshArea();
                outer.activity.refreshCarInfo();
            } else if (!StringUtils.isBlank(this.result)) {
                ToastMaster.showShort(outer.activity, this.result);
            } else {
                ToastMaster.showShort(outer.activity,
                        outer.activity.getResources().getString(R.string.getUserInfoFailed));
            }
        }
    }

    static class UploadHeadCallback extends RequestCallBack<String> {
        final UserActivity activity;

        UploadHeadCallback(UserActivity userActivity) {
            activity = userActivity;
        }

        public void onStart() {
            activity.progressWait = ProgressWait.show(activity);
        }

        public void onLoading(long total, long current, boolean isUploading) {
        }

        public void onSuccess(ResponseInfo<String> responseInfo) {
            if (activity.progressWait != null) {
                activity.progressWait.dismiss();
            }
            Utils.logDebug("上传头像返回：" + (String) responseInfo.result);
            UpLoadHeadBean bean = ParseUtils.parseUpLoadHeadBean(
                    (String) responseInfo.result);
            if ((bean != null) && ("1".equals(bean.getStatus()))) {
                ToastMaster.showShort(activity, activity.getResources().getString(R.string.upLoadSuccess));
                CacheManager.getInstance().setHeadUrl(bean.getImgUrl());
                EventBus.getDefault().post(new RefreshHeadEvent());

                new Thread(new RefreshUserInfoTask(this)).start();
            } else if (bean != null) {
                ToastMaster.showShort(activity, bean.getMesage());
            } else {
                ToastMaster.showShort(activity, activity.getResources().getString(R.string.upLoadFailed));
            }
        }

        public void onFailure(HttpException error, String msg) {
            if (activity.progressWait != null) {
                activity.progressWait.dismiss();
            }
            ToastMaster.showShort(activity, activity.getResources().getString(R.string.upLoadFailed));
        }
    }

    static class RefreshUserInfoTask implements Runnable {
        final UploadHeadCallback parent;

        RefreshUserInfoTask(UploadHeadCallback callback) {
            parent = callback;
        }

        public void run() {
            ApiClient.getInstance().refreshUserInfo();
        }
    }
}
