/*
 * Binds AnswerActivity's layout views and click handlers in ButterKnife's injector style. inject
 * first runs the base title injector, then looks up each required view by id and stores it in the
 * matching activity field. It attaches debouncing click listeners that call back into the activity
 * for the four delete icons and the send button. reset undoes these field bindings after the base
 * reset.
 */
package com.it.car.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.OutEditLinearLayout;

public class AnswerActivity$$ViewInjector {
	/**
	 * target is final so the anonymous listeners below can capture it and call its handler methods
	 * when clicked.
	 */
	public static void inject(ButterKnife.Finder finder, final AnswerActivity target, Object source) {
		// The base injector runs first so inherited title views are bound before this class's own
		// fields.
		BaseTitleActivity$$ViewInjector.inject(finder, target, source);
		target.mOutEditLayout = (OutEditLinearLayout) finder.findRequiredView(source, R.id.outEditLayout, "field 'mOutEditLayout'");
		target.mTextET = (EditText) finder.findRequiredView(source, R.id.textET, "field 'mTextET'");
		target.mAdoptAskTV = (TextView) finder.findRequiredView(source, R.id.adoptAskTV, "field 'mAdoptAskTV'");
		target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
		View view;
		// findRequiredView fails with the quoted description in its message when the id is absent,
		// so every id here must exist in the layout.
		view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
		target.delete1 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onDelete1Click();
			}
		});
		view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
		target.delete2 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onDelete2Click();
			}
		});
		view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
		target.delete3 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onDelete3Click();
			}
		});
		view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
		target.delete4 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onDelete4Click();
			}
		});
		// The send button is bound only for its click, so no field is set here and reset has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.submitAnswer();
			}
		});
	}

	public static void reset(AnswerActivity target) {
		BaseTitleActivity$$ViewInjector.reset(target);
		target.mOutEditLayout = null;
		target.mTextET = null;
		target.mAdoptAskTV = null;
		target.mImagesLayout = null;
		target.delete1 = null;
		target.delete2 = null;
		target.delete3 = null;
		target.delete4 = null;
	}
}
