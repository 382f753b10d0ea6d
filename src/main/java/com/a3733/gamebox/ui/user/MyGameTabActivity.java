/*
 * init builds four tabs in the order the TAB_ constants number them, then turns to the tab that
 * was asked for. start puts the tab index in the intent. initData reads it back, defaulting to
 * TAB_PLAYING, and init uses it once setupTabs has run.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

import util.ActivityLauncher;

/**
 * My games: the games I play, the games I downloaded, the games installed on this device and the
 * games I subscribed to, one tab each; it opens on the tab asked for.
 */
public class MyGameTabActivity extends BaseTabActivity {

    /**
     * Each value is the index of a page added in init; reordering the pages there changes what
     * these values mean.
     */
    public static final int TAB_PLAYING = 0;
    public static final int TAB_DOWNLOADED = 1;
    public static final int TAB_INSTALLED = 2;
    public static final int TAB_SUBSCRIBED = 3;

    public static final String EXTRA_TAB = "tab";

    public int tab;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyGameTabActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {
        tab = getIntent().getIntExtra(EXTRA_TAB, TAB_PLAYING);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.my_game);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        // The first two tabs share one fragment class and are told apart by its type argument.
        pagerAdapter.addItem(DownloadedGameListFragment.newInstance(DownloadedGameListFragment.TYPE_PLAYING), getString(R.string.my_game_playing));
        pagerAdapter.addItem(DownloadedGameListFragment.newInstance(DownloadedGameListFragment.TYPE_DOWNLOAD), getString(R.string.my_game_downloaded));
        pagerAdapter.addItem(new MyInstalledFragment(), getString(R.string.app_manager_installed));
        pagerAdapter.addItem(new MySubscribeGameFragment(), getString(R.string.my_game_subscribed));
        setupTabs();
        // An index outside the pages added leaves the pager on its first page. For example, tab 7
        // is ignored and tab 2 shows the installed games.
        if (tab >= 0 && tab < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab);
        }
    }
}
