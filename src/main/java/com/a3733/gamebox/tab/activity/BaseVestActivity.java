/*
 * Base for these screens. After the base recycler setup it sizes a status-bar spacer and reads the
 * style from IndexConfig. It then tints the status bar and toolbar blue for color 1 or green
 * otherwise. When IndexConfig's tracking flag is set, a white look with a black title, black back
 * arrow and light status bar replaces that tint.
 */
package com.a3733.gamebox.tab.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import app.account.IndexConfig;

import util.ActivityLauncher;

import util.DensityUtil;

public abstract class BaseVestActivity extends BaseRecyclerActivity {

    public View statusBarView;
    public Toolbar toolbar;
    public LinearLayout rootLayout;
    /**
     * Loaded once in initStyle and may be null. Subclasses read getColor() from it to pick button
     * shapes.
     */
    public BeanStyleData styleData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Kept so the theme methods can tint the toolbar later; they skip it while it is still
        // null.
        this.toolbar = toolbar;
    }

    public final void applyGreenTheme() {
        int color = getResources().getColor(R.color.tab_green);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public final void applyBlueTheme() {
        int color = getResources().getColor(R.color.tab_blue);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public final void initStyle() {
        statusBarView = findViewById(R.id.viewStatusBar);
        rootLayout = findViewById(R.id.rootLayout);

        if (statusBarView != null) {
            int statusBarHeight = DensityUtil.getStatusBarHeight();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            // Sets the spacer to the status bar height by changing its existing LinearLayout
            // params in place.
            linearParams.height = statusBarHeight;
        }

        this.styleData = IndexConfig.getInstance().getStyleData();
        if (styleData != null) {
            applyTheme(styleData.getColor());
        }

        // Runs after the theme is applied, so its white colors override the blue or green tint.
        if (IndexConfig.getInstance().isTrackingFlag()) {
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
                toolbar.setBackgroundColor(Color.WHITE);
                toolbar.setTitleTextColor(Color.BLACK);
            }
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(Color.WHITE);
            }
            if (rootLayout != null) {
                rootLayout.setBackgroundColor(Color.WHITE);
            }
            ActivityLauncher.setLightStatusBar(mActivity, true);
        }
    }

    public final void applyTheme(int type) {
        // Only 1 selects blue; every other value, 0 included, selects green.
        if (type == 1) {
            applyBlueTheme();
        } else {
            applyGreenTheme();
        }
    }

}
