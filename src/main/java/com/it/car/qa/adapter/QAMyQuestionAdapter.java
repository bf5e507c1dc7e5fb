/*
 * Feeds a pull-to-refresh list with the current user's questions, fetched from
 * ApiClient.getMyQuestions in pages of ten. loadData runs the requests on a new thread and posts
 * the result through handler, which appends rows, advances page and sets how far the list may be
 * pulled. getView reuses rows through a ViewHolder_Answers tag. Each bound row shows a question
 * title and answer count and opens AskDetailActivity when tapped. The fragment is told when
 * loading ends and whether the list is empty.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.bean.QAMyQuestionListBean;
import com.it.car.qa.bean.QAMyQuestionListItemBean;
import com.it.car.qa.fragment.QAMyQuestionFragment;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class QAMyQuestionAdapter extends BaseAdapter {
    public QAMyQuestionFragment fragment;
    public Context context;
    /**
     * Bound to the looper of the constructing thread; posted results touch views, so the adapter
     * must be built on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Next page to request, from 1 upward. It increases only on a successful response; refresh
     * puts it back to 1.
     */
    public int page = 1;
    public PullToRefreshListView listView;
    public List<QAMyQuestionListItemBean> items = new ArrayList<>();

    public QAMyQuestionAdapter(Context context, QAMyQuestionFragment fragment, PullToRefreshListView listView) {
        this.context = context;
        this.fragment = fragment;
        this.listView = listView;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseViewHolder holder = null;
        if (view == null) {
            // Uses the same row layout as the answer list; bind hides its answer part and shows
            // its question part.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qa_list_item_myanswers, viewGroup,
                    false);
            holder = new ViewHolder_Answers(view);
            view.setTag(holder);
        } else {
            holder = (BaseViewHolder) view.getTag();
        }
        holder.bind(-1, position);
        return view;
    }

    /**
     * 绑定界面上的实体类对象
     */
    class ViewHolder_Answers implements BaseViewHolder {

        @InjectView(R.id.layout)
        View mLayout;
        @InjectView(R.id.questionLayout)
        RelativeLayout mQuestionLayout;
        @InjectView(R.id.answerLayout)
        LinearLayout mAnswerLayout;
        @InjectView(R.id.QAContentTV)
        TextView mQAContentTV;
        @InjectView(R.id.newNumberTV)
        TextView mNewNumberTV;

        public ViewHolder_Answers(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Fills the question part of the row from items at index. A blank title or answer count
         * leaves the recycled view's old text in place.
         */
        @Override
        public void bind(int type, int index) {
            //绑定内容
            mQuestionLayout.setVisibility(View.VISIBLE);
            mAnswerLayout.setVisibility(View.GONE);
            final QAMyQuestionListItemBean bean = items.get(index);
            if (bean != null) {
                //问题
                String title = bean.getTitle();
                if (!StringUtils.isBlank(title)) {
                    mQAContentTV.setText(title);
                }

                //回答数目
                String answerCount = bean.getAnswerCount();
                if (!StringUtils.isBlank(answerCount)) {
                    mNewNumberTV.setText(answerCount);
                }

                //点击每一条进入问题详情
                mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AskDetailActivity.class);
                        intent.putExtra("questionId", bean.getQuestionId());
                        intent.putExtra("userId", bean.getUserId());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * With reload true, hideProgressBar is called once the result arrives. page is read on the
     * worker thread for the request.
     */
    public void loadData(final boolean reload) {
        new Thread(new Runnable() {
            public void run() {
                // Asks for page page, ten rows per page; the two empty strings are passed as the
                // last arguments.
                final QAMyQuestionListBean response = ApiClient.getInstance().getMyQuestions(
                        page + "", "10", "", "");
                ApiClient.getInstance().getMyAnswers(
                        page + "", "10");

                // Posts all list and view updates to the handler's thread.
                handler.post(new Runnable() {
                    public void run() {
                        listView.onRefreshComplete();
                        if (reload) {
                            fragment.hideProgressBar();
                        }

                        // A first-page result clears the old rows and turns pulling from the end
                        // back on, even when the request then fails.
                        if (page == 1) {
                            items.clear();
                            notifyDataSetChanged();
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        // Only status "1" counts as success; otherwise page stays the same, so the
                        // next pull retries that page.
                        if (null != response
                                && response.getStatus().equals(
                                "1")) {
                            page++;
                            List<QAMyQuestionListItemBean> listItem = response.getList();
                            if (null != listItem && listItem.size() > 0) {
                                items.addAll(listItem);

                                notifyDataSetChanged();
                            }

                            // Fewer than ten rows, for example 4, marks the last page and leaves
                            // only pull-from-start; ten rows keeps both directions.
                            if (listItem == null
                                    || listItem.size() < 10) {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            // 显示错误信息
                            if (response != null
                                    && !StringUtils.isBlank(response.getMesage())) {
                                ToastMaster.showShort(context, response.getMesage());

                            } else {
                                ToastMaster.showShort(context, context
                                        .getResources().getString(
                                                R.string.requestDataFailed));
                            }

                        }

                        // Refreshes the empty background after every outcome.
                        updateEmptyState(items);
                    }
                });
            }
        }).start();
    }

    public void refresh() {
        // Restarting at page 1 makes the posted result replace items; passing false skips
        // hideProgressBar.
        page = 1;
        loadData(false);
    }

    /**
     * Shows the fragment's empty-state background when the list is null or empty, and hides it
     * otherwise.
     */
    public void updateEmptyState(List<QAMyQuestionListItemBean> items) {
        if (null != items && items.size() > 0) {
            fragment.setDefaultBgVisible(false);
        } else {
            fragment.setDefaultBgVisible(true);
        }
    }
}
