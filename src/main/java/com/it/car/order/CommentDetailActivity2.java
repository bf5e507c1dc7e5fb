/*
 * Lets the user rate an order on an overall score and four categories, pick a suggested phrase,
 * and submit the review. Each star row's listener keeps its rating at one star or more; category
 * rows update their label, while the overall row reloads the suggestion tags for its star count.
 * Suggestions are fetched once on a worker thread and kept in commentInfo, which showCommentTags
 * reads on every overall change. On send, each star count is mapped by scoreToLevel, and the
 * request runs on a worker thread whose outcome is handled through handler.
 */
package com.it.car.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.HotCommentBean;
import com.it.car.bean.HotCommentInfoBean;
import com.it.car.event.CommentSuccessEvent;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Random;

public class CommentDetailActivity2 extends BaseTitleActivity {

    @InjectView(R.id.floatLayout)
    TagFlowLayout mFlowLayout;

    @InjectView(R.id.starLayout1)
    View mStarLayout1;

    @InjectView(R.id.starLayout2)
    View mStarLayout2;

    @InjectView(R.id.starLayout3)
    View mStarLayout3;

    @InjectView(R.id.starLayout4)
    View mStarLayout4;

    @InjectView(R.id.starLayoutAll)
    View mStarLayoutAll;

    @InjectView(R.id.textET)
    EditText mTextET;

    /**
     * Placeholder labels for the overall row; its listener never reads them, since that row shows
     * tags instead of a level text.
     */
    String[] totalScoreTexts = new String[]{"", "", "", "", ""};

    /**
     * Indexed by star count minus one, so five entries cover ratings one to five.
     */
    String[] rateLabels = new String[]{"很差", "差", "及格", "好", "极好"};
    String[] reasonLabels = new String[]{"很不合理", "不合理", "基本合理", "合理", "非常合理"};

    String orderId;

    HotCommentInfoBean commentInfo;

    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment2);

        ButterKnife.inject(this);

        setTitle(getResources().getString(R.string.commentOrder));

        initViews();
    }

    public void initViews() {

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");

        setupStarRow(mStarLayoutAll, "总分", totalScoreTexts);
        setupStarRow(mStarLayout1, "环境", rateLabels);
        setupStarRow(mStarLayout2, "服务", rateLabels);
        setupStarRow(mStarLayout3, "技术", rateLabels);
        setupStarRow(mStarLayout4, "收费", reasonLabels);

        loadHotComments();
    }

    public void setupStarRow(final View view, String title, final String[] levelTexts) {
        TextView titleView = (TextView) view.findViewById(R.id.titleTV);
        final TextView levelTextView = (TextView) view.findViewById(R.id.levelTextTV);
        final RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

        titleView.setText(title);
        // The listener is attached before setRating(5) below, so that initial rating already runs
        // through it and fills the label.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // A drop below one star is pushed back to one, which fires this listener again
                // with rating 1 and sets the lowest label.
                if (rating < 1) {
                    ratingBar.setRating(1);
                } else {
                    // Rows are told apart by view id; the overall row refreshes tags for its new
                    // count and clears any phrase picked for the old count.
                    if (view.getId() == mStarLayoutAll.getId()) {
                        showCommentTags();
                        mTextET.setText("");
                    } else {
                        // The cast truncates the float rating; e.g. 3 stars picks index 2, the
                        // third label.
                        levelTextView.setText(levelTexts[(int) rating - 1]);
                    }
                }
            }
        });
        ratingBar.setRating(5);
    }

    public int getStarScore(View view) {
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        return (int) ratingBar.getRating();
    }

    /**
     * 星数 -> 评分等级字符串
     */
    public String scoreToLevel(int score) {
        // Mapping as coded: 1 gives -1, 2 falls to the default 0, 3 gives 1, 4 gives 2, 5 gives 3,
        // and any other count also gives 0. E.g. four stars is sent as "2".
        int level = 0;

        switch (score) {
            case 1:
                level = -1;
                break;
            case 3:
                level = +1;
                break;
            case 4:
                level = +2;
                break;
            case 5:
                level = +3;
                break;
        }

        return level + "";
    }

    public void loadHotComments() {
        // The network call runs off the activity's thread; results are applied only inside the
        // runnable posted on handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HotCommentBean bean = ApiClient.getInstance().getHotComments();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A failed or empty response leaves commentInfo null, so showCommentTags
                        // keeps doing nothing and no tags appear.
                        if (bean == null || bean.getInfo() == null) {
                            return;
                        }
                        commentInfo = bean.getInfo();
                        showCommentTags();
                        // The click handler reads commentTags at click time, so after the overall
                        // rating changes it uses the current list; it replaces the text and puts
                        // the cursor at its end.
                        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                String tag = commentTags.get(position);
                                mTextET.setText(tag);
                                mTextET.setSelection(tag.length());
                                return false;
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Tags for the current overall star count, replaced on each showCommentTags call and read by
     * position by the adapter and click handler.
     */
    List<String> commentTags;

    public void showCommentTags() {
        int score = getStarScore(mStarLayoutAll);
        // Until hot comments arrive this does nothing, which covers the calls made while the rows
        // are first set up.
        if (commentInfo != null) {
            commentTags = commentInfo.getCommentListByStarCount(score);
            mFlowLayout.setAdapter(new TagAdapter(commentTags) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(CommentDetailActivity2.this).inflate(R.layout.comment_hot_item, mFlowLayout, false);
                    // A new random colour from tagColors is picked each time a tag view is built,
                    // so colours can change when the layout rebinds.
                    tv.setBackgroundColor(Color.parseColor(tagColors[new Random().nextInt(tagColors.length)]));
                    tv.setText(commentTags.get(position));
                    return tv;
                }
            });
        }
    }

    String[] tagColors = new String[]{"#9ecfda", "#b9e1b0", "#9fdac7", "#d9a8cf", "#b0afd7"};

    @OnClick(R.id.sendCommentBtn)
    public void sendComment() {
        progressWait = ProgressWait.show(this);

        // Star counts and text are read here, before the worker starts, and captured as finals for
        // it.
        final String totalScore = scoreToLevel(getStarScore(mStarLayoutAll));
        final String envScore = scoreToLevel(getStarScore(mStarLayout1));
        final String serviceScore = scoreToLevel(getStarScore(mStarLayout2));
        final String techScore = scoreToLevel(getStarScore(mStarLayout3));
        final String chargeScore = scoreToLevel(getStarScore(mStarLayout4));
        final String commentText = mTextET.getText().toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = ApiClient.getInstance().submitGrade(orderId, totalScore, commentText, "", envScore, serviceScore, techScore, chargeScore);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // "1" means success: tell the user, post CommentSuccessEvent and close.
                        // Any other non-blank reply is shown as the error text; a blank one gets
                        // the generic failure message.
                        if (result.equals("1")) {
                            ToastMaster.showLong(CommentDetailActivity2.this, getResources().getString(R.string.commentSuccess));
                            EventBus.getDefault().post(new CommentSuccessEvent());
                            finish();
                        } else if (!StringUtils.isBlank(result)) {
                            ToastMaster.showShort(CommentDetailActivity2.this, result);
                        } else {
                            ToastMaster.showShort(CommentDetailActivity2.this, getResources().getString(R.string.commentFailed));
                        }
                    }
                });
            }
        }).start();
    }

}
