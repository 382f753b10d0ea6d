/*
 * Posted by CouponGuideCallback.onTargetReady. It measures the target view on screen, scrolls the
 * home list when the view's bottom, less the captured top offset, would pass the list height, and
 * then requests the highlight.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;

public class ScrollToGuideRunnable implements Runnable {
    public final CouponGuideCallback callback;
    public final View view;
    public final int topOffset;
    public final int recyclerHeight;

    public ScrollToGuideRunnable(CouponGuideCallback callback, View view, int topOffset, int recyclerHeight) {
        this.callback = callback;
        this.view = view;
        this.topOffset = topOffset;
        this.recyclerHeight = recyclerHeight;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        // For example, a top of 1800, a height of 200, an offset of 198 and a list height of 1700
        // give 1802 > 1700, so the list scrolls by 102.
        view.getLocationOnScreen(location);
        // Scroll the list first when the target would sit below the visible area.
        if (location[1] + view.getHeight() - topOffset > recyclerHeight) {
            MainHomePageFragment.getRecyclerForGuide(callback.fragment)
                    .scrollBy(0, location[1] + view.getHeight() - topOffset - recyclerHeight);
            // Both branches request the highlight; the overflow case only scrolls first.
            CouponGuideCallback.requestHighlight(callback, view);
        } else {
            CouponGuideCallback.requestHighlight(callback, view);
        }
    }
}
