/*
 * A grid adapter that shows project items as an icon, a name and a check marker, and lets the user
 * toggle the marker unless it was built read-only. loadItems fetches the projects on a worker
 * thread and posts the result back through the handler. There it replaces items with the first
 * group's entries, re-marks earlier selections by name through checkItems, and refreshes the grid.
 * Row holders read the shared items list by position at bind time, and getCheckedItems later
 * collects whatever is marked.
 */
package com.it.car.facial.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ProjectBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FRGridAdapter extends BaseAdapter {
	Context context;
	/**
	 * Starts empty, so the grid shows nothing until loadItems succeeds; loadItems swaps in a new
	 * list rather than filling this one.
	 */
	List<ProjectItemBean> items = new ArrayList<ProjectItemBean>();
	/**
	 * Bound to the thread that builds the adapter, which is where loadItems' result handling and
	 * UI updates run.
	 */
	Handler handler = new Handler();
	/**
	 * When true, rows get no click listener, so checks can only come from checkItems.
	 */
	private boolean readOnly;
	/**
	 * Passed unchanged to getProjects to choose which projects are fetched.
	 */
	String filterKey;

	public FRGridAdapter(Context context, String filterKey, boolean readOnly) {
		this.context = context;
		this.filterKey = filterKey;
		this.readOnly = readOnly;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		BaseViewHolder holder = null;
		// A view is inflated only when none is recycled; the holder stored as its tag is reused
		// for later positions.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.fr_grid_item, parent, false);
			holder = new ViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (BaseViewHolder) v.getTag();
		}

		// The type argument is not read by this holder.
		holder.bind(-1, position);

		return v;
	}

	class ViewHolder implements BaseViewHolder {
		@InjectView(R.id.itemLayout)
		View itemLayout;
		@InjectView(R.id.picIV)
		ImageView mPicIV;
		@InjectView(R.id.nameTV)
		TextView mNameTV;
		@InjectView(R.id.chooseIV)
		View mChooseIV;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int type, final int position) {
			// Data is read by position at bind time, so a recycled holder always shows the current
			// list.
			ProjectItemBean item = items.get(position);
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + item.getIcon(), mPicIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
			mNameTV.setText(item.getItemName());
			// The listener flips this captured value, and notifyDataSetChanged rebinds with the
			// new one: unchecked, one tap sets true, and after the rebind the next tap sets false.
			final boolean checked = items.get(position).isChecked();
			mChooseIV.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
			if (!readOnly) {
				itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						items.get(position).setIsChecked(!checked);
						notifyDataSetChanged();
					}
				});
			}
		}
	}

	/**
	 * Returns a new list in grid order; it is empty when nothing is checked or nothing is loaded.
	 */
	public ArrayList<ProjectItemBean> getCheckedItems() {
		ArrayList<ProjectItemBean> checkeds = new ArrayList<ProjectItemBean>();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isChecked()) {
				checkeds.add(items.get(i));
			}
		}
		return checkeds;
	}

	/**
	 * orgItems holds earlier selections to re-mark once the fresh list arrives; null means none.
	 */
	public void loadItems(final ArrayList<ProjectItemBean> orgItems) {
		final ProgressWait wait = ProgressWait.show(context);
		new Thread(new Runnable() {
			public void run() {
				// The network call runs off the main thread, and the result is handed over through
				// the handler.
				final ProjectBean json = ApiClient.getInstance().getProjects(filterKey);
				handler.post(new Runnable() {
					public void run() {
						// Dismissed before the result is checked, so the dialog closes on success
						// and on failure.
						wait.dismiss();
						// Success needs status "1" and a non-empty group list; only the first
						// group's entries are shown and the rest are ignored.
						if (json != null && json.getStatus().equals("1") && json.getList() != null && !json.getList().isEmpty()) {
							// Replacing the list discards any items and checks from an earlier
							// load.
							items = json.getList().get(0).getValue();
							// 设置选中状态
							checkItems(orgItems);
							notifyDataSetChanged();
						} else {
							// The server's message is preferred, with the generic request-failed
							// text as a fallback.
							if (json != null && !StringUtils.isBlank(json.getMesage())) {
								ToastMaster.showShort(context, json.getMesage());
							} else {
								ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
							}
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Matches by item name and only ever sets checks. Each name marks at most the first matching
	 * item because it is removed after a match: names {A} against items [A, A, B] checks index 0
	 * only.
	 */
	public void checkItems(ArrayList<ProjectItemBean> orgItems) {
		// 设置选中状态
		if (orgItems != null) {
			Set<String> names = new HashSet<String>();
			for (ProjectItemBean item : orgItems) {
				names.add(item.getItemName());
			}

			for (int i = 0; i < items.size(); i++) {
				String name = items.get(i).getItemName();
				if (names.contains(name)) {
					names.remove(name);
					items.get(i).setIsChecked(true);
				}
			}
		}
	}

}
