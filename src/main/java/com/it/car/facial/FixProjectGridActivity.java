/*
 * Shows the fix items in a sticky-header grid, preloaded with any previously chosen items. On
 * confirm it sends the checked items back through an EditFRItemEvent in edit mode, or on to
 * FixDetailActivity otherwise. The title is fixed, and orderType is always "1" rather than read
 * from the intent as FRGridActivity does. The activity finishes after every confirm.
 */
package com.it.car.facial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.ProjectItemBean;
import com.it.car.event.EditFRItemEvent;
import com.it.car.facial.adapter.FixGridAdapter;
import com.it.car.fix.FixDetailActivity;
import com.zk.shg.StickyGridHeadersGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FixProjectGridActivity extends BaseTitleActivity {
	@InjectView(R.id.shGridView)
	StickyGridHeadersGridView mShGridView;
	@InjectView(R.id.btnLayout)
	View mBtnLayout;

	private FixGridAdapter adapter;
	private String orderType;
	private ArrayList<ProjectItemBean> chooseList;
	private boolean isEdit;
	private boolean isOnlyLook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_grid);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.fix));
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		isOnlyLook = intent.getBooleanExtra("isOnlyLook", false);
		if (isOnlyLook) {
			mBtnLayout.setVisibility(View.GONE);
		}
		isEdit = intent.getBooleanExtra("isEdit", false);
		// orderType is used here only to build FixGridAdapter, and no intent extra can change it.
		orderType = "1";
		chooseList = (ArrayList<ProjectItemBean>) getIntent().getSerializableExtra("hasChooseList");
		adapter = new FixGridAdapter(this, orderType, isOnlyLook);
		mShGridView.setAdapter(adapter);
		adapter.loadItems(chooseList);
	}
	
	@OnClick(R.id.chooseOkGoNextBtn)
	public void onChooseOkClick(){
		// Unlike FRGridActivity there is no empty-selection check, so an empty list is posted or
		// forwarded as is.
		ArrayList<ProjectItemBean> list = adapter.getCheckedItems();
		if (isEdit) {
			EventBus.getDefault().post(new EditFRItemEvent(list));
		} else {
			Intent intent = new Intent(this, FixDetailActivity.class);
			intent.putExtra("hasChooseList", list);
			startActivity(intent);
		}
		finish();
	}
}
