/*
 * Feeds a sectioned list of comments for one enterprise to a ListView. A header shows order and
 * review counts and four averaged star ratings, and each review gets a row with the reviewer,
 * overall stars, four sub-scores and an optional reply. loadData fetches the enterprise info and
 * then one page of reviews on a worker thread, and posts each result to the handler so gradeList
 * is changed only on the handler's thread. Page 1 rebuilds gradeList as a single section whose
 * header carries the enterprise info, and later pages append to that section. The holders read
 * gradeList by section and position whenever the list redraws.
 */
package com.it.car.en.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.bean.GradeListBean;
import com.it.car.bean.GrageInfoBean;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.en.fragment.CommentFragment;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.views.LoadingMoreLayout;
import com.it.car.views.StarLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends SectionedBaseAdapter {
    /**
     * Sent with both requests in loadData to identify the enterprise.
     */
    String enterpriseId;
    /**
     * Supplies the Activity used to inflate rows, read string resources and show toasts and the
     * progress dialog; it is read on every bind and every load callback.
     */
    CommentFragment fragment;
    public ListView listView;
    /**
     * Footer whose has-more and loading flags loadData updates after each page.
     */
    LoadingMoreLayout loadingMoreLayout;

    public CommentListAdapter(CommentFragment commentFragment, ListView listView, String enterpriseId, LoadingMoreLayout loadingMoreLayout) {
        this.fragment = commentFragment;
        this.listView = listView;
        this.enterpriseId = enterpriseId;
        this.loadingMoreLayout = loadingMoreLayout;
    }

    /**
     * Last enterprise info received with status "1". It is kept when a later request fails, and
     * becomes the header of the section built for page 1.
     */
    EnterpriseItemBean enterpriseItem;

    /**
     * Sections backing the adapter. After any page-1 load it holds exactly one section, at index
     * 0, and later pages append to that section.
     */
    List<GradeListBean> gradeList = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that constructs the adapter, so posted callbacks run
     * there. The constructor therefore needs a thread with a Looper, normally the main thread.
     */
    public Handler handler = new Handler();

    /**
     * One-based number of the next page to request. It advances only when a page comes back with
     * status "1", so a failed page is requested again.
     */
    public int page = 1;
    /**
     * Dialog shown by loadData(true). It stays referenced after dismissal, which is why the first
     * callback checks isShowing before dismissing.
     */
    ProgressWait progressWait;

    @Override
    public int getSectionCount() {
        // One section per GradeListBean; this is zero before the first load completes, so nothing
        // is shown.
        return this.gradeList.size();
    }

    @Override
    public Object getItem(int section, int position) {
        // Items are not served through getItem or getItemId; the holders read gradeList directly.
        return null;
    }

    @Override
    public int getCountForSection(int section) {
        // Rows in a section are the reviews collected so far in that bean's list.
        return this.gradeList.get(section).getList().size();
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        // A recycled view carries its holder as the tag, so inflation and view lookup run only for
        // new row views.
        if (view == null) {
            view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.comment_item_content, viewGroup, false);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        itemViewHolder.bind(section, position);
        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View view, ViewGroup viewGroup) {
        SectionViewHolder sectionViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.comment_item_head, viewGroup, false);
            sectionViewHolder = new SectionViewHolder(view);
            view.setTag(sectionViewHolder);
        } else {
            sectionViewHolder = (SectionViewHolder) view.getTag();
        }
        // The header holder ignores the position, so -1 only marks that no row is meant.
        sectionViewHolder.bind(section, -1);
        return view;
    }

    /**
     * Restarts paging without the progress dialog; the page-1 branch in loadData then replaces
     * every section with fresh data.
     */
    public void reload() {
        this.page = 1;
        loadData(false);
    }

    /**
     * Holds the views of one review row. The constructor binds them, and bind refills all of them
     * for a section and position, because a recycled row must not show an earlier review.
     */
    class ItemViewHolder implements BaseViewHolder {
        @InjectView(R.id.contentTV)
        TextView mContent;
        @InjectView(R.id.explainLayout)
        LinearLayout mExplainLayout;
        @InjectView(R.id.explainNameTV)
        TextView mExplainName;
        @InjectView(R.id.explainTimeTV)
        TextView mExplainTime;
        @InjectView(R.id.headIV)
        CircleImageView mHeadIV;
        @InjectView(R.id.nameTV)
        TextView mName;
        @InjectView(R.id.scoreTV1)
        TextView mScore1;
        @InjectView(R.id.scoreTV2)
        TextView mScore2;
        @InjectView(R.id.scoreTV3)
        TextView mScore3;
        @InjectView(R.id.scoreTV4)
        TextView mScore4;
        @InjectView(R.id.starLayout)
        StarLinearLayout mStarLayout;
        @InjectView(R.id.timeIV)
        TextView mTime;

        public ItemViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {
            // The position indexes that section's list of reviews, as counted by
            // getCountForSection.
            GrageInfoBean grageInfoBean = (GrageInfoBean) CommentListAdapter.this.gradeList.get(section).getList().get(position);
            // The avatar URL is the resource host followed by the user's head image path.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + grageInfoBean.getUserInfo().getHeadImg(), this.mHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            this.mName.setText(grageInfoBean.getUserInfo().getNickName());
            this.mTime.setText(grageInfoBean.getAtTime());
            // The overall grade is parsed with no fallback, so it must be a decimal integer
            // string.
            this.mStarLayout.setStars(Integer.parseInt(grageInfoBean.getGrade()), "1");
            String gradeA = grageInfoBean.getGradeA();
            String gradeB = grageInfoBean.getGradeB();
            String gradeC = grageInfoBean.getGradeC();
            String gradeD = grageInfoBean.getGradeD();
            // A missing or unparsable sub-grade stays at -1; grades parsed before a failure are kept
            int scoreA = -1;
            int scoreB = -1;
            int scoreC = -1;
            int scoreD = -1;
            try {
                scoreA = StringUtils.isBlank(gradeA) ? -1 : Integer.parseInt(gradeA);
                scoreB = StringUtils.isBlank(gradeB) ? -1 : Integer.parseInt(gradeB);
                scoreC = StringUtils.isBlank(gradeC) ? -1 : Integer.parseInt(gradeC);
                if (!StringUtils.isBlank(gradeD)) {
                    scoreD = Integer.parseInt(gradeD);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Each label shows the stored sub-grade plus 2. A gradeA of "3" reads "环境: 5分", and a
            // blank gradeA reads "环境: 1分" because -1 + 2 = 1. The labels name environment,
            // service, technique and charges.
            this.mScore1.setText("环境: " + (scoreA + 2) + "分");
            this.mScore2.setText("服务: " + (scoreB + 2) + "分");
            this.mScore3.setText("技术: " + (scoreC + 2) + "分");
            this.mScore4.setText("收费: " + (scoreD + 2) + "分");
            this.mContent.setText(grageInfoBean.getGradeText());
            // The reply block appears only when the reply text is non-blank. Otherwise it is
            // hidden, so a recycled row does not keep the reply of an earlier review.
            if (!StringUtils.isBlank(grageInfoBean.getExplainText())) {
                this.mExplainLayout.setVisibility(View.VISIBLE);
                // The explainTime string resource is a format pattern that receives the reply
                // time.
                this.mExplainTime.setText(String.format(CommentListAdapter.this.fragment.getActivity().getResources().getString(R.string.explainTime), grageInfoBean.getExplainTime()));
                this.mExplainName.setText(grageInfoBean.getExplainText());
                return;
            }
            this.mExplainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the header views that summarise the enterprise above its reviews.
     */
    class SectionViewHolder implements BaseViewHolder {
        @InjectView(R.id.evaluationCountTV)
        TextView mEvaluationCount;
        @InjectView(R.id.orderCountTV)
        TextView mOrderCount;
        @InjectView(R.id.starLayout1)
        LinearLayout mStarLayout1;
        @InjectView(R.id.starLayout2)
        LinearLayout mStarLayout2;
        @InjectView(R.id.starLayout3)
        LinearLayout mStarLayout3;
        @InjectView(R.id.starLayout4)
        LinearLayout mStarLayout4;

        public SectionViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {
            String orderCount;
            EnterpriseItemBean enterpriseBean = CommentListAdapter.this.gradeList.get(section).getEnterpriseBean();
            // Without enterprise info the header is left untouched, so a recycled header view
            // keeps whatever it showed before.
            if (enterpriseBean == null) {
                return;
            }
            TextView textView = this.mOrderCount;
            StringBuilder append = new StringBuilder().append("(");
            // A blank count is shown as "(0)"; otherwise the count appears in parentheses, for
            // example "(12)".
            if (StringUtils.isBlank(enterpriseBean.getOrderCount())) {
                orderCount = "0";
            } else {
                orderCount = enterpriseBean.getOrderCount();
            }
            textView.setText(append.append(orderCount).append(")").toString());
            this.mEvaluationCount.setText(new StringBuilder().append("(").append(StringUtils.isBlank(enterpriseBean.getGradeCount()) ? "0" : enterpriseBean.getGradeCount()).append(")").toString());
            // Each star container's first child must be a StarLinearLayout. Its value comes from
            // AppUtils.getAverage of the matching grade and grade count, converted by
            // parseStarValue, and the count is passed along with it.
            StarLinearLayout starLinearLayout = (StarLinearLayout) this.mStarLayout1.getChildAt(0);
            String averageA = AppUtils.getInstance().getAverage(enterpriseBean.getGradeA(), enterpriseBean.getGradeACount());
            starLinearLayout.setStarsWithCount(AppUtils.getInstance().parseStarValue(averageA), enterpriseBean.getGradeACount());
            StarLinearLayout starLinearLayout2 = (StarLinearLayout) this.mStarLayout2.getChildAt(0);
            String averageB = AppUtils.getInstance().getAverage(enterpriseBean.getGradeB(), enterpriseBean.getGradeBCount());
            starLinearLayout2.setStarsWithCount(AppUtils.getInstance().parseStarValue(averageB), enterpriseBean.getGradeBCount());
            StarLinearLayout starLinearLayout3 = (StarLinearLayout) this.mStarLayout3.getChildAt(0);
            String averageC = AppUtils.getInstance().getAverage(enterpriseBean.getGradeC(), enterpriseBean.getGradeCCount());
            starLinearLayout3.setStarsWithCount(AppUtils.getInstance().parseStarValue(averageC), enterpriseBean.getGradeCCount());
            StarLinearLayout starLinearLayout4 = (StarLinearLayout) this.mStarLayout4.getChildAt(0);
            String averageD = AppUtils.getInstance().getAverage(enterpriseBean.getGradeD(), enterpriseBean.getGradeDCount());
            starLinearLayout4.setStarsWithCount(AppUtils.getInstance().parseStarValue(averageD), enterpriseBean.getGradeDCount());
        }
    }

    /**
     * Requests the enterprise info and then one page of ten reviews on a new thread, and applies
     * each result through the handler. With showProgress a progress dialog is shown until the
     * first result is handled.
     */
    public void loadData(final boolean showProgress) {
        final CommentListAdapter adapter = this;
        if (showProgress) {
            this.progressWait = ProgressWait.show(adapter.fragment.getActivity());
        }
        // Both API calls block, so they run off the calling thread; each result is handed back in
        // its own handler post.
        new Thread(new Runnable() {
            public void run() {
                final EnterpriseBean enterpriseInfo = ApiClient.getInstance().getEnterpriseInfo(adapter.enterpriseId);
                // Posted before the review request is sent, so on the handler's thread this runs
                // ahead of the second post, and enterpriseItem is already set when page 1 builds
                // its header.
                adapter.handler.post(new Runnable() {
                    public void run() {
                        if (adapter.progressWait != null && adapter.progressWait.isShowing()) {
                            adapter.progressWait.dismiss();
                        }
                        // Only status "1" updates enterpriseItem. Otherwise the server message is
                        // shown, or the getEnterpriseInfoFailed string when there is no response
                        // or the message is blank.
                        if (enterpriseInfo != null && enterpriseInfo.getStatus().equals("1")) {
                            adapter.enterpriseItem = enterpriseInfo.getComInfo();
                        } else if (enterpriseInfo == null || StringUtils.isBlank(enterpriseInfo.getMesage())) {
                            ToastMaster.showShort(adapter.fragment.getActivity(), adapter.fragment.getActivity().getResources().getString(R.string.getEnterpriseInfoFailed));
                        } else {
                            ToastMaster.showShort(adapter.fragment.getActivity(), enterpriseInfo.getMesage());
                        }
                    }
                });
                // Requests the page current at this moment; 10 is the page size that the has-more
                // check below compares against.
                final GradeListBean gradeList = ApiClient.getInstance().getGradeList(adapter.enterpriseId, adapter.page, 10);
                adapter.handler.post(new Runnable() {
                    public void run() {
                        if (showProgress) {
                            adapter.progressWait.dismiss();
                        }
                        // First page: reset to a single section headed by the enterprise summary
                        if (adapter.page == 1) {
                            adapter.gradeList.clear();
                            GradeListBean gradeListBean = new GradeListBean();
                            gradeListBean.setList(new ArrayList<>());
                            gradeListBean.setEnterpriseBean(adapter.enterpriseItem);
                            adapter.gradeList.add(gradeListBean);
                            // A fresh first page resets the footer to expect more data, while a
                            // later page only ends the footer's loading state.
                            adapter.loadingMoreLayout.setHasMoreData(true);
                        } else {
                            adapter.loadingMoreLayout.setLoading(false);
                        }
                        // No response, or a status other than "1", leaves page and the loaded
                        // reviews unchanged and shows a toast saying the request failed.
                        if (gradeList != null) {
                            if (gradeList.getStatus().equals("1")) {
                                adapter.page++;
                                List<GrageInfoBean> list = gradeList.getList();
                                if (list != null && list.size() > 0) {
                                    adapter.gradeList.get(0).getList().addAll(list);
                                }
                                // A short page ends the paging. With page 1 returning 10 reviews,
                                // page becomes 2 and loading stays enabled. With 7 reviews, an
                                // empty list or a null list, page still becomes 2, but has-more is
                                // turned off.
                                if (list == null || list.size() < 10) {
                                    adapter.loadingMoreLayout.setHasMoreData(false);
                                }
                            } else {
                                ToastMaster.showShort(adapter.fragment.getActivity(), "请求数据失败");
                            }
                        } else {
                            ToastMaster.showShort(adapter.fragment.getActivity(), "请求数据失败");
                        }
                        // Runs on success and failure alike, so the page-1 reset and the footer
                        // changes are drawn in both cases.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
