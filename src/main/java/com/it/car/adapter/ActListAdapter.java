/*
 * Shows a list of activities in a pull-to-refresh list and reloads it from the server on demand.
 * loadData fetches on a new background thread and posts the result to the handler. There it ends
 * the refresh, replaces the item list on success or shows a toast, then tells the fragment whether
 * to show its empty background. getView reuses rows through a holder kept in the view tag. Each
 * bind fills the image, dates, remaining-count badge and ended overlay, and sets a click that
 * opens the activity web page with the item's fields as extras.
 */
package com.it.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.act.ActWebActivity;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ActBean;
import com.it.car.bean.ActItemBean;
import com.it.car.fragment.ActFragment;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * 活动
 * 
 */
public class ActListAdapter extends BaseAdapter {

	Context context;
	ActFragment fragment;
	PullToRefreshListView listView;
	/**
	 * Created with no looper argument, so it posts to the thread that built the adapter. Construct
	 * the adapter on the main thread, or loadData's UI work will run elsewhere.
	 */
	Handler handler = new Handler();

	public ActListAdapter(Context context, ActFragment fragment,
			PullToRefreshListView listView) {
		this.context = context;
		this.fragment = fragment;
		this.listView = listView;
	}

	/**
	 * Starts empty and is replaced as a whole by a successful loadData, always on the handler
	 * thread. A failed load leaves the previous contents in place.
	 */
	List<ActItemBean> items = new ArrayList<ActItemBean>();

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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Inflates and looks up views only when no recycled row is given. The holder stored in the
		// tag lets later calls skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.act_list_item, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// The view type argument is passed as -1; this holder's bind does not read it.
		vh.bind(-1, position);
		return convertView;
	}

	class ViewHolder implements BaseViewHolder {

		@InjectView(R.id.endIV)
		ImageView mEndIV;
		@InjectView(R.id.endBg)
		View mEndBg;
		@InjectView(R.id.itemLayout)
		View mItemLayout;
		@InjectView(R.id.actIV)
		ImageView mActIV;
		@InjectView(R.id.timeTV)
		TextView mTimeTV;
		@InjectView(R.id.leftCountTV1)
		TextView mLeftCountTV1;
		@InjectView(R.id.leftCountTV)
		TextView mLeftCountTV;
		@InjectView(R.id.nullView)
		View mNullView;

		public ViewHolder(View convertView) {
			ButterKnife.inject(this, convertView);
		}

		@Override
		public void bind(int viewType, final int position) {
			final ActItemBean actItemBean = items.get(position);

			// Every row except the first shows mNullView.
			if(position == 0){
				mNullView.setVisibility(View.GONE);
			}else{
				mNullView.setVisibility(View.VISIBLE);
			}
			// Sets the image height to 55% of the screen width, e.g. 1080 px wide gives 594 px.
			mActIV.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().widthPixels*0.55);
			String url = Constants.RES_HOST + actItemBean.getListImg();
			ImageLoader.getInstance().displayImage(url, mActIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);

			JCalendar beginCalendar = Utils.parseCalendar(actItemBean.getBeginTime());
			JCalendar endCalendar = Utils.parseCalendar(actItemBean.getEndTime());
			mTimeTV.setText("活动时间："+ beginCalendar.format("yyyy.MM.dd") + " - " + endCalendar.format("yyyy.MM.dd"));
			// Integer.valueOf throws on blank or non-numeric counts. The exception is only
			// printed, and the count views keep the state set before the failure.
			try{
				String totalLimitNum = actItemBean.getTotalLimitNum();
				String totalNum = actItemBean.getTotalNum();
				// A blank or "0" limit hides both count views; INVISIBLE keeps their space in the
				// row.
				if(StringUtils.isBlank(totalLimitNum) || totalLimitNum.equals("0")){
					mLeftCountTV.setVisibility(View.INVISIBLE);
					mLeftCountTV1.setVisibility(View.INVISIBLE);
				}else{
					mLeftCountTV.setVisibility(View.VISIBLE);
					mLeftCountTV1.setVisibility(View.VISIBLE);
					int onePackageNum = Integer.valueOf(totalLimitNum);
					int sales = Integer.valueOf(totalNum);
					// Remaining equals limit minus sold. For example, limit 50 and sold 12 shows
					// "38/50" on red, while sold 50 shows "0/50" on gray, and overselling shows a
					// negative number.
					int cha = onePackageNum - sales;
					String text = (cha) + "/" + onePackageNum;
					mLeftCountTV.setText(text);
					int backgroundResource;
					if(cha > 0){
						backgroundResource = R.drawable.ic_packages_backbround_red;
					}else{
						backgroundResource = R.drawable.ic_packages_backbround_gray;
					}
					mLeftCountTV.setBackgroundResource(backgroundResource);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			final String end = actItemBean.getEnd();
			// The ended overlay appears only when end is exactly "1".
			if (StringUtils.isBlank(end) || !"1".equals(end)) {
				mEndBg.setVisibility(View.GONE);
				mEndIV.setVisibility(View.GONE);
			} else {
				mEndBg.setVisibility(View.VISIBLE);
				mEndIV.setVisibility(View.VISIBLE);
			}
			// Values are copied into finals for the listener. The listener is set again on each
			// bind, so a recycled row opens its current item.
			final String showUrl = actItemBean.getShowUrl();
			final String activityId = actItemBean.getActivityId();
			final String shareLogo = actItemBean.getShareLogo();
			final String shareTitle = actItemBean.getShareTitle();
			final String shareIntro = actItemBean.getShareIntro();
			final String shareUrl = actItemBean.getShareUrl();
			final String beginTime = actItemBean.getBeginTime();
			final String pageOnly = actItemBean.getPageOnly();
			mItemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ActWebActivity.class);
					intent.putExtra("url", showUrl);
					intent.putExtra("activityId", activityId);
					intent.putExtra("shareLogo", shareLogo);
					intent.putExtra("shareTitle", shareTitle);
					intent.putExtra("shareIntro", shareIntro);
					intent.putExtra("shareUrl", shareUrl);
					intent.putExtra("pageOnly", pageOnly);
					intent.putExtra("end", end);
					// The company id is read from the captured bean at click time, not copied in
					// advance like the other extras.
					intent.putExtra("comId", actItemBean.getExtendComId());
					// hasStart is added only when the begin time parses. It is true only once the
					// device clock is strictly past the begin time.
					Date beginDate = Utils.parseDate(beginTime);
					if(beginDate != null){
						long beginTimeL = beginDate.getTime();
						long curTime = System.currentTimeMillis();
						intent.putExtra("hasStart", curTime > beginTimeL);
					}
					
					context.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Each call starts its own thread, so overlapping calls may finish in any order, and the last
	 * to post sets the items. The refresh flag only decides whether the fragment's progress bar is
	 * hidden.
	 */
	public void loadData(final boolean refresh) {
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				final ActBean actBean = ApiClient.getInstance().getActivities("0");
				handler.post(new Runnable() {

					@Override
					public void run() {
						// Runs on every outcome so the pull-to-refresh indicator always stops.
						listView.onRefreshComplete();
						if(refresh){
							fragment.hideProgressBar();
						}
						if (actBean != null && actBean.getStatus().equals("1")) {
							// The adapter keeps the bean's own list rather than a copy.
							items = actBean.getList();
							notifyDataSetChanged();
						} else if (actBean != null
								&& !StringUtils.isBlank(actBean.getMesage())) {
							ToastMaster.showShort(context,
									actBean.getMesage());
						} else {
							ToastMaster.showShort(context, context
									.getResources()
									.getString(R.string.requestDataFailed));
						}
						// Uses the field, so after a failure the empty state reflects the items
						// still held from before.
						checkEmptyState(items);
					}
				});
			}
		});
		t.start();

	}

	/**
	 * A null or empty list shows the fragment's default background; anything else hides it.
	 */
	public void checkEmptyState(List<ActItemBean> items) {
		if(items == null || items.size() <= 0){
			fragment.setDefaultBgVisible(true);
		}else{
			fragment.setDefaultBgVisible(false);
		}
	}

}
