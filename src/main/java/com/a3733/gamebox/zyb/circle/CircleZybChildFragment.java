/*
 * Shows one game-circle category as a page with two tabs, hot and newest, each a
 * CircleZybHotAndNewFragment list. newInstance stores a type code in the arguments, readArguments
 * copies it into childType, and getCategoryId turns that code into the category id string sent by
 * both lists. childType therefore has to be read before onViewCreated builds the pages.
 */
package com.a3733.gamebox.zyb.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 游戏圈 ——》子页（按游戏分类，含热门、最新）
 */
public class CircleZybChildFragment extends BaseTabFragment {

    public static final String TYPE_CHILD_KEY = "type_child";

    /**
     * Sort codes passed to each list fragment as its gameType and sent with its list request: 1
     * for the hot tab, 2 for the newest tab.
     */
    public static final int TYPE_HOT = 1;
    public static final int TYPE_NEW = 2;

    /**
     * Type code taken from the arguments; a missing code becomes -1.
     */
    public int childType;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Only codes 1 to 6, 8 and 9 are stored. Any other code leaves the bundle empty, so
     * readArguments falls back to -1 and getCategoryId returns "-1". For example, newInstance(7)
     * gives category "-1".
     */
    public static CircleZybChildFragment newInstance(int childType) {
        CircleZybChildFragment fragment = new CircleZybChildFragment();
        Bundle bundle = new Bundle();
        switch (childType) {
            case 1:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 2:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 3:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 4:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 5:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 6:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 8:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
            case 9:
                bundle.putInt(TYPE_CHILD_KEY, childType);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zyb_circle;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Both tabs get the same category id and differ only in sort code, so one page shows a
        // single category in two orders.
        pagerAdapter.addItem(CircleZybHotAndNewFragment.newInstance(getCategoryId(), TYPE_HOT), "热门");
        pagerAdapter.addItem(CircleZybHotAndNewFragment.newInstance(getCategoryId(), TYPE_NEW), "最新");

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so it comes after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        childType = bundle.getInt(TYPE_CHILD_KEY, -1);
    }

    // 子页类型对应的游戏id
    public final String getCategoryId() {
        // Each type code maps to a fixed category id. For example, type 2 gives 15, returned as
        // "15". Codes without a case, including the -1 fallback, give "-1".
        int id;
        switch (childType) {
            case 1:
                id = 1;
                break;
            case 2:
                id = 15;
                break;
            case 3:
                id = 54;
                break;
            case 4:
                id = 3;
                break;
            case 5:
                id = 67;
                break;
            case 6:
                id = 59;
                break;
            case 8:
                id = 62;
                break;
            case 9:
                id = 38;
                break;
            default:
                id = -1;
                break;
        }
        return String.valueOf(id);
    }

}
