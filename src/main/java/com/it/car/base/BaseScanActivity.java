/*
 * Full-screen image viewer that zooms a pager of photos out of a tapped thumbnail and shrinks it
 * back on close. openImage builds the pager, measures the thumbnail against the container and
 * animates the pager from there to full size. closeImage is reached from the back key or a photo
 * tap, and runs the reverse animation or falls back to a fade. currentAnimator is shared, so each
 * new animation first cancels the one still running. startBounds and startScale carry the geometry
 * between the two directions.
 */
package com.it.car.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.blocker.photo.HackyViewPager;
import com.it.car.R;
import com.it.car.app.MyApplication;
import com.it.car.bean.ImageDataBean;
import com.it.car.utils.AppUtils;
import com.it.car.utils.Utils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BaseScanActivity extends BaseTitleActivity {

    /**
     * Pager showing the images; it is looked up again on every openImage and stays null until the
     * first call, which onKeyDown checks for.
     */
    public HackyViewPager viewPager;
    /**
     * Hold a reference to the current animator,
     * so that it can be canceled mid-way.
     */
    Animator currentAnimator;

    float scale;
    /**
     * Thumbnail rectangle in container coordinates, padded out to the container's aspect ratio;
     * the pager's top-left corner animates from it or back to it.
     */
    Rect startBounds;
    float startScale;
    /**
     * Thumbnails in the same order as the pager items, so page N shrinks back to thumbnail N.
     */
    private List<View> thumbViews = new ArrayList<View>();
    private SamplePagerAdapter pagerAdapter;
    /**
     * Page view per position, filled in createPage and read by onKeyDown to close the visible
     * page.
     */
    public HashMap<Integer, View> photoViews = new HashMap<>();
    private View sourceView;
    private int duration = 300;

    /**
     * views must line up index for index with urls, because closing looks up the thumbnail by page
     * position.
     */
    public void openImage(final View thumbView, List<ImageDataBean> urls,
                          int currentItem, List<View> views) {
        thumbViews = views;
        this.sourceView = thumbView;
        // Cancelling a running close fires its cancel listener, which hides the pager; that is why
        // the pager is made visible again further down.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        viewPager = (HackyViewPager) findViewById(R.id.expanded_image);
        viewPager.setBackgroundColor(Color.parseColor("#000000"));
        pagerAdapter = new SamplePagerAdapter(urls, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);

        startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        // Both rectangles come in window coordinates; subtracting the container's offset moves
        // them into the container's space, where the pager's x and y are measured.
        thumbView.getGlobalVisibleRect(startBounds);


        findViewById(R.id.container).getGlobalVisibleRect(finalBounds,
                globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        float startScale;
        // Pad the thumbnail rectangle to the container's aspect ratio so one scale factor fits
        // both axes. Example: for a 1080x1920 container and a 200x200 thumbnail, 0.5625 is not
        // above 1, so startScale = 200/1080 ≈ 0.185 and startHeight ≈ 355.6. Top and bottom then
        // move out by about 77.8, stored as whole pixels.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        scale = startScale;
        viewPager.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // A 1 ms set moves the pivot to the top-left corner, so scaling grows the pager from the
        // animated x and y. It also restores the 0.1 alpha left behind by a fade-out close.
        animatorSet.setDuration(1);
        animatorSet
                .play(ObjectAnimator.ofFloat(viewPager, "pivotX", 0f))
                .with(ObjectAnimator.ofFloat(viewPager, "pivotY", 0f))
                .with(ObjectAnimator.ofFloat(viewPager, "alpha", 1f));
        animatorSet.start();
        AnimatorSet set = new AnimatorSet();

        // The pager travels from the padded thumbnail corner to the container corner while scaling
        // from startScale up to 1.
        set.play(ValueAnimator.ofFloat(1f, 0f))
                .with(ObjectAnimator.ofFloat(viewPager, "x", (float) startBounds.left, (float) finalBounds.left))
                .with(ObjectAnimator.ofFloat(viewPager, "y", (float) startBounds.top, (float) finalBounds.top))
                .with(ObjectAnimator.ofFloat(viewPager, "scaleX", startScale, 1f))
                .with(ObjectAnimator.ofFloat(viewPager, "scaleY", startScale, 1f));

        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        // Stored so the next open or close can cancel this animation mid-way.
        currentAnimator = set;
        // The local startScale shadows this field, so in this method the field is updated only
        // here.
        this.startScale = startScale;


    }

    /**
     * A first back press while the pager is visible closes the current page instead of leaving,
     * and returns false. Repeats, other keys and a hidden pager go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFinish = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
                int currentItem = viewPager.getCurrentItem();
                closeImage((PhotoView) photoViews.get(currentItem), currentItem);
            } else {
                isFinish = super.onKeyDown(keyCode, event);
            }
        } else {
            isFinish = super.onKeyDown(keyCode, event);
        }
        return isFinish;
    }

    public void closeImage(PhotoView thumbView, int position) {
        viewPager.setBackgroundColor(Color.parseColor("#00000000"));
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // Undo any pinch zoom first so the page content matches the scale being animated.
        thumbView.setScale(thumbView.getMinimumScale());
        boolean resetBounds = prepareStartBounds(position);
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Only end values are given, so each property starts from its current value. With the
        // pivot still at the top-left, the pager's corner lands on startBounds at startScale.
        if (resetBounds) {
            set.play(animator)
                    .with(ObjectAnimator.ofFloat(viewPager, "x", (float) startBounds.left))
                    .with(ObjectAnimator.ofFloat(viewPager, "y", (float) startBounds.top))
                    .with(ObjectAnimator.ofFloat(viewPager, "scaleX", startScale))
                    .with(ObjectAnimator.ofFloat(viewPager, "scaleY", startScale));
        } else {
            // Fallback when the thumbnail's bounds can't be read: fade to 0.1 alpha, which the
            // next openImage resets to 1.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(viewPager, "alpha", 0.1f);
            set.play(alpha).with(animator);

        }
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // End and cancel both hide the pager and clear currentAnimator, so a cancelled
                // close still leaves the viewer closed.
                viewPager.clearAnimation();
                viewPager.setVisibility(View.GONE);
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                viewPager.clearAnimation();
                viewPager.setVisibility(View.GONE);
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;
    }

    /**
     * Recomputes startBounds and startScale for the thumbnail at position, using the same math as
     * openImage. Returns false when reading its visible rectangle throws, which leaves startBounds
     * empty.
     */
    public boolean prepareStartBounds(int position) {
        final String url = pagerAdapter.getItems().get(position).getPicPath();
        final View thumbView = thumbViews.get(position);
        startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        try {
            thumbView.getGlobalVisibleRect(startBounds);
        } catch (Exception e) {
            return false;
        }
        findViewById(R.id.container).getGlobalVisibleRect(finalBounds,
                globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        scale = startScale;
        this.startScale = startScale;
        return true;
    }


    /**
     * Adapter with one PhotoView per ImageDataBean. urlType 1 is loaded through AppUtils; any
     * other type is decoded from its path with Utils.decodeSampledBitmap at
     * MyApplication.maxImageSize.
     */
    class SamplePagerAdapter extends PagerAdapter {
        public Object instantiateItem(ViewGroup container, int position) {
            return this.createPage(container, position);
        }

        List<ImageDataBean> items;
        private Context context;

        public List<ImageDataBean> getItems() {
            return items;
        }

        public SamplePagerAdapter(List<ImageDataBean> items, Context context) {
            this.items = items;
            this.context = context;

        }

        @Override
        public int getCount() {
            return items.size();
        }

        public View createPage(ViewGroup container, final int position) {
            final PhotoView view = new PhotoView(container.getContext());
            ImageDataBean bean = items.get(position);
            if (bean.getUrlType() == 1) {
                AppUtils.getInstance().displayImage(bean.getPicPath(), view);
            } else {
                Bitmap bitmap = Utils.decodeSampledBitmap(bean.getPicPath(),
                        (int) MyApplication.maxImageSize);
                // A null decode leaves the page blank instead of failing.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Tapping the photo closes the viewer toward this page's thumbnail.
            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View v, float x, float y) {

                    closeImage(view, position);
                }
            });
            photoViews.put(position, view);
            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
