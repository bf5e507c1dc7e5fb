/*
 * Lists the cities matching a name search in a flat ListView and, on a tap, passes the tapped
 * city's id to the hosting NewCityListActivity through selectArea. filterCities replaces the whole
 * list from CarService.findCities and refreshes, and each row holder reads that list by position
 * when it binds.
 */
package com.it.car.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CityBean;
import com.it.car.car.service.CarService;
import com.it.car.login.NewCityListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择列表
 */
public class NewCityListAdapter extends BaseAdapter {
    Context context;
    private List<CityBean> cities;

    public NewCityListAdapter(Context context) {
        cities = new ArrayList<CityBean>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    public CityBean getCity(int position) {
        return cities.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getCity(i);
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

    public void filterCities(String cityName) {
        // The list stays empty until this is called; each call discards the previous results
        // rather than narrowing them.
        cities = CarService.getInstance(context).findCities(cityName);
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
            // Each bind installs a fresh listener over the one from the row's previous position,
            // so a recycled row always reports the city it shows.
            final CityBean cityBean = cities.get(row);
            final String cityId = cityBean.getCityId();
            String cityName = cityBean.getCityName();
            mCityTV.setText(cityName);
            // The context must be a NewCityListActivity, because the listener casts it to call
            // selectArea.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NewCityListActivity)context).selectArea(cityId);
                }
            });
        }
    }
}
