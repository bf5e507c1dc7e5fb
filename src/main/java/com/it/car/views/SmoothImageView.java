/*
 * ImageView that animates between a thumbnail's screen rectangle and its own bounds.
 * setOriginalInfo records the thumbnail's size and screen position. transformIn starts at once if
 * the view already has a width and otherwise waits for the next onLayout; transformOut starts
 * straight away. startTransform turns the stored rectangle into a start scale and offset relative
 * to this view, then runs a 300 ms animator that fades a black background along with the motion.
 * When the animation ends, the listener receives the mode that ran.
 */
package com.it.car.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 从缩略图位置平滑放大到全屏（transformIn），返回时缩回原位置（transformOut）的ImageView
 */
public class SmoothImageView extends ImageView {

    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;

    private static final int DURATION = 300;

    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    /**
     * Stays 0 until transformIn or transformOut is called.
     */
    private int state = 0;
    /**
     * Pending flag, so a transformIn requested before layout runs once, from the next onLayout.
     */
    private boolean transformStart = false;
    private TransformListener transformListener;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width     缩略图宽
     * @param height    缩略图高
     * @param locationX 缩略图在屏幕上的x
     * @param locationY 缩略图在屏幕上的y
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void transformIn() {
        state = STATE_TRANSFORM_IN;
        transformStart = true;
        // Before layout getWidth is 0 and the start scale would fall back to 1, so the transform
        // waits for the real size.
        if (getWidth() > 0) {
            startTransform();
        }
    }

    public void transformOut() {
        state = STATE_TRANSFORM_OUT;
        transformStart = true;
        // Starts without waiting for layout; on a view with zero size both scales fall back to 1.
        startTransform();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so getWidth and getLocationOnScreen reflect the new bounds.
        if (transformStart && state == STATE_TRANSFORM_IN) {
            startTransform();
        }
    }

    private void startTransform() {
        // Cleared first so a later onLayout does not start the same transform again.
        transformStart = false;
        // Copied, so a later call to transformIn or transformOut does not change the mode the end
        // listener reports.
        final int mode = state;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Thumbnail size over view size: a 200 px wide thumbnail in a 1000 px wide view starts at
        // scale 0.2. A zero on either side falls back to 1.
        final float startScaleX = getWidth() > 0 && originalWidth > 0 ? originalWidth / (float) getWidth() : 1f;
        final float startScaleY = getHeight() > 0 && originalHeight > 0 ? originalHeight / (float) getHeight() : 1f;
        // Offset from this view's screen position to the thumbnail's: with the thumbnail at x 150
        // and the view at x 0, the image starts shifted 150 px to the right.
        final float startX = originalLocationX - location[0];
        final float startY = originalLocationY - location[1];
        // A top-left pivot keeps the scaled image's corner on the translated point, which is the
        // thumbnail's top-left corner.
        setPivotX(0);
        setPivotY(0);
        // In runs the fraction from 0 to 1 and out runs it from 1 to 0, so one update formula
        // serves both directions.
        ValueAnimator animator = mode == STATE_TRANSFORM_IN ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At p 0 the scale and offset equal the thumbnail's, and at p 1 they are 1 and 0.
                // Halfway, a scale of 0.2 becomes 0.6 and a 150 px shift becomes 75.
                float p = (Float) animation.getAnimatedValue();
                setScaleX(startScaleX + (1 - startScaleX) * p);
                setScaleY(startScaleY + (1 - startScaleY) * p);
                setTranslationX(startX * (1 - p));
                setTranslationY(startY * (1 - p));
                // Background alpha follows p, from 0 to 255.
                setBackgroundColor(Color.argb((int) (255 * p), 0, 0, 0));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (transformListener != null) {
                    // Reports the copied mode: 1 after growing in, 2 after shrinking out.
                    transformListener.onTransform(mode);
                }
            }
        });
        animator.start();
    }

    public void setOnTransformListener(TransformListener listener) {
        this.transformListener = listener;
    }

    public interface TransformListener {
        /**
         * @param mode STATE_TRANSFORM_IN 1 放大结束, STATE_TRANSFORM_OUT 2 缩回结束
         */
        void onTransform(int mode);
    }
}
