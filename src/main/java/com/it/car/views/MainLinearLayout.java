/*
 * Moves a content view down with a vertical drag and moves a background view along with it,
 * keeping the background a fixed fraction of the screen height above the content's top. The drag
 * distance since the press goes through a TouchTool created on each ACTION_DOWN. The result is
 * applied as the new top when it stays in range.
 */
package com.it.car.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.it.car.R;
import com.it.car.utils.TouchTool;
import com.it.car.utils.Utils;

public class MainLinearLayout extends FrameLayout {
	float downX, downY;
	TouchTool touchTool;
	View backgroundView, contentView;
	int backgroundLeft, backgroundTop, contentLeft, contentMinTop, backgroundHeight, screenHeight;

	public MainLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		backgroundView = findViewById(R.id.bgIV);
		contentView = findViewById(R.id.contentLayout);
		backgroundLeft = 0;
		// With a screen height of 1000 px this gives -429, so the background spans from newTop -
		// 429 to newTop + 571.
		backgroundTop = -(int) (getResources().getDisplayMetrics().heightPixels * 0.42910448f);
		backgroundHeight = getResources().getDisplayMetrics().heightPixels;
		contentLeft = 0;
		contentMinTop = 0;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
	}

	final static int DRAG_LIMIT = 200;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			touchTool = new TouchTool(0, 0, getResources().getDisplayMetrics().widthPixels, DRAG_LIMIT);
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchTool != null) {
				final float tangle = event.getY() - downY;
				final int newTop = touchTool.convertY(tangle);

				// A new top below 0, or more than DRAG_LIMIT (200 px) under the content's current
				// top, is ignored.
				if (newTop >= contentMinTop && newTop <= contentView.getTop() + DRAG_LIMIT) {
					contentView.layout(contentLeft, newTop, contentLeft + contentView.getWidth(),
							newTop + contentView.getHeight());

					Utils.logDebug("bgTop+newTop:" + (backgroundTop + newTop) + " bgTop+newTop+bgViewH:" + (backgroundTop + newTop + backgroundHeight));
					backgroundView.layout(backgroundLeft, newTop + backgroundTop,backgroundView.getWidth(), newTop + backgroundTop + backgroundHeight);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

}
