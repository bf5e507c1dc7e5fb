/*
 * Feeds a pull-to-refresh list with questions fetched from the API one page at a time. loadAsync
 * runs the request on a new thread and posts the result to a Handler, where the shared questions
 * list, the page counter and the list's pull mode are updated. refresh restarts from page 1, while
 * a plain load appends the next page. getView recycles rows through ViewHolder, whose bind fills a
 * row and opens the question's detail screen on tap.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.AnswerInfoBean;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.bean.QuestionInfoBean;
import com.it.car.qa.bean.QuestionListBean;
import com.it.car.qa.fragment.BaseQuestionFragment;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    Context context;
    List<QuestionInfoBean> questions = new ArrayList<>();
    /**
     * Bound to the constructing thread's Looper, so the adapter must be built on the main thread
     * for the posted updates to run there.
     */
    Handler handler = new Handler();
    BaseQuestionFragment fragment;
    PullToRefreshListView listView;
    /**
     * One-based number of the next page to request; each successful response adds one, and refresh
     * and resetPage put it back to 1.
     */
    int page = 1;
    private String category;

    public QuestionListAdapter(Context context, BaseQuestionFragment fragment, PullToRefreshListView listView, String category) {
        this.context = context;
        this.fragment = fragment;
        this.listView = listView;
        this.category = category;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.question_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(-1, i);
        return view;
    }

    /**
     * b says whether to hide the fragment's progress bar. Example: after refresh, page 1 returns
     * 10 items, so the list is cleared and refilled, page becomes 2 and both pull directions stay
     * on; page 2 then returns 4 items, which are appended, page becomes 3 and pulling from the end
     * is turned off.
     */
    public void loadAsync(final boolean b, final String keyword) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final QuestionListBean bean = fetchQuestions(keyword);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        if (b) {
                            fragment.hideProgressBar();
                        }
                        // Page 1 means a fresh load, so the old rows go and loading from the end
                        // is turned back on in case a short page had turned it off.
                        if (page == 1) {
                            questions.clear();
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        if (bean != null && bean.getStatus().equals("1")) {
                            page++;
                            List<QuestionInfoBean> list = bean.getList();
                            if (list != null && list.size() > 0) {
                                questions.addAll(list);
                            }
                            // Fewer items than the page size of 10 marks the last page.
                            if (list == null || list.size() < 10) {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            // On a null bean or a status other than "1", page is not advanced, so
                            // the same page is asked for next time.
                            ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
                        }
                        Utils.logDebug("===========>" + page);
                        notifyDataSetChanged();
                        // Runs after every response, failed ones too, so the placeholder shows
                        // whenever the list is empty.
                        updateEmptyView(questions);
                    }
                });
            }
        }).start();
    }

    /**
     * 获取网络数据
     */
    public QuestionListBean fetchQuestions(String keyWords) {
        // Runs on loadAsync's worker thread and reads page there; asks for 10 items with the
        // keyword and category, passing null as the third argument.
        QuestionListBean bean = ApiClient.getInstance().getQuestionList(page, 10, null, keyWords, category);
        return bean;
    }

    public void refresh(String keyword) {
        page = 1;
        loadAsync(false, keyword);
    }

    /**
     * Only resets the counter; the next loadAsync then clears the list and starts over.
     */
    public void resetPage() {
        page = 1;
    }

    /**
     * 显示隐藏提示图片
     */
    public void updateEmptyView(List<QuestionInfoBean> questionList) {
        if (null != questionList && questionList.size() > 0) {
            fragment.setDefaultBgVisible(false);
        } else {
            fragment.setDefaultBgVisible(true);
        }
    }

    /**
     * bind runs again on every reuse, so the answer and label sections are shown or hidden each
     * time to undo the previous question's state.
     */
    class ViewHolder implements BaseViewHolder {

        @InjectView(R.id.titleTV)
        TextView mTitle;
        @InjectView(R.id.picIV)
        ImageView mPic;
        @InjectView(R.id.answerTV)
        TextView mAnswer;
        @InjectView(R.id.askNumTV)
        TextView mAskNum;
        @InjectView(R.id.floatLayout)
        TagFlowLayout mFlowLayout;
        @InjectView(R.id.timeTV)
        TextView mTime;
        @InjectView(R.id.itemLayout)
        LinearLayout mItemLayout;
        @InjectView(R.id.answerLayout)
        RelativeLayout mAnswerLayout;
        @InjectView(R.id.labelLayout)
        RelativeLayout mLabelLayout;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        @Override
        public void bind(int tempType, final int position) {
            final QuestionInfoBean bean = questions.get(position);
            mTitle.setText(bean.getTitle());
            mAskNum.setText(bean.getAnswerCount());
            mTime.setText(Utils.stripPort(bean.getAtTime()));
            AnswerInfoBean answerIntro = bean.getAnswerIntro();
            if (answerIntro != null) {
                mAnswerLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(answerIntro.getAffixImg())) {
                    // Only the first comma-separated image entry is shown, sized to a quarter of
                    // the screen width: on a 1080-pixel-wide screen that is 270.
                    String[] split = answerIntro.getAffixImg().split(",");
                    if (split.length > 0) {
                        mPic.setVisibility(View.VISIBLE);
                        AppUtils.getInstance().loadImage(split[0], mPic, (int) (MyApplication.screenWidth / 4.0f));
                    }
                } else {
                    mPic.setVisibility(View.GONE);
                }


                // With the marker present, the piece between its first and second occurrence is
                // shown, or all the text after it when it occurs once: for content A, marker, B,
                // marker, C the row shows B.
                if (answerIntro.getContent().contains("&lt;@\u2588@&gt")) {
                    String[] split1 = answerIntro.getContent().split("&lt;@\u2588@&gt", -1);
                    mAnswer.setText("答: " + split1[1]);
                } else {
                    mAnswer.setText("答: " + answerIntro.getContent());
                }

            } else {
                mAnswerLayout.setVisibility(View.GONE);
            }

            if (!StringUtils.isBlank(bean.getTag())) {
                mLabelLayout.setVisibility(View.VISIBLE);
                // Each comma-separated tag becomes one chip inflated from key_words_item.
                final String[] split = bean.getTag().split(",");
                final List<String> list = Arrays.asList(split);
                mFlowLayout.setAdapter(new TagAdapter<String>(list) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.key_words_item, mFlowLayout, false);
                        text.setText(list.get(position));
                        return text;
                    }
                });
            } else {
                mLabelLayout.setVisibility(View.GONE);
            }
            // Captures this bind's bean, so a recycled row opens the question it now shows.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AskDetailActivity.class);
                    intent.putExtra("questionId", bean.getQuestionId());
                    intent.putExtra("userId", bean.getUserId());
                    context.startActivity(intent);
                }
            });
        }
    }

}
