/*
 * Binds OrderDetailAdapter's order-info section holder. inject resolves nine views by id from the
 * source into the holder's fields, casting only the text and image views, and reset nulls the same
 * nine fields. These fields are usable only between inject and reset.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderDetailAdapter$ViewHolder_section_orderInfo$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_orderInfo target, Object source)
    {
        // This field and the other layouts and the button stay plain Views, so only View methods
        // such as visibility or click handling apply without a cast. A missing id fails the lookup
        // with an exception naming the field.
        target.mNullView = finder.findRequiredView(source, R.id.nullView, "field 'mNullView'");
        target.mRecommendLayout = finder.findRequiredView(source, R.id.recommendLayout, "field 'mRecommendLayout'");
        target.mTurn2UgcDetailBtn = finder.findRequiredView(source, R.id.turn2UgcDetailBtn, "field 'mTurn2UgcDetailBtn'");
        target.mOrderNoLayout = finder.findRequiredView(source, R.id.orderNoLayout, "field 'mOrderNoLayout'");
        target.mOrderNoTV = ((TextView)finder.findRequiredView(source, R.id.orderNo, "field 'mOrderNoTV'"));
        target.mUserLayout = finder.findRequiredView(source, R.id.userLayout, "field 'mUserLayout'");
        target.mHeadIV = ((ImageView)finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'"));
        target.mUserNameTV = ((TextView)finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'"));
        target.mStateIV = ((ImageView)finder.findRequiredView(source, R.id.stateIV, "field 'mStateIV'"));
    }

    public static void reset(com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_orderInfo target)
    {
        target.mNullView = null;
        target.mRecommendLayout = null;
        target.mTurn2UgcDetailBtn = null;
        target.mOrderNoLayout = null;
        target.mOrderNoTV = null;
        target.mUserLayout = null;
        target.mHeadIV = null;
        target.mUserNameTV = null;
        target.mStateIV = null;
    }
}
