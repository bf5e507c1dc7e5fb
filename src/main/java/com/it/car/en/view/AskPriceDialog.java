/*
 * Shows a themed, cancelable dialog with four service buttons and an outer view that dismisses it.
 * Each button first checks that the user is logged in and then that the current area is usable.
 * Only when both pass does it start its screen with the stored comId. Otherwise it opens the login
 * flow or shows a toast.
 */
package com.it.car.en.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.facial.FRGridActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.MaintenanceListActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ToastMaster;

public class AskPriceDialog extends Dialog {
	private Context context;
	private String comId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_inquiry);
		// Injection must come after setContentView because the views are looked up in the layout
		// just set.
		ButterKnife.inject(this);
		setCancelable(true);

	}

	public AskPriceDialog(Context context) {
		super(context, R.style.ChoosePhotoDialogStyle);
		this.context = context;
	}

	/**
	 * comId is passed unchanged as the "comId" extra to every screen started here. With the
	 * one-argument constructor it stays null.
	 */
	public AskPriceDialog(Context context, String comId) {
		super(context, R.style.ChoosePhotoDialogStyle);
		this.context = context;
		this.comId = comId;
	}

	@OnClick(R.id.fixBtn)
	public void onFixClick() {
		if (!AppUtils.isLogin()) {
			// Each button passes its own code to toLogin: 2 here and 1, 7 and 8 for the others.
			// The area check is skipped on this path.
			AppUtils.toLogin(context, 2);
		}

		else if (!AppUtils.getInstance().isCurrentAreaUsable()) {
			ToastMaster.show(context, context.getResources().getString(R.string.currentAreaIsNotUsable));
		}

		else {
			Intent it = new Intent(context, FixDetailActivity.class);
			it.putExtra("comId", comId);
			context.startActivity(it);
		}
	}

	@OnClick(R.id.mtBtn)
	public void onMtClick() {
		if (!AppUtils.isLogin()) {
			AppUtils.toLogin(context, 1);
		}

		else if (!AppUtils.getInstance().isCurrentAreaUsable()) {
			ToastMaster.show(context, context.getResources().getString(R.string.currentAreaIsNotUsable));
		}

		else {
			Intent it = new Intent(context, MaintenanceListActivity.class);
			// FRGridActivity maps orderType "0" to the maintenance title and to
			// MaintenanceDetailActivity.
			it.putExtra("orderType", "0");
			it.putExtra("comId", comId);
			context.startActivity(it);
		}
	}

	@OnClick(R.id.beautyBtn)
	public void onBeautyClick() {
		if (!AppUtils.isLogin()) {
			AppUtils.toLogin(context, 7);
		}

		else if (!AppUtils.getInstance().isCurrentAreaUsable()) {
			ToastMaster.show(context, context.getResources().getString(R.string.currentAreaIsNotUsable));
		}

		else {
			// The two FRGridActivity buttons differ only by orderType, "2" or "3". That value
			// picks the title there and is forwarded to FRDetailActivity.
			Intent it = new Intent(context, FRGridActivity.class);
			it.putExtra("orderType", "2");
			it.putExtra("comId", comId);
			context.startActivity(it);
		}
	}

	@OnClick(R.id.reFitBtn)
	public void onReFitClick() {
		if (!AppUtils.isLogin()) {
			AppUtils.toLogin(context, 8);
		}

		else if (!AppUtils.getInstance().isCurrentAreaUsable()) {
			ToastMaster.show(context, context.getResources().getString(R.string.currentAreaIsNotUsable));
		}

		else {
			Intent it = new Intent(context, FRGridActivity.class);
			it.putExtra("orderType", "3");
			it.putExtra("comId", comId);
			context.startActivity(it);
		}
	}

	@OnClick(R.id.layout)
	public void onLayoutClick() {
		dismiss();
	}
}
