/*
 * Binds the one more button of OrderDetailAdapter's tech-list holder, finding it by id as a
 * TextView in inject and clearing it in reset.
 */
package com.it.car.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderDetailAdapter$ViewHolder_section_techList$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_techList target, Object source)
    {
        target.moreBtn = (TextView)finder.findRequiredView(source, R.id.moreBtn, "field 'moreBtn'");
    }

    public static void reset(com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_techList target)
    {
        target.moreBtn = null;
    }
}
