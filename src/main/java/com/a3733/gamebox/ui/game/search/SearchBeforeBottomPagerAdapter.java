/*
 * Backs a ViewPager with a fixed list of prebuilt views and their titles. Each page is the same
 * view object every time. It is added to the container when the pager instantiates it and removed
 * when the pager destroys it.
 */
package com.a3733.gamebox.ui.game.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages under the search box before a search (hot games, categories, collections): given
 * views, one title each.
 */
public class SearchBeforeBottomPagerAdapter extends PagerAdapter {

    /**
     * The views are reused, not recreated, so a view keeps its state between visits.
     */
    public final List<View> views;
    public final String[] titles;

    public SearchBeforeBottomPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page key is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the titles array get an empty title instead of an index error.
        return position < titles.length ? titles[position] : "";
    }
}
