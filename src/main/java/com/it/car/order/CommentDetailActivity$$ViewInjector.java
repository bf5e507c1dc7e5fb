/*
 * Binds the comment screen's views into the activity's fields and attaches its click handlers,
 * after first letting the base title activity bind its own views. ButterKnife.inject calls inject
 * once the layout is set, and reset nulls the same fields again. The four delete icons are stored
 * and also made clickable, while the good, bad and send views only get click handlers.
 */
package com.it.car.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class CommentDetailActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder,
			final com.it.car.order.CommentDetailActivity activity,
			Object source) {
		// The base class views are bound first, so this activity's own bindings are added on top
		// of the title bar's.
		com.it.car.base.BaseTitleActivity$$ViewInjector
				.inject(finder, activity, source);

		View view;
		// findRequiredView throws if the id is missing from source, and the quoted text names the
		// field or method in that error, so every id listed here must exist in the layout.
		view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
		activity.mLayout = view;
		view = finder.findRequiredView(source, R.id.goodIV, "field 'mGoodIV'");
		activity.mGoodIV = (ImageView) view;
		view = finder.findRequiredView(source, R.id.goodTV, "field 'mGoodTV'");
		activity.mGoodTV = (TextView) view;
		view = finder.findRequiredView(source, R.id.goodSelectIV, "field 'mGoodSelectIV'");
		activity.mGoodSelectIV = (ImageView) view;
		view = finder.findRequiredView(source, R.id.badIV, "field 'mBadIV'");
		activity.mBadIV = (ImageView) view;
		view = finder.findRequiredView(source, R.id.badTV, "field 'mBadTV'");
		activity.mBadTV = (TextView) view;
		view = finder.findRequiredView(source, R.id.badSelectIV, "field 'mBadSelectIV'");
		activity.mBadSelectIV = (ImageView) view;
		view = finder.findRequiredView(source, R.id.textET, "field 'mTextET'");
		activity.mTextET = (EditText) view;
		view = finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
		activity.mImagesLayout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
		activity.delete1 = (ImageView) view;
		// DebouncingOnClickListener drops clicks that arrive right after another one, so a fast
		// double tap calls deleteImage1 once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.deleteImage1();
			}
		});
		view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
		activity.delete2 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.deleteImage2();
			}
		});
		view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
		activity.delete3 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.deleteImage3();
			}
		});
		view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
		activity.delete4 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.deleteImage4();
			}
		});

		// goodLayout, badLayout and sendCommentBtn are only needed for clicks, so no activity
		// field receives them.
		view = finder.findRequiredView(source, R.id.goodLayout, "method 'chooseGood'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.chooseGood();
			}
		});
		view = finder.findRequiredView(source, R.id.badLayout, "method 'chooseBad'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.chooseBad();
			}
		});
		view = finder.findRequiredView(source, R.id.sendCommentBtn, "method 'sendComment'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.sendComment();
			}
		});
	}

	public static void reset(
			com.it.car.order.CommentDetailActivity activity) {
		// Clears the base class fields first, then every field that inject set in this class; the
		// listeners stay on the views.
		com.it.car.base.BaseTitleActivity$$ViewInjector.reset(activity);
		activity.mLayout = null;
		activity.mGoodIV = null;
		activity.mGoodTV = null;
		activity.mGoodSelectIV = null;
		activity.mBadIV = null;
		activity.mBadTV = null;
		activity.mBadSelectIV = null;
		activity.mTextET = null;
		activity.mImagesLayout = null;
		activity.delete1 = null;
		activity.delete2 = null;
		activity.delete3 = null;
		activity.delete4 = null;
	}
}
