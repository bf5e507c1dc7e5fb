/*
 * Starts the eye image's frame animation when the view is about to be drawn and its background is
 * attached. It unregisters itself first, so each registration starts the animation only once.
 */
package com.it.car.order.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class OrderDetailAdapterViewHolderItemWaitTechClosure implements ViewTreeObserver.OnPreDrawListener {
    final OrderDetailAdapter.ViewHolder_item_waitTech holder;

    OrderDetailAdapterViewHolderItemWaitTechClosure(OrderDetailAdapter.ViewHolder_item_waitTech holder) {
        this.holder = holder;
    }

    public boolean onPreDraw() {
        // Removing a listener from an observer that is no longer alive throws, hence the isAlive
        // check. The cast below assumes the background is an AnimationDrawable.
        if(this.holder.mEyeIV.getViewTreeObserver().isAlive()) {
            this.holder.mEyeIV.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        ((AnimationDrawable)this.holder.mEyeIV.getBackground()).start();
        // Returning false cancels the current draw pass, and the next pass runs without this
        // listener.
        return false;
    }
}
