/*
 * Shows a single tab holding the speed-up game list fragment, under a toolbar title. start() puts
 * no extras into the intent, so initData reads a null id and title, and both the toolbar and the
 * tab fall back to the game_list string. A caller that builds its own intent with EXTRA_TITLE gets
 * that title instead.
 */
package com.a3733.gamebox.sjw.activity.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.activity.fragment.BtnSpeedupGameSjwListFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import util.ActivityLauncher;

/**
 * The old home's speed-up games: the games whose speed can be changed.
 */
public class BtnSpeedupGameSjwListActivity extends BaseTabActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";

    public String extraId;
    public String title;

    /** The size range picked to filter the list; none picked here. */
    public String getSizeId() {
        return "";
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BtnSpeedupGameSjwListActivity.class);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sjw_game_list;
    }

    @Override
    public void initData() {
        extraId = getIntent().getStringExtra(EXTRA_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title != null ? title : getString(R.string.game_list));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment gets an empty string, so no id from the intent reaches it.
        pagerAdapter.addItem(BtnSpeedupGameSjwListFragment.newInstance(""), title != null ? title : getString(R.string.game_list));
        setupTabs();
    }
}
