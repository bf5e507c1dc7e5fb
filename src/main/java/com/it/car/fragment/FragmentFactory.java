/*
 * Caches one fragment per layout resource id, so each fragment is built on first request and
 * reused afterwards. getFragment checks the map, fills a missing entry through createFragment, and
 * returns the cached instance. clearCache empties the map so the next request builds a new
 * instance. getFragmentName maps an id to a class name through its own separate switch.
 */
package com.it.car.fragment;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.en.fragment.ENFragment;
import com.it.car.qa.fragment.QAFragment;

import java.util.HashMap;

/**
 * Fragment工厂
 * 
 * 不需要一次实例化所有的Fragment. 在真正用到时才实例化Fragment,<br/>
 * 同时还能保证不会多次实例化同一个Fragment.
 * 
 */
public final class FragmentFactory {
	private final HashMap<Integer, BaseFragment> fragments = new HashMap<Integer, BaseFragment>(
			4);

	public final BaseFragment getFragment(int layoutId) {
		// Uses containsKey rather than a null test: an unknown id stores null, and later calls
		// return that cached null without calling createFragment again.
		if (!fragments.containsKey(layoutId)) {
			fragments.put(layoutId, createFragment(layoutId));
		}

		return fragments.get(layoutId);
	}

	private BaseFragment createFragment(int layoutId) {
		BaseFragment baseFragment = null;

		switch (layoutId) {
		case R.layout.fragment_main:
			baseFragment = new MainFragment();
			break;
		case R.layout.fragment_act:
			baseFragment = new ActFragment();
			break;
		case R.layout.fragment_find:
			baseFragment = new FindFragment();
			break;
		case R.layout.fragment_en:
			baseFragment = new ENFragment();
			break;
		}
		// Null for any id not listed here, for example R.layout.fragment_user.
		return baseFragment;
	}

	public static final String getFragmentName(int layoutId) {
		// Returns "" when the id has no class; when it has one, the class lookup runs twice.
		return getFragmentClass(layoutId) != null ? getFragmentClass(layoutId)
				.getName() : "";
	}

	private static Class<?> getFragmentClass(int layoutId) {
		Class<?> clazz = null;

		switch (layoutId) {
		case R.layout.fragment_main:
			clazz = MainFragment.class;
			break;
		case R.layout.fragment_act:
			clazz = ActFragment.class;
			break;
		case R.layout.fragment_user:
			clazz = UserFragment.class;
			break;
		case R.layout.fragment_qa:
			clazz = QAFragment.class;
			break;
		case R.layout.fragment_en:
			clazz = ENFragment.class;
			break;
		}

		return clazz;
	}

	public void clearCache() {
		// fragments is final and initialised at declaration, so this only empties the map.
		if (fragments != null) {
			fragments.clear();
		}
	}
}
