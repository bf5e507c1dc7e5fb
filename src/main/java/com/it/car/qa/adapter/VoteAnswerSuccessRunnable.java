/*
 * Redraws the answer's vote label after a successful vote: it places a drawable on its left, shows
 * the agree count plus one, and changes the text colour.
 */
package com.it.car.qa.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.it.car.R;

class VoteAnswerSuccessRunnable implements Runnable {
    final VoteAnswerTask parent;

    VoteAnswerSuccessRunnable(VoteAnswerTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        Drawable drawable = ContextCompat.getDrawable(this.parent.parent.holder.adapter.context, R.drawable.ic_red_top);
        int t = 0;
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
        // minimum size; with empty bounds nothing would appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        try {
            // For example, an agree value of "4" shows 5; a value that fails to parse leaves t at
            // 0, so the label shows 0.
            t = Integer.parseInt(this.parent.parent.answer.getAgree()) + 1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        this.parent.parent.holder.mTopTV.setText(String.valueOf(t));
        this.parent.parent.holder.mTopTV.setCompoundDrawables(drawable, null, null, null);
        this.parent.parent.holder.mTopTV.setTextColor(Color.parseColor("#b23434"));
    }
}
