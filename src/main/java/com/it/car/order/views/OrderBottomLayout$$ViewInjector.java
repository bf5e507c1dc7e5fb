/*
 * Binds the views of an OrderBottomLayout to its fields and routes its button clicks to its
 * handler methods. inject looks up each view by resource id in source through the finder, stores
 * it in the matching field, and for the clickable ones attaches a listener that calls one method
 * on the target. reset clears the same fields so the target no longer holds the old views.
 * ButterKnife.inject(this) in OrderBottomLayout.onFinishInflate reaches inject, so the fields are
 * filled before anything else in that class reads them.
 */
package com.it.car.order.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class OrderBottomLayout$$ViewInjector {
    /**
     * Every findRequiredView call fails with an error naming the field when the id is not found in
     * source, so the inflated layout must contain all fourteen ids. target is final so the
     * anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final com.it.car.order.views.OrderBottomLayout target, Object source) {
        // The price container is kept as a plain View, while the two price labels are cast because
        // their target fields are TextView.
        target.mPriceLayout = finder.findRequiredView(source, R.id.priceLayout, "field 'mPriceLayout'");
        target.mAllPriceTV = (TextView) finder.findRequiredView(source, R.id.allPriceTV, "field 'mAllPriceTV'");
        target.mYxPriceTV = (TextView) finder.findRequiredView(source, R.id.yxPriceTV, "field 'mYxPriceTV'");
        // One local is reused for each clickable view; each block stores the field first and then
        // attaches the listener to that same view.
        View view;
        view = finder.findRequiredView(source, R.id.chooseTechBtn, "field 'mChooseTechBtn' and method 'chooseTechBtn'");
        target.mChooseTechBtn = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
        // been handled, so a quick double tap runs the target method once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onChooseTech();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.addProgressBtn, "field 'mAddProgressBtn' and method 'addProgressBtn'");
        // Cast because mAddProgressBtn is declared as ImageView; the other buttons stay plain
        // Views.
        target.mAddProgressBtn = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onAddProgress();
                    }
                }
        );
        // The cancel button calls deleteOrder, which only shows a confirmation dialog; the request
        // is sent from that dialog's callback.
        view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'cancelBtn'");
        target.mCancelBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.deleteOrder();
                    }
                }
        );
        // The edit button opens a detail screen through openOrderDetail.
        view = finder.findRequiredView(source, R.id.editBtn, "field 'mEditBtn' and method 'editBtn'");
        target.mEditBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.openOrderDetail();
                    }
                }
        );
        // mGrayPayBtn gets a field but no listener, so clicks on it trigger nothing set up here.
        target.mGrayPayBtn = finder.findRequiredView(source, R.id.grayPayBtn, "field 'mGrayPayBtn'");
        view = finder.findRequiredView(source, R.id.payBtn, "field 'mPayBtn' and method 'payBtn'");
        target.mPayBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onPay();
                    }
                }
        );
        // Each of these blocks follows the same pattern: store the view, then forward its click to
        // one target method.
        view = finder.findRequiredView(source, R.id.commentBtn, "field 'mCommentBtn' and method 'commentBtn'");
        target.mCommentBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onComment();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.addCommentBtn, "field 'mAddCommentBtn' and method 'addCommentBtn'");
        target.mAddCommentBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onAddComment();
                    }
                }
        );
        // Agree and refuse both end in submitAddOrder, with status "1" and "0" respectively.
        view = finder.findRequiredView(source, R.id.agreeAddOrderBtn, "field 'mAgreeAddOrderBtn' and method 'agreeAdd'");
        target.mAgreeAddOrderBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onAgreeAddOrder();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.refuseAddOrderBtn, "field 'mRefuseAddOrderBtn' and method 'refuseAdd'");
        target.mRefuseAddOrderBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onRefuseAddOrder();
                    }
                }
        );
        // The front pay button calls onFrontPay, which runs the same activity.pay() as the regular
        // pay button.
        view = finder.findRequiredView(source, R.id.frontPayBtn, "field 'mFrontPayBtn' and method 'frontPayBtn'");
        target.mFrontPayBtn = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onFrontPay();
                    }
                }
        );
    }

    /**
     * Nulls each of the fourteen fields that inject assigned; listeners already attached to those
     * views are not removed here.
     */
    public static void reset(com.it.car.order.views.OrderBottomLayout target) {
        target.mPriceLayout = null;
        target.mAllPriceTV = null;
        target.mYxPriceTV = null;
        target.mChooseTechBtn = null;
        target.mAddProgressBtn = null;
        target.mCancelBtn = null;
        target.mEditBtn = null;
        target.mGrayPayBtn = null;
        target.mPayBtn = null;
        target.mCommentBtn = null;
        target.mAddCommentBtn = null;
        target.mAgreeAddOrderBtn = null;
        target.mRefuseAddOrderBtn = null;
        target.mFrontPayBtn = null;
    }
}
