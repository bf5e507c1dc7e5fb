/*
 * Binds ProgressAdapter.ViewHolder: inject resolves the text and time TextViews plus four plain
 * Views for the lines and points by id in the source, and reset nulls all six. A missing id makes
 * inject fail through the required lookup, so the holder's fields are only read after inject has
 * succeeded.
 */
package com.it.car.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ProgressAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, com.it.car.order.adapter.ProgressAdapter.ViewHolder target, Object source)
    {
        target.mTextTV = (TextView)finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'");
        target.mTimeTV = (TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mVerticalTopLine = finder.findRequiredView(source, R.id.verticalTopLine, "field 'mVerticalTopLine'");
        target.mGrayPoint = finder.findRequiredView(source, R.id.grayPoint, "field 'mGrayPoint'");
        target.mCarPoint = finder.findRequiredView(source, R.id.carPoint, "field 'mCarPoint'");
        target.mBottomLine = finder.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    }

    public static void reset(com.it.car.order.adapter.ProgressAdapter.ViewHolder target)
    {
        target.mTextTV = null;
        target.mTimeTV = null;
        target.mVerticalTopLine = null;
        target.mGrayPoint = null;
        target.mCarPoint = null;
        target.mBottomLine = null;
    }
}
