/*
 * Lets the user pick service items from a staggered grid, then either returns the picks to an
 * editing screen or moves on to a detail screen. onCreate injects the views and calls initData.
 * initData reads the intent extras, sets the title from orderType and loads any previously chosen
 * items into an FRGridAdapter. onChooseOkClick reads the adapter's checked items and routes them.
 * After a confirm that passes the check, the activity finishes in both branches.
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
import com.it.car.facial.adapter.FRGridAdapter;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ToastMaster;
import com.origamilabs.library.views.StaggeredGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FRGridActivity extends BaseTitleActivity {

	@InjectView(R.id.staggeredGridView)
	StaggeredGridView mGradeView;
	@InjectView(R.id.btnLayout)
	View mBtnLayout;

	private FRGridAdapter adapter;
	private String orderType;
	private ArrayList<ProjectItemBean> chooseList;
	private boolean isEdit;
	private boolean isOnlyLook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fr_grid);
		ButterKnife.inject(this);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		// With isOnlyLook true the button bar is hidden, so the confirm handler cannot be reached.
		// The same flag is also passed to the adapter.
		isOnlyLook = intent.getBooleanExtra("isOnlyLook", false);
		if (isOnlyLook) {
			mBtnLayout.setVisibility(View.GONE);
		}
		isEdit = intent.getBooleanExtra("isEdit", false);
		orderType = intent.getStringExtra("orderType");
		// Only "0", "2" and "3" set a title here. Any other orderType keeps whatever title was set
		// before.
		if (orderType.equals("0")) {
			setTitle(getResources().getString(R.string.maintenance));
		} else if (orderType.equals("2")) {
			setTitle(getResources().getString(R.string.facialServices));
		} else if (orderType.equals("3")) {
			setTitle(getResources().getString((R.string.refitServices)));
		}
		// If the hasChooseList extra is absent, null is handed to loadItems.
		chooseList = (ArrayList<ProjectItemBean>) getIntent().getSerializableExtra("hasChooseList");
		adapter = new FRGridAdapter(this, orderType, isOnlyLook);
		mGradeView.setAdapter(adapter);
		adapter.loadItems(chooseList);
	}

	@OnClick(R.id.chooseOkGoNextBtn)
	public void onChooseOkClick() {
		ArrayList<ProjectItemBean> list = adapter.getCheckedItems();
		// The empty-selection check applies only when isServiceRequired returns true for this
		// orderType. Otherwise an empty list is accepted and passed on.
		if (AppUtils.getInstance().isServiceRequired(orderType) && list.size() == 0) {
			ToastMaster.show(this, "请至少选择一个服务");
		} else {
			if (isEdit) {
				// In edit mode the picks go back through the event to whichever subscriber is
				// registered, and no new screen is started.
				EventBus.getDefault().post(new EditFRItemEvent(list));
			} else {
				Intent intent;
				// For example, orderType "0" goes to MaintenanceDetailActivity without the
				// orderType extra, while "2" or "3" go to FRDetailActivity with it.
				if (orderType.equals("0")) {
					intent = new Intent(this, MaintenanceDetailActivity.class);
					intent.putExtra("hasChooseList", list);
				} else {
					intent = new Intent(this, FRDetailActivity.class);
					intent.putExtra("hasChooseList", list);
					intent.putExtra("orderType", orderType);
				}
				startActivity(intent);
			}
			finish();
		}
	}

}
