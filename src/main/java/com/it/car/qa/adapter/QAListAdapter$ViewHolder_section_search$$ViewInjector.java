/*
 * Wires and clears the two views of the search section header, the text field inputET and the
 * search button serchBtn, through the ButterKnife Finder.
 */
package com.it.car.qa.adapter;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAListAdapter$ViewHolder_section_search$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final QAListAdapter.ViewHolder_section_search viewHolder_section_search, final Object source) {
        viewHolder_section_search.mInputET = (EditText)finder.findRequiredView(source, R.id.inputET, "field 'mInputET'");
        // The button is only cast to TextView, so any TextView subclass in the layout satisfies
        // it.
        viewHolder_section_search.mSerchBtn = (TextView)finder.findRequiredView(source, R.id.serchBtn, "field 'mSerchBtn'");
    }
    
    public static void reset(final QAListAdapter.ViewHolder_section_search viewHolder_section_search) {
        viewHolder_section_search.mInputET = null;
        viewHolder_section_search.mSerchBtn = null;
    }
}
