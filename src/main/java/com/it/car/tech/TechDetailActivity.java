/*
 * Shows a technician's details and comments for the user id passed in the launching Intent. start
 * builds that Intent, and onCreate sets the layout, binds views, configures the list and asks the
 * adapter to load the technician info. Pulling up from the list's end makes
 * LoadMoreCommentsListener call the activity's adapter to load more comments, so the adapter field
 * must be set before any pull. share builds a link carrying both the technician's id and the
 * cached current user's id.
 */
package com.it.car.tech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseScanActivity;
import com.it.car.tech.adapter.TechDetailAdapter;
import com.it.car.utils.CacheManager;

public class TechDetailActivity extends BaseScanActivity
    {
        @InjectView(value = R.id.ptrListView)
        PullToRefreshListView mPullRefreshListView;
        TechDetailAdapter adapter;
        private String userId;

        @Override
        protected void onCreate(Bundle bundle)
        {
            super.onCreate(bundle);
            setContentView(R.layout.tech_detail);
            ButterKnife.inject(this);
            setTitle(getResources().getString(R.string.techDetail));
            initTechDetailList();
        }

        private void initTechDetailList()
        {
            // Read before the adapter is built, because both the adapter and share use this id.
            userId = getIntent().getStringExtra("techUserId");

            // Only pull-up from the end is enabled, which matches the listener's empty pull-down
            // handler.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            mPullRefreshListView.setShowIndicator(false);

            mPullRefreshListView.setOnRefreshListener(new LoadMoreCommentsListener(this));
            ListView listView = (ListView) mPullRefreshListView.getRefreshableView();
            // The adapter receives the pull-to-refresh wrapper itself along with the user id.
            adapter = new TechDetailAdapter(this, mPullRefreshListView, userId);
            listView.setAdapter(adapter);
            adapter.loadTechInfo();
        }

        public static void start(Context context, String techUserId)
        {
            Intent intent = new Intent(context, TechDetailActivity.class);
            // This key must match the one read in initTechDetailList.
            intent.putExtra("techUserId", techUserId);
            context.startActivity(intent);
        }

        public void share(String techName)
        {
            // Hands the inherited share overload the link, a title, content formatted with
            // techName, and an icon.
            share(Constants.API_HOST + "index.php?s=tech&userId=" + userId + "&fxuserId="
                    +
                    CacheManager.getInstance().getUserId(), getResources()
                    .getString(
                            R.string.yiXiuTechShareTitle), String.format(
                    getResources()
                            .getString(R.string.yiXiuTechShareContent), techName), R.drawable.ic_share_tech);
        }

    static class LoadMoreCommentsListener
      implements PullToRefreshBase.OnRefreshListener2<ListView>
    {
      final TechDetailActivity activity;

      LoadMoreCommentsListener(TechDetailActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
      {
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        // Works only after initTechDetailList has assigned the adapter.
        activity.adapter.loadMoreComments();
      }
    }
}
