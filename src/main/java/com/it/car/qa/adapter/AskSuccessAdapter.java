/*
 * Shows a posted question in a pinned-header list of up to three sections: the question itself,
 * other questions for the same car model, and posts for that model. loadData builds the sections
 * on a worker thread and hands them to the constructing thread through handler. There they are
 * appended to sections and the list is refreshed. Section and item types are the integers 0, 1 and
 * 2, and each view getter picks the layout and holder by that number. Every holder's bind reads
 * its row back out of sections by section and position.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.adapter.BaseUgcViewHolder;
import com.it.car.api.ApiClient;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.AskSuccessBean;
import com.it.car.bean.AskSuccessItemBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.ScrollMessageBean;
import com.it.car.bean.ScrollMessageItemBean;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.AskSuccessActivity;
import com.it.car.qa.bean.QuestionInfoBean;
import com.it.car.qa.bean.QuestionListBean;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.views.SquareCenterImageView;
import com.plistview.PinnedHeaderListView;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class AskSuccessAdapter extends SectionedBaseAdapter {

    /**
     * The constructor casts this same context to the activity, so the adapter works only when
     * created by that activity. activity is used to open the image viewer.
     */
    Context context;
    AskSuccessActivity activity;
    /**
     * Created on the thread that constructs the adapter, so loadData's results are posted back to
     * that thread's looper.
     */
    Handler handler = new Handler();
    private PinnedHeaderListView listView;
    QuestionInfoBean questionInfo;

    /**
     * Written only by the runnable posted from loadData; every getter and bind indexes into it.
     */
    List<AskSuccessBean> sections = new ArrayList<>();

    /**
     * The cast throws ClassCastException unless context is an AskSuccessActivity.
     */
    public AskSuccessAdapter(Context context, PinnedHeaderListView listView, QuestionInfoBean questionInfo) {
        this.context = context;
        this.activity = (AskSuccessActivity) context;
        this.listView = listView;
        this.questionInfo = questionInfo;
    }

    @Override
    public int getItemViewType(int section, int position) {
        // The row's item_type doubles as its view type. loadData sets 0 for the question, 1 for
        // related questions and 2 for posts.
        return sections.get(section).getItemList().get(position).getItem_type();
    }

    @Override
    public int getItemViewTypeCount() {
        // Declares three item types, 0 through 2, matching the cases in getItemView.
        return 3;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // The header type comes from section_type, which loadData sets to 0 for the question, 1
        // for related questions and 2 for posts.
        return sections.get(section).getSection_type();
    }

    @Override
    public int getSectionHeaderViewTypeCount() {
        return 3;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int section) {
        return sections.get(section).getItemList().size();
    }

    @Override
    public Object getItem(int section, int position) {
        return sections.get(section).getItemList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int type = getItemViewType(section, position);
        // A fresh row is inflated only when none is recycled; only types 0, 1 and 2 have a layout
        // here.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ask_item_askinfo, parent, false);
                    holder = new ViewHolder_item_status(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ask_item_answer, parent, false);
                    holder = new ViewHolder_item_answer(convertView);
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_ugc, parent, false);
                    holder = new ViewHolder_item_order(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            // A recycled view comes back for the same view type, so its tag is the matching
            // holder.
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Binding runs for both new and recycled rows, so each bind must reset every view it may
        // have changed before.
        holder.bind(section, position);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int type = getSectionHeaderViewType(section);
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ask_section_status, parent, false);
                    holder = new ViewHolder_section_status(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ask_section_answer, parent, false);
                    holder = new ViewHolder_section_answer(convertView);
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ask_section_order, parent, false);
                    holder = new ViewHolder_section_order(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Headers have no item, so -1 is passed as the position; the header holders' bind ignores
        // it.
        holder.bind(section, -1);

        return convertView;
    }


    public void loadData() {

        // The dialog opens before the worker starts and is dismissed when the worker ends, whether
        // or not the requests succeeded.
        final ProgressWait progressWait = ProgressWait.show(context);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sections collect in a local list and reach the shared sections only in the
                // posted runnable, so the getters never see a half-built list.
                final List<AskSuccessBean> loaded = new ArrayList<>();
                try {
                    // Section 0 always holds exactly one item copied from questionInfo, so it is
                    // present even if both requests below fail.
                    AskSuccessBean mQuestionInfo = new AskSuccessBean();
                    mQuestionInfo.setSection_type(0);
                    AskSuccessItemBean mAskSuccessItemBean = new AskSuccessItemBean();
                    mAskSuccessItemBean.setItem_type(0);
                    mAskSuccessItemBean.setContent(questionInfo.getContent());
                    mAskSuccessItemBean.setAffixImg(questionInfo.getAffixImg());
                    mAskSuccessItemBean.setCarId(questionInfo.getCarId());
                    mAskSuccessItemBean.setCarBrand(questionInfo.getCarBrand());
                    mAskSuccessItemBean.setCarModel(questionInfo.getCarModel());
                    mAskSuccessItemBean.setAnonymity(questionInfo.getAnonymity());
                    mAskSuccessItemBean.setReward(questionInfo.getReward());
                    mAskSuccessItemBean.setQuestionId(questionInfo.getQuestionId());
                    mAskSuccessItemBean.setUserId(questionInfo.getUserId());
                    mAskSuccessItemBean.setAtTime(questionInfo.getAtTime());

                    List<AskSuccessItemBean> items = new ArrayList<>();
                    items.add(mAskSuccessItemBean);
                    mQuestionInfo.setItemList(items);
                    loaded.add(mQuestionInfo);

                    // Related questions are requested for the posted question's car model.
                    QuestionListBean models = ApiClient.getInstance().getQuestionList(1, 3, null, questionInfo.getCarModel(), null);

                    // A null response or an empty list skips the related section entirely.
                    if (models != null && models.getList().size() > 0) {

                        AskSuccessBean mQuestionAnswer = new AskSuccessBean();
                        mQuestionAnswer.setSection_type(1);

                        List<AskSuccessItemBean> tempItems2 = new ArrayList<>();
                        for (QuestionInfoBean item : models.getList()) {
                            if (item.getQuestionId().equals(questionInfo.getQuestionId())) continue; // 刚提的问题不算相关问题
                            AskSuccessItemBean mAskSuccessItemBean2 = new AskSuccessItemBean();
                            mAskSuccessItemBean2.setItem_type(1);
                            mAskSuccessItemBean2.setTitle(item.getTitle());
                            mAskSuccessItemBean2.setQuestionId(item.getQuestionId());
                            mAskSuccessItemBean2.setUserId(item.getUserId());
                            tempItems2.add(mAskSuccessItemBean2);
                            // The same tempItems2 list is set on every pass, so the section ends
                            // up holding all kept items.
                            mQuestionAnswer.setItemList(tempItems2);
                        }

                        // Example: if the response holds three questions and one is the posted
                        // one, two rows remain. If the only returned question is the posted one,
                        // tempItems2 is empty and no related section is added.
                        if (!tempItems2.isEmpty()) loaded.add(mQuestionAnswer);
                    }


                    // Posts are fetched for the same car model even when the related-questions
                    // request returned nothing.
                    ScrollMessageBean scrollMessageBean = ApiClient.getInstance().searchScrollMessages(1, 3, questionInfo.getCarModel());

                    if (scrollMessageBean != null && scrollMessageBean.getList().size() > 0) {

                        AskSuccessBean mUgc = new AskSuccessBean();
                        mUgc.setSection_type(2);

                        List<AskSuccessItemBean> tempItems3 = new ArrayList<>();
                        for (ScrollMessageItemBean item : scrollMessageBean.getList()) {
                            AskSuccessItemBean mAskSuccessItemBean3 = new AskSuccessItemBean();
                            mAskSuccessItemBean3.setItem_type(2);
                            mAskSuccessItemBean3.setText(item.getText());
                            mAskSuccessItemBean3.setTrendId(item.getTrendId());
                            mAskSuccessItemBean3.setShareTitle(item.getShareTitle());
                            mAskSuccessItemBean3.setShareIntro(item.getShareIntro());
                            mAskSuccessItemBean3.setTag(item.getTag());
                            mAskSuccessItemBean3.setExt(item.getExt());
                            mAskSuccessItemBean3.setImg(item.getImg());
                            tempItems3.add(mAskSuccessItemBean3);
                            mUgc.setItemList(tempItems3);
                        }

                        // Unlike the related section, this one is added whenever the response list
                        // is non-empty, since no entries are filtered out.
                        loaded.add(mUgc);
                    }


                } catch (Exception e) {
                    // An exception in either request stops the building there, but the sections
                    // already in loaded are still shown. For example, a failing post request still
                    // leaves the question and related sections.
                    e.printStackTrace();
                }

                progressWait.dismiss();
                // Runs on the handler's thread. The sections are appended, not replaced, so a
                // second call to loadData adds the same sections again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sections.addAll(loaded);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }


    /**
     * Header holders bind nothing: their layouts are static, and inject has no annotated fields to
     * fill.
     */
    class ViewHolder_section_status implements BaseViewHolder {

        public ViewHolder_section_status(View x) {
            ButterKnife.inject(this, x);
        }

        @Override
        public void bind(int section, int position) {

        }
    }

    class ViewHolder_section_answer implements BaseViewHolder {

        public ViewHolder_section_answer(View x) {
            ButterKnife.inject(this, x);
        }

        @Override
        public void bind(int section, int position) {

        }
    }

    class ViewHolder_section_order implements BaseViewHolder {

        public ViewHolder_section_order(View x) {
            ButterKnife.inject(this, x);
        }

        @Override
        public void bind(int section, int position) {

        }
    }


    /**
     * Row holder for the posted question (type 0); its nine fields are filled by the matching
     * ViewInjector.
     */
    class ViewHolder_item_status implements BaseViewHolder {
        @InjectView(R.id.askTitleTV)
        TextView askTitle;
        @InjectView(R.id.picLayout)
        View mPicLayout;
        @InjectView(R.id.imagesLayout)
        LinearLayout mImagesLayout;
        @InjectView(R.id.timeTV)
        TextView mTime;
        @InjectView(R.id.carNameTV)
        TextView carNameTV;
        @InjectView(R.id.labelLayout)
        RelativeLayout labelLayout;
        @InjectView(R.id.replenishInfoLayout)
        LinearLayout mReplenishInfoLayout;
        @InjectView(R.id.addReplenishLayout)
        RelativeLayout mAddReplenishLayout;
        @InjectView(R.id.answerNumLayout)
        LinearLayout mAnswerNumLayout;

        public ViewHolder_item_status(View x) {
            ButterKnife.inject(this, x);
        }

        @Override
        public void bind(int section, int position) {
            // These five parts are hidden on every bind, so this row shows only the text, the time
            // and optional pictures.
            carNameTV.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            mReplenishInfoLayout.setVisibility(View.GONE);
            mAddReplenishLayout.setVisibility(View.GONE);
            mAnswerNumLayout.setVisibility(View.GONE);

            AskSuccessItemBean data = sections.get(section).getItemList().get(position);
            askTitle.setText(data.getContent());
            mTime.setText(data.getAtTime());
            String imgPaths = data.getAffixImg();
            // Pictures show only when affixImg is non-blank. Otherwise the whole picture area is
            // hidden, which also clears what a recycled row left behind.
            if (!StringUtils.isBlank(imgPaths)) {
                mPicLayout.setVisibility(View.VISIBLE);
                showImages(mImagesLayout, imgPaths);
            } else {
                mPicLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Row holder for a related question (type 1).
     */
    class ViewHolder_item_answer implements BaseViewHolder {
        @InjectView(R.id.askTitleTV)
        TextView askTitleTV;
        @InjectView(R.id.askLayout)
        LinearLayout askLayout;

        public ViewHolder_item_answer(View x) {
            ButterKnife.inject(this, x);
        }

        @Override
        public void bind(int section, int position) {
            final AskSuccessItemBean data = sections.get(section).getItemList().get(position);
            askTitleTV.setText(data.getTitle());

            // A new listener is set on each bind and captures this row's data. A recycled row
            // therefore opens the question it now shows, not the one it showed before.
            askLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AskDetailActivity.class);
                    // The detail screen receives the question id and the asker's id under these
                    // extra keys.
                    intent.putExtra("questionId", data.getQuestionId());
                    intent.putExtra("userId", data.getUserId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Row holder for posts (type 2); it hands the stored fields to the base holder's bindItem.
     */
    class ViewHolder_item_order extends BaseUgcViewHolder {


        public ViewHolder_item_order(View x) {
            super(x);
        }

        @Override
        public void bind(int section, int position) {
            AskSuccessItemBean data = sections.get(section).getItemList().get(position);
            // The tag string is split on commas before binding, so "a,b" becomes two tags.
            bindItem(data.getTrendId(), data.getShareTitle(), data.getShareIntro(), data.getText(), data.getImg(), data.getTag().split(","), "", data.getExt());
        }
    }

    /**
     * Spreads comma-separated image paths over the image views already in mImagesLayout; every
     * child must be a SquareCenterImageView.
     */
    public void showImages(final LinearLayout mImagesLayout, String imgPaths) {
        if (!StringUtils.isBlank(imgPaths)) {
            mImagesLayout.setVisibility(View.VISIBLE);
            final String[] paths = imgPaths.split(",");
            for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                final SquareCenterImageView iv = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                // Example: with paths "a.jpg,b.jpg" and four children, children 0 and 1 load an
                // image and are tagged with their path, while 2 and 3 are blanked and untagged.
                // Paths beyond the child count are ignored.
                if (i < paths.length) {
                    String path = paths[i];

                    // Images are loaded at a quarter of the screen width.
                    AppUtils.getInstance().loadImage(path, iv, (int) (MyApplication.screenWidth / 4.0f));
                    // The tag marks this child as holding an image; the click handler rebuilds the
                    // gallery from the tagged children.
                    iv.setTag(path);

                    // Copied to a final local so the listener can capture the index.
                    final int position = i;
                    //图片点击事件
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<ImageDataBean> imgList = new ArrayList<>();
                            List<View> listViews = new ArrayList<View>();
                            // Only the first paths.length children are tagged, so the collected
                            // images form a prefix of the children, and position indexes the
                            // clicked image correctly in imgList.
                            for (int j = 0; j < mImagesLayout.getChildCount(); j++) {
                                SquareCenterImageView sciv = (SquareCenterImageView) mImagesLayout.getChildAt(j);
                                if (sciv.getTag() != null) {
                                    ImageDataBean idb = new ImageDataBean();
                                    idb.setPicPath(sciv.getTag().toString());
                                    idb.setUrlType(1);
                                    imgList.add(idb);
                                    listViews.add(sciv);
                                }
                            }
                            activity.openImage(v, imgList, position, listViews);
                        }
                    });
                } else {
                    // Clearing the tag drops this child from any gallery built on click, so stale
                    // paths from a recycled row are left out.
                    iv.setImageBitmap(null);
                    iv.setTag(null);
                }
            }
        } else {
            // A blank string hides the whole row of images.
            mImagesLayout.setVisibility(View.GONE);
        }

    }
}
