/*
 * Shows a list of enterprise technicians handed in through the launching Intent. onCreate sets the
 * layout, binds views, sets the title, then attaches an adapter and fills it.
 */
package com.it.car.tech;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.tech.adapter.EnterpriseTechListAdapter;

import java.util.ArrayList;

public class EnterpriseTechListActivity extends BaseTitleActivity
{

    @InjectView(R.id.listView)
    ListView mListView;
    EnterpriseTechListAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.tech_list);
        // Must follow setContentView so the bound list view exists.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.enterpriseTech));
        initTechList();
    }

    public void initTechList()
    {
        adapter = new EnterpriseTechListAdapter(this);
        mListView.setAdapter(adapter);
        // The items come from the serializable extra "techList" through an unchecked cast to
        // ArrayList.
        adapter.setItems((ArrayList) getIntent().getSerializableExtra("techList"));
    }
}
