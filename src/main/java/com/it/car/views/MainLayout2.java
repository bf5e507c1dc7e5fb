/*
 * A FrameLayout home screen that stacks a background layer holding a banner pager behind a content
 * layer holding a list. After inflation it plays an intro animation; from then on, vertical drags
 * move the two layers between a full and a half state, and release snaps them back with an
 * animation. Worker threads refresh the session, orders, list data, banners and the nearby
 * technician count, and post view changes through the shared handler. The fields expanded,
 * techCount, orderList and mainList link those threads to the intro: data stored before the intro
 * ends is shown by its end callback.
 */
package com.it.car.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.it.car.adapter.MainListAdapter;
import com.it.car.adapter.ViewPagerAdapter;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseAnimatorListener;
import com.it.car.bean.ActItemBean;
import com.it.car.bean.AroundTechBean;
import com.it.car.bean.MainListBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.bean.UsableCityBean;
import com.it.car.bean.UsableCityItemBean;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.event.ShowBottomBtnEvent;
import com.it.car.event.StartLocationEvent;
import com.it.car.event.StopLocationEvent;
import com.it.car.login.LoginActivity;
import com.it.car.login.UserActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.DensityUtil;
import com.it.car.utils.StringUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zk.viewpager.ViewPagerCompat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainLayout2 extends FrameLayout {

    /**
     * Values for layoutState; the intro sets STATE_FULL, and the layout, drag and settle code
     * branch only on STATE_FULL and STATE_HALF.
     */
    public static final int STATE_FULL = 0;
    public static final int STATE_HALF = 1;
    public static final int STATE_LOADING = 3;
    public static final int STATE_EMPTY = 4;

    /**
     * Values of lockDirection: the axis one gesture is locked to, chosen once it moves past the
     * touch slop.
     */
    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 2;
    /**
     * Values of touchDirection, decided on the first vertical move of a gesture.
     */
    private static final int SCROLL_UP = 1;
    private static final int SCROLL_DOWN = 2;

    /**
     * Snap animation durations in milliseconds; the actual duration scales with the distance left
     * and is never below the minimum.
     */
    private static final int ANIM_MAX_DURATION = 500;
    private static final int ANIM_MIN_DURATION = 200;

    Context context;

    private int screenWidth;
    int screenHeight;
    ValueAnimator slideAnimator;

    /**
     * -1 means undecided for the current gesture; ACTION_DOWN resets both direction fields.
     */
    private int lockDirection = -1;
    private int touchDirection = -1;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Content top in the half state, and the highest point dragContent allows in either state.
     */
    int contentTopPull; //上拉时
    int contentTopFull; //全屏时
    int offsetTopDown;
    /**
     * Highest background position, a fraction of the screen height above the top; e.g. 1920 px
     * height gives -823.
     */
    int offsetTopMin;
    int offsetTopMax;
    /**
     * maxBottom caps how far down content and top bar may be dragged; bottomLimit is the content's
     * fixed bottom edge once expanded.
     */
    int maxBottom;
    int bottomLimit;
    public int layoutState;
    /**
     * Created on the thread that builds the view, so runnables posted from worker threads touch
     * views on that thread.
     */
    Handler handler = new Handler();
    /**
     * Positions onLayout uses while not expanded; the intro's second animator writes
     * contentOffsetY.
     */
    int bgOffsetY = 0;
    int contentOffsetY = 0;
    /**
     * False until the intro ends; until then both touch methods return true without acting, so
     * children get no touches.
     */
    boolean expanded = false;
    /**
     * When set, both touch methods consume events and do nothing.
     */
    private boolean touchLocked = false;
    private boolean locked = false;
    /**
     * True while setTechCountText counts up; onTouchEvent ignores drags during that time.
     */
    private boolean textAnimating = false;
    boolean touching = false;

    View bgLayout, blackBgView;
    View contentLayout, techCountLayout;
    LoadingMoreLayout loadMoreLayout;
    ListView listView;
    MainListAdapter listAdapter;
    TextView techCountText1, technicianCountText, techCountText3;
    LinearLayout topLayout;
    View userLayout;
    CircleImageView userImage;
    View redPointView;
    RelativeLayout viewPagerLayout,mainTopLayout;
    ViewPagerCompat viewPager;
    MoveStrip_circle moveStrip;
    List<ImageView> bannerViews = new ArrayList<ImageView>();
    List<ActItemBean> bannerItems = new ArrayList<ActItemBean>();
    ViewPagerAdapter pagerAdapter;
    int currentPage = 0;
    int maxVisiblePages = 4;
    /**
     * Pixel sizes converted from dp in initBanner; stripSpacing is the indicator distance for one
     * banner page.
     */
    float stripSpacing, stripSize;
    /**
     * Half-state offset saved while content is still above contentTopFull, so the background moves
     * only by the drag that follows.
     */
    private int pendingOffset = 0;
    boolean stopped = false;
    /**
     * Posted to handler elsewhere; cancelAutoScroll removes its pending posts.
     */
    Runnable autoRunnable = new MainLayout2Closure8(this);
    List<OrderItemBean> orderList;
    List<MainListBean> mainList;
    /**
     * -1 means no count fetched yet; the intro end shows the count only when it is at least 0.
     */
    int techCount = -1;
    /**
     * Makes setTechCountText run once; loadCachedLocation clears it so a new count can animate.
     */
    private boolean techCountShown = false;
    /**
     * Each list section is added to the adapter once; clearOrders and resetMainList clear these so
     * it can be added again.
     */
    private boolean orderLoaded = false;
    private boolean mainListLoaded = false;

    /**
     * Keeps the context for dp conversion, the adapters and starting activities.
     */
    public MainLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Child lookups and size fields must be ready first: startIntroAnimation reads screenHeight
     * and contentTopFull.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bgLayout = findViewById(com.it.car.R.id.bgLayout);
        blackBgView = findViewById(com.it.car.R.id.blackBgView);
        contentLayout = findViewById(com.it.car.R.id.contentLayout);
        techCountLayout = findViewById(com.it.car.R.id.techCountLayout);
        techCountText1 = (TextView) findViewById(com.it.car.R.id.techCountTV1);
        technicianCountText = (TextView) findViewById(com.it.car.R.id.technicianCountTV);
        techCountText3 = (TextView) findViewById(com.it.car.R.id.techCountTV3);
        loadMoreLayout = (LoadingMoreLayout) findViewById(com.it.car.R.id.lmLayout);
        listView = (ListView) findViewById(com.it.car.R.id.ptrListView);
        topLayout = (LinearLayout) findViewById(com.it.car.R.id.topLayout);
        mainTopLayout = (RelativeLayout) findViewById(com.it.car.R.id.main_top_layout);
        userLayout = findViewById(com.it.car.R.id.userLayout);
        userImage = (CircleImageView) findViewById(com.it.car.R.id.userIV);
        redPointView = findViewById(com.it.car.R.id.redPointView);
        viewPagerLayout = (RelativeLayout) findViewById(com.it.car.R.id.viewPagerLayout);
        viewPager = (ViewPagerCompat) findViewById(com.it.car.R.id.viewPager);
        moveStrip = (MoveStrip_circle) findViewById(com.it.car.R.id.moveStrip);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Example: heightPixels 1920 gives (int)823.88 = 823, so the background can rise to -823.
        offsetTopMin = -(int)(screenHeight * 0.42910448f);
        offsetTopMax = 0;
        contentTopPull = DensityUtil.dip2px(context, 50);
        // Banner height (0.55 of width, the same ratio initBanner applies) plus 50 dp minus 25 dp;
        // e.g. width 1080 at density 3 gives 594 + 150 - 75 = 669.
        contentTopFull = (int)(screenWidth * 0.55) + DensityUtil.dip2px(context, 50) - DensityUtil.dip2px(context, 25);

        maxBottom = screenHeight;
        bottomLimit = screenHeight;

        // startIntroAnimation only starts a worker thread here; its animators start at least 1.8 s
        // later, after initList and initBanner below have already run in this call.
        startIntroAnimation();
        initList();
        initBanner();
    }

    /**
     * super places children normally, then bgLayout and contentLayout are moved. Once expanded
     * they return to the rest position of the current state on every layout pass; before that they
     * follow the intro offsets.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (expanded) {
            bgLayout.layout(0, offsetTopMin, bgLayout.getMeasuredWidth(), offsetTopMin + screenHeight);
            if (layoutState == STATE_FULL) {
                contentLayout.layout(0, contentTopFull, contentLayout.getMeasuredWidth(), bottomLimit);
            } else {
                contentLayout.layout(0, contentTopPull, contentLayout.getMeasuredWidth(), bottomLimit);
            }
        } else {
            bgLayout.layout(0, bgOffsetY, bgLayout.getMeasuredWidth(), bgOffsetY + screenHeight);
            contentLayout.layout(0, contentOffsetY, contentLayout.getMeasuredWidth(), screenHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while not expanded or locked takes every event from the children.
        boolean retValue = true;
        if (!expanded || touchLocked) {
            return retValue;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的位置
                downX = ev.getX();
                // lastY is set only here, so later deltas are measured from the down point, not
                // from the previous move.
                downY = ev.getY();
                lastY = ev.getY();
                // 将水平方向和竖直方向变量初始化为-1
                lockDirection = -1;
                touchDirection = -1;
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                float eventY = ev.getY();
                if (lockDirection == -1) {
                    // The first move past the touch slop on the dominant axis locks the axis; e.g.
                    // slop 24, dx 30, dy 10 locks horizontal, and such moves fall through to super
                    // so the pager or list keeps the swipe.
                    if (Math.abs(eventX - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                            Math.abs(eventX - downX) > Math.abs(eventY - downY)) {
                        // 如果水平方向位移大
                        lockDirection = DIRECTION_HORIZONTAL;
                    } else if (Math.abs(eventY - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                            Math.abs(eventY - downY) > Math.abs(eventX - downX)) {
                        // 如果垂直方向位移大
                        lockDirection = DIRECTION_VERTICAL;
                    }
                }
                if (lockDirection == DIRECTION_VERTICAL) {
                    // In the full state every vertical drag is taken, so the layers move instead
                    // of the list scrolling.
                    if (layoutState == STATE_FULL) {
                        return retValue;
                    } else if (layoutState == STATE_HALF) {
                        if (touchDirection == -1) {
                            float y = eventY - lastY;
                            // Up only when the finger rose more than the slop; e.g. dy -30 with
                            // slop 24 is up, and dy -10 counts as down.
                            touchDirection = y < 0 && Math.abs(y) > ViewConfiguration.get(getContext()).getScaledTouchSlop() ? SCROLL_UP : SCROLL_DOWN;

                        }
                        // Upward drags in the half state are left to the list.
                        if (touchDirection == SCROLL_UP) return false;
                        // Down drags are taken only when the first visible row's top is at or
                        // below the list's top; otherwise super decides, which by default lets the
                        // list have them.
                        if (listView.getChildAt(0).getTop() >= 0) return retValue;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        retValue = super.onInterceptTouchEvent(ev);
        return retValue;
    }

    /**
     * Drags are ignored while a snap animation or the count-up runs, so the layers are never moved
     * under a running animator.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retValue = true;

        if (!expanded || touchLocked || isAnimating() || textAnimating) {
            return retValue;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float eventY = event.getY();
                // Because lastY holds the down position, upY is the total drag, and the drag
                // methods add it to a fixed base, placing views absolutely on each move.
                float upY = eventY - lastY;
                if (touchDirection == -1) {
                    // Set here when the intercept step returned before deciding, as it does in the
                    // full state.
                    touchDirection = eventY - downY > 0 ? SCROLL_DOWN : SCROLL_UP;
                }

                if (canDrag()) {
                    if (layoutState == STATE_FULL) {
                        // Damped movement: a 120 px drag moves the background 30 px and the
                        // content and top bar 40 px each.
                        dragBackground((int) (upY / 4));
                        dragContent((int) (upY / 3));
                        dragTopLayout((int)(upY / 3));
                    } else if (layoutState == STATE_HALF) {
                        dragBackground((int) (upY / 4));
                        dragContent((int) (upY / 3));
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Release always snaps to a rest position.
                settleDrag();
                break;
        }

        retValue = super.onTouchEvent(event);
        return retValue;
    }

    /**
     * Moves only if there is room in the drag direction, from base offsetTopMin, clamped to
     * [offsetTopMin, offsetTopMax]. onTouchEvent calls this before dragContent, so the half-state
     * check sees the content top from the previous move.
     */
    public void dragBackground(int offsetY) {
        if ((offsetY > 0 && bgLayout.getTop() < offsetTopMax) ||
                (offsetY < 0 && bgLayout.getTop() > offsetTopMin)) {
            int top = offsetTopMin;
            if (layoutState == STATE_FULL) {
                top = offsetTopMin;
            } else if (layoutState == STATE_HALF) {

                if (contentLayout.getTop() < contentTopFull) {
                    pendingOffset = offsetY;
                    return;
                } else {
                    // Example: offset 100 was saved while content was still high; a later offset
                    // of 130 moves the background 30 px.
                    offsetY -= pendingOffset;
                }
            }
            top += offsetY;
            if (top < offsetTopMin) {
                top = offsetTopMin;
            } else if (top > offsetTopMax) {
                top = offsetTopMax;
            }
            bgLayout.layout(0, top, (int) bgLayout.getMeasuredWidth(), top + screenHeight);
            bgLayout.invalidate();
        }
    }

    /**
     * The base depends on the state, the result is clamped to [contentTopPull, maxBottom], and the
     * bottom stays at bottomLimit, so the view's height changes with the drag; e.g. full state 669
     * plus offset 40 gives 709.
     */
    public void dragContent(int offsetY) {
        if ((offsetY > 0 && contentLayout.getTop() < maxBottom) ||
                (offsetY < 0 && contentLayout.getTop() > contentTopPull)) {
            int top = 0;
            if (layoutState == STATE_FULL) {
                top = contentTopFull;
            } else if (layoutState == STATE_HALF) {
                top = contentTopPull;
            }
            top = top + offsetY;
            if (top < contentTopPull) {
                top = contentTopPull;
            } else if (top > maxBottom) {
                top = maxBottom;
            }
            contentLayout.layout(0, top, (int) contentLayout.getMeasuredWidth(), bottomLimit);
            contentLayout.invalidate();
        }
    }

    /**
     * Only downward offsets move the top bar; upward ones pin it at 0, and its height is kept.
     */
    public void dragTopLayout(int offsetY){
        int top = 0;
        top += offsetY;
        if (top < 0) {
            top = 0;
        }else if (top > maxBottom) {
            top = maxBottom;
        }
        topLayout.layout(0, top, (int) topLayout.getMeasuredWidth(), top + (int)topLayout.getMeasuredHeight());
        topLayout.invalidate();
    }

    public boolean canDrag() {
        return true;
    }

    private void settleDrag() {
        // Full state: content released below contentTopFull collapses; otherwise animateExpand
        // runs. Half state: content more than one slop below contentTopPull collapses.
        if (layoutState == STATE_FULL) {
            if (contentLayout.getTop() > contentTopFull) {
                animateCollapse();
            } else {
                animateExpand();
            }
        } else if (layoutState == STATE_HALF) {
            if (contentLayout.getTop() > contentTopPull + ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                animateCollapse();
            } else {
                animateExpand();
            }
        }
    }

    private void animateCollapse() {
        // Distances from the rest positions offsetTopMin and contentTopFull; the animator runs 1
        // to 0, so both layers end exactly at rest.
        int bgOffset = bgLayout.getTop() - offsetTopMin;
        int contentOffset = contentLayout.getTop() - contentTopFull;
        final int bgDistance = bgOffset;
        final int contentDistance = contentOffset;
        slideAnimator = ValueAnimator.ofFloat(1, 0);
        // Share of the full travel times 500 ms; e.g. travel 669 - 150 = 519 and distance 104 give
        // 100 ms, raised to 200.
        int duration = (int) (ANIM_MAX_DURATION * ((float) Math.abs(contentDistance) / (contentTopFull - contentTopPull)));
        if (duration < ANIM_MIN_DURATION) {
            duration = ANIM_MIN_DURATION;
        }
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(duration);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float percentage = (Float) animation.getAnimatedValue();
                int offsetY = (int)(bgDistance * percentage);
                bgLayout.layout(0, offsetTopMin + offsetY, bgLayout.getMeasuredWidth(), offsetTopMin + screenHeight + offsetY);

                bgLayout.invalidate();

                offsetY = (int) (contentDistance * percentage);
                contentLayout.layout(0, contentTopFull + offsetY, contentLayout.getMeasuredWidth(), bottomLimit);

                contentLayout.invalidate();

                // The top bar follows only while the content is below contentTopFull, and lands at
                // 0 as the value reaches 0.
                if(offsetY >= 0){
                    int curY = 0;
                    if(offsetY > 0){
                        curY = 0 + offsetY;
                    }
                    topLayout.layout(0, curY, topLayout.getMeasuredWidth(), curY + (int)topLayout.getMeasuredHeight());
                    topLayout.invalidate();
                }
            }
        });
        slideAnimator.addListener(new MainLayout2Closure2(this));
        slideAnimator.start();
    }

    private void animateExpand() {
        // Distance is measured to contentTopPull, and the duration uses the same ratio and floor
        // as animateCollapse.
        int contentOffset = contentLayout.getTop() - contentTopPull;
        final int contentDistance = contentOffset;
        slideAnimator = ValueAnimator.ofFloat(1, 0);
        int duration = (int) (ANIM_MAX_DURATION * ((float) contentDistance / (contentTopFull - contentTopPull)));
        if (duration < ANIM_MIN_DURATION) {
            duration = ANIM_MIN_DURATION;
        }
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(duration);
        slideAnimator.addUpdateListener(new MainLayout2Closure3(this, contentDistance));
        slideAnimator.addListener(new MainLayout2Closure4(this));
        slideAnimator.start();
    }

    /**
     * Tracks only the snap animator, not the intro animators.
     */
    public boolean isAnimating() {
        return (slideAnimator != null && slideAnimator.isRunning());
    }

    /**
     * Load-more callbacks come from loadMoreLayout, which the adapter also receives.
     */
    public void initList() {
        loadMoreLayout.setOnLoadListener(new MainLayout2Closure5(this));
        listAdapter = new MainListAdapter(context, loadMoreLayout);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    public void setOnStop(boolean stop) {
        stopped = stop;
    }

    /**
     * Removes only pending posts of autoRunnable from this handler.
     */
    public void cancelAutoScroll() {
        handler.removeCallbacks(autoRunnable);
    }

    /**
     * The pager height is set in code to 0.55 of the screen width; contentTopFull is derived from
     * the same ratio.
     */
    public void initBanner() {
        //手动设置宽高比
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = (int)(screenWidth * 0.55);
        stripSpacing = DensityUtil.dip2px(context, 15);
        stripSize = DensityUtil.dip2px(context, 6);
        pagerAdapter = new ViewPagerAdapter(context, bannerViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnTouchListener(new MainLayout2Closure6(this));
    }

    /**
     * Banners load on a worker thread.
     */
    public void loadBanners() {
        new Thread(new MainLayout2Closure7(this)).start();
    }

    /**
     * 开场动画
     */
    public void startIntroAnimation() {

        // Linear 0 to 1 over 1200 ms, started 200 ms after animator2; its end switches the layout
        // to expanded.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1200);
        animator.addUpdateListener(new MainLayout2Closure9(this));
        animator.addListener(new BaseAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // expanded and STATE_FULL are set first, so touch handling and later
                // fetchTechCount results see the final state.
                expanded = true;
                layoutState = STATE_FULL;
                // A count fetched before the intro ended is shown now; setTechCountText sleeps
                // between steps, so it runs on its own thread.
                if (techCount >= 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setTechCountText(techCount);
                        }
                    }).start();
                }
                // Lists stored by loader threads before the intro ended are added now.
                if (orderList != null && orderList.size() > 0) {
                    showOrders();
                }
                if (mainList != null && mainList.size() > 0) {
                    showMainList();
                }
                EventBus.getDefault().post(new ShowBottomBtnEvent());
                loadBanners();
                AppUtils.getInstance().onHomeShown();

                // Setting even an empty listener makes these views clickable, so they consume taps
                // instead of passing them to views beneath.
                bgLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                contentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                userLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Not logged in opens the login screen with type 6; otherwise the user
                        // screen opens.
                        if (!AppUtils.isLoggedIn()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("type", 6);
                            context.startActivity(intent);
                        } else {
                            context.startActivity(new Intent(context, UserActivity.class));
                        }
                    }
                });
            }
        });

        // Distance from the screen bottom to contentTopFull; with 1920 and 669, contentOffsetY
        // goes from 1920 to 669 as the value falls from 1 to 0.
        final int offset = screenHeight - contentTopFull;
        final ValueAnimator animator2 = ValueAnimator.ofFloat(1, 0);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(1400);
        // Only writes contentOffsetY; onLayout reads it while not expanded.
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float percentage = (Float) animation.getAnimatedValue();
                contentOffsetY = (int) (percentage * offset + contentTopFull);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                ApiClient.getInstance().refreshSession(); //更新session
                long delta = System.currentTimeMillis() - startTime;
                // Pads the session refresh to at least 1800 ms; e.g. a 500 ms refresh sleeps 1300
                // ms.
                if (delta < 1800) {
                    try {
                        Thread.sleep(1800 - delta);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // ValueAnimator must start on a Looper thread, so both animators are posted to the
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        animator2.start();
                    }
                });
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animator.start();
                    }
                }, 200);

                // Runs on this worker after the posts; loadOrders and loadMainList each start
                // their own threads.
                refreshData();

                EventBus.getDefault().post(new StartLocationEvent());
            }
        }).start();
    }

    /**
     * Orders load only when logged in; the main list always loads.
     */
    public void refreshData() {
        loadOrders();
        loadMainList();
    }

    /**
     * On a worker: when no usable city is stored yet, the current city is stored if it appears in
     * the usable list; then the nearby count is fetched. A parsed count stops location updates and
     * is shown now if expanded, otherwise at the intro end; a parse failure is printed and
     * techCount stays as it was.
     */
    public void fetchTechCount(final double lon, final double la, final String cityCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UsableCityBean cities = ApiClient.getInstance().getUsableCities(); // 开通服务的城市，供 AppUtils.isCurrentAreaUsable 判断
                CacheManager cache = CacheManager.getInstance();
                if (StringUtils.isBlank(cache.getUsableCityCode()) && cities != null && cities.getList() != null) {
                    for (UsableCityItemBean item : cities.getList()) { // 未选城市：定位城市已开通则作为所选城市
                        if (item.getCityId().equals(cache.getCurrentCityCode())) {
                            cache.setUsableCityCode(item.getCityId());
                            cache.setUsableCityName(item.getCity());
                        }
                    }
                }
                AroundTechBean techBean = ApiClient.getInstance().getAroundTechs(lon, la, cityCode);
                if (techBean != null) {
                    String count = techBean.getTechCount();
                    if (!StringUtils.isBlank(count)) {
                        try {
                            techCount = Integer.parseInt(count);
                            EventBus.getDefault().post(new StopLocationEvent());
                            if (expanded) setTechCountText(techCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * If the current city is the usable city and the cached coordinates parse to non-zero values,
     * techs are queried by coordinates with an empty city code; otherwise, including on a parse
     * error, by city code with zero coordinates.
     */
    public void loadCachedLocation() {
        techCountShown = false;
        String curCityCode = CacheManager.getInstance().getCurrentCityCode();
        String cityCode = CacheManager.getInstance().getUsableCityCode();
        if (curCityCode.equals(cityCode)) {//本地
            try {
                String lonStr = CacheManager.getInstance().getLon();
                String laStr = CacheManager.getInstance().getLa();
                double lon = Double.parseDouble(lonStr);
                double la = Double.parseDouble(laStr);
                if (lon != 0 && la != 0) {
                    fetchTechCount(lon, la, "");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fetchTechCount(0, 0, cityCode);
    }

    /**
     * Blocks about 30 ms per step, so callers run it off the UI thread. It counts up through at
     * most the last 10 values: 25 posts 16 to 25, 4 posts 1 to 4, and 0 leaves only the 0 set
     * first.
     */
    public void setTechCountText(int endCount) {
        if (techCountShown) {
            return;
        }
        techCountShown = true;
        String curCityCode = CacheManager.getInstance().getCurrentCityCode();
        String cityCode = CacheManager.getInstance().getUsableCityCode();
        String name = CacheManager.getInstance().getUsableCityName();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same city reads as nearby; otherwise the usable city's name is shown.
                if (curCityCode.equals(cityCode)) {
                    techCountText1.setText("附近有超过");
                } else {
                    techCountText1.setText(name + "地区有超过");
                }
                technicianCountText.setText("  0  ");
                techCountText3.setText("位技师可为您服务");
            }
        });
        int start = endCount - 10;
        if (start < 0) start = 0;
        for (int i = start; i < endCount; i++) {
            // A new local per step, so each posted runnable keeps its own number.
            String text = "" + (i + 1);
            textAnimating = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    technicianCountText.setText("  " + text + "  ");
                }
            });
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        textAnimating = false;
    }

    public void loadOrders() {
        if (AppUtils.isLoggedIn()) {
            new Thread(new MainLayout2Closure16(this)).start();
        }
    }

    /**
     * Adds the order section once until clearOrders resets the flag.
     */
    public void showOrders() {
        if (!orderLoaded) {
            orderLoaded = true;
            listAdapter.insertOrderSection(orderList);
        }
    }

    /**
     * Adds the default car section to the adapter.
     */
    public void refreshList() {
    	listAdapter.insertDefaultCarSection();
    }

    public void loadMainList() {
        new Thread(new MainLayout2Closure17(this)).start();
    }

    /**
     * Appends the shop section once until resetMainList resets the flag.
     */
    public void showMainList() {
        if (!mainListLoaded) {
        	mainListLoaded = true;
            listAdapter.appendShopSection(mainList);
        }
    }

    public void onViewPagerReady() {
    }

    /** 城市改变后重新加载该城市的横幅 */
    public void onLayoutReady() {
        // Loads banners again for the current city.
        loadBanners();
    }

    /** 整屏状态下向上滑动由本布局处理（列表先上移到顶部） */
    public boolean shouldConsumeScrollUp() {
        // True only after the intro and in the full state.
        return expanded && layoutState == STATE_FULL;
    }

    /**
     * The flag is cleared before loading, so the next showMainList appends again.
     */
    public void resetMainList() {
    	mainListLoaded = false;
    	loadMainList();
    }

    /**
     * The section is removed before the flag resets, so showOrders can insert it again.
     */
    public void clearOrders() {
    	listAdapter.removeOrderSection();
    	orderLoaded = false;
    }

    /**
     * Runs on a worker thread.
     */
    public void loadLocationTechs() {
        new Thread(new MainLayout2Closure18(this)).start();
    }

    /**
     * A stored relative path is prefixed with RES_HOST; a blank one shows the default avatar.
     */
    public void loadUserAvatar() {
        String url = CacheManager.getInstance().getHeadUrl();
        if (!StringUtils.isBlank(url)) {
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + url, userImage, Constants.headOptions);
        } else {
            userImage.setImageResource(com.it.car.R.drawable.ic_user_main);
        }
    }

    /**
     * INVISIBLE keeps the dot's space in the layout.
     */
    public void setRedPointVisible(boolean visible) {
        redPointView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Moves the circle indicator with the pager and loads banner images only when a page is first
     * shown.
     */
    class MyOnPageChangeListener implements ViewPagerCompat.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //当前所在页
            float startX = stripSpacing * (position % bannerViews.size());
            //滑动 滑动的xpx
            float offset = stripSpacing * positionOffset;
            // Indicator x = spacing times (page mod banner count) plus spacing times fraction;
            // e.g. spacing 45, 4 banners, page 5, fraction 0.5 gives 45 + 22.5 = 67.5.
            float middle = startX + offset;
            moveStrip.updatePosition(middle, bannerViews.size(), stripSpacing);
        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 is skipped; other pages load their image once and mark it with the tag "ok".
            // Any exception, such as an index beyond bannerItems, is printed and ignored.
            currentPage = position;
            if (position != 0) {
                try {
                    ImageView imageView = bannerViews.get(position);
                    if (imageView.getTag() == null || StringUtils.isBlank(imageView.getTag().toString()) || !imageView.getTag().toString().equals("ok")) {
                    	ImageLoader.getInstance().displayImage(Constants.RES_HOST + bannerItems.get(position).getSlideImg(), imageView, Constants.bannerOptions);
                        imageView.setTag("ok");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
