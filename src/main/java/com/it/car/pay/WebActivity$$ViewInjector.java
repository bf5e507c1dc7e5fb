/*
 * Binds WebActivity's title layout, web view and progress bar after the inherited title-bar views.
 * Each lookup is required, so a missing id fails binding; reset nulls all three fields.
 */
package com.it.car.pay;

import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.MyWebView;

public class WebActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, WebActivity target, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);

        target.mTitleLayout = finder.findRequiredView(source, R.id.publicTittle, "field 'mTitleLayout'");
        target.mWebView = (MyWebView) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");

    }

    public static void reset(WebActivity target) {
        // Base fields are reset too, so none of the activity's bound views stay referenced.
        BaseTitleActivity$$ViewInjector.reset(target);

        target.mTitleLayout = null;
        target.mWebView = null;
        target.pb = null;

    }
}
