/*
 * Adapter that offers province abbreviations for the first character of a licence plate, one
 * centred text cell per entry. Tapping a cell stores it as selectedProvince and redraws, so the
 * chosen cell turns white on red and every other cell shows dark text on white.
 */
package com.it.car.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 车牌号省份简称选择
 */
public class CarNumberAdapter extends BaseAdapter {
	public static final String[] PROVINCES = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙",
			"皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘",
			"青", "宁", "新"};

	Context context;
	String selectedProvince;

	public CarNumberAdapter(Context context) {
		this.context = context;
	}

	public String getSelectedProvince() {
		return selectedProvince;
	}

	/**
	 * Also redraws every cell so the previous choice loses its highlight; passing null clears the
	 * selection.
	 */
	public void setSelectedProvince(String province) {
		this.selectedProvince = province;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return PROVINCES.length;
	}

	@Override
	public Object getItem(int position) {
		return PROVINCES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(16);
			// The 40 dp row height is converted to pixels, for example 120 px at density 3.0.
			textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (40 * context.getResources().getDisplayMetrics().density)));
		}
		final String province = PROVINCES[position];
		// Calling equals on the array entry means a null selection simply matches no cell.
		boolean selected = province.equals(selectedProvince);
		textView.setText(province);
		textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
		textView.setBackgroundColor(selected ? Color.parseColor("#de3f40") : Color.WHITE);
		// The listener is set again on each bind because recycled cells show different provinces.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedProvince(province);
			}
		});
		return textView;
	}
}
