/*
 * Fetches banner activities from ApiClient and rebuilds the banner on layout.handler. It clears
 * bannerItems and bannerViews, makes one FIT_XY ImageView per item, and gives each view a click
 * handler that opens ActWebActivity with that item's page and share fields. Only the first view
 * gets its image requested here and is tagged "ok". Once the lists are filled, the method notifies
 * pagerAdapter, installs a fresh MyOnPageChangeListener, lays out the page strip for the new count
 * and restarts the auto-scroll timer.
 */
package com.it.car.views;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.it.car.act.ActWebActivity;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.bean.ActBean;
import com.it.car.bean.ActItemBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** 加载首页横幅（轮播的活动） */
class MainLayout2Closure7 implements Runnable {
    final MainLayout2 layout;

    MainLayout2Closure7(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        final ActBean bean = ApiClient.getInstance().getActivities("1");
        layout.handler.post(new Runnable() {
            @Override
            public void run() {
                // Any failure returns before the lists are cleared, so the old banners stay in
                // place.
                if (bean == null || !"1".equals(bean.getStatus()) || bean.getList() == null) {
                    return;
                }
                List<ActItemBean> items = bean.getList();
                // Both lists are cleared and refilled together, so the item at index i in
                // bannerItems always belongs to the view at index i in bannerViews.
                layout.bannerItems.clear();
                layout.bannerViews.clear();
                for (int i = 0; i < items.size(); i++) {
                    // Declared final so the anonymous click listener can capture it; each listener
                    // keeps its own item.
                    final ActItemBean item = items.get(i);
                    ImageView imageView = new ImageView(layout.context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (i == 0) {
                        ImageLoader.getInstance().displayImage(Constants.RES_HOST + item.getSlideImg(), imageView, Constants.bannerOptions);
                        // The tag marks this view as having its image already requested; the other
                        // views carry no tag.
                        imageView.setTag("ok");
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(layout.context, ActWebActivity.class);
                            intent.putExtra("url", item.getShowUrl());
                            intent.putExtra("activityId", item.getActivityId());
                            intent.putExtra("shareLogo", item.getShareLogo());
                            intent.putExtra("shareTitle", item.getShareTitle());
                            intent.putExtra("shareIntro", item.getShareIntro());
                            intent.putExtra("shareUrl", item.getShareUrl());
                            intent.putExtra("pageOnly", item.getPageOnly());
                            intent.putExtra("end", item.getEnd());
                            layout.context.startActivity(intent);
                        }
                    });
                    layout.bannerItems.add(item);
                    layout.bannerViews.add(imageView);
                }
                // This call comes after the lists change, so the pager reads the new count.
                layout.pagerAdapter.notifyDataSetChanged();
                layout.viewPager.setOnPageChangeListener(layout.new MyOnPageChangeListener());
                // Offset 0 places the highlight on the first page, and the count is the number of
                // banner views.
                layout.moveStrip.setStripLayout(0, layout.bannerViews.size(), layout.stripSpacing);
                layout.cancelAutoScroll();
                // Cancelled first and then reposted, so the timer runs a full AUTO_SCROLL_DELAY
                // from the moment the new banners appear.
                layout.handler.postDelayed(layout.autoRunnable, MainLayout2Closure8.AUTO_SCROLL_DELAY);
            }
        });
    }
}
