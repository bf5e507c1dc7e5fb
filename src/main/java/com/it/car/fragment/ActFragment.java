/*
 * Shows the activity list screen. Once the host activity is created, the views are bound and
 * setupList hides the back button, sets the title, and wires a pull-to-refresh list to an
 * ActListAdapter, which then starts the first load. The adapter is given this fragment and the
 * refresh view. hideProgressBar and setDefaultBgVisible are public switches for the loading
 * spinner and the empty-state background.
 */
package com.it.car.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.adapter.ActListAdapter;
import com.it.car.base.BaseFragment;

/**
 * 活动
 */
public class ActFragment extends BaseFragment {

    @InjectView(R.id.backBtn)
    View mBackBtn;
    @InjectView(R.id.titleTV)
    TextView mTitleTV;
    @InjectView(R.id.ptrListView)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;

    @InjectView(R.id.progressBar)
    ProgressBar pb;

    ActListAdapter adapter;

    /**
     * Hands the layout resource to BaseFragment; FragmentFactory creates this fragment for the
     * same id.
     */
    public ActFragment() {
        super(R.layout.fragment_act);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding has to come before setupList, because its first steps dereference the injected
        // views.
        ButterKnife.inject(this, getView());

        setupList();
    }

    public void setupList() {
        mBackBtn.setVisibility(View.GONE);
        mTitleTV.setText(getResources().getString(R.string.act));

        // Only pulling from the start is enabled, so pulls arrive at onPullDownToRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // A pull calls loadData(false), while the initial load below passes true.
                adapter.loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

            }
        });
        ListView listView = mPullRefreshListView.getRefreshableView();
        // The refresh listener reads this field only when it fires, so the adapter just has to
        // exist before the first pull.
        adapter = new ActListAdapter(getActivity(), this, mPullRefreshListView);
        listView.setAdapter(adapter);
        adapter.loadData(true);
    }

    public void hideProgressBar(){
        // The null check covers calls made after reset has cleared pb. Acting only on a visible
        // bar makes repeated calls harmless.
        if (pb != null && pb.getVisibility() == View.VISIBLE){
            pb.setVisibility(View.GONE);
        }
    }

    public void setDefaultBgVisible(boolean isVisible){
        // INVISIBLE rather than GONE, so the image keeps its layout space when hidden.
        mDefaultBgIV.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

}
