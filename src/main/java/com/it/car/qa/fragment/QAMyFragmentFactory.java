/*
 * Creates the two my-Q&A fragments on demand by button id and caches each instance, so repeated
 * lookups with one id return the same fragment until clear empties the cache. Class names for the
 * same ids can be looked up without creating any fragment.
 */
package com.it.car.qa.fragment;

import com.it.car.R;
import com.it.car.base.BaseFragment;

import java.util.HashMap;

public class QAMyFragmentFactory {

	/**
	 * Cache from button id to fragment, sized for the two known ids.
	 */
	private final HashMap<Integer, BaseFragment> fragments;

	public QAMyFragmentFactory() {
		this.fragments = new HashMap<Integer, BaseFragment>(2);
	}

	public final BaseFragment getFragment(int id) {
		// The test uses containsKey and not a null check, so an unknown id caches null once and
		// keeps returning null.
		if (!fragments.containsKey(id)) {
			fragments.put(id, createFragment(id));
		}
		return fragments.get(id);
	}
	
	private BaseFragment createFragment(int id) {
		BaseFragment fragment = null;
		switch (id) {
		case R.id.myQuestionButton:
			fragment = new QAMyQuestionFragment();
			break;
		case R.id.myAnswerButton:
			fragment = new QAMyAnswerFragment();
			break;
		default:
			break;
		}
		return fragment;
	}

	private static Class<?> getFragmentClass(int id) {
		Class<?> clazz = null;
		switch (id) {
		case R.id.myQuestionButton:
			clazz = QAMyQuestionFragment.class;
			break;
		case R.id.myAnswerButton:
			clazz = QAMyAnswerFragment.class;
			break;
		default:
			break;
		}
		return clazz;
	}

	public static final String getFragmentClassName(int id) {
		// An unknown id gives an empty string instead of null.
		return getFragmentClass(id) != null ? getFragmentClass(id).getName() : "";
	}

	public void clear() {
		if (fragments != null)
			fragments.clear();
	}

}
