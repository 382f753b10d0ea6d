/*
 * Drives the coupon guide overlay on the home fragment. When the guide reports its target view,
 * the list height and a 66dp offset are captured and a ScrollToGuideRunnable is posted; it scrolls
 * if needed and then calls requestHighlight, which posts the highlight step. When the guide
 * finishes, the host's tabs are unlocked, the fragment is marked so the guide is skipped later,
 * and the list and coupon state are refreshed.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Handler;
import android.view.View;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.widget.guideview.CouponGuideView;

import util.DensityUtil;

import app.util.PromoManager;

public class CouponGuideCallback implements CouponGuideView.GuideCallback {
    public final MainHomePageFragment fragment;

    public CouponGuideCallback(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    public static void requestHighlight(CouponGuideCallback callback, View view) {
        callback.postHighlight(view);
    }

    @Override
    public void onGuideFinished() {
        // Only a MainActivity host has tabs to unlock; other hosts skip this step.
        if (MainHomePageFragment.getActivityForGuideHost(fragment) instanceof MainActivity) {
            ((MainActivity) MainHomePageFragment.getActivityForGuideLock(fragment)).setLockTab(false);
        }
        // showCouponGuide returns early once this flag is true.
        MainHomePageFragment.setFromHomeGuide(fragment, true);
        MainHomePageFragment.getRecyclerForScroll(fragment).smoothScrollToPosition(0);
        MainHomePageFragment.refreshUserState(fragment);
        PromoManager.getInstance().setupDialogHelper(MainHomePageFragment.getActivityForGuideTrack(fragment));
    }

    @Override
    public void onTargetReady(View targetView) {
        int topOffset = DensityUtil.dp2px(66f);
        int recyclerHeight = MainHomePageFragment.getRecyclerForHighlight(fragment).getHeight();

        // Posting defers the position check to a later message on this thread's looper.
        new Handler().post(new ScrollToGuideRunnable(this, targetView, topOffset, recyclerHeight));
    }

    public final void postHighlight(View view) {
        // Posting makes the highlight runnable run after the caller has returned.
        new Handler().post(new GuideHighlightRunnable(this, view));
    }
}
