/*
 * Drives a sectioned city picker: each CityBean is one section headed by its first letter, and its
 * item list supplies the rows. loadCities builds data on a worker thread, either from the server's
 * usable-city list grouped by pinyin initial or from CarService's full list. Back on the main
 * thread it may prepend a current-city section, records the first section index of each letter for
 * quick jumps, and swaps the list in. A row tap stores the city in CacheManager, posts an EventBus
 * event whose type depends on the mode, and finishes the hosting Activity.
 */
package com.it.car.login.adapter;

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
import com.it.car.bean.CityBean;
import com.it.car.bean.CityItemBean;
import com.it.car.bean.UsableCityBean;
import com.it.car.bean.UsableCityItemBean;
import com.it.car.car.service.CarService;
import com.it.car.event.ChooseUsableCityEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.CharacterParser;
import com.it.car.utils.StringUtils;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 城市楼层列表
 */
public class CityListAdapter extends SectionedBaseAdapter {

    Context context;
    List<CityBean> cities;
    /**
     * Written on the loader's worker thread and read in the posted runnable, where it becomes
     * cities itself.
     */
    List<CityBean> sourceCities;
    /**
     * Maps a section letter to the first section position carrying it; entries are only added,
     * never removed, so a later loadCities keeps earlier positions for letters already present.
     */
    HashMap<String, Integer> sectionIndex;
    Handler handler;
    /**
     * Read by row click listeners at tap time, so taps follow the mode of the most recent
     * loadCities call.
     */
    boolean usableMode;
    /**
     * Created only in usable mode; the loader checks it for null and for showing before
     * dismissing.
     */
    ProgressWait progressWait;

    public CityListAdapter(Context context) {
        this.context = context;
        this.cities = new ArrayList<CityBean>();
        sectionIndex = new HashMap<String, Integer>();
        handler = new Handler();
    }

    @Override
    public Object getItem(int section, int position) {
        return getCityItem(section, position);
    }

    public CityItemBean getCityItem(int section, int position) {
        return cities.get(section).getItemList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getSectionCount() {
        return cities.size();
    }

    @Override
    public int getCountForSection(int section) {
        return cities.get(section).getItemList().size();
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_choose_item, parent, false);
            holder = new ViewHolder_item(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        holder.bind(section, row);

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_choose_section, parent, false);
            holder = new ViewHolder_section(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Row -1 marks a header bind; the section holder ignores the row.
        holder.bind(section, -1);

        return convertView;
    }

    /**
     * 快速定位字母位置
     */
    public int getPositionForLetter(String letter){
        // Returns the section position recorded for the letter, or -1 when none was recorded; the
        // result is a section index, not a flat list position.
        return sectionIndex.containsKey(letter) ? sectionIndex.get(letter) : -1;
    }

    /**
     * 首先在此获取城市列表
     * @param usableMode    true-展示可用城市
     */
    public void loadCities(final boolean usableMode) {
        // Kept in a field because the worker thread and the row click listeners read it later.
        this.usableMode = usableMode;

        if (this.usableMode) {
            progressWait = ProgressWait.show(context);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (CityListAdapter.this.usableMode) {
                    // Usable mode fetches from the server here on the worker thread;
                    // buildUsableCities returns null when the reply is missing, not status "1", or
                    // empty.
                    sourceCities = buildUsableCities();
                } else {
                    sourceCities = CarService.getInstance(context).getAllCities();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is only created in usable mode, so it may be null; checking
                        // isShowing skips dismissing an already closed dialog.
                        if (progressWait != null && progressWait.isShowing()) {
                            progressWait.dismiss();
                        }
                        // A null or empty result leaves the previous list and index untouched, so
                        // the view keeps what it showed.
                        if (sourceCities != null && sourceCities.size() > 0) {
                            // With a saved current city whose name CarService finds, usable mode
                            // adds an extra first section, which shifts every other section down
                            // by one; the letter index is built after this so it matches.
                            if (CityListAdapter.this.usableMode && !StringUtils.isBlank(CacheManager.getInstance().getCurrentCityCode())) {
                                String currentCityCode = CacheManager.getInstance().getCurrentCityCode();
                                String currentCityName = CarService.getInstance(context).getCityName(currentCityCode);
                                if (!StringUtils.isBlank(currentCityName)) {
                                    List<CityItemBean> currentCityItemList = new ArrayList<CityItemBean>();
                                    currentCityItemList.add(new CityItemBean(currentCityCode, currentCityName, ""));
                                    CityBean cityBean = new CityBean("当前所在城市", currentCityItemList);
                                    sourceCities.add(0, cityBean);
                                }
                            }
                            // Only the first section for each letter is recorded: for sections
                            // [current, A, B] the map gets the current section's letter at 0, A at
                            // 1 and B at 2.
                            for (int i = 0; i < sourceCities.size(); i++) {
                                String firstLetter = sourceCities.get(i).getFirstLetter();
                                if (!sectionIndex.containsKey(firstLetter)) {
                                    sectionIndex.put(firstLetter, i);
                                }
                            }

                            // Swapped in on the main thread, so row and header binding always read
                            // a finished list.
                            cities = sourceCities;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 创建可用城市数据结构
     */
    public List<CityBean> buildUsableCities() {
        // Calls the server; loadCities invokes this method from its worker thread.
        UsableCityBean usableCityBean = ApiClient.getInstance().getUsableCities();
        if (usableCityBean != null && usableCityBean.getStatus().equals("1")) {
            List<UsableCityItemBean> usableCities = usableCityBean.getList();
            if (usableCities != null && usableCities.size() > 0) {
                List<CityBean> data = new ArrayList<CityBean>();

                HashMap<String, List<CityItemBean>> hashMap = new HashMap<String, List<CityItemBean>>();
                for (int i = 0; i < usableCities.size(); i++) {
                    String cityCode = usableCities.get(i).getCityId();
                    String name = usableCities.get(i).getCity();
                    String firstLetter;
                    // "重"是多音字，固定归入 c
                    if ("重庆".equals(name)) {
                        firstLetter = "c";
                    } else {
                        // Other names are filed under the first letter of the pinyin of their
                        // first character, so a name whose first character reads "shang" goes
                        // under "s".
                        firstLetter = String.valueOf(CharacterParser.getInstance().toPinyin(String.valueOf(name.charAt(0))).charAt(0));
                    }
                    CityItemBean cityItemBean = new CityItemBean(cityCode, name, firstLetter);
                    // Groups items by letter; within a group they keep the order of the server
                    // list.
                    if (hashMap.containsKey(firstLetter)) {
                        hashMap.get(firstLetter).add(cityItemBean);
                    } else {
                        List<CityItemBean> list = new ArrayList<CityItemBean>();
                        list.add(cityItemBean);
                        hashMap.put(firstLetter, list);
                    }
                }

                // HashMap iteration order is arbitrary, so the sections built here are sorted
                // right after.
                Iterator<String> iterator = hashMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String letter = iterator.next();
                    List<CityItemBean> list = hashMap.get(letter);
                    // The group key stays as produced above, but the section label is passed
                    // upper-cased.
                    data.add(new CityBean(letter.toUpperCase(), list));
                }

                Collections.sort(data, new Comparator<CityBean>() {

                    public int compare(CityBean o1, CityBean o2) {
                        return compareLetters(o1, o2);
                    }

                    public int compareLetters(CityBean o1, CityBean o2) {
                        // Orders by CharacterParser's letter order rather than string comparison;
                        // equal orders compare as 0, and because Collections.sort is stable, those
                        // sections keep their relative order.
                        int index1 = CharacterParser.getInstance().getLetterOrder(o1.getFirstLetter());
                        int index2 = CharacterParser.getInstance().getLetterOrder(o2.getFirstLetter());
                        if (index1 > index2) {
                            return 1;
                        } else if (index1 < index2) {
                            return -1;
                        }
                        return 0;
                    }
                });
                return data;
            }
        }

        // null means no usable data; loadCities then keeps the current list.
        return null;
    }

    /**
     * 楼层的ViewHolder
     */
    class ViewHolder_section implements BaseViewHolder {
        @InjectView(R.id.letterTV)
        TextView mLetterTV;

        public ViewHolder_section(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int row) {
            // The header shows the section's first letter, the same value used as the key in
            // sectionIndex.
            mLetterTV.setText(cities.get(section).getFirstLetter());
        }
    }

    /**
     * 每个ViewHolder的类
     */
    class ViewHolder_item implements BaseViewHolder {
        @InjectView(R.id.carNameLayout)
        View mCarNameLayout;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;

        public ViewHolder_item(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int row) {
            // The section and row pair indexes into cities, which is only replaced on the main
            // thread, so it matches the data the list laid out.
            final CityItemBean item = cities.get(section).getItemList().get(row);
            final String cityName = item.getCityName();
            final String cityId = item.getCityId();

            mCarNameTV.setText(cityName);
            mCarNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Usable mode saves the usable city and posts ChooseUsableCityEvent; otherwise
                    // the profile city code is saved and the CityItemBean itself is posted as the
                    // event, so subscribers must listen for that type.
                    if (usableMode) {
                        CacheManager.getInstance().setUsableCityCode(cityId);
                        CacheManager.getInstance().setUsableCityName(cityName);
                        EventBus.getDefault().post(new ChooseUsableCityEvent(cityId, cityName));
                    } else {
                        CacheManager.getInstance().setUserInfoCityCode(cityId);
                        EventBus.getDefault().post(item);
                    }
                    ((Activity)context).finish();
                }
            });
        }


    }
}
