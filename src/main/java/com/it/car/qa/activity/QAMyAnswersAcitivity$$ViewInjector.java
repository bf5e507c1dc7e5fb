/*
 * Binds QAMyAnswersAcitivity's view fields by id through ButterKnife's Finder and clears them
 * again. inject first runs the BaseTitleActivity binder so inherited title fields are set, then
 * looks up each of the eight ids as a required view and casts it to the field's declared type.
 * reset mirrors this order: base fields first, then the same eight fields set to null.
 */
package com.it.car.qa.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.circleimageview.CircleImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class QAMyAnswersAcitivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final QAMyAnswersAcitivity target, Object source) {
		BaseTitleActivity$$ViewInjector.inject(finder,target, source);
		
		// findRequiredView throws, naming the quoted field, when the source has no view with that
		// id; the cast must match the field's type.
		target.segmentedGroup = (SegmentedGroup) finder.findRequiredView(source, R.id.segmented, "field 'segmentedGroup'");
		target.mHeadIV = (CircleImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
		target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
		target.mQuestionNumberTV = (TextView) finder.findRequiredView(source, R.id.questionNumberTV, "field 'mQuestionNumberTV'");
		target.mAnswerNumberTV = (TextView) finder.findRequiredView(source, R.id.answerNumberTV, "field 'mAnswerNumberTV'");
		target.mAdoptionRateNumberTV = (TextView) finder.findRequiredView(source, R.id.adoptionRateNumberTV, "field 'mAdoptionRateNumberTV'");
		target.mWealthNumberTV = (TextView) finder.findRequiredView(source, R.id.wealthNumberTV, "field 'mWealthNumberTV'");
		target.mUserVipIM = (ImageView) finder.findRequiredView(source, R.id.userVipIM, "field 'mUserVipIM'");
	}

	public static void reset(QAMyAnswersAcitivity target) {
		BaseTitleActivity$$ViewInjector.reset(target);
		
		// Nulling the fields drops the activity's references to the views it bound.
		target.segmentedGroup = null;
		target.mHeadIV = null;
		target.mUserNameTV = null;
		target.mQuestionNumberTV = null;
		target.mAnswerNumberTV = null;
		target.mAdoptionRateNumberTV = null;
		target.mWealthNumberTV = null;
		target.mUserVipIM = null;
	}
}
