/*
 * Builds three tabs in this order: GameNewGameFragment with 1 for new games, GameNewGameFragment
 * with 3 for reservations, and ServerListFragment with 1 for servers opening today. They are added
 * after super.onViewCreated has prepared pagerAdapter. setupTabs runs once after all three, so the
 * tab order follows the add order.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.newgame.GameNewGameFragment;

/**
 * New-games tab of the old home page: new games first, reservations, servers opening today.
 */
public class TabNewGameFragment extends BaseTabFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_pages;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        pagerAdapter.addItem(GameNewGameFragment.newInstance(1), getString(R.string.new_game_first));
        pagerAdapter.addItem(GameNewGameFragment.newInstance(3), getString(R.string.new_tour_reservation));
        pagerAdapter.addItem(ServerListFragment.newInstance(1), getString(R.string.open_today));
        setupTabs();
    }
}
