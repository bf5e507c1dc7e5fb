/*
 * Base for forms where the user picks service items. initViews reads the intent extras, shows the
 * chosen items and wires up the form, then either fetches an existing order by orderId or fills in
 * new-order defaults. The item list can come from the intent, from the picker through
 * EditFRItemEvent, or from a loaded order. Each change goes through showItems, which refreshes the
 * label and the uid string sent on submit. canSubmit adds an at-least-one-item rule to the
 * parent's car check.
 */
package com.it.car.facial;

import android.content.Intent;
import android.view.View;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.event.EditFRItemEvent;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.widgets.date.JCalendar;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;

/**
 * 选项目下单的表单（保养、美容改装）：已选项目，修改订单时带 orderId 取回订单。
 * 字段名是 FRDetailActivity.SubmitOrderTask 所读的
 */
public abstract class ItemOrderFormActivity extends OrderFormActivity {
	protected String orderId; // 订单Id，修改订单时才有
	protected boolean serviceId; // 重新推送（pushAgain）
	protected String carModelId; // 订单类型：0 保养，2 美容，3 改装
	protected String uid; // 已选项目Id，逗号分隔
	protected String photoPaths; // 指定商家Id（comId）

	protected ArrayList<ProjectItemBean> selectedItems = new ArrayList<ProjectItemBean>();

	/** 读 extras、显示已选项目、初始化表单，修改订单时取回订单 */
	@SuppressWarnings("unchecked")
	public void initViews() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		serviceId = intent.getBooleanExtra("pushAgain", false);
		photoPaths = intent.getStringExtra("comId");
		// Without this extra the list stays empty, so canSubmit refuses until items are picked.
		if (intent.getSerializableExtra("hasChooseList") != null) {
			selectedItems = (ArrayList<ProjectItemBean>) intent.getSerializableExtra("hasChooseList");
		}
		showItems();
		initForm();
		findViewById(R.id.infoLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选择或修改项目
				Intent it = new Intent(ItemOrderFormActivity.this, FRGridActivity.class);
				it.putExtra("orderType", carModelId);
				it.putExtra("hasChooseList", selectedItems);
				it.putExtra("isEdit", true);
				startActivity(it);
			}
		});
		// A blank or missing orderId counts as a new order.
		if (!StringUtils.isBlank(orderId)) {
			loadOrder();
		} else {
			setDefaults();
		}
	}

	/** 显示已选项目并拼接项目Id */
	public void showItems() {
		String names = "";
		// uid is rebuilt from scratch each time, so it always matches the list: items 5 and 8 give
		// "5,8", and an empty list gives "".
		uid = "";
		for (int i = 0; i < selectedItems.size(); i++) {
			names += selectedItems.get(i).getItemName();
			uid += selectedItems.get(i).getItemId();
			if (i != selectedItems.size() - 1) {
				names += "、";
				uid += ",";
			}
		}
		mInfoTV.setText(names);
	}

	// 项目编辑结果
	public void onEventMainThread(EditFRItemEvent event) {
		// Replaces the whole selection with the picker's list, then rebuilds the label and uid.
		selectedItems = event.getList();
		showItems();
	}

	/** 修改订单：取回订单内容 */
	public void loadOrder() {
		progressDialog = ProgressWait.show(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final EditOrderBean bean = ApiClient.getInstance().getEditOrderDetail(orderId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						// A missing orderInfo is treated like a failed request, so showOrder is
						// never given null.
						if (bean == null || !"1".equals(bean.getStatus()) || bean.getOrderInfo() == null) {
							ToastMaster.showShort(ItemOrderFormActivity.this, getResources().getString(R.string.requestDataFailed));
							return;
						}
						showOrder(bean.getOrderInfo());
					}
				});
			}
		}).start();
	}

	/** 显示取回的订单 */
	public void showOrder(EditOrderItemBean order) {
		setCarInfo(order.getCarId(), order.getBrandName(), order.getModel(), order.getBrandLogo());
		mEditText.setText(order.getContent());
		mAddressET.setText(order.getAddress());
		longitude = order.getLongitude();
		latitude = order.getDimension();
		JCalendar calendar = Utils.parseCalendar(order.getAppTime());
		if (calendar != null) {
			setTime(calendar);
		}
		if (order.getPlanItemList() != null) {
			// A null plan list keeps the items already selected.
			selectedItems = order.getPlanItemList();
		}
		showItems();
	}

	/** 没选项目时的提示 */
	protected abstract String noItemText();

	@Override
	protected boolean canSubmit() {
		if (!super.canSubmit()) {
			return false;
		}
		if (selectedItems.size() == 0) {
			ToastMaster.showLong(this, noItemText());
			return false;
		}
		return true;
	}
}
