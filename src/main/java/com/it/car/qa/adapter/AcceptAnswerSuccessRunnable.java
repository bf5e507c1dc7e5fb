/*
 * Applies a successful accept after AcceptAnswerTask posts it to the adapter's handler: it shows
 * the adopted icon, hides the adopt label, sets the adapter's accepted flag and asks the adapter
 * to rebind.
 */
package com.it.car.qa.adapter;

import android.view.View;

class AcceptAnswerSuccessRunnable implements Runnable {
    final AcceptAnswerTask parent;

    AcceptAnswerSuccessRunnable(AcceptAnswerTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        this.parent.parent.holder.mAdoptIV.setVisibility(View.VISIBLE);
        this.parent.parent.holder.mAdoptTV.setVisibility(View.GONE);
        this.parent.parent.holder.adapter.hasAccepted = true;
        this.parent.parent.holder.adapter.notifyDataSetChanged();
    }
}
