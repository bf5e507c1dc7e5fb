/*
 * Shows a dialog with two buttons from its own layout. One closes the dialog, and the other logs
 * the phone number given to the constructor and passes it with the context to
 * Utils.showCallDialog. The fields are injected in onCreate, which then wires the buttons.
 */
package com.it.car.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.utils.Utils;

public class ShowOrderPriceNullTipsDialog extends Dialog{

	Context context;
	String phone;

	@InjectView(R.id.thinkBtn)
	RelativeLayout mThinkBtn;
	@InjectView(R.id.phoneBtn1)
	RelativeLayout mPhoneBtn1;
	/**
	 * Keeps the context and phone number for the call button, which reads them on click.
	 */
	public ShowOrderPriceNullTipsDialog(Context context, int theme,String phone){
		super(context, theme);
		this.context = context;
		this.phone=phone;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_techprice_zero_dialog);
		// Injection follows setContentView so that the button fields exist before setListeners
		// uses them.
		ButterKnife.inject(this);
		
		setListeners();
	}
	
	private void setListeners() {
		mThinkBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Leaves this dialog open and passes the stored context and phone number to the call
		// dialog helper.
		mPhoneBtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.logDebug("打电话:"+phone);
				Utils.showCallDialog(context, phone);
			}
		});
	}
	
}
