/*
 * Binds the views of the rows served by AllOrderListAdapter.ViewHolder_accept to the holder's
 * fields by resource id through the ButterKnife Finder, casting each to its field type. reset sets
 * them all back to null. Unlike the other injectors shown, it attaches no click listener.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class AllOrderListAdapter$ViewHolder_accept$$ViewInjector {

	/**
	 * Every lookup is required, so a missing id fails at bind time. mLayout and mStateLayout are
	 * kept as plain View fields.
	 */
	public static void inject(ButterKnife.Finder finder, AllOrderListAdapter.ViewHolder_accept holder, Object obj) {
		holder.mLayout = finder.findRequiredView(obj, R.id.layout, "field 'mLayout'");
		holder.mStateLayout = finder.findRequiredView(obj, R.id.stateLayout, "field 'mStateLayout'");
		holder.mCarLogoIV = (ImageView) finder.findRequiredView(obj, R.id.carLogoIV, "field 'mCarLogoIV'");
		holder.mCarNameTV = (TextView) finder.findRequiredView(obj, R.id.carNameTV, "field 'mCarNameTV'");
		holder.mTypeTV = (TextView) finder.findRequiredView(obj, R.id.typeTV, "field 'mTypeTV'");
		holder.mTimeTV = (TextView) finder.findRequiredView(obj, R.id.timeTV, "field 'mTimeTV'");
		holder.mMessageTV = (TextView) finder.findRequiredView(obj, R.id.messageTV, "field 'mMessageTV'");
		holder.mCancelBtn = (TextView) finder.findRequiredView(obj, R.id.cancelBtn, "field 'mCancelBtn'");
		holder.mAddBtn = (TextView) finder.findRequiredView(obj, R.id.addBtn, "field 'mAddBtn'");
		holder.mSeeAlternativeBtn = (TextView) finder.findRequiredView(obj, R.id.seeAlternativeBtn, "field 'mSeeAlternativeBtn'");
	}

	/**
	 * Clears only the references. Any listener set on these views elsewhere stays on the views.
	 */
	public static void reset(AllOrderListAdapter.ViewHolder_accept holder) {
		holder.mLayout = null;
		holder.mStateLayout = null;
		holder.mCarLogoIV = null;
		holder.mCarNameTV = null;
		holder.mTypeTV = null;
		holder.mTimeTV = null;
		holder.mMessageTV = null;
		holder.mCancelBtn = null;
		holder.mAddBtn = null;
		holder.mSeeAlternativeBtn = null;
	}
}
