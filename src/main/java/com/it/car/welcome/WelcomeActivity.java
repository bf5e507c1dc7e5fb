/*
 * Runs a three-page welcome pager whose indicator strip follows the scroll. onCreate inflates the
 * layout and injects the pager and strip. setupPager then builds the pages, sizes the strip and
 * attaches a listener. The listener moves the strip on each scroll step, starts the second or
 * third page's text when that page is selected, and hides the strip on the last page.
 */
package com.it.car.welcome;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseActivity;
import com.it.car.base.BaseFragment;
import com.it.car.utils.CacheManager;
import com.it.car.utils.DensityUtil;
import com.it.car.views.MoveStrip_circle;
import com.it.car.views.MyFragmentViewPagerCompatAdapter;
import com.it.car.welcome.fragment.WelcomeFragment_1;
import com.it.car.welcome.fragment.WelcomeFragment_2;
import com.it.car.welcome.fragment.WelcomeFragment_3;
import com.zk.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    @InjectView(R.id.viewPager)
    ViewPagerCompat mViewPager;
    @InjectView(R.id.moveStrip)
    MoveStrip_circle mMoveStrip;
    WelcomeFragment_1 firstFragment;
    WelcomeFragment_2 secondFragment;
    WelcomeFragment_3 thirdFragment;
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private float dotSpacing;
    private float stripPadding;
    /**
     * Read once from the isFromSet intent extra, false when absent, and exposed to the pages
     * through isFromSet.
     */
    private boolean fromSet;

    public boolean isFromSet() {
        return fromSet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        // Must come before setupPager, which dereferences mViewPager and mMoveStrip.
        ButterKnife.inject(this);
        setupPager();
    }

    public void setupPager() {
        fromSet = getIntent().getBooleanExtra("isFromSet", false);
        CacheManager.getInstance().setHasShowWelcome();
        firstFragment = new WelcomeFragment_1();
        secondFragment = new WelcomeFragment_2();
        thirdFragment = new WelcomeFragment_3();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        // The listener below treats indexes 0 to 2 as the first, second and third fragments in the
        // order they were added here.
        mViewPager.setAdapter(new MyFragmentViewPagerCompatAdapter(getSupportFragmentManager(), fragments));
        dotSpacing = DensityUtil.dp2px(this, 15);
        stripPadding = DensityUtil.dp2px(this, 5);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMoveStrip.getLayoutParams();
        // Width spans the gaps between dots plus padding: with dotSpacing 30 px and stripPadding
        // 10 px, three pages give 2*30+10 = 70 px.
        layoutParams.width = (int) ((fragments.size() - 1) * dotSpacing + stripPadding);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored on the welcome pages
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyOnPageChangeListener implements ViewPagerCompat.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float v, int i2) {
            position = position % fragments.size();
            // The offset is dotSpacing*(position+v): on page 1 half-scrolled, with dotSpacing 30,
            // the offset is 30+15 = 45, halfway between the second and third dots.
            float offset = dotSpacing * position + dotSpacing * v;
            mMoveStrip.setStripLayout(offset,fragments.size(),dotSpacing);
        }

        @Override
        public void onPageSelected(int position) {
         // Only pages 1 and 2 trigger their fragment's text here, because page 0 starts its own
         // intro once its view is created.
         switch (position){
             case 1:
                 secondFragment.animateWors();
                 break;
             case 2:
                 thirdFragment.showWords();
                 break;
         }
            // Index 2 is the last of the three pages, so the strip is hidden there and shown again
            // on any other page.
            if (position == 2) {
                mMoveStrip.setVisibility(View.INVISIBLE);
            } else {
                mMoveStrip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
