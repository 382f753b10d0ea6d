/*
 * Shows the user's bargains in two tabs, own sales and own offers, each a TabMyBargainFragment
 * created with its child type. newInstance stores the starting tab in the arguments, readArguments
 * reads it into tabIndex, and onViewCreated builds the adapter, links the tabs and jumps to that
 * tab.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;

// 砍价管理
public class MyBargainFragment extends BaseTabFragment {

    public static final String ARG_INDEX = "index";

    /**
     * These indexes match the order in which initAdapter adds the pages, so 0 opens sales and 1
     * opens offers.
     */
    public static final int TAB_INDEX_SELL = 0;  // 我的出售
    public static final int TAB_INDEX_BARGAIN = 1;  // 我的还价

    public int tabIndex;  // 首次打开默认tab

    public static MyBargainFragment newInstance(int tabIndex) {
        MyBargainFragment fragment = new MyBargainFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_bargain;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);
        initAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden when there is only one page; with the two pages added here it is
        // visible.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        // A smooth scroll to the requested tab; ViewPager clamps an index outside 0..count-1 to
        // the nearest page.
        viewPager.setCurrentItem(tabIndex, true);
    }

    @Override
    public void readArguments() {
        // Without arguments tabIndex keeps its default of 0, so the sales tab opens.
        if (getArguments() !=null) tabIndex = getArguments().getInt(ARG_INDEX, 0);

    }

    public final void initAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(TabMyBargainFragment.newInstance(TabMyBargainFragment.TAB_MY_SELL), getString(R.string.my_sell));
        pagerAdapter.addItem(TabMyBargainFragment.newInstance(TabMyBargainFragment.TAB_MY_OFFER), getString(R.string.my_offer));
    }
}
