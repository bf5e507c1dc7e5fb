/*
 * Adapter that shows a shop's album as sections of images under sticky headers. loadData fetches
 * the enterprise info on a worker thread, then on the main thread rebuilds three parallel lists
 * from comma-separated image strings, one section at a time: picture URL, header id and header
 * name per grid position. getView binds one square image per position and records it in picViews,
 * so a tap can open the full-screen viewer with every image and its on-screen view. getHeaderId
 * and getHeaderView read the same positions, so the three lists must always have equal length.
 */
package com.it.car.en.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.bean.OtherImgsBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.en.fragment.AlbumFragment;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;
import com.zk.shg.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家相册：门店图片按类别分组显示，点击看大图
 */
public class AlbumGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    AlbumFragment fragment;
    String shopId;
    /**
     * Created on the thread that builds the adapter; loadData posts its results back to that
     * thread through it.
     */
    Handler handler = new Handler();
    /**
     * Index i in pics, headerIds and headerNames describes the same grid cell, and addSection
     * appends to all three together.
     */
    List<String> pics = new ArrayList<String>();
    List<Integer> headerIds = new ArrayList<Integer>();
    List<String> headerNames = new ArrayList<String>();
    /**
     * Holds the last view bound at each position; views are recycled, so an entry can point to a
     * view that now shows another position or has been detached.
     */
    Map<Integer, View> picViews = new HashMap<Integer, View>();

    public AlbumGridAdapter(AlbumFragment fragment, String shopId) {
        this.fragment = fragment;
        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SquareCenterImageView imageView = (SquareCenterImageView) convertView;
        if (imageView == null) {
            imageView = new SquareCenterImageView(fragment.getActivity());
            // 2 dp of padding converted to pixels, for example 4 px at density 2.0.
            int padding = (int) (2 * fragment.getResources().getDisplayMetrics().density);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        picViews.put(position, imageView);
        // Passes a third of the screen width as the target size for the image load.
        AppUtils.getInstance().displayImage(pics.get(position), imageView, (int) (MyApplication.screenWidth / 3f));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists every picture as URL type 1; where the recorded view is missing or has no
                // parent, the tapped view is used instead, so every index still gets a view.
                List<ImageDataBean> images = new ArrayList<ImageDataBean>();
                List<View> views = new ArrayList<View>();
                for (int i = 0; i < pics.size(); i++) {
                    ImageDataBean imageDataBean = new ImageDataBean();
                    imageDataBean.setPicPath(pics.get(i));
                    imageDataBean.setUrlType(1);
                    images.add(imageDataBean);
                    View picView = picViews.get(i);
                    views.add(picView != null && picView.getParent() != null ? picView : view);
                }
                ((BaseScanActivity) fragment.getActivity()).openImage(view, images, position, views);
            }
        });
        return imageView;
    }

    @Override
    public long getHeaderId(int position) {
        // Sticky headers group neighbouring positions that share an id, and addSection keeps each
        // section's pictures contiguous.
        return headerIds.get(position);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(fragment.getActivity());
            int padding = (int) (10 * fragment.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        textView.setText(headerNames.get(position));
        return textView;
    }

    public void loadData() {
        // Shows a progress dialog while the request runs.
        final ProgressWait wait = ProgressWait.show(fragment.getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs off the main thread, and its result may be null.
                final EnterpriseBean response = ApiClient.getInstance().getEnterpriseInfo(shopId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (wait != null && wait.isShowing()) {
                            wait.dismiss();
                        }
                        // The fragment may have detached during the request; with no Activity
                        // there is nothing to update or show a toast on.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // Status "1" with company info counts as success; the lists are cleared
                        // first so that a reload replaces the data instead of appending to it.
                        if (response != null && "1".equals(response.getStatus()) && response.getComInfo() != null) {
                            EnterpriseItemBean bean = response.getComInfo();
                            pics.clear();
                            headerIds.clear();
                            headerNames.clear();
                            picViews.clear();
                            // Display order follows these calls, so the section with id 4 comes
                            // before the ones with ids 2 and 3.
                            addSection(0, "门店展示", bean.getShowImgs());
                            // otherImgs is parsed into OtherImgsBean; when parsing yields null,
                            // both of its sections are skipped.
                            OtherImgsBean other = ParseUtils.parseTyped(bean.getOtherImgs(), OtherImgsBean.class);
                            if (other != null) {
                                addSection(1, "荣誉证书", other.getHonorCert());
                                addSection(4, "工作环境", other.getWorkScene());
                            }
                            addSection(2, "授权证书", bean.getAuthImgs());
                            addSection(3, "授权牌", bean.getAuthPublicImgs());
                            notifyDataSetChanged();
                        } else if (response != null && !StringUtils.isBlank(response.getMesage())) {
                            ToastMaster.showShort(fragment.getActivity(), response.getMesage());
                        } else {
                            ToastMaster.showShort(fragment.getActivity(),
                                    fragment.getActivity().getResources().getString(R.string.requestDataFailed));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Splits on commas and adds one entry per non-blank URL: "a.jpg,,b.jpg" yields two pictures,
     * and a blank string adds none, so an empty section gets no header.
     */
    private void addSection(int headerId, String headerName, String imgs) {
        if (StringUtils.isBlank(imgs)) {
            return;
        }
        String[] urls = imgs.split(",");
        for (int i = 0; i < urls.length; i++) {
            if (!StringUtils.isBlank(urls[i])) {
                pics.add(urls[i]);
                headerIds.add(headerId);
                headerNames.add(headerName);
            }
        }
    }
}
