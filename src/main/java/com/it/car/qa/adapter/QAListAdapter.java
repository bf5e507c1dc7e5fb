/*
 * Feeds a sectioned list of question-and-answer home content: a search box, a strip of up to eight
 * hot car logos, a hot keyword cloud and a ranked top-ten list. Each section is a QABean whose
 * sectionType picks the header layout, and each row's own type picks the item layout, both from 0
 * to 3. Callers build the list with loadDefaultSections, then addHotKeywords and addTopTen in
 * either order, and the keyword section is kept ahead of the top-ten one. Hot car logos load on a
 * worker thread and are applied through a shared Runnable once both the data and the row views
 * exist. Taps on the search button, the saved car, the keywords and the logos all call
 * startSearch, while top-ten rows open AskDetailActivity.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CarBean;
import com.it.car.bean.HotCarListBean;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.QuestionListActivity;
import com.it.car.qa.bean.QABean;
import com.it.car.qa.bean.QAListBean;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: PullToRefreshListView Adapter
 */

public class QAListAdapter extends SectionedBaseAdapter {
    /**
     * Sections in display order. Each QABean carries a sectionType (0 search, 1 hot cars, 2 hot
     * keywords, 3 top ten) and its list of QAListBean rows.
     */
    private List<QABean> beans = new ArrayList<QABean>();
    Context context;
    private PullToRefreshListView listView;
    /**
     * Created during adapter construction with no Looper argument, so it posts to the Looper of
     * the thread that built the adapter. loadHotCars relies on it to get back from its worker
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Holds eight logo slots, matching the eight ImageViews of a hot-car row. All slots are null
     * until such a row binds, and the whole array is then replaced by ViewHolder_hotcar.bind.
     */
    ImageView[] hotCarViews = new ImageView[8];
    /**
     * Set from the worker thread in loadHotCars and read on the UI thread in
     * ViewHolder_hotcar.bind, hence volatile. It stays null until hot car data has arrived.
     */
    volatile Runnable showHotCars;

    public QAListAdapter(Context context, PullToRefreshListView listView) {
        this.context = context;
        this.listView = listView;
    }

    @Override
    public Object getItem(int section, int position) {
        return getListItem(section, position);
    }

    /**
     * Four header types and four item types cover the values 0 to 3 handled by the switches in
     * getSectionHeaderView and getItemView.
     */
    @Override
    public int getSectionHeaderViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewTypeCount() {
        return 4;
    }

    /**
     * Item Type因为格式不一样需要多个值
     */
    @Override
    public int getItemViewType(int section, int position) {
        // The type comes straight from the row's bean, so rows passed to addTopTen must already
        // carry type 3 to render as ranked questions.
        return getListItem(section, position).getType();
    }

    /**
     * Section header view type
     */
    @Override
    public int getSectionHeaderViewType(int section) {
        return beans.get(section).getSectionType();
    }

    @Override
    public int getCountForSection(int section) {
        return beans.get(section).getItemList().size();
    }

    @Override
    public int getSectionCount() {
        return beans.size();
    }

    /**
     * Shared lookup for getItem and getItemViewType. An out-of-range section or position throws
     * IndexOutOfBoundsException from the lists.
     */
    public QAListBean getListItem(int section, int position) {
        return beans.get(section).getItemList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    /**
     * override view for each section header
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        int viewType = getSectionHeaderViewType(section);
        // reuse views
        BaseViewHolder viewHolder = null;
        // A layout is inflated only when there is nothing to recycle. A recycled convertView is
        // expected to hold a holder of the matching class in its tag.
        if (convertView == null) {
            // inflate the layout according to the view type
            switch (viewType) {
                // Header types outside 0 to 3 match no case, which leaves viewHolder null so the
                // bind call below fails.
                case 0:
                    // 搜索
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_section_search, parent, false);
                    viewHolder = new ViewHolder_section_search(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case 1:
                    // 热门车型
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_section_hotcar, parent, false);
                    viewHolder = new ViewHolder_section_hotcar(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case 2:
                    // 热门关键字
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_section_hotkey, parent, false);
                    viewHolder = new ViewHolder_section_hotkey(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case 3:
                    // 问答排行榜TOP10
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_section_topten, parent, false);
                    viewHolder = new ViewHolder_section_topten(convertView);
                    convertView.setTag(viewHolder);
                    break;
            }
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // Headers are bound with item -1, and the header holders ignore the item index.
        viewHolder.bind(section, -1);
        return convertView;
    }

    class ViewHolder_section_search implements BaseViewHolder {
        public ViewHolder_section_search(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.inputET)
        EditText mInputET;
        @InjectView(R.id.serchBtn)
        TextView mSerchBtn;

        @Override
        public void bind(final int section, int item) {
            // A listener is registered on every bind. On its first pre-draw it removes itself,
            // makes the field editable and gives it focus. Returning false cancels that one
            // drawing pass.
            mInputET.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (mInputET.getViewTreeObserver().isAlive()) {
                        mInputET.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    mInputET.setFocusable(true);
                    mInputET.setFocusableInTouchMode(true);
                    mInputET.setEnabled(true);
                    mInputET.requestFocus();
                    return false;
                }
            });
            mSerchBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Whatever is typed, including an empty string, is passed on as the search
                    // keyword.
                    String inputText = mInputET.getText().toString();
                    startSearch(inputText);

                }
            });

        }
    }

    class ViewHolder_section_hotcar implements BaseViewHolder {
        public ViewHolder_section_hotcar(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.myCarTV)
        TextView mMyCarTV;

        @Override
        public void bind(final int section, int item) {

            // The label is filled only when a saved top car id exists. Otherwise it keeps its
            // layout text, or the text from an earlier bind if the view was recycled.
            if (!StringUtils.isBlank(CacheManager.getInstance().getTopCarId())) {
                mMyCarTV.setText(CacheManager.getInstance().getTopCarName() + " "
                        + CacheManager.getInstance().getTopCarThirdName() + ">>");
            }
            // The click searches by the saved third name even when no car id is saved.
            mMyCarTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.logDebug("默认车辆信息点击进入id:" + CacheManager.getInstance().getTopCarId());
                    startSearch(CacheManager.getInstance().getTopCarThirdName());
                }
            });

        }
    }

    class ViewHolder_section_hotkey implements BaseViewHolder {
        public ViewHolder_section_hotkey(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {

        }
    }

    class ViewHolder_section_topten implements BaseViewHolder {
        public ViewHolder_section_topten(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {

        }
    }

    /**
     * override view for each list item
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(section, position);
        // reuse views
        BaseViewHolder viewHolder = null;
        if (convertView == null) {
            // inflate the layout according to the view type
            switch (viewType) {
                case 0:// 搜索框
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_item_search, parent, false);
                    viewHolder = new ViewHolder_search(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case 1:// 热门车型
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_item_hotcar, parent, false);
                    viewHolder = new ViewHolder_hotcar(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case 2:// 热门关键字
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_item_hotkey, parent, false);
                    viewHolder = new ViewHolder_hotkey(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case 3:// 问答排行榜TOP10
                    convertView = LayoutInflater.from(context).inflate(R.layout.qa_list_item_topten, parent, false);
                    viewHolder = new ViewHolder_topten(convertView);
                    convertView.setTag(viewHolder);

                    break;
            }
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        viewHolder.bind(section, position);
        return convertView;
    }

    class ViewHolder_search implements BaseViewHolder {
        public ViewHolder_search(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {

        }
    }

    class ViewHolder_hotcar implements BaseViewHolder {
        public ViewHolder_hotcar(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.carIV_0)
        ImageView carIV0;
        @InjectView(R.id.carIV_1)
        ImageView carIV1;
        @InjectView(R.id.carIV_2)
        ImageView carIV2;
        @InjectView(R.id.carIV_3)
        ImageView carIV3;
        @InjectView(R.id.carIV_4)
        ImageView carIV4;
        @InjectView(R.id.carIV_5)
        ImageView carIV5;
        @InjectView(R.id.carIV_6)
        ImageView carIV6;
        @InjectView(R.id.carIV_7)
        ImageView carIV7;

        @Override
        public void bind(int section, int item) {

            // Points the adapter-wide slot array at this row's views, then replays the last loaded
            // hot car data onto them. Together with the post in loadHotCars, this fills the logos
            // whichever of the data and the row arrives first.
            hotCarViews = new ImageView[] { carIV0, carIV1, carIV2, carIV3, carIV4, carIV5, carIV6, carIV7, };
            if (showHotCars != null) {
                showHotCars.run();
            }
        }
    }

    class ViewHolder_hotkey implements BaseViewHolder {
        public ViewHolder_hotkey(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.floatLayout)
        TagFlowLayout mFlowLayout;

        @Override
        public void bind(int section, int item) {
            final QAListBean bean = beans.get(section).getItemList().get(item);
            // Keywords are shown only when the list holds at least two entries. With one entry or
            // none, the flow layout keeps whatever adapter it had before.
            if (bean != null && bean.getHotKeywords() != null && bean.getHotKeywords().size() > 1) {

                // Each tag is inflated from key_words_item, tinted blueText2 and labelled by index
                // into the bean's keyword list.
                mFlowLayout.setAdapter(new TagAdapter<String>(bean.getHotKeywords()) {
                    @Override
                    public View getView(FlowLayout parent, int i, String object) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.key_words_item, mFlowLayout,
                                false);
                        tv.setTextColor(context.getResources().getColor(R.color.blueText2));
                        tv.setText(bean.getHotKeywords().get(i));
                        return tv;
                    }

                });
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int index, FlowLayout parent) {

                        // The tapped index selects the keyword that becomes the search query.
                        String name = bean.getHotKeywords().get(index).toString();
                        Utils.logDebug("点击的关键词：" + name);
                        startSearch(name);
                        return false;
                    }
                });

            }
        }
    }

    class ViewHolder_topten implements BaseViewHolder {
        public ViewHolder_topten(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.rankingTV)
        TextView mRankingTV;
        @InjectView(R.id.questionTV)
        TextView mQuestionTV;
        @InjectView(R.id.QATopTenLayout)
        LinearLayout mQATopTenLayout;

        @Override
        public void bind(int section, int item) {

            // Rows with a null bean or a blank title are left as they are, so a recycled view
            // keeps its previous ranking and question.
            final QAListBean bean = beans.get(section).getItemList().get(item);
            if (bean != null) {
                final String title = bean.getTitle();
                if (!StringUtils.isBlank(title)) {

                    // The rank shown is the position plus one. Positions 0, 1 and 2 get red,
                    // orange and yellow badges, and any later position gets gray, so position 5
                    // shows 6 on gray.
                    if (item == 0) {
                        mRankingTV.setText(String.valueOf(item + 1));
                        mRankingTV.setBackgroundResource(R.drawable.top_ten_red_bg);
                    } else if (item == 1) {
                        mRankingTV.setText(String.valueOf(item + 1));
                        mRankingTV.setBackgroundResource(R.drawable.top_ten_orange_bg);
                    } else if (item == 2) {
                        mRankingTV.setText(String.valueOf(item + 1));
                        mRankingTV.setBackgroundResource(R.drawable.top_ten_yellow_bg);
                    } else {
                        mRankingTV.setText(String.valueOf(item + 1));
                        mRankingTV.setBackgroundResource(R.drawable.top_ten_gray_bg);
                    }
                    mQuestionTV.setText(title);
                    mQATopTenLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Utils.logDebug("点的话题是：" + title);
                            // Opens the detail screen with the row's question id and user id as
                            // extras.
                            Intent intent = new Intent(context, AskDetailActivity.class);
                            intent.putExtra("questionId", bean.getQuestionId());
                            intent.putExtra("userId", bean.getUserId());
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * 开始搜索
     * 
     * @param keyword
     *            关键字
     */
    public void startSearch(String keyword) {
        // Every search path in this adapter lands here and opens QuestionListActivity with the
        // keyword as the keyword extra. No check is made for null or empty keywords.
        context.startActivity(new Intent(context, QuestionListActivity.class).putExtra("keyword", keyword));
    }

    /**
     * Appends the search and hot car sections, each with one placeholder row whose type matches
     * its section, refreshes the list and starts fetching hot car logos. Calling it twice would
     * show both sections twice.
     */
    public void loadDefaultSections() {
        QABean sectionSearch = new QABean();
        sectionSearch.setSectionType(0);
        sectionSearch.setItemList(new ArrayList<QAListBean>());
        QAListBean itemSearch = new QAListBean();
        itemSearch.setType(0);
        sectionSearch.getItemList().add(itemSearch);
        beans.add(sectionSearch);

        QABean sectionHotCar = new QABean();
        sectionHotCar.setSectionType(1);
        sectionHotCar.setItemList(new ArrayList<QAListBean>());
        QAListBean itemHotCar = new QAListBean();
        itemHotCar.setType(1);
        sectionHotCar.getItemList().add(itemHotCar);
        beans.add(sectionHotCar);

        // The list is refreshed before the logos arrive, so the hot car row shows empty slots
        // until loadHotCars posts its data.
        notifyDataSetChanged();

        // 加载热门车型Icon
        loadHotCars();

    }

    
    /** 热门关键字*/
    public void addHotKeywords(List<String> keywords) {
        QABean sectionHotKeyword = new QABean();
        sectionHotKeyword.setSectionType(2);
        sectionHotKeyword.setItemList(new ArrayList<QAListBean>());
        QAListBean itemHotKeyword = new QAListBean();
        itemHotKeyword.setType(2);
        itemHotKeyword.setHotKeywords(keywords);
        sectionHotKeyword.getItemList().add(itemHotKeyword);

        // Requires at least one section, since get(-1) on an empty list throws. Example: with
        // [search, hotcar, topten] the keyword section goes in at index 2, giving [search, hotcar,
        // hotkey, topten]; with [search, hotcar] it is simply appended.
        if (beans.get(beans.size() - 1).getSectionType() == 3) {
            // 如果最后一个section是TOPTEN，则该section放在倒数第二项
            beans.add(beans.size() - 1, sectionHotKeyword);
        } else {
            beans.add(sectionHotKeyword);
        }

        notifyDataSetChanged();
    }

    /**问答排行榜*/
    public void addTopTen(List<QAListBean> data) {
        // The top-ten section is appended at the end. The given list becomes the section's rows as
        // is, and each row's own type decides its layout.
        QABean sectionTopTen = new QABean();
        sectionTopTen.setSectionType(3);
        sectionTopTen.setItemList(data);
        beans.add(sectionTopTen);
        notifyDataSetChanged();
    }

    /** 加载热门车型 */
    public void loadHotCars() {
        // Each call fetches on a new thread and hands the UI work back through handler. A null
        // result leaves showHotCars unchanged, so an earlier load, if any, stays in effect.
        new Thread(new Runnable() {

            @Override
            public void run() {

                final HotCarListBean bean = ApiClient.getInstance().getHotCars(true);
                if (bean != null) {

                    // Stored as well as posted so that a hot car row bound later can replay it
                    // from ViewHolder_hotcar.bind.
                    showHotCars = new Runnable() {
                        @Override
                        public void run() {
                            final List<CarBean> hotlist = bean.getHots();
                            for (int i = 0; i < hotCarViews.length; i++) {

                                // Slot i is filled only if the list has an i-th car and a row has
                                // supplied the view. With five hot cars, slots 0 to 4 get logos
                                // and slots 5 to 7 are left untouched.
                                if (i <= hotlist.size() - 1 && hotCarViews[i] != null) {
                                    String pic = hotlist.get(i).getLogo();
                                    // The logo path is appended to Constants.RES_HOST to form the
                                    // image address.
                                    ImageLoader.getInstance().displayImage(Constants.RES_HOST + pic, hotCarViews[i],
                                            Constants.LOADING_IMAGE_OPTIONS);
                                    // Each logo searches by its own car name, which is captured
                                    // per iteration in a final local.
                                    final String name = hotlist.get(i).getName();
                                    hotCarViews[i].setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
                                            Utils.logDebug("车型点击");
                                            startSearch(name);
										}
                                    });
                                }
                            }
                        }
                    };
                    handler.post(showHotCars);
                }
            }
        }).start();

    }

}
