/*
 * Shows an enterprise's pictures in a staggered grid, taking them from the "images" string extra
 * of the starting intent. onCreate sets the layout and binds the grid before initPicGrid runs, and
 * initPicGrid creates the adapter, attaches it to the grid and then hands it the whole images
 * string.
 */
package com.it.car.tech;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseScanActivity;
import com.it.car.tech.adapter.EnPicAdapter;
import com.origamilabs.library.views.StaggeredGridView;

/**
 * 企业图片页面
 */
public class EnPicActivity extends BaseScanActivity {
    @InjectView(R.id.gradeView)
    StaggeredGridView mGradeView;
    private String images;
    private EnPicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_pic);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.enPic));
        initPicGrid();
    }

    public void initPicGrid() {
        // The pictures arrive as one string, not a list; turning it into separate URLs is left to
        // the adapter's addPicUrls.
        images = getIntent().getStringExtra("images");
        adapter=new EnPicAdapter(this);
        mGradeView.setAdapter(adapter);
        adapter.addPicUrls(images);
    }
}
