/*
 * Auto-scroll tick for the banner. When the layout is neither stopped nor being touched and has
 * more than one page, it advances one page and wraps from the last page to the first. It reposts
 * itself every AUTO_SCROLL_DELAY ms.
 */
package com.it.car.views;

/** 横幅自动翻页 */
class MainLayout2Closure8 implements Runnable {
    static final int AUTO_SCROLL_DELAY = 3000;

    final MainLayout2 layout;

    MainLayout2Closure8(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        int count = layout.bannerViews.size();
        if (!layout.stopped && !layout.touching && count > 1) {
            // With 3 pages and currentPage 2, (2 + 1) % 3 is 0, so the banner returns to the first
            // page.
            layout.viewPager.setCurrentItem((layout.currentPage + 1) % count);
        }
        // The repost happens even when the page was not advanced, so the tick keeps running while
        // the banner is stopped or touched.
        layout.handler.postDelayed(this, AUTO_SCROLL_DELAY);
    }
}
