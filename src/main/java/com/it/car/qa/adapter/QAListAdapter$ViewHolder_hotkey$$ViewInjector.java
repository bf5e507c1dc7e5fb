/*
 * Wires and clears the TagFlowLayout field of a hot-keyword row holder: inject looks up the
 * required floatLayout view in source through the ButterKnife Finder, and reset sets the field
 * back to null.
 */
package com.it.car.qa.adapter;

import butterknife.ButterKnife;

import com.it.car.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QAListAdapter$ViewHolder_hotkey$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final QAListAdapter.ViewHolder_hotkey viewHolder_hotkey, final Object source) {
        viewHolder_hotkey.mFlowLayout = (TagFlowLayout)finder.findRequiredView(source, R.id.floatLayout, "field 'mFlowLayout'");
    }
    
    public static void reset(final QAListAdapter.ViewHolder_hotkey viewHolder_hotkey) {
        viewHolder_hotkey.mFlowLayout = null;
    }
}
