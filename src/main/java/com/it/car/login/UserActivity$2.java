package com.it.car.login;

import com.it.car.R;
import com.it.car.bean.RefreshHeadEvent;
import com.it.car.bean.UpLoadHeadBean;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

class UserActivity$2 extends RequestCallBack<String> {
    final UserActivity activity;

    UserActivity$2(UserActivity userActivity) {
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

            new Thread(new UserActivity$2$1(this)).start();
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
