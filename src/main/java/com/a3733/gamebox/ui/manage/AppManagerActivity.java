package com.a3733.gamebox.ui.manage;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.user.MyInstalledFragment;

import util.ActivityLauncher;

/**
 * The download manager: downloads, installed games and game updates, one tab each. It opens on
 * the tab asked for (TAB_DOWNLOAD by default); isWebApp is handed to the updates list.
 * showDownloadTip says the user came from a game whose download goes through this screen (a
 * trial-play game, or a download behind a video ad), which the title bar then says.
 */
public class AppManagerActivity extends BaseTabActivity {

    public static final int TAB_DOWNLOAD = 0;
    public static final int TAB_INSTALLED = 1;
    public static final int TAB_UPDATE = 2;

    public static final String EXTRA_TAB = "tab";
    public static final String EXTRA_IS_WEB_APP = "is_web_app";
    public static final String EXTRA_SHOW_DOWNLOAD_TIP = "show_download_tip";

    public int tab;
    public boolean isWebApp;
    public boolean showDownloadTip;

    public static void start(Context context, int tab) {
        start(context, tab, false, false);
    }

    public static void start(Context context, int tab, boolean isWebApp, boolean showDownloadTip) {
        Intent intent = new Intent(context, AppManagerActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_IS_WEB_APP, isWebApp);
        intent.putExtra(EXTRA_SHOW_DOWNLOAD_TIP, showDownloadTip);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        tab = intent.getIntExtra(EXTRA_TAB, TAB_DOWNLOAD);
        isWebApp = intent.getBooleanExtra(EXTRA_IS_WEB_APP, false);
        showDownloadTip = intent.getBooleanExtra(EXTRA_SHOW_DOWNLOAD_TIP, false);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.app_manager);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        pagerAdapter.addItem(DownloadFragment.newInstance(), getString(R.string.app_manager_download));
        pagerAdapter.addItem(new MyInstalledFragment(), getString(R.string.app_manager_installed));
        pagerAdapter.addItem(UpdateFragment.newInstance(isWebApp), getString(R.string.app_manager_update));
        setupTabs();
        if (tab >= 0 && tab < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab);
        }
        if (showDownloadTip) {
            setTitleText(getString(R.string.app_manager_download_here));
        }
    }
}
