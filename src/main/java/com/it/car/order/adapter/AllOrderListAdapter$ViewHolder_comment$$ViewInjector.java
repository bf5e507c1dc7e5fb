/*
 * Binds the views of the rows served by AllOrderListAdapter.ViewHolder_comment, including the
 * technician header, the price fields and the comment button. inject looks up each view by
 * resource id through the ButterKnife Finder and casts it to its field's type, then sends a click
 * on the row's layout view to the holder's onClick. reset drops the field references. Each quoted
 * string only labels its target in the error raised when a required view is missing.
 */
package com.it.car.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.circleimageview.CircleImageView;

public class AllOrderListAdapter$ViewHolder_comment$$ViewInjector {

	/**
	 * obj is the root that the Finder searches. A layout without any one of these ids fails here
	 * rather than leaving a field null.
	 */
	public static void inject(ButterKnife.Finder finder, AllOrderListAdapter.ViewHolder_comment holder, Object obj) {
		holder.mHeadClickLayout = finder.findRequiredView(obj, R.id.headClickLayout, "field 'mHeadClickLayout'");
		holder.mTechnicianHeadIV = (CircleImageView) finder.findRequiredView(obj, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
		holder.mTechnicianNameTV = (TextView) finder.findRequiredView(obj, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
		holder.mTechnicianPhoneTV = (TextView) finder.findRequiredView(obj, R.id.technicianPhoneTV, "field 'mTechnicianPhoneTV'");
		holder.mOrderStateTV = (TextView) finder.findRequiredView(obj, R.id.orderStateTV, "field 'mOrderStateTV'");
		holder.mCarLogoIV = (ImageView) finder.findRequiredView(obj, R.id.carLogoIV, "field 'mCarLogoIV'");
		holder.mCarNameTV = (TextView) finder.findRequiredView(obj, R.id.carNameTV, "field 'mCarNameTV'");
		holder.mTypeTV = (TextView) finder.findRequiredView(obj, R.id.typeTV, "field 'mTypeTV'");
		holder.mTimeTV = (TextView) finder.findRequiredView(obj, R.id.timeTV, "field 'mTimeTV'");
		holder.mMessageTV = (TextView) finder.findRequiredView(obj, R.id.messageTV, "field 'mMessageTV'");
		holder.mAssessTV = (TextView) finder.findRequiredView(obj, R.id.assessTV, "field 'mAssessTV'");
		holder.mEarnestTV = (TextView) finder.findRequiredView(obj, R.id.earnestTV, "field 'mEarnestTV'");
		holder.mRealPayTV = (TextView) finder.findRequiredView(obj, R.id.realPayTV, "field 'mRealPayTV'");
		holder.mCommentBtn = (TextView) finder.findRequiredView(obj, R.id.commentBtn, "field 'mCommentBtn'");
		// This layout view is looked up only to receive the click listener and is not stored in
		// the holder.
		View view = finder.findRequiredView(obj, R.id.layout, "method 'clickLayout'");
		view.setOnClickListener(new OnLayoutClick(holder));
	}

	/**
	 * Nulls only the fields. The listener from inject remains on the layout view.
	 */
	public static void reset(AllOrderListAdapter.ViewHolder_comment holder) {
		holder.mHeadClickLayout = null;
		holder.mTechnicianHeadIV = null;
		holder.mTechnicianNameTV = null;
		holder.mTechnicianPhoneTV = null;
		holder.mOrderStateTV = null;
		holder.mCarLogoIV = null;
		holder.mCarNameTV = null;
		holder.mTypeTV = null;
		holder.mTimeTV = null;
		holder.mMessageTV = null;
		holder.mAssessTV = null;
		holder.mEarnestTV = null;
		holder.mRealPayTV = null;
		holder.mCommentBtn = null;
	}

	/**
	 * Inherits ButterKnife's debouncing, so taps that come before the listener re-enables itself
	 * are dropped instead of each calling onClick.
	 */
	static final class OnLayoutClick extends DebouncingOnClickListener {

		final AllOrderListAdapter.ViewHolder_comment holder;

		OnLayoutClick(AllOrderListAdapter.ViewHolder_comment commentHolder) {
			holder = commentHolder;
		}

		/**
		 * The clicked view is not used; the holder's own onClick decides the action.
		 */
		@Override
		public void doClick(View view) {
			holder.onClick();
		}
	}
}
