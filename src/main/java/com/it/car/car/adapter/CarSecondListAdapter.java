/*
 * Shows one brand's car models as a sectioned list, with each section a group and each row a
 * model. loadModels fetches the groups on a worker thread, then swaps them into sections and
 * refreshes the list through handler. Headers show a group's subtype and rows show model names.
 * Tapping a row either adds the car through addCar or posts a ChooseCarNameEvent, and then
 * finishes the activity. Clicks read the brandId and brandName that loadModels stores, and context
 * is cast to Activity, so it must be one.
 */
package com.it.car.car.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.AddCarSuccessEvent;
import com.it.car.bean.CarModelListBean;
import com.it.car.bean.CarSecondBean;
import com.it.car.bean.CarThirdBean;
import com.it.car.bean.ChooseCarNameEvent;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CarSecondListAdapter extends SectionedBaseAdapter {
	/**
	 * Starts empty, so the list shows zero sections until a load succeeds, and it is replaced as a
	 * whole, on the handler thread only.
	 */
	List<CarSecondBean> sections = new ArrayList<CarSecondBean>();
	int brandId;
	String brandName;
	Context context;
	boolean pickMode;
	/**
	 * Bound to the looper of the thread that builds the adapter, so worker results posted here
	 * touch views on that thread.
	 */
	Handler handler = new Handler();

	public CarSecondListAdapter(Context context, boolean pickMode) {
		super();
		this.context = context;
		this.pickMode = pickMode;
	}

	@Override
	public Object getItem(int section, int position) {
		return getModel(section, position);
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.car_second_list_section, parent, false);
			holder = new ViewHolder_section(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// Headers have no row, so -1 is passed, and ViewHolder_section ignores the position.
		holder.bind(section, -1);

		return convertView;
	}

	/**
	 * The network call blocks, so it runs off the handler thread. A result of "1" means success,
	 * any other non-blank result is shown as the error text, and a blank result shows the generic
	 * addFailed message.
	 */
	public void addCar(final String n, final String t) {
		final ProgressWait progress = ProgressWait.show(context);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = ApiClient.getInstance().addUserCar("" + brandId, n, t, "", "", "", "");

				handler.post(new Runnable() {
					@Override
					public void run() {
						progress.dismiss();
						// The constant comes first, so a null result falls through to the failure
						// branch without a NullPointerException.
						if ("1".equals(result)) {
							EventBus.getDefault().post(new AddCarSuccessEvent());
							((Activity) context).finish();
						} else {
							if (!StringUtils.isBlank(result)) {
								ToastMaster.showShort(context, result);
							} else
								ToastMaster.showShort(context, context.getResources().getString(R.string.addFailed));
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Both indexes must be within the loaded sections and that group's model list; otherwise
	 * List.get throws.
	 */
	public CarThirdBean getModel(int section, int position) {
		return sections.get(section).getModelList().get(position);
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.car_second_list_item, parent, false);
			holder = new ViewHolder_item(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(section, position);
		return convertView;
	}

	class ViewHolder_item implements BaseViewHolder {

		@InjectView(R.id.nameTV)
		TextView mNameTV;

		public ViewHolder_item(View rootView) {
			super();
			ButterKnife.inject(this, rootView);
		}

		@Override
		public void bind(int section, int position) {
			final CarThirdBean bean = getModel(section, position);
			mNameTV.setText(bean.getName());

			// Views are recycled, so the listener is set again on each bind to capture this row's
			// bean, not a stale one.
			mNameTV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// In pick mode the chosen model is added as a car; otherwise it is handed back to the caller
					if (pickMode) {
						addCar(bean.getName(), bean.getType());
					} else {
						EventBus.getDefault().post(new ChooseCarNameEvent("" + brandId, brandName, bean));
						((Activity) context).finish();
					}
				}
			});
		}

	}

	class ViewHolder_section implements BaseViewHolder {

		@InjectView(R.id.nameTV)
		TextView mNameTV;

		public ViewHolder_section(View rootView) {
			super();
			ButterKnife.inject(this, rootView);
		}

		@Override
		public void bind(int section, int position) {

			// Unlike rows, the header text comes from the group itself, its subtype, not from a
			// model.
			mNameTV.setText(sections.get(section).getSubType());

		}

	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public int getCountForSection(int section) {
		return sections.get(section).getModelList().size();
	}

	@Override
	public long getItemId(int section, int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * The brand is stored before the fetch, so rows tapped later use this id and name. If the
	 * fetch returns null, the old sections stay, but the list is still refreshed.
	 */
	public void loadModels(final String n, final int id) {
		brandName = n;
		brandId = id;

		new Thread(new Runnable() {

			@Override
			public void run() {
				final CarModelListBean bean = ApiClient.getInstance().getCarModels("" + id);

				handler.post(new Runnable() {

					@Override
					public void run() {
						if (bean != null)
							sections = bean.getList();
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}
}
