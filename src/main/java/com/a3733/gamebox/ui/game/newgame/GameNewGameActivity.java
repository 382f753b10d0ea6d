/*
 * A three-page screen of new games, with pill-shaped custom tabs. The pages are two
 * GameNewGameFragment lists (cate types 1 and 3) and a ServerListFragment of type 1. onCreate
 * fills the pager adapter, turns the intent's extra_type into a starting tab with initTabIndex,
 * lets the base class build the tabs with setupTabs, and then swaps each tab's content for a
 * TextView. A selection listener keeps the orange and gray backgrounds in step with the selected
 * tab. The toolbar's search icon opens SearchActivity, and the back key first leaves a full-screen
 * video player before it closes the screen.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import util.ClickUtil;
import util.DensityUtil;

public class GameNewGameActivity extends BaseTabActivity {

    /**
     * Index of the page to open first, filled by initTabIndex from type.
     */
    public int tabIndex;
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_new_game;
    }

    @Override
    public void initData() {
        // Falls back to 1 when the intent has no extra_type; initTabIndex maps 1 to the first tab.
        type = getIntent().getIntExtra("extra_type", 1);
    }

    /**
     * Text colour follows the view's selected state through the ColorStateList: white when
     * selected, black otherwise. The background is picked only once here from the selected flag
     * and is swapped later by updateTabBackground.
     */
    public final View createTabView(Activity activity, String text, boolean selected) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        ColorStateList colors = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        0xFFFFFFFF, // 选中：白
                        0xFF000000  // 未选中：黑
                }
        );
        tv.setTextColor(colors);
        tv.setGravity(Gravity.CENTER);
        // Padding is 20dp left and right and 7dp top and bottom, so the pill is wider than the
        // text.
        tv.setPadding(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(7.0F), DensityUtil.dp2px(20.0F), DensityUtil.dp2px(7.0F));
        tv.setBackgroundResource(selected ? R.drawable.selector_index_tab_orange_r16 : R.drawable.selector_index_tab_gray_r16);
        tv.setSelected(selected);
        return tv;
    }

    /**
     * Only the background changes here; the text colour keeps coming from the state list set in
     * createTabView.
     */
    public final void updateTabBackground(Activity activity, TextView tv, boolean isSelected) {
        tv.setBackgroundResource(isSelected ? R.drawable.selector_index_tab_orange_r16 : R.drawable.selector_index_tab_gray_r16);
    }

    // Maps the requested type to the tab that is shown first
    public final void initTabIndex() {
        // Example: type 3 opens tab 1 (reservations), type 4 opens tab 2 (open today), and 1 or
        // any other value opens tab 0. The indices match the order of the addItem calls in
        // onCreate.
        switch (type) {
            default:
                tabIndex = 0;
                break;
            case 3:
                tabIndex = 1;
                break;
            case 4:
                tabIndex = 2;
                break;
        }
    }

    public final void initTabs() {
        int tabCount = tabLayout.getTabCount();
        // Each tab must already have a title, because getText() is dereferenced. Only index 0
        // starts with the orange background, whatever tabIndex is; a later setCurrentItem lets the
        // listener recolour both tabs.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(mActivity, tab.getText().toString(), i == 0));
        }

        // Reselecting a tab does nothing; only select and unselect swap a background.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    updateTabBackground(mActivity, (TextView) customView, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    updateTabBackground(mActivity, (TextView) customView, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.new_game));
        toolbar.setRightTitleDrawable(R.mipmap.ic_search_black)
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quick repeated taps are ignored, so only one search page opens.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        SearchActivity.start(mActivity, null, "1");
                    }
                });

        // This only covers tabs that already exist when the toolbar is set up; onCreate calls
        // initTabs again after setupTabs.
        initTabs();
    }

    @Override
    public void onBackPressed() {
        // Leave the full-screen video player before closing the page
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // Puts back portrait orientation and the normal navigation bar before deciding whether
            // to close.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(android.R.id.content);
            View fullView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            // When a full-screen player view is present, it is removed and the back press is used
            // up. When the screen is landscape but no such view exists, the activity closes as
            // usual.
            if (fullView != null) {
                vp.removeView(fullView);
                JCVideoPlayerInner.sClearFullScreen();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these three pages fixes tab indices 0, 1 and 2, which initTabIndex relies
        // on.
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addItem(GameNewGameFragment.newInstance(1), getString(R.string.new_game_first));
        pagerAdapter.addItem(GameNewGameFragment.newInstance(3), getString(R.string.new_tour_reservation));
        pagerAdapter.addItem(ServerListFragment.newInstance(1), getString(R.string.open_today));

        initTabIndex();
        setupTabs();

        // Must run after setupTabs, so the tabs exist and have titles for their custom views.
        initTabs();

        // Tab 0 is already current, so only a larger index that is in range moves the pager.
        if (tabIndex > 0 && tabIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tabIndex);
        }
    }
}
