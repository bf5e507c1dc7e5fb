/*
 * Maps tab indexes 0 to 4 to the service, tech, album, map and comment fragments. getFragment
 * builds each fragment on first request and returns the cached instance after that.
 * getFragmentName gives the class name for an index without creating anything. clearCache drops
 * every instance, so later requests build fresh ones.
 */
package com.it.car.en.fragment;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public final class ShopFragmentFactory {

    /**
     * 缓存Fragment对象
     */
    private final HashMap<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>(5);

    /**
     * 获取fragment
     */
    public final Fragment getFragment(int index) {
        // Uses containsKey rather than a null check: an index outside 0 to 4 caches null, and
        // later calls return that null without calling createFragment again.
        if (!fragmentCache.containsKey(index)) {
            fragmentCache.put(index, createFragment(index));
        }
        // For example, getFragment(3) called twice returns the same ShopMapFragment instance.
        return fragmentCache.get(index);
    }

    /**
     * 根据索引值创建相应的fragment
     */
    private Fragment createFragment(int index) {
        Fragment fragment = null;
        // The index order here must match getFragmentClass, or names and instances would disagree.
        switch (index) {
            case 0:
                fragment = new ServiceFragment();
                break;
            case 1:
                fragment = new TechFragment();
                break;
            case 2:
                fragment = new AlbumFragment();
                break;
            case 3:
                fragment = new ShopMapFragment();
                break;
            case 4:
                fragment = new CommentFragment();
                break;
            default:

                break;
        }

        return fragment;
    }

    /**
     * 获取fragment class 名称
     */
    public static final String getFragmentName(int index) {
        // Returns an empty string for indexes outside 0 to 4, e.g. getFragmentName(7).
        return getFragmentClass(index) != null ? getFragmentClass(index).getName() : "";
    }

    /**
     * 根据索引值获取相应的fragment class
     */
    private static Class<?> getFragmentClass(int index) {
        Class<?> classz = null;
        switch (index) {
            case 0:
                classz = ServiceFragment.class;
                break;
            case 1:
                classz = TechFragment.class;
                break;
            case 2:
                classz = AlbumFragment.class;
                break;
            case 3:
                classz = ShopMapFragment.class;
                break;
            case 4:
                classz = CommentFragment.class;
                break;
            default:
                break;
        }
        return classz;
    }

    public void clearCache() {
        if (fragmentCache != null) {
            fragmentCache.clear();
        }
    }
}
