/*
 * Shows the points-rule screen from the qa_intergral_rule layout, with a top-right button that
 * opens QuestionListActivity.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.utils.Utils;

/**
 * @see(功能描述):积分规则
 */
public class QAIntegralRuleActivity extends BaseTitleActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qa_intergral_rule);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.qaRule));
		initViews();
		setRightTopText(getResources().getString(R.string.responder));
		setRightTopVisible(true);
	}

	private void initViews() {
	}

	@Override
	public void onRightTopClick() {
		// The list opens only when Utils.isDebounceElapsed returns true; otherwise the tap is
		// ignored.
		if(Utils.isDebounceElapsed()){
			Intent listInt = new Intent(this, QuestionListActivity.class);
			startActivity(listInt);
		}
	}
	
}
