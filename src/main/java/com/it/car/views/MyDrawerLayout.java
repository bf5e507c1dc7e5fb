/*
 * DrawerLayout that never intercepts touches while the view given to setView is closed, so child
 * views receive every gesture. Once that view is open, DrawerLayout's own interception applies.
 * Before setView is called it behaves like a plain DrawerLayout.
 */
package com.it.car.views;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧抽屉：只由代码打开，抽屉关着时不拦截列表的触摸
 */
public class MyDrawerLayout extends DrawerLayout {

    private View drawerView;

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        this.drawerView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (drawerView != null && !isDrawerOpen(drawerView)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
