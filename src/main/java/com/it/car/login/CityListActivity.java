/*
 * Shows a list of cities in a pinned-header list, with a letter side bar that scrolls the list.
 * initViews sets up the adapter and loads the cities. Touching a letter asks the adapter for that
 * letter's position and scrolls the list there. The side bar also gets the centre TextView to
 * display the touched letter.
 */
package com.it.car.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.login.adapter.CityListAdapter;
import com.it.car.views.SideBar;
import com.plistview.PinnedHeaderListView;

public class CityListActivity extends BaseTitleActivity {

    @InjectView(R.id.pListView) PinnedHeaderListView mListView;
    @InjectView(R.id.centerLetterTV) TextView mCenterLetterTV;
    @InjectView(R.id.sideBar) SideBar mSidebar;
    CityListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_choose);
        // Injection must come after setContentView, because the annotated views are looked up in
        // that layout.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.areaChoose));
        initViews();
    }

    public void initViews() {
        adapter = new CityListAdapter(this);
        mListView.setPinHeaders(true);
        mListView.setAdapter(adapter);
        // When the starting intent has no "showUsableCity" extra, false is passed to the adapter.
        adapter.loadCities(getIntent().getBooleanExtra("showUsableCity", false));
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForLetter(s);
                // A position of -1 means the adapter has no entry for the letter, so the list
                // stays where it is.
                if (position != -1) {
                    mListView.scrollToPosition(position);
                }
            }
        });
        mSidebar.setTextView(mCenterLetterTV);
    }
}
