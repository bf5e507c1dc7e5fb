/*
 * Shows a Q&A screen whose three-button segmented control swaps question-list fragments inside
 * fragmentLayout. onCreate sets the layout, injects views and configures the title bar before
 * calling setupTabs, which needs the injected mGroup. Each check change goes to showFragment,
 * which hides the current fragment and shows or adds the one for the checked id, keeping one
 * fragment per id in fragmentCache. The keyword extra from the launching intent becomes the
 * "keyword" argument of every new fragment. The top-right button opens AskActivity.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.qa.fragment.AllQuestionFragment;
import com.it.car.qa.fragment.AlreadyAnswerFragment;
import com.it.car.qa.fragment.NotAnswerFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 问答
 */
public class QuestionListActivity extends BaseTitleActivity {
    private Fragment currentFragment;
    private Map<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();
    String keyword;

    @InjectView(R.id.segmentedGroup)
    SegmentedGroup mGroup;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_list_main);
		ButterKnife.inject(this);// 注入
		setTitle(getResources().getString(R.string.QA));
		setRightTopVisible(true);
		setRightTopText(getResources().getString(R.string.iWantToQuestion));
		setupTabs();
    }

	public void setupTabs() {
		keyword = getIntent().getStringExtra("keyword");
		// keyword is read before the first button is checked, because checking it calls this
		// listener and so showFragment, which copies keyword into the new fragment's arguments.
		mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				showFragment(checkedId);
			}
		});
		((RadioButton) mGroup.getChildAt(0)).setChecked(true);
    }

    @Override
    public void onRightTopClick() {
        startActivity(new Intent(this, AskActivity.class));
    }

    private void showFragment(int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding the previous fragment keeps only one visible; on the first call there is none
        // yet.
        if (currentFragment != null)
            ft.hide(currentFragment);
        if (!fragmentCache.containsKey(checkedId)) {
            // Fragments are added with the checked id as their tag, so after the activity is
            // recreated the fragment manager may already hold one; caching it avoids adding a
            // second copy for the same tab.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(checkedId));
            if (restored != null)
                fragmentCache.put(checkedId, restored);
        }
        
		// This instance is what gets shown when checkedId matches none of the three buttons below.
		Fragment fragment = new AllQuestionFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		fragment.setArguments(bundle);
        
        // newBtn maps to AllQuestionFragment, waitBtn to AlreadyAnswerFragment and currentBtn to
        // NotAnswerFragment; each is created once and reused from the cache on later checks.
        switch (checkedId) {
            case R.id.newBtn:
                // 全部问题
                if (fragmentCache.containsKey(checkedId)) {
                    fragment = fragmentCache.get(checkedId);
                } else {
                    fragment = new AllQuestionFragment();
                    fragment.setArguments(bundle);
                    fragmentCache.put(checkedId, fragment);
                }
                break;
            case R.id.waitBtn:
                if (fragmentCache.containsKey(checkedId)) {
                    fragment = fragmentCache.get(checkedId);
                } else {
                    fragment = new AlreadyAnswerFragment();
                    fragment.setArguments(bundle);
                    fragmentCache.put(checkedId, fragment);
                }
                break;
            case R.id.currentBtn:
                if (fragmentCache.containsKey(checkedId)) {
                    fragment = fragmentCache.get(checkedId);
                } else {
                    fragment = new NotAnswerFragment();
                    fragment.setArguments(bundle);
                    fragmentCache.put(checkedId, fragment);
                }
                break;
        }

        // Remembered so the next call can hide it.
        this.currentFragment = fragment;
        // A cached fragment is already attached and only needs showing; a new one is added with
        // its id as tag so the lookup above can find it later.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragmentLayout, fragment, String.valueOf(checkedId));
        }
        ft.commit();
    }
}
