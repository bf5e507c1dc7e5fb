package com.it.car.qa.activity;

import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.bean.BaseBean;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class AddReplenishActivity$3 implements Runnable {
    final String content;

    final AddReplenishActivity activity;

    AddReplenishActivity$3(final AddReplenishActivity activity, final String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        String images = "";
        final List<String> paths = new ArrayList<String>();
        final List<String> remotePaths = new ArrayList<String>();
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
        if (paths.size() > 0) {
            final List<NameValuePair> list = UpLoadTool.getInstance().compressImages(paths);
            final String uploadResult = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, list);
            final BaseBean baseBean = ParseUtils.parseBaseBean(uploadResult);
            if (baseBean == null || !baseBean.getStatus().equals("1")) {
                this.activity.handler.post(new AddReplenishActivity$3$1(this, baseBean));
                return;
            }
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
            for (int i = 0; i < remotePaths.size(); ++i) {
                images += remotePaths.get(i);
                if (i != remotePaths.size() - 1) {
                    images += ",";
                }
            }
        }
        final BaseBean result = ApiClient.getInstance().submitReport(this.activity.repType, this.activity.questionId, this.activity.answerId, this.content, images);
        this.activity.handler.post(new AddReplenishActivity$3$2(this, result));
    }
}
