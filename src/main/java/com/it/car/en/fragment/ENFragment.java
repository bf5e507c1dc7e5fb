/*
 * Shows the current city's shops and lets the user narrow them by area, project and sort order.
 * onActivityCreated finds the views, setupFilters builds the three option lists and their click
 * handlers, and setupList attaches ShopAdapter with pull-to-refresh and load-more. One shared
 * ListView shows whichever filter filterType names. Each option list keeps exactly one bean
 * checked, starting at index 0, and a choice passes the matching value to the adapter before
 * reloading. Progress is shown on each filter change and hidden by onRefreshFinished.
 */
package com.it.car.en.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.bean.AreaBean;
import com.it.car.bean.ProvinceBean;
import com.it.car.car.service.CarService;
import com.it.car.en.adapter.ShopAdapter;
import com.it.car.en.bean.ENareaBean;
import com.it.car.en.bean.ENprojectsBean;
import com.it.car.en.bean.ENsmartSortBean;
import com.it.car.utils.CacheManager;
import com.zk.refreshLayout.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家：本城市的商家列表，可按片区、项目筛选和排序
 */
public class ENFragment extends BaseFragment {
    /**
     * Values of filterType; they pick which option list toggleFilter shows and which one
     * chooseFilter updates.
     */
    private static final int FILTER_AREA = 0;
    private static final int FILTER_PROJECT = 1;
    private static final int FILTER_SORT = 2;

    MyRefreshLayout mRefreshLayout;
    ListView mListView;
    ImageView mDefaultBgIV;
    ProgressBar pb;
    TextView mAreaTV;
    TextView mProjectTV;
    TextView mSortTV;
    ListView mFilterListView;

    ShopAdapter adapter;

    List<ENareaBean> areas = new ArrayList<ENareaBean>();
    List<String> areaNames = new ArrayList<String>();
    List<ENprojectsBean> projects = new ArrayList<ENprojectsBean>();
    List<ENsmartSortBean> sorts = new ArrayList<ENsmartSortBean>();
    /**
     * Display names by sort index; setupFilters makes one sort bean per name, so sorts and
     * sortNames share indexes.
     */
    String[] sortNames = {"智能排序", "距离最近", "评价最高"};
    /**
     * Stays -1 until a filter is first opened; chooseFilter is reached only through the filter
     * list, which toggleFilter shows only after setting this.
     */
    int filterType = -1; // 当前打开的筛选列表

    public ENFragment() {
        super(R.layout.fragment_en);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        view.findViewById(R.id.backBtn).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.titleTV)).setText(getResources().getString(R.string.shop));
        mRefreshLayout = (MyRefreshLayout) view.findViewById(R.id.srLayout);
        mListView = (ListView) view.findViewById(R.id.listView);
        mDefaultBgIV = (ImageView) view.findViewById(R.id.defaultBgIV);
        pb = (ProgressBar) view.findViewById(R.id.progressBar);
        mAreaTV = (TextView) view.findViewById(R.id.areaTV);
        mProjectTV = (TextView) view.findViewById(R.id.projectTV);
        mSortTV = (TextView) view.findViewById(R.id.sortTV);
        mFilterListView = (ListView) view.findViewById(R.id.filterListView);

        // Both use the views found above, so they run last.
        setupFilters();
        setupList();
    }

    public void setupList() {
        adapter = new ShopAdapter(getActivity(), this, mRefreshLayout);
        mListView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.reload(false);
            }
        });
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.loadItems(false);
            }
        });
        // Initial load. Refresh goes through reload(false) and paging through loadItems(false),
        // while this call and every filter change use loadItems(true).
        adapter.loadItems(true);
    }

    public void setupFilters() {
        // 片区：当前城市的区县，第一项为全部
        areas.add(newArea(null, true));
        areaNames.add("全部区域");
        // 城市编号是电话区号，区县挂在城市的行政区划编号下：先找到城市
        CarService carService = CarService.getInstance(getActivity());
        // Stays null if no city matches the cached usable city code, leaving only the all-areas
        // entry; if several matched, the last one found would win.
        List<AreaBean> areaList = null;
        for (ProvinceBean province : carService.getLevelOneProvinces()) {
            for (AreaBean city : carService.findAreas(province.getProvinceId())) {
                if (CacheManager.getInstance().getUsableCityCode().equals(city.getCityCode())) {
                    areaList = carService.findAreas(city.getAreaId());
                }
            }
        }
        if (areaList != null) {
            for (AreaBean area : areaList) {
                // Index i in areas matches index i in areaNames, which toggleFilter and
                // chooseFilter rely on.
                areas.add(newArea(Integer.valueOf(area.getAreaId()), false));
                areaNames.add(area.getAreaName());
            }
        }
        // 项目：0 保养，1 维修，2 美容，3 改装
        String[] projectNames = {"全部项目", "保养", "维修", "美容", "改装"};
        for (int i = 0; i < projectNames.length; i++) {
            ENprojectsBean bean = new ENprojectsBean();
            // Index 0 is the all-projects entry with a null id; the others get i - 1, so the
            // second name gets 0 and the fifth gets 3.
            bean.setProjectId(i == 0 ? null : i - 1);
            bean.setProjectName(projectNames[i]);
            bean.setChecked(i == 0);
            projects.add(bean);
        }
        for (int i = 0; i < sortNames.length; i++) {
            ENsmartSortBean bean = new ENsmartSortBean();
            // Sort ids equal their index, 0 to 2, and chooseFilter sends them as strings.
            bean.setSortId(i);
            bean.setChecked(i == 0);
            sorts.add(bean);
        }

        mAreaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(FILTER_AREA);
            }
        });
        mProjectTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(FILTER_PROJECT);
            }
        });
        mSortTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(FILTER_SORT);
            }
        });
        // Single choice lets setItemChecked in toggleFilter mark the current option with a radio
        // button.
        mFilterListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mFilterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseFilter(position);
            }
        });
    }

    private ENareaBean newArea(Integer areaId, boolean checked) {
        ENareaBean bean = new ENareaBean();
        bean.setAreaId(areaId);
        bean.setChecked(checked);
        return bean;
    }

    /** 打开或关闭一个筛选列表 */
    public void toggleFilter(int type) {
        // Tapping the header of the filter already open closes it. Tapping another header replaces
        // the list in place; for example, with the area list open, tapping project shows the
        // project names.
        if (mFilterListView.getVisibility() == View.VISIBLE && filterType == type) {
            mFilterListView.setVisibility(View.GONE);
            return;
        }
        filterType = type;
        List<String> names = new ArrayList<String>();
        // Defaults to 0 and ends as the index of the checked bean, which setItemChecked then
        // marks.
        int checked = 0;
        if (type == FILTER_AREA) {
            names.addAll(areaNames);
            for (int i = 0; i < areas.size(); i++)
                if (areas.get(i).isChecked()) checked = i;
        } else if (type == FILTER_PROJECT) {
            for (int i = 0; i < projects.size(); i++) {
                names.add(projects.get(i).getProjectName());
                if (projects.get(i).isChecked()) checked = i;
            }
        } else {
            for (int i = 0; i < sorts.size(); i++) {
                names.add(sortNames[i]);
                if (sorts.get(i).isChecked()) checked = i;
            }
        }
        mFilterListView.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_single_choice, names));
        mFilterListView.setItemChecked(checked, true);
        mFilterListView.setVisibility(View.VISIBLE);
    }

    /** 选中筛选项，重新加载商家 */
    public void chooseFilter(int position) {
        // position indexes the list that toggleFilter last built for this filterType, which
        // follows the bean lists' order.
        if (filterType == FILTER_AREA) {
            for (int i = 0; i < areas.size(); i++)
                areas.get(i).setChecked(i == position);
            Integer areaId = areas.get(position).getAreaId();
            // The area's name, not its id, goes to the adapter; the all-areas entry, whose id is
            // null, clears the region with null.
            adapter.setRegion(areaId == null ? null : areaNames.get(position));
            mAreaTV.setText(areaNames.get(position));
        } else if (filterType == FILTER_PROJECT) {
            for (int i = 0; i < projects.size(); i++)
                projects.get(i).setChecked(i == position);
            Integer projectId = projects.get(position).getProjectId();
            // The all-projects entry, with a null id, sends null; any other entry sends its id as
            // text, for example "2" for the fourth entry.
            adapter.setBrand(projectId == null ? null : projectId.toString());
            mProjectTV.setText(projects.get(position).getProjectName());
        } else {
            for (int i = 0; i < sorts.size(); i++)
                sorts.get(i).setChecked(i == position);
            adapter.setSortOrder(sorts.get(position).getSortId().toString());
            mSortTV.setText(sortNames[position]);
        }
        // Closes the list, shows progress until onRefreshFinished, and reloads with the new
        // criteria through loadItems(true).
        mFilterListView.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        adapter.loadItems(true);
    }

    /** 刷新完成 */
    public void onRefreshFinished() {
        // The null check covers a call made before onActivityCreated has found the views.
        if (pb != null && pb.getVisibility() == View.VISIBLE) {
            pb.setVisibility(View.GONE);
        }
    }

    public void showEmptyView(boolean isEmpty) {
        // INVISIBLE rather than GONE keeps the image's space in the layout while it is hidden.
        mDefaultBgIV.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
    }
}
