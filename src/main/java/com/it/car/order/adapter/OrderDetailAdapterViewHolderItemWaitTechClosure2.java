/*
 * Counts the waiting row's number up from 1 to total, posting each value to the adapter's handler
 * so it is set on mCountTV. It sleeps 30 ms before each step, blocking whichever thread runs it
 * for about total × 30 ms; with a total of 50 that is about 1.5 s.
 */
package com.it.car.order.adapter;

class OrderDetailAdapterViewHolderItemWaitTechClosure2 implements Runnable {
    final OrderDetailAdapter.ViewHolder_item_waitTech tech;
    final int total;

    OrderDetailAdapterViewHolderItemWaitTechClosure2(OrderDetailAdapter.ViewHolder_item_waitTech tech, int total) {
        this.tech = tech;
        this.total = total;
    }

    public void run() {
        // Count up to the total, posting each step to the UI thread
        for(int i = 0; i < this.total; ++i) {
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                // An interruption is only printed, and the loop keeps counting without stopping
                // early.
                e.printStackTrace();
            }

            // A new final string per step lets each posted runnable show its own value. A total of
            // 0 or less posts nothing and leaves the text unchanged.
            final String text = "" + (i + 1);
            this.tech.adapter.handler.post(new Runnable() {
                public void run() {
                    tech.mCountTV.setText(" " + text + " ");
                }
            });
        }

    }
}
