/*
 * Binds the three image frames of a VoiceLayout to its fields by id, casting each to ImageView,
 * and reset sets them back to null; a missing id makes inject fail with the field's name.
 */
package com.it.car.views;

import butterknife.ButterKnife;

import com.it.car.R;

public class VoiceLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.views.VoiceLayout target, Object source) {
    target.voice1 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voice1, "field 'voice1'");
    target.voice2 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voice2, "field 'voice2'");
    target.voice3 = (android.widget.ImageView) finder.findRequiredView(source, R.id.voice3, "field 'voice3'");
  }

  public static void reset(com.it.car.views.VoiceLayout target) {
    target.voice1 = null;
    target.voice2 = null;
    target.voice3 = null;
  }
}
