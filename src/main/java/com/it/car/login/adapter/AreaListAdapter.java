/*
 * Shows the areas of one city as a flat list and sends the tapped area to the server as the user's
 * profile location. loadAreas replaces the list with the CarService lookup and refreshes, and each
 * row holder reads the current list by position when it binds. A tap runs submitArea, which calls
 * the API on a worker thread and posts the result back through the adapter's handler. On success
 * it caches the choice, posts a NewRefreshAreaEvent and finishes the hosting Activity.
 */
package com.it.car.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.AreaBean;
import com.it.car.car.service.CarService;
import com.it.car.event.NewRefreshAreaEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends BaseAdapter {

    private List<AreaBean> areas;
    Context context;
    /**
     * Bound to the looper of the thread that constructs the adapter, so the adapter must be built
     * on a thread with a looper; submitArea's UI work runs there.
     */
    Handler handler = new Handler();

    public AreaListAdapter(Context context) {
        this.areas = new ArrayList<AreaBean>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    public AreaBean getArea(int position) {
        return areas.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getArea(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_second_list_item, parent, false);
            holder = new ViewHolder_city(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Section -1 is a placeholder because this list has no sections; bind only uses the row
        // index.
        holder.bind(-1, position);

        return convertView;
    }

    public void loadAreas(String cityCode) {
        // Replaces the whole list rather than changing it in place; notifyDataSetChanged then
        // makes visible rows rebind against the new list.
        areas = CarService.getInstance(context).findAreas(cityCode);
        notifyDataSetChanged();
    }

    /**
     * 每个ViewHolder的类
     */
    class ViewHolder_city implements BaseViewHolder {
        @InjectView(R.id.itemLayout)
        View mItemLayout;
        @InjectView(R.id.cityTV)
        TextView mCityTV;

        public ViewHolder_city(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int row) {
            AreaBean areaBean = areas.get(row);
            String areaName = areaBean.getAreaName();
            // Each bind installs a fresh listener over the one from the row's previous position,
            // so a recycled row always submits the area it currently shows.
            final String cityCode = areaBean.getCityCode();
            final String fullName = areaBean.getFullName();
            mCityTV.setText(areaName);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitArea(cityCode, fullName);
                }
            });
        }
    }

    /**
     * 提交所选区域
     */
    public void submitArea(final String cityCode, final String fullName) {
        final ProgressWait progressWait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // updateUserProfile runs on this worker thread; only its String result crosses
                // back to the handler's thread.
                final String result = ApiClient.getInstance().updateUserProfile("", cityCode, fullName);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // A reply of "1" counts as success; any other non-blank reply is shown as
                        // the error text, and a blank reply falls back to the generic failure
                        // string.
                        if ("1".equals(result)) {
                            ToastMaster.showShort(context, context.getResources().getString(R.string.submitSuccess));
                            // The cache is written before the event is posted, so a subscriber
                            // that reads CacheManager during delivery already sees the new city
                            // code and area.
                            CacheManager.getInstance().setUserInfoCityCode(cityCode);
                            CacheManager.getInstance().setUserInfoArea(fullName);
                            EventBus.getDefault().post(new NewRefreshAreaEvent(fullName));
                            ((Activity)context).finish();
                        }else {
                            if (!StringUtils.isBlank(result)){
                                ToastMaster.showShort(context, result);
                            }else {
                                ToastMaster.showShort(context, context.getResources().getString(R.string.submitFailed));
                            }
                        }
                    }
                });
            }
        }).start();
    }
}
