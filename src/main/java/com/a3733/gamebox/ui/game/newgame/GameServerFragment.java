/*
 * Shows three ServerListFragment pages (types 1, 2 and 3) in a pager owned by this fragment, with
 * radio-style custom tabs. onViewCreated first builds the adapter and sets it on the ViewPager. It
 * then fills the TabLayout, links it to the pager and swaps each tab for a TextView whose colour
 * and background come from selector resources.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.google.android.material.tabs.TabLayout;

import util.DensityUtil;

public class GameServerFragment extends BaseTabFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * These values match the literal types passed to ServerListFragment.newInstance in
     * initPagerAdapter.
     */
    public static final int TYPE_TODAY = 1;  // 今日开服
    public static final int TYPE_COMING = 2; // 开服预告
    public static final int TYPE_OPENED = 3; // 新服已开

    public GameServerFragment() {
    }

    public static GameServerFragment newInstance() {
        Bundle args = new Bundle();
        GameServerFragment fragment = new GameServerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_server;
    }

    @Override
    public void onViewCreated(View self, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(self, container, savedInstanceState);
        initPagerAdapter();
        setupTabLayout();
    }

    @Override
    public void readArguments() {
    }

    /**
     * Needs no selected flag: the colour state list and the selector drawable react to the view's
     * own state.
     */
    public final View createTabView(String title) {
        TextView tv = new TextView(mActivity);
        tv.setText(title);
        // setTextSize(float) uses sp units, so this is 14sp.
        tv.setTextSize(14.0F);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColorStateList(R.color.selector_white_black));
        tv.setBackgroundResource(R.drawable.selector_index_game_server_radio);
        tv.setPadding(DensityUtil.dp2px(0.0F), DensityUtil.dp2px(5.0F), DensityUtil.dp2px(0.0F), DensityUtil.dp2px(5.0F));
        return tv;
    }

    public final void initPagerAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(ServerListFragment.newInstance(1), getString(R.string.open_today));
        pagerAdapter.addItem(ServerListFragment.newInstance(2), getString(R.string.service_opening_notice));
        pagerAdapter.addItem(ServerListFragment.newInstance(3), getString(R.string.new_service_has_been_opened));
        viewPager.setAdapter(pagerAdapter);
    }

    public final void setupTabLayout() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be applied after it, as setCustomTabViews does next.
        tabLayout.setupWithViewPager(viewPager);
        setCustomTabViews();
    }

    public final void setCustomTabViews() {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Relies on every tab having a title taken from the adapter, since getText() is
            // dereferenced.
            tab.setCustomView(createTabView(tab.getText().toString()));
        }
    }
}
