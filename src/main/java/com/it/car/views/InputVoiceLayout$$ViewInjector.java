/*
 * Binds the ten injected fields of InputVoiceLayout to views found by id, and clears them again.
 * ButterKnife.inject(this) in that class reaches inject with the layout itself as the source. Each
 * lookup goes through findRequiredView, which fails with the field's name in its message when the
 * id is absent. The result is then cast to the field's declared type.
 */
package com.it.car.views;

import butterknife.ButterKnife;

import com.it.car.R;

public class InputVoiceLayout$$ViewInjector {
    /**
     * Lookups run in field order; a view whose class does not match its field's type fails at the
     * cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.it.car.views.InputVoiceLayout target, Object source) {
        Object view = finder.findRequiredView(source, R.id.animRecordLayout, "field 'mAnimRecordLayout'");
        target.mAnimRecordLayout = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.animRecordIV, "field 'mAnimRecordIV'");
        target.mAnimRecordIV = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.voice4Layout, "field 'mVoice4Layout'");
        target.mVoice4Layout = (com.it.car.views.Voice4Layout) view;
        view = finder.findRequiredView(source, R.id.editLayout, "field 'mEditLayout'");
        target.mEditLayout = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.recordLayout, "field 'mRecordLayout'");
        target.mRecordLayout = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.closeRecordIV, "field 'mCloseRecordIV'");
        target.mCloseRecordIV = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.startRecordIV, "field 'mStartRecordIV'");
        target.mStartRecordIV = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.voiceLayoutLeft, "field 'mVoiceLayoutLeft'");
        target.mVoiceLayoutLeft = (com.it.car.views.VoiceLayout) view;
        view = finder.findRequiredView(source, R.id.voiceLayoutRight, "field 'mVoiceLayoutRight'");
        target.mVoiceLayoutRight = (com.it.car.views.VoiceLayout) view;
        view = finder.findRequiredView(source, R.id.countTimeTV, "field 'mCountTimeTV'");
        target.mCountTimeTV = (android.widget.TextView) view;
    }

    /**
     * Drops every view reference that inject set, so the layout no longer holds those views.
     */
    public static void reset(com.it.car.views.InputVoiceLayout target) {
        target.mAnimRecordLayout = null;
        target.mAnimRecordIV = null;
        target.mVoice4Layout = null;
        target.mEditLayout = null;
        target.mRecordLayout = null;
        target.mCloseRecordIV = null;
        target.mStartRecordIV = null;
        target.mVoiceLayoutLeft = null;
        target.mVoiceLayoutRight = null;
        target.mCountTimeTV = null;
    }
}
