/*
 * Binds OrderDetailAdapter's pay-section holder: inject looks up its two text views by id in the
 * source, and reset nulls them. If either id is absent, inject fails through the required lookup.
 */
package com.it.car.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderDetailAdapter$ViewHolder_section_pay$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_pay target, Object source)
    {
        target.mHasPayTV = ((TextView)finder.findRequiredView(source, R.id.hasPayTV, "field 'mHasPayTV'"));
        target.mPayTimeTV = ((TextView)finder.findRequiredView(source, R.id.payTimeTV, "field 'mPayTimeTV'"));
    }

    public static void reset(com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_pay target)
    {
        target.mHasPayTV = null;
        target.mPayTimeTV = null;
    }
}
