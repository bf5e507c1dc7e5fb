/*
 * Shows an enterprise's pictures as square image cells. addPicUrls appends one EnPicBean per
 * comma-separated URL, and getView binds each row through a tag-cached ViewHolder. The holder
 * stores its image view in the bean, so a tap can gather every non-placeholder picture together
 * with its on-screen view. It then hands them to EnPicActivity.openImage for viewing.
 */
package com.it.car.tech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.EnPicBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.tech.EnPicActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

public class EnPicAdapter extends BaseAdapter {
    List<EnPicBean> items = new ArrayList<EnPicBean>();
    private Context context;
    EnPicActivity activity;

    public EnPicAdapter(Context context) {
        this.context = context;
        // The context is cast to EnPicActivity, so this adapter can only be built from that
        // activity; any other context throws ClassCastException.
        activity = (EnPicActivity) context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder baseViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.en_pic_item, viewGroup, false);
            baseViewHolder = new ViewHolder(view);
            view.setTag(baseViewHolder);
        } else {
            baseViewHolder = (BaseViewHolder) view.getTag();
        }

        // bind ignores its first argument here, so -1 is only a filler value.
        baseViewHolder.bind(-1, i);

        return view;
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.picIV)
        SquareCenterImageView mPicIV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int conditionType, int position) {
            // Recording the bound view in the bean lets the click handler pass each picture's
            // current view to the viewer.
            items.get(position).setView(mPicIV);
            bindImage(mPicIV, position);
        }
    }

    public void bindImage(ImageView imageView, final int position) {
        String picUrl = items.get(position).getPicUrl();
        // The decode size is a third of the screen width, e.g. 1080 px gives 360.
        AppUtils.getInstance().displayImage(picUrl, imageView,
                (int) (MyApplication.screenWidth / 3f));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // collect every real picture (not the "add" placeholder) for the viewer
                ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
                List<View> imageViews = new ArrayList<View>();
                for (int i = 0; i < items.size(); i++) {
                    if (!items.get(i).isAdd()) {
                        ImageDataBean imageDataBean = new ImageDataBean();
                        imageDataBean.setPicPath(items.get(i).getPicUrl());
                        imageDataBean.setUrlType(items.get(i).getUrlType());
                        images.add(imageDataBean);
                        imageViews.add(items.get(i).getView());
                    }
                }
                // The tapped row's adapter position is passed as the start index into the
                // collected picture list.
                activity.openImage(view, images, position, imageViews);
            }
        });
    }

    public void addPicUrls(String str) {
        if (!StringUtils.isBlank(str)) {
            // "a.jpg,b.jpg" yields two beans, both with urlType 1 and not marked as the add
            // placeholder, appended after the existing items.
            String[] tmps = str.split(",");
            for (int i = 0; i < tmps.length; i++) {
                EnPicBean enPicBean = new EnPicBean();
                enPicBean.setPicUrl(tmps[i]);
                enPicBean.setUrlType(1);
                enPicBean.setIsAdd(false);
                items.add(enPicBean);
            }
        }

        // The refresh runs even when the string is blank and nothing was added.
        this.notifyDataSetChanged();
    }
}
