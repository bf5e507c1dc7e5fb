/*
 * Binds the twelve child views of a Voice4Layout to its fields and clears them again. inject looks
 * each view up by id in the source through the finder and casts the image and text slots to their
 * widget types, while reset sets every one of those fields back to null. Voice4Layout builds its
 * slot arrays from these fields right after inject, so inject has to run before any of them is
 * used.
 */
package com.it.car.views;

import butterknife.ButterKnife;

import com.it.car.R;

public class Voice4Layout$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted field name is the
   * label used to report which binding was missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.views.Voice4Layout target, Object source) {
    target.mVoiceLayout1 = finder.findRequiredView(source, R.id.voiceLayout1, "field 'mVoiceLayout1'");
    target.mVoiceLayout2 = finder.findRequiredView(source, R.id.voiceLayout2, "field 'mVoiceLayout2'");
    target.mVoiceLayout3 = finder.findRequiredView(source, R.id.voiceLayout3, "field 'mVoiceLayout3'");
    target.mVoiceLayout4 = finder.findRequiredView(source, R.id.voiceLayout4, "field 'mVoiceLayout4'");
    target.mVoiceIV1 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voiceIV1, "field 'mVoiceIV1'");
    target.mVoiceIV2 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voiceIV2, "field 'mVoiceIV2'");
    target.mVoiceIV3 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voiceIV3, "field 'mVoiceIV3'");
    target.mVoiceIV4 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voiceIV4, "field 'mVoiceIV4'");
    target.mVoiceTV1 = (android.widget.TextView) finder.findRequiredView(source, R.id.voiceTV1, "field 'mVoiceTV1'");
    target.mVoiceTV2 = (android.widget.TextView) finder.findRequiredView(source, R.id.voiceTV2, "field 'mVoiceTV2'");
    target.mVoiceTV3 = (android.widget.TextView) finder.findRequiredView(source, R.id.voiceTV3, "field 'mVoiceTV3'");
    target.mVoiceTV4 = (android.widget.TextView) finder.findRequiredView(source, R.id.voiceTV4, "field 'mVoiceTV4'");
  }

  /**
   * After reset the target's slot fields are null, so any later use of them needs a fresh inject
   * first.
   */
  public static void reset(com.it.car.views.Voice4Layout target) {
    target.mVoiceLayout1 = null;
    target.mVoiceLayout2 = null;
    target.mVoiceLayout3 = null;
    target.mVoiceLayout4 = null;
    target.mVoiceIV1 = null;
    target.mVoiceIV2 = null;
    target.mVoiceIV3 = null;
    target.mVoiceIV4 = null;
    target.mVoiceTV1 = null;
    target.mVoiceTV2 = null;
    target.mVoiceTV3 = null;
    target.mVoiceTV4 = null;
  }
}
