/*
 * Binds the views of BusinessSettledActivity's layout to its fields and routes two taps to its
 * methods. inject runs the BaseTitleActivity binding first, so the title views are set before
 * these, and reset clears the fields in the same parent-first order.
 */
package com.it.car.en;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.FullHeightGridView;

public class BusinessSettledActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final BusinessSettledActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is not in source, so a layout
    // missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.gradeView, "field 'mGradeView'");
    target.mGradeView = (FullHeightGridView) view;
    view = finder.findRequiredView(source, R.id.addPhotoIM, "field 'mAddPhotoIM' and method 'AddPhoto'");
    target.mAddPhotoIM = (ImageView) view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // the add-photo image opens one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.AddPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.businessNameET, "field 'mBusinessNameET'");
    target.mBusinessNameET = (EditText) view;
    view = finder.findRequiredView(source, R.id.businessAdressET, "field 'mBusinessAdressET'");
    target.mBusinessAdressET = (EditText) view;
    view = finder.findRequiredView(source, R.id.businessPhoneET, "field 'mBusinessPhoneET'");
    target.mBusinessPhoneET = (EditText) view;
    // The submit view is only wired to a click handler and no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iWantSubmitTV, "method 'Submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.Submit();
        }
      });
  }

  public static void reset(BusinessSettledActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mGradeView = null;
    target.mAddPhotoIM = null;
    target.mBusinessNameET = null;
    target.mBusinessAdressET = null;
    target.mBusinessPhoneET = null;
  }
}
