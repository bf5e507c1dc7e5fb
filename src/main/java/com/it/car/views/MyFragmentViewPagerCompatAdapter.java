/*
 * FragmentPagerAdapter over a fixed list: getItem returns the list's fragment at a position and
 * getCount is the list size. The base class calls getItem only when no fragment with its tag is
 * already in the manager, so the list instances are used on first display.
 */
package com.it.car.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPagerCompat（欢迎页）的Fragment适配器
 */
public class MyFragmentViewPagerCompatAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public MyFragmentViewPagerCompatAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
