/*
 * Feeds a sectioned list with up to two sections built from server data: one of user-content posts
 * and one of questions. loadData fetches both lists on a background thread, then on the handler's
 * thread rebuilds sections and calls notifyDataSetChanged. Every count, type and row lookup reads
 * from sections. Type number 0 (user content) or 1 (questions) picks the layout and the inner
 * holder class, and each holder's bind reads its bean from sections by position. The fragment and
 * refresh layout passed to the constructor are called back after each load.
 */
package com.it.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.FindItemBean;
import com.it.car.bean.FindSectionBean;
import com.it.car.bean.ScrollMessageBean;
import com.it.car.bean.ScrollMessageItemBean;
import com.it.car.bean.ZKQAListBean;
import com.it.car.fragment.FindFragment;
import com.it.car.qa.activity.QAListActivity;
import com.it.car.qa.activity.UgcListActivity;
import com.it.car.qa.bean.QAItemAnswerBean;
import com.it.car.qa.bean.QAItemBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.plistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of FindFragment's ListView
 */
public class FindListAdapter extends SectionedBaseAdapter {

    /**
     * Used to inflate layouts, start activities and read strings. It must be an activity-capable
     * context for the startActivity calls.
     */
    public Context context;

    /**
     * Told to hide its progress bar and to show or hide its default background when a load ends.
     */
    public FindFragment fragment;

    /**
     * Sole data store for the adapter. loadData clears and rebuilds it, always on the handler's
     * thread.
     */
    public List<FindSectionBean> sections = new ArrayList<FindSectionBean>();

    public SwipeRefreshLayout refreshLayout;

    /**
     * Created with the adapter, so it posts to the looper of the thread that constructed it;
     * loadData relies on that being the UI thread.
     */
    public Handler handler = new Handler();

    public FindListAdapter(Context context, FindFragment fragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.fragment = fragment;
        refreshLayout = swipeRefreshLayout;
    }


    /**
     * Throws IndexOutOfBoundsException for positions outside the current sections.
     */
    public FindItemBean getItem(int section, int item) {
        return sections.get(section).getItemList().get(item);
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int i) {
        return sections.get(i).getItemList().size();
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Returns the number set in loadData: 0 for the user-content section, 1 for the questions
        // section.
        return sections.get(section).getSection_type();
    }

    @Override
    public int getSectionHeaderViewTypeCount() {
        // Two header types, matching the values 0 and 1 that loadData assigns.
        return 2;
    }

    @Override
    public int getItemViewType(int section, int item) {
        return sections.get(section).getItemList().get(item).getItem_type();
    }

    @Override
    public int getItemViewTypeCount() {
        // Two row types, matching the item types 0 and 1 that loadData assigns.
        return 2;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int section_type = getSectionHeaderViewType(section);
        // A fresh view gets a holder stored as its tag. A recycled view is assumed to come from
        // the same header type, so its tag is reused as is.
        if (convertView == null) {
            switch (section_type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.find_list_section_ugc, parent, false);
                    holder = new ViewHolder_section_UGC(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    // Both header kinds share one layout; only the holder class, and so the title
                    // text and target activity, differ.
                    convertView = LayoutInflater.from(context).inflate(R.layout.find_list_section_ugc, parent, false);
                    holder = new ViewHolder_section_QA(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Headers have no item, so -1 is passed.
        holder.bind(section, -1);
        return convertView;
    }

    @Override
    public View getItemView(int section, int item, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int item_type = getItemViewType(section, item);
        // Type 0 inflates the user-content row and type 1 the question row, each paired with its
        // holder. Recycled views keep the holder in their tag.
        if (convertView == null) {
            switch (item_type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_ugc, parent, false);
                    holder = new ViewHolder_item_UGC(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_qa, parent, false);
                    holder = new ViewHolder_item_QA(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        holder.bind(section, item);
        return convertView;
    }

    class ViewHolder_section_UGC implements BaseViewHolder {

        @InjectView(R.id.titleTV)
        TextView mTitleTV;

        @InjectView(R.id.moreTV)
        TextView mMoreTV;

        public ViewHolder_section_UGC(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Sets a fixed title and a listener that opens UgcListActivity. The listener is replaced
         * on each bind.
         */
        @Override
        public void bind(int section, int item) {
            mTitleTV.setText("一修二三事");
            mMoreTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, UgcListActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    class ViewHolder_section_QA implements BaseViewHolder {

        @InjectView(R.id.titleTV)
        TextView mTitleTV;

        @InjectView(R.id.moreTV)
        TextView mMoreTV;

        public ViewHolder_section_QA(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Sets a fixed title and a listener that opens QAListActivity.
         */
        @Override
        public void bind(int section, int item) {
            mTitleTV.setText("热门问题");
            mMoreTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent it = new Intent(context, QAListActivity.class);
                    context.startActivity(it);
                }
            });
        }
    }

    class ViewHolder_item_UGC extends BaseUgcViewHolder {

        public ViewHolder_item_UGC(View view) {
            super(view);
        }

        /**
         * Maps the post onto bindItem: trendId becomes the page path, img the image path and ext
         * the JSON carrying names and orderId. The tag string is split on commas, so "a,b" shows
         * as "a | b".
         */
        @Override
        public void bind(int section, int item) {
            ScrollMessageItemBean ugcItemBean = sections.get(section).getItemList().get(item).getUgcItemBean();
            bindItem(ugcItemBean.getTrendId(), ugcItemBean.getShareTitle(), ugcItemBean.getShareIntro(), ugcItemBean.getText(), ugcItemBean.getImg(), ugcItemBean.getTag().split(","), "", ugcItemBean.getExt());
        }

    }

    class ViewHolder_item_QA extends BaseQAViewHolder {

        public ViewHolder_item_QA(View view) {
            super(view);
        }

        @Override
        public void bind(int section, int item) {
            // The row's image is the first entry of the answer's comma-separated attachment list,
            // e.g. "x.jpg,y.jpg" gives "x.jpg". Without an answer, both the image and the
            // right-hand text stay empty.
            QAItemBean qaItemBean = sections.get(section).getItemList().get(item).getQaItemBean();
            String title = qaItemBean.getTitle();
            String tag = qaItemBean.getAtTime();
            String img = "";
            String rightTv = "";
            QAItemAnswerBean QAItemAnswerBean = qaItemBean.getAnswerIntro();
            if (QAItemAnswerBean != null) {
                img = QAItemAnswerBean.getAffixImg();
                try {
                    if (!StringUtils.isBlank(img)) {
                        img = img.split(",")[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rightTv = QAItemAnswerBean.getContent();
            }
            bindData(title, img, rightTv, tag, qaItemBean.getQuestionId(), qaItemBean.getUserId(), qaItemBean.getAnswerCount());
        }
    }

    /**
     * refresh only decides whether the fragment's progress bar is hidden. Both requests run one
     * after the other on a new thread, and all list changes are posted back to the handler.
     */
    public void loadData(final boolean refresh) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                final ScrollMessageBean scrollMessageBean = ApiClient.getInstance().getScrollMessages(1, 2);
                final ZKQAListBean qaList = ApiClient.getInstance().getZkQaList(1, 2, "", "", "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sections are cleared first, so a failed load leaves an empty list, and
                        // the refresh spinner stops in every case.
                        sections.clear();
                        refreshLayout.setRefreshing(false);
                        if (refresh) {
                            fragment.hideProgressBar();
                        }
                        // Both responses must exist and report status "1". Otherwise a failure
                        // toast is shown and the default background is made visible.
                        if (scrollMessageBean != null && scrollMessageBean.getStatus().equals("1") && qaList != null && qaList.getStatus().equals("1")) {
                            List<ScrollMessageItemBean> scrollMessageList = scrollMessageBean.getList();
                            List<QAItemBean> qaListItemBeen = qaList.getList();
                            // Sections are added only when both lists are non-empty. If either is
                            // empty, the list stays empty, yet the default background is still
                            // hidden.
                            if (scrollMessageList != null && scrollMessageList.size() > 0 &&
                                    qaListItemBeen != null && qaListItemBeen.size() > 0) {

                                // The user-content section comes first with type 0, then the
                                // questions section with type 1, matching the type numbers the
                                // view methods switch on.
                                FindSectionBean findSectionBean_UGC = new FindSectionBean();
                                findSectionBean_UGC.setSection_type(0);
                                findSectionBean_UGC.setItemList(new ArrayList<FindItemBean>());
                                for (int i = 0; i < scrollMessageList.size(); i++) {
                                    FindItemBean findItemBean = new FindItemBean();
                                    findItemBean.setItem_type(0);
                                    findItemBean.setUgcItemBean(scrollMessageList.get(i));
                                    findSectionBean_UGC.getItemList().add(findItemBean);
                                }
                                sections.add(findSectionBean_UGC);

                                FindSectionBean findSectionBean_QA = new FindSectionBean();
                                findSectionBean_QA.setSection_type(1);
                                findSectionBean_QA.setItemList(new ArrayList<FindItemBean>());
                                for (int i = 0; i < qaListItemBeen.size(); i++) {
                                    FindItemBean findItemBean = new FindItemBean();
                                    findItemBean.setItem_type(1);
                                    findItemBean.setQaItemBean(qaListItemBeen.get(i));
                                    findSectionBean_QA.getItemList().add(findItemBean);
                                }
                                sections.add(findSectionBean_QA);
                            }
                            fragment.setDefaultBgVisible(false);
                        } else {
                            ToastMaster.showShort(context,
                                    context.getResources().getString(R.string.requestDataFailed));
                            fragment.setDefaultBgVisible(true);
                        }
                        // Runs on every outcome so the list reflects the rebuilt or cleared
                        // sections.
                        notifyDataSetChanged();
                    }
                });

            }
        }).start();
    }
}
