/*
 * Draws a half-transparent mask with a white, scrollable list fixed to its bottom, built in code
 * and laid over the activity's content view. The mask is attached on the first show and afterwards
 * only hidden and shown by visibility, so its rows survive between uses. setData rebuilds the rows
 * and may be called again at any time. Each row hides the panel before telling the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;

/**
 * A panel that rises over the bottom of a screen to pick a game server by name: the names given,
 * or with none the servers 1 to 99; a pick goes to the listener and the panel goes down. A tap
 * beside it closes it too.
 */
public class SelectServerPanel {

    public interface OnSelectedServerListener {
        void onSelected(String server);
    }

    /**
     * Number of rows made when no names are given.
     */
    public static final int DEFAULT_SERVER_COUNT = 99;

    public final Activity activity;
    public final FrameLayout mask;
    public final LinearLayout llServers;
    /**
     * May be null; rows then only hide the panel.
     */
    public OnSelectedServerListener listener;

    public SelectServerPanel(Activity activity) {
        this.activity = activity;
        mask = new FrameLayout(activity);
        mask.setBackgroundColor(0x80000000);
        mask.setOnClickListener(v -> hide());
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(0xFFFFFFFF);
        llServers = new LinearLayout(activity);
        llServers.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llServers);
        // The list is 300dp tall at the bottom of the mask however many rows it holds; longer
        // lists scroll.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(300), Gravity.BOTTOM);
        mask.addView(scrollView, lp);
    }

    public void setData(List<String> servers) {
        List<String> names = servers;
        // Null or empty input falls back to numbered names; for example i = 7 gives "7" followed
        // by the suffix.
        if (names == null || names.isEmpty()) {
            names = new ArrayList<>();
            for (int i = 1; i <= DEFAULT_SERVER_COUNT; i++) {
                names.add(i + "服");
            }
        }
        // Clears the old rows so repeated calls replace rather than append.
        llServers.removeAllViews();
        int padding = DensityUtil.dp2px(14);
        for (String name : names) {
            TextView tv = new TextView(activity);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            tv.setTextColor(0xFF333333);
            tv.setPadding(padding, padding, padding, padding);
            tv.setOnClickListener(v -> {
                hide();
                if (listener != null) {
                    listener.onSelected(name);
                }
            });
            llServers.addView(tv);
        }
    }

    public void setOnSelectedServerListener(OnSelectedServerListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Adds the mask only when it has no parent, so repeated calls never add it twice.
        if (mask.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mask.setVisibility(View.VISIBLE);
    }

    public boolean isShown() {
        // Both checks are needed: a hidden mask stays attached, and a mask never shown has no
        // parent.
        return mask.getParent() != null && mask.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        // Keeps the mask attached, so show brings it back without rebuilding.
        mask.setVisibility(View.GONE);
    }
}
