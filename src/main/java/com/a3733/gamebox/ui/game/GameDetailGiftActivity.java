/*
 * Hosts GameDetailGiftFragment in llContainer for the game passed as the "extra_game" Intent
 * extra. initData reads the game, and init adds the fragment only when a game is present.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

import fragment.FragmentReplacer;

public class GameDetailGiftActivity extends BaseActivity {

    public BeanGame game;
    public GameDetailGiftFragment giftFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_gift;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra leaves game null.
            game = (BeanGame) getIntent().getSerializableExtra("extra_game");
        }
    }

    @Override
    public void init() {
        // Without a game no fragment is added and the container stays empty.
        if (game != null) {
            giftFragment = GameDetailGiftFragment.newInstance(game);
            FragmentReplacer.replace(getSupportFragmentManager(), giftFragment, R.id.llContainer);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.tab_gift));
        setupToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }
}
