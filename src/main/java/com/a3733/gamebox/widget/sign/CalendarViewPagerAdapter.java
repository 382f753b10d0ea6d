/*
 * Pages through 200 months of sign-in calendars, with page 100 showing the month current when the
 * adapter was built, and creates a fresh CalendarViewFragment for each page from that page's year
 * and month.
 */
package com.a3733.gamebox.widget.sign;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.a3733.cwbgamebox.bean.GameSignInHomeData;

import calendar.CalendarUtil;

public class CalendarViewPagerAdapter extends FragmentStatePagerAdapter {
    public static final int NUM_ITEMS = 200;//向右滑 月份增加
    public static final int NUM_ITEMS_CURRENT = 100;
    /**
     * Computed once as year*12 + month - 1, so month 3 of year Y gives 12Y+2; startMonthIndex must
     * stay declared after it to read it.
     */
    public final int baseMonth = CalendarUtil.getCurrentYear() * 12 + CalendarUtil.getCurrentMonth() - 1;
    public final boolean singleChoice;
    public GameSignInHomeData signInHomeData;

    //第0页对应的月份索引
    public final int startMonthIndex = baseMonth - NUM_ITEMS_CURRENT;


    public CalendarViewPagerAdapter(FragmentManager fm, boolean singleChoice, GameSignInHomeData dataBean) {
        super(fm);
        this.singleChoice = singleChoice;
        this.signInHomeData = dataBean;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    /**
     * Page 100 gives (12Y+2)%12+1 = 3; page 97 gives index 12Y-1, which is month 12 of year Y-1.
     */
    public int getMonthByPosition(int position) {
        return (position + startMonthIndex) % 12 + 1;
    }

    public int getYearByPosition(int position) {
        return (position + startMonthIndex) / 12;
    }

    @NonNull
    @Override
    public CalendarViewFragment getItem(int position) {
        // Every page shares the adapter's choice mode and sign-in data.
        CalendarViewFragment fragment = CalendarViewFragment.newInstance(getYearByPosition(position), getMonthByPosition(position), singleChoice);
        fragment.setSignInHomeData(signInHomeData);
        return fragment;
    }

}
