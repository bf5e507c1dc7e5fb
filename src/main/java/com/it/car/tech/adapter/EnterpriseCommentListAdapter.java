/*
 * Pages through an enterprise's comments into a pull-to-refresh list. loadComments fetches the
 * current page of 10 on a worker thread and posts the result back through the Handler. On success
 * it appends the items, advances page and turns pulling off once a short page arrives. getView
 * binds each comment row, showing the author, a good or bad verdict, up to as many review photos
 * as the row has slots, and a divider on every row but the last. Tapping a photo opens the row's
 * loaded photos in EnterpriseCommentListActivity.
 */
package com.it.car.tech.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CommentListBean;
import com.it.car.bean.CommentListItemBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.tech.EnterpriseCommentListActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseCommentListAdapter extends BaseAdapter {
    List<CommentListItemBean> items = new ArrayList<CommentListItemBean>();
    /**
     * Created on the thread that builds the adapter; the posted results run there, so the adapter
     * must be built on the UI thread for list updates to be legal.
     */
    Handler handler = new Handler();
    /**
     * Next page to request; it starts at 1 and only advances after a successful response, so a
     * failed load retries the same page.
     */
    public int page = 1;
    Context context;
    public PullToRefreshListView listView;
    String enterpriseId;
    ProgressWait progressWait;

    public EnterpriseCommentListAdapter(Context context, PullToRefreshListView listView,
                                        String enterpriseId) {
        this.context = context;
        this.listView = listView;

        this.enterpriseId = enterpriseId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tech_detail_comment_item,
                    viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // bind ignores its first argument here.
        viewHolder.bind(-1, i);

        return view;
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.headIV)
        ImageView mHeadIV;
        @InjectView(R.id.nameTV)
        TextView mNameTV;
        @InjectView(R.id.goodBadIV)
        ImageView mGoodBadIV;
        @InjectView(R.id.goodBadTV)
        TextView mGoodBadTV;
        @InjectView(R.id.contentTV)
        TextView mContentTV;
        @InjectView(R.id.imagesLayout)
        LinearLayout mImagesLayout;
        @InjectView(R.id.bottomDotLine)
        View mBottomDotLine;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int conditionType, final int position) {
            CommentListItemBean commentListItemBean = items.get(position);
            UserInfoItemBean userInfo = commentListItemBean.getUserInfo();

            // Without user info the row falls back to the default head image and an empty name, so
            // a recycled row never shows the previous author.
            if (userInfo != null) {
                String nickName = userInfo.getNickName();
                String headIV = userInfo.getHeadImg();
                ImageLoader.getInstance()
                        .displayImage(Constants.RES_HOST + headIV, mHeadIV, Constants.HEAD_IMAGE_OPTIONS);
                mNameTV.setText(nickName);
            } else {
                mHeadIV.setImageResource(R.drawable.head);
                mNameTV.setText("");
            }

            String grade = commentListItemBean.getGrade();
            String gradeText = commentListItemBean.getGradeText();
            String gradeImgs = commentListItemBean.getGradeImgs();
            mContentTV.setText(gradeText);

            // grade "1" is a positive review, anything else a negative one
            if (grade.equals("1")) {
                mGoodBadIV.setImageResource(R.drawable.good1);
                mGoodBadTV.setText(context.getResources().getString(R.string.youGood));
            } else {
                mGoodBadIV.setImageResource(R.drawable.bad1);
                mGoodBadTV.setText(context.getResources().getString(R.string.unHappy));
            }

            // Photo URLs arrive as one comma-separated string, e.g. "u1,u2".
            if (!StringUtils.isBlank(gradeImgs)) {
                mImagesLayout.setVisibility(View.VISIBLE);
                String[] tmp = gradeImgs.split(",");
                // Every child of the images layout is cast to SquareCenterImageView, so the layout
                // must contain only those.
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    final SquareCenterImageView squareCenterImageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                    // With "u1,u2" and four slots, slots 0 and 1 load and tag u1 and u2, while
                    // slots 2 and 3 are cleared; extra URLs beyond the slot count are dropped.
                    if (i < tmp.length) {
                        String imageUrl = tmp[i];
                        // Decoded at a quarter of the screen width, e.g. 1080 px gives 270.
                        AppUtils.getInstance().displayImage(imageUrl,
                                squareCenterImageView, (int) (MyApplication.screenWidth / 4f));
                        // The tag marks this slot as filled, and the click handler relies on it to
                        // pick the slots to show.
                        squareCenterImageView.setTag(imageUrl);
                        // Filled slots are contiguous from 0, so the slot index equals the photo's
                        // index in the list the handler builds, e.g. tapping slot 1 of u1,u2
                        // starts the viewer on u2.
                        final int index = i;
                        squareCenterImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // slots with a tag hold a loaded image url
                                ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
                                List<View> imageViews = new ArrayList<View>();
                                for (int j = 0; j < mImagesLayout.getChildCount(); j++) {
                                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(j);
                                    if (imageView.getTag() != null) {
                                        ImageDataBean imageDataBean = new ImageDataBean();
                                        imageDataBean.setPicPath(imageView.getTag().toString());
                                        imageDataBean.setUrlType(1);
                                        images.add(imageDataBean);
                                        imageViews.add(imageView);
                                    }
                                }
                                ((EnterpriseCommentListActivity) context).openImage(view, images,
                                        index, imageViews);
                            }
                        });
                    } else {
                        // Clearing image, tag and listener keeps a recycled row from showing or
                        // opening an earlier comment's photo.
                        squareCenterImageView.setImageBitmap(null);
                        squareCenterImageView.setTag(null);
                        squareCenterImageView.setOnClickListener(null);
                    }
                }
            } else {
                mImagesLayout.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the divider's space, e.g. with five items only
            // position 4 hides it.
            mBottomDotLine.setVisibility(position == items.size()-1?View.INVISIBLE:View.VISIBLE);
        }
    }

    /**
     * Each call appends the next page to the current items and never clears them, so a reload from
     * the start needs page and items reset elsewhere.
     */
    public void loadComments(final boolean showProgress) {
        if (showProgress) {
            // The dialog is stored in a field so the posted callback can dismiss it; it is
            // dismissed only when this call created it.
            progressWait = ProgressWait.show(context);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The API call runs off the UI thread and asks for 10 comments of the current
                // page.
                final CommentListBean bean = ApiClient.getInstance().getEnterpriseComments(
                        enterpriseId, page, 10);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on every result, success or not, so the pull indicator always
                        // stops.
                        listView.onRefreshComplete();
                        if (showProgress) {
                            progressWait.dismiss();
                        }
                        // Success requires a non-null response whose status is "1"; anything else
                        // shows a failure toast and leaves page unchanged.
                        if (bean != null && bean.getStatus().equals("1")) {
                            // page rises even when the page came back empty, e.g. a first
                            // successful load moves it from 1 to 2.
                            page++;
                            List<CommentListItemBean> commentListItemBeans = bean.getList();
                            if (commentListItemBeans != null && commentListItemBeans.size() > 0) {
                                items.addAll(commentListItemBeans);
                            }

                            // a page shorter than 10 means there is nothing more to load
                            if(commentListItemBeans == null || commentListItemBeans.size() <10){
                                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        } else {
                            ToastMaster.showShort(context, context.getResources().getString(
                                    R.string.requestDataFailed));
                        }
                        // Called on both paths so the list redraws after every load.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
