/*
 * Shows the user's avatar, name and area from CacheManager and lets the user change each one.
 * Tapping the avatar row opens ChoosePhotoDialog, and album and camera results are passed to Utils
 * for cropping. A result with request code 819 carries a bitmap, which is shown, saved as a JPEG
 * and uploaded. A successful upload caches the returned image URL, posts RefreshHeadEvent and
 * refreshes user info on a new thread. The name and area rows open other screens, and new values
 * are shown when RefreshNameEvent or NewRefreshAreaEvent is delivered.
 */
package com.it.car.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.RefreshHeadEvent;
import com.it.car.bean.RefreshNameEvent;
import com.it.car.bean.UpLoadHeadBean;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.event.NewRefreshAreaEvent;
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

public class EditUserActivity extends BaseTitleActivity {

    @InjectView(R.id.headIV) CircleImageView mHeadIV;
    @InjectView(R.id.nameTV) TextView mNameTV;
    @InjectView(R.id.areaTV) TextView mAreaTV;
    /**
     * Set only in the upload callback's onStart, so both completion callbacks check it for null
     * before dismissing.
     */
    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.editUserInfo));
        showUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ChoosePhotoDialog.REQUEST_ALBUM:
                    Utils.cropImageFromActivity(data.getData(), this);
                    break;
                // The camera branch reads whatever path CAMERA_PHOTO_PATH holds at this point, and
                // the 819 branch below overwrites that static field.
                case ChoosePhotoDialog.REQUEST_CAMERA:
                    Utils.cropImageFromActivity(Uri.fromFile(new File(Constants.CAMERA_PHOTO_PATH)), this);
                    break;
                case 819:
                    try {
                        Bundle extras = data.getExtras();
                        // A null intent or missing extras throws here; the catch below prints the
                        // error and nothing else happens.
                        Bitmap bitmap = extras.getParcelable("data");
                        //设置到界面
                        mHeadIV.setImageBitmap(bitmap);
                        //拿到bitmap对象，开始上传
                        Constants.CAMERA_PHOTO_PATH = Environment.getExternalStorageDirectory()
                                + "/it/car/" + System.currentTimeMillis() + ".jpg";
                        // Each upload gets a new file named by the current time in milliseconds,
                        // under "/it/car/" on external storage.
                        File file = new File(Constants.CAMERA_PHOTO_PATH);
                        FileOutputStream stream = new FileOutputStream(file);
                        // JPEG quality 50 keeps the uploaded file smaller than full quality would.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                        stream.close();
                        // The file is sent in the form field "image".
                        UpLoadTool.getInstance().uploadFile(Constants.UPLOAD_HEAD_IMG_URL, "image", file, null, new RequestCallBack<String>() {
                            @Override
                            public void onStart() {
                                progressWait = ProgressWait.show(EditUserActivity.this);
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {

                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                if (progressWait != null) {
                                    progressWait.dismiss();
                                }
                                Utils.logDebug("上传头像返回：" + responseInfo.result);
                                UpLoadHeadBean upLoadHeadBean = ParseUtils.parseUpLoadHeadBean(responseInfo.result);
                                // Only a parsed response whose status is "1" counts as success; a
                                // null bean or any other status falls to the else branch.
                                if (upLoadHeadBean != null && "1".equals(upLoadHeadBean.getStatus())) {
                                    ToastMaster.showShort(EditUserActivity.this, getResources().getString(R.string.upLoadSuccess));
                                    String headUrl = upLoadHeadBean.getImgUrl();
                                    //缓存起来
                                    CacheManager.getInstance().setHeadUrl(headUrl);
                                    //通知刷新头像
                                    EventBus.getDefault().post(new RefreshHeadEvent());
                                    //刷新用户信息
                                    final Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ApiClient.getInstance().refreshUserInfo();
                                        }
                                    });
                                    thread.start();
                                } else {
                                    if (upLoadHeadBean != null) {
                                        // For a parsed failure the server's own message is shown,
                                        // not the generic failure text.
                                        ToastMaster.showShort(EditUserActivity.this, upLoadHeadBean.getMesage());
                                    } else {
                                        ToastMaster.showShort(EditUserActivity.this, getResources().getString(R.string.upLoadFailed));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                if (progressWait != null) {
                                    progressWait.dismiss();
                                }
                                ToastMaster.showShort(EditUserActivity.this, getResources().getString(R.string.upLoadFailed));
                            }
                        });
                    } catch (Exception e) {
                        // Covers file writing and parsing errors alike; nothing is shown to the
                        // user.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public void showUserInfo() {
        //显示头像
        String headUrl = CacheManager.getInstance().getHeadUrl();
        // A blank cached URL leaves the view's current image. Otherwise the cached URL is relative
        // and gets RES_HOST prefixed.
        if (!StringUtils.isBlank(headUrl)) {
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + headUrl, mHeadIV, Constants.HEAD_IMAGE_OPTIONS);
        }
        //显示昵称
        showName();
        //地区显示
        showArea();
    }

    @OnClick(R.id.chooseHeadLayout) public void chooseHead(View view) {
        // This is a second debounce check, on top of the debouncing click listener that calls this
        // method.
        if (Utils.isDebounceElapsed()) {
            new ChoosePhotoDialog(EditUserActivity.this).show();
        }
    }

    /**
     * Opens EditActivity with request value 1, the name label, a hint, and the currently displayed
     * name as the initial text.
     */
    @OnClick(R.id.chooseNameLayout) public void chooseName() {
        //跳转到修改昵称界面
        EditActivity.start(EditUserActivity.this, 1, getResources().getString(R.string.name)
                , getResources().getString(R.string.pleaseInputYourName), mNameTV.getText().toString());
    }

    /**
     * 用于刷新昵称
     */
    public void onEventMainThread(RefreshNameEvent event) {
        // EventBus calls methods named onEventMainThread on the main thread, so the view can be
        // updated directly.
        mNameTV.setText(event.getName());
    }

    public void showName() {
        //显示昵称
        String name = CacheManager.getInstance().getName();
        // A blank cached name leaves whatever text the view already has.
        if (!StringUtils.isBlank(name)) {
            mNameTV.setText(name);
        }
    }

    @OnClick(R.id.chooseAreaLayout) public void chooseArea() {
        // The new area is not returned as a result here; it comes back through the
        // NewRefreshAreaEvent handler below.
        startActivity(new Intent(EditUserActivity.this, NewProvinceListActivity.class));
    }

    /**
     * 接受EventBus消息刷新显示的地区
     */
    public void onEventMainThread(NewRefreshAreaEvent event) {
        // Overwrites the area shown by showArea with the value in the event.
        mAreaTV.setText(event.getArea());
    }

    /**
     * 显示地区
     */
    public void showArea() {
        String areaInUserInfo = CacheManager.getInstance().getUserInfoArea();
        // The area from user info wins when it is not blank. For example, a blank user-info area
        // with a current area of "Hangzhou" shows "Hangzhou".
        String area =  StringUtils.isBlank(areaInUserInfo) ? CacheManager.getInstance().getCurrentArea() : areaInUserInfo;
        mAreaTV.setText(area);
    }
}
