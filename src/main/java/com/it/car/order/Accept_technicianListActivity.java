/*
 * Shows the technicians for an order. onCreate binds views, then initViews passes the order fields
 * and the serialized technician list from the launching Intent to the adapter. The screen closes
 * when a ChooseTechSuccessEvent arrives.
 */
package com.it.car.order;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.order.adapter.TechnicianListAdapter;

import java.util.ArrayList;

public class Accept_technicianListActivity extends BaseTitleActivity{
	@InjectView(R.id.listView)
	ListView mListView;
	TechnicianListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.technician_list);
		// Injection must come before initViews, which uses mListView.
		ButterKnife.inject(this);
		initViews();
	}

	public void initViews() {
		adapter = new TechnicianListAdapter(this);
		mListView.setAdapter(adapter);
		
		String orderId = getIntent().getStringExtra("orderId");
		String brand = getIntent().getStringExtra("");
		String model = getIntent().getStringExtra("");
		String orderType = getIntent().getStringExtra("orderType");
		// Raw cast; if the extra is absent this is null, and that null goes to the adapter.
		ArrayList technicianList = (ArrayList)getIntent().getSerializableExtra("technicianList");
		adapter.updateData(orderId, brand, model, orderType, technicianList);
	}

	// Closes the list once a technician has been chosen
	public void onEventMainThread(ChooseTechSuccessEvent evt) {
        finish();
    }
}
