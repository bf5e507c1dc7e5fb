/*
 * Binds the list view of EnterpriseTechListActivity from its layout after the parent title
 * activity's binding runs, and reset clears that list view after the parent reset.
 */
package com.it.car.tech;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class EnterpriseTechListActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, EnterpriseTechListActivity target, Object source)
    {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails when R.id.listView is missing, naming this field in the failure
        // message.
        target.mListView = ((ListView) finder.findRequiredView(source, R.id.listView,
                "field 'mListView'"));
    }

    public static void reset(EnterpriseTechListActivity target)
    {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mListView = null;
    }
}
