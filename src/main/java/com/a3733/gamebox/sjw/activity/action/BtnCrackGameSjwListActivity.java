package com.a3733.gamebox.sjw.activity.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.activity.fragment.BtnCrackGameSjwListFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import util.ActivityLauncher;

/**
 * The old home's modded (crack) games of an action: its games in the server's order.
 */
public class BtnCrackGameSjwListActivity extends BaseTabActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";

    public String extraId;
    public String title;

    /** The game type picked to filter the list; none picked here. */
    public String getTypeId() {
        return "";
    }

    /** The size range picked to filter the list; none picked here. */
    public String getSizeId() {
        return "";
    }

    public static void start(Context context, String extraId, String title) {
        Intent intent = new Intent(context, BtnCrackGameSjwListActivity.class);
        intent.putExtra(EXTRA_ID, extraId);
        intent.putExtra(EXTRA_TITLE, title);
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
        pagerAdapter.addItem(BtnCrackGameSjwListFragment.newInstance(extraId, ""), title != null ? title : getString(R.string.game_list));
        setupTabs();
    }
}
