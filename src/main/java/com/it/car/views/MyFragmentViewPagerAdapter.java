/*
 * PagerAdapter whose pages are the views of a fixed list of fragments. The first time a page is
 * needed, instantiateItem adds its fragment to the FragmentManager without a container, runs the
 * transaction at once so getView is ready, and puts that view into the ViewPager. destroyItem only
 * removes the view, so the fragment stays added and is reused. The view itself serves as the page
 * key, and isViewFromObject compares it by identity.
 */
package com.it.car.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的Fragment适配器：Fragment加入一次后一直保留，翻页时只移走/放回它的View
 */
public class MyFragmentViewPagerAdapter extends PagerAdapter {

    private List<? extends Fragment> fragments;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;

    public MyFragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<? extends Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment stays added; only its view leaves the pager, and instantiateItem puts it
        // back later.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The tag is the class's simple name plus the position, so two fragments of one class
            // get distinct tags.
            ft.add(fragment, fragment.getClass().getSimpleName() + position);
            ft.commit();
            // Runs the commit now; without this, getView below could still be null.
            fragmentManager.executePendingTransactions();
        }
        View view = fragment.getView();
        // A view that already has a parent is not added again, since addView throws for a child
        // that already has one.
        if (view.getParent() == null) {
            viewPager.addView(view);
        }
        return view;
    }
}
