/*
 * Binds the fifteen view fields of OrderStatusLayout to the children with matching resource ids,
 * and clears those fields again. inject looks up one container, five points, four lines and five
 * status labels through the ButterKnife finder on the given source, and casts the labels to
 * TextView. reset nulls the same fields. OrderStatusLayout calls ButterKnife.inject(this) in
 * onFinishInflate, so all fields are set before its initViews builds arrays from them.
 */
package com.it.car.order.views;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderStatusLayout$$ViewInjector
{
    /**
     * findRequiredView fails with a message naming the field when an id is missing, so the layout
     * XML must contain every one of these ids.
     */
    public static void inject(ButterKnife.Finder finder, OrderStatusLayout layout, Object source)
    {
        layout.mLinePointLayout = finder.findRequiredView(source, R.id.linePointLayout, "field 'mLinePointLayout'");
        layout.mPoint1 = finder.findRequiredView(source, R.id.point1, "field 'mPoint1'");
        layout.mPoint2 = finder.findRequiredView(source, R.id.point2, "field 'mPoint2'");
        layout.mPoint3 = finder.findRequiredView(source, R.id.point3, "field 'mPoint3'");
        layout.mPoint4 = finder.findRequiredView(source, R.id.point4, "field 'mPoint4'");
        layout.mPoint5 = finder.findRequiredView(source, R.id.point5, "field 'mPoint5'");
        layout.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        layout.mLine2 = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        layout.mLine3 = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
        layout.mLine4 = finder.findRequiredView(source, R.id.line4, "field 'mLine4'");
        // The label views are cast to TextView, so a view of another type under these ids throws
        // ClassCastException during injection.
        layout.mStatusTV1 = ((TextView)finder.findRequiredView(source, R.id.statusTV1, "field 'mStatusTV1'"));
        layout.mStatusTV2 = ((TextView)finder.findRequiredView(source, R.id.statusTV2, "field 'mStatusTV2'"));
        layout.mStatusTV3 = ((TextView)finder.findRequiredView(source, R.id.statusTV3, "field 'mStatusTV3'"));
        layout.mStatusTV4 = ((TextView)finder.findRequiredView(source, R.id.statusTV4, "field 'mStatusTV4'"));
        layout.mStatusTV5 = ((TextView)finder.findRequiredView(source, R.id.statusTV5, "field 'mStatusTV5'"));
    }

    /**
     * After reset the fields are null, but the arrays that initViews built still hold the old
     * views; setOrderType reads mStatusTV1 and mStatusTV3 directly and would then throw.
     */
    public static void reset(OrderStatusLayout layout)
    {
        layout.mLinePointLayout = null;
        layout.mPoint1 = null;
        layout.mPoint2 = null;
        layout.mPoint3 = null;
        layout.mPoint4 = null;
        layout.mPoint5 = null;
        layout.mLine1 = null;
        layout.mLine2 = null;
        layout.mLine3 = null;
        layout.mLine4 = null;
        layout.mStatusTV1 = null;
        layout.mStatusTV2 = null;
        layout.mStatusTV3 = null;
        layout.mStatusTV4 = null;
        layout.mStatusTV5 = null;
    }
}
