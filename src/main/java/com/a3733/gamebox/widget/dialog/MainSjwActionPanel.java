/*
 * Builds a panel in code rather than as a Dialog: a half-transparent mask laid over the activity's
 * content view, holding a white column of tappable rows. The mask and column are attached on the
 * first show and stay attached; later calls only toggle the mask's visibility and move the column.
 * Each row hides the panel before running its action, and each action checks the login first.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.MainSjwActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;

import app.account.UserSession;
import util.ActivityLauncher;
import util.DensityUtil;

/**
 * The old home's "+" panel: a column of quick actions (clock-in, rebate, service centre) over a
 * dimmed screen, above the button that opened it. A tap on an action or beside the column closes
 * it. A rebate asked for while logged out waits on the login (the home's request 1001).
 */
public class MainSjwActionPanel {

    public final Activity activity;
    public final FrameLayout mask;
    public final LinearLayout llActions;

    public MainSjwActionPanel(Activity activity) {
        this.activity = activity;
        mask = new FrameLayout(activity);
        // An alpha of 0x80 on black is about half-transparent, so the screen behind stays visible.
        mask.setBackgroundColor(0x80000000);
        mask.setOnClickListener(v -> hide());
        llActions = new LinearLayout(activity);
        llActions.setOrientation(LinearLayout.VERTICAL);
        llActions.setBackgroundColor(0xFFFFFFFF);
        addAction(R.string.sign_in, v -> {
            if (UserSession.getInstance().isLoggedIn()) {
                ActivityLauncher.start(activity, ClockInActivity.class);
            } else {
                LoginActivity.start(activity);
            }
        });
        addAction(R.string.rebate_application, v -> {
            if (UserSession.getInstance().isLoggedIn()) {
                ActivityLauncher.start(activity, FanliMainActivity.class);
            } else {
                // The flag is set only when the host is MainSjwActivity; from any other activity
                // the login starts with no pending rebate.
                if (activity instanceof MainSjwActivity) {
                    ((MainSjwActivity) activity).pendingFanliJump = true;
                }
                LoginActivity.startForResult(activity);
            }
        });
        addAction(R.string.customer_service_center, v -> ServiceCenterActivity.start(activity));
    }

    public final void addAction(int textId, View.OnClickListener action) {
        TextView tv = new TextView(activity);
        tv.setText(textId);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        tv.setTextColor(0xFF333333);
        int padding = DensityUtil.dp2px(14);
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(v -> {
            // Hidden first, so the panel is gone before the next screen or the login opens.
            hide();
            action.onClick(v);
        });
        llActions.addView(tv);
    }

    /** Shows the column centred above the anchor. */
    public void show(View anchor) {
        // Attached once: a second show finds the mask already in the content view and skips adding
        // it again.
        if (mask.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (llActions.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mask.addView(llActions, lp);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llActions.getLayoutParams();
        // The margin is the anchor's height, so a 56 px anchor raises the column 56 px off the
        // bottom; a null anchor leaves it at the bottom.
        lp.bottomMargin = anchor == null ? 0 : anchor.getHeight();
        llActions.setLayoutParams(lp);
        mask.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        // Both checks are needed: hide leaves the views attached, so it is visibility that tells a
        // hidden panel from a shown one.
        return mask.getParent() != null && mask.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        mask.setVisibility(View.GONE);
    }
}
