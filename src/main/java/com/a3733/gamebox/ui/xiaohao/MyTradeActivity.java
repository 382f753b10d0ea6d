/*
 * Activity showing the user's trades on two pages, bought orders and sold items, each a
 * MyTradeFragment built with its type. startViewPager puts the starting tab and optionally a
 * bargain tab index into the intent, initData reads them, and onCreate fills titles and pages,
 * installs custom tab views and selects the starting tab. The selected tab title is drawn bold at
 * 20sp and the others normal at 18sp. Outside the CPS channel the toolbar gets an icon that opens
 * the service center.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import util.ActivityLauncher;
import util.ClickUtil;

import app.util.ChannelVisibility;

/**
 * 我的交易主Activity（我购买的、我出售的）
 * 
 */
public class MyTradeActivity extends BaseTabActivity {
    
    public static final String EXTRA_TAB_INDEX = "tab_index";
    public static final String EXTRA_TAB_INDEX_BARGAIN = "tab_index_bargain";

    /**
     * onCreate builds pages only for indexes 0 and 1.
     */
    public static final int TAB_INDEX_ALL = 0;
    public static final int TAB_INDEX_SELL = 1;
    public static final int TAB_INDEX_BARGAIN = 2;

    /**
     * Titles used by getTabView; they must follow the same order and count as the pages in the
     * adapter.
     */
    public List<String> tabTitles = new ArrayList<>();
    public int tabIndex;
    public int bargainTabIndex;

    public int[] tabIcons = {R.drawable.selector_new_tab1, R.drawable.selector_new_tab2};

    public static void startViewPager(Context context, int tabIndex) {
        Intent intent = new Intent(context, MyTradeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        ActivityLauncher.start(context, intent);
    }

    public static void startViewPager(Context context, int tabIndex, int bargainTabIndex) {
        Intent intent = new Intent(context, MyTradeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        intent.putExtra(EXTRA_TAB_INDEX_BARGAIN, bargainTabIndex);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_new_my_trade_tablayout;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which opens the buy page.
            tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, TAB_INDEX_ALL);
            bargainTabIndex = intent.getIntExtra(EXTRA_TAB_INDEX_BARGAIN, TAB_INDEX_ALL);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(R.string.my_deal);
        // Toolbar text and colour are set before the base setup runs.
        toolbar.setBackgroundColor(Color.parseColor("#F5F5F6"));
        super.setupToolbar(toolbar);
    }

    public final void initTabs() {
        // 按页面数量添加Tab
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // setupWithViewPager repopulates the tab strip from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null past the last tab, so tabTitles must not hold more entries than
        // there are pages.
        for (int i = 0; i < tabTitles.size(); i++) {
            //获取tab
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            //设置tab的自定义view
            tab.setCustomView(getTabView(i));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title view is looked up inside the custom view installed by getTabView.
                TextView tv = tab.view.findViewById(R.id.tvTabTitle);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.view.findViewById(R.id.tvTabTitle);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tab strip is hidden when only one page exists; with two pages it shows.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    public final void setInitialTab() {
        // Called after the listener is registered, so selecting page 1 restyles tab 1 as selected
        // and tab 0 as unselected.
        viewPager.setCurrentItem(tabIndex, true);
    }

    public View getTabView(int position) {
        // Inflated with no parent; the tab attaches it through setCustomView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_my_transaction, null);
        TextView textView = view.findViewById(R.id.tvTabTitle);
        textView.setText(tabTitles.get(position));

        // Tab 0 starts styled as selected because the listener only reacts to later selection
        // changes.
        if (position == 0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLauncher.setLightStatusBar(mActivity, true);

        // Titles and pages are added in the same order, buy then sell, so tab index and page index
        // line up.
        tabTitles.add(getString(R.string.buy));
        tabTitles.add(getString(R.string.sell));
        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_ORDER), getString(R.string.buy));
        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_TRADE), getString(R.string.sell));

        // With a limit of 1 and only two pages, both pages stay alive while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // initTabs must run after setAdapter because it reads the page count and links the pager,
        // and setInitialTab must follow it.
        initTabs();
        setInitialTab();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The CPS channel gets no service menu item.
        if (!ChannelVisibility.isCpsChannel(mActivity)) {
            getMenuInflater().inflate(R.menu.menu_trans_form, menu);
            MenuItem menuItem = menu.findItem(R.id.action_trans_form);
            TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menuItem);
            // An empty text leaves only the service icon visible.
            actionProvider.setText("");
            actionProvider.setIconRes(R.mipmap.ic_service_black);
            actionProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    ServiceCenterActivity.start(mActivity);
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }
}
