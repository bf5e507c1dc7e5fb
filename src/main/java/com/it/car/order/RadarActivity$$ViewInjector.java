/*
 * Wires RadarActivity's view fields and click handlers to the views found in `source`, and
 * releases those fields again. `inject` looks up each view by id through the ButterKnife finder,
 * casts it to the field's type and stores it on the activity. It attaches click listeners that
 * call `switchNext`, `turn2TechnicianList` and `back`. `reset` sets the same fields back to null,
 * so it pairs with a prior `inject`.
 */
package com.it.car.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class RadarActivity$$ViewInjector
{
  /**
   * Each lookup uses `findRequiredView`, which fails at injection time if the id is absent; the
   * quoted text names the field or method involved so that failure identifies the binding.
   */
  public static void inject(ButterKnife.Finder finder, final RadarActivity activity, Object source)
  {
    activity.mOrderLayout = finder.findRequiredView(source, R.id.orderLayout, "field 'mOrderLayout'");
    activity.mCarLogoIV = ((ImageView)finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'"));
    activity.mCarNameTV = ((TextView)finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'"));
    activity.mTypeTV = ((TextView)finder.findRequiredView(source, R.id.typeTV, "field 'mTypeTV'"));
    activity.mSeeAlternativeBtn = ((TextView)finder.findRequiredView(source, R.id.seeAlternativeBtn, "field 'mSeeAlternativeBtn'"));
    activity.mTextTV = ((TextView)finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'"));
    activity.mCountTV = ((TextView)finder.findRequiredView(source, R.id.countTV, "field 'mCountTV'"));
    activity.mRadarIV = ((ImageView)finder.findRequiredView(source, R.id.radarIV, "field 'mRadarIV'"));
    activity.mPointLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.pointLayout, "field 'mPointLayout'"));
    // This view is both stored in a field and given a click handler, so one lookup serves both and
    // its message names both.
    View centerHeadView = finder.findRequiredView(source, R.id.centerHeadIV, "field 'mCenterHeadIV' and method 'switchNext'");
    activity.mCenterHeadIV = ((ImageView)centerHeadView);
    // DebouncingOnClickListener filters rapid repeat clicks before `doClick` runs, so a double tap
    // does not call `switchNext` twice at once.
    centerHeadView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        activity.switchNext();
      }
    });
    View rightBottomView = finder.findRequiredView(source, R.id.rightBottomBtn, "field 'mRightBottomBtn' and method 'turn2TechnicianList'");
    activity.mRightBottomBtn = rightBottomView;
    rightBottomView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        activity.turn2TechnicianList();
      }
    });
    // The back button is not kept in a field, so only its listener is set and `reset` has nothing
    // to clear for it.
    finder.findRequiredView(source, R.id.backBtn, "method 'back'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        activity.back();
      }
    });
  }
  
  /**
   * Clears every field that `inject` assigned, in the same set, so the activity stops holding
   * references to those views.
   */
  public static void reset(RadarActivity activity)
  {
    activity.mOrderLayout = null;
    activity.mCarLogoIV = null;
    activity.mCarNameTV = null;
    activity.mTypeTV = null;
    activity.mSeeAlternativeBtn = null;
    activity.mTextTV = null;
    activity.mCountTV = null;
    activity.mRadarIV = null;
    activity.mPointLayout = null;
    activity.mCenterHeadIV = null;
    activity.mRightBottomBtn = null;
  }
}
