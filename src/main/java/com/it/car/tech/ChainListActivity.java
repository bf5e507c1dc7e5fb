/*
 * Shows the list of chain enterprises handed over by the starting intent. onCreate sets the
 * layout, binds the views, sets the title, then calls initChainList, which needs the list view
 * bound before it attaches the adapter and fills it.
 */
package com.it.car.tech;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.tech.adapter.ChainListAdapter;

import java.util.ArrayList;

/**
 * 连锁企业列表
 */
public class ChainListActivity extends BaseTitleActivity {
    @InjectView(R.id.listView)
    ListView mListView;
    ChainListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chain_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.chainEnterprise));
        initChainList();
    }

    public void initChainList() {
        adapter = new ChainListAdapter(this);
        mListView.setAdapter(adapter);
        // Items come from the serialized "chainList" extra; if the intent has no such extra,
        // getSerializableExtra returns null and that null is what the adapter receives.
        adapter.setItems((ArrayList) getIntent().getSerializableExtra("chainList"));
    }
}
