/*
 * Hosts TabMakeGoldFragment in the flContainer view, under a toolbar titled with the make-gold
 * string.
 */
package com.a3733.gamebox.ui.index;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * Earn gold: the apps to try for gold (TabMakeGoldFragment) as a screen.
 */
public class BtnMakeGoldActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_btn_make_gold;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.make_gold);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        // When the activity is recreated, the fragment manager restores the earlier fragment
        // itself. Adding only when the container is empty avoids stacking a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, new TabMakeGoldFragment())
                    .commit();
        }
    }
}
