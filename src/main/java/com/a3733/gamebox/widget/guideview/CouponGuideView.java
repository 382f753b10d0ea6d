package com.a3733.gamebox.widget.guideview;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;

import app.account.PreferenceStore;

/**
 * The home page's one-time guide to the first-coupon button: the first time it is asked for, it
 * hands the button to the page (onTargetReady) so the page brings it into view and highlights it;
 * when there is no button to show, the guide is over at once (onGuideFinished).
 */
public class CouponGuideView {

    public interface GuideCallback {
        void onGuideFinished();

        void onTargetReady(View targetView);
    }

    private static final CouponGuideView INSTANCE = new CouponGuideView();

    public static CouponGuideView getInstance() {
        return INSTANCE;
    }

    private CouponGuideView() {
    }

    public void show(Activity activity, GuideCallback callback) {
        if (!PreferenceStore.getInstance().isShowCouponGuide()) {
            return;
        }
        PreferenceStore.getInstance().setShowCouponGuide(false);
        View target = activity.findViewById(R.id.ivFirstReceiveCoupon);
        if (target != null && target.getVisibility() == View.VISIBLE) {
            callback.onTargetReady(target);
        } else {
            callback.onGuideFinished();
        }
    }
}
