/*
 * Shows one game class as a row of inner type tabs, each page a MainGameHallChildFragment filtered
 * by this class and one type. The class comes from the arguments, while the types are read lazily
 * the first time onShownChanged reports the fragment as shown. When the class has no types, a
 * single placeholder type with an empty id is used. Every time it is shown it also registers a
 * GameHallListener with the parent MainGameHallFragment, so the parent's category dialog works on
 * the inner pager of the class currently on screen.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.account.PreferenceStore;

@Deprecated
public class MainGameHallTypeFragment extends BaseTabFragment {

    /**
     * Same string value as MainGameHallChildFragment.KEY_ID_TITLE_CLASS.
     */
    public static final String KEY_ID_TITLE_CLASS = "bean_id_title_class";
    public BeanIdTitle classTitle;
    /**
     * Null until the fragment is first shown; its emptiness is what onShownChanged checks before
     * building the pager.
     */
    public List<BeanIdTitle> titles;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static MainGameHallTypeFragment newInstance(BeanIdTitle classTitle) {
        MainGameHallTypeFragment fragment = new MainGameHallTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ID_TITLE_CLASS, classTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hall_type;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            classTitle = (BeanIdTitle) args.getSerializable(KEY_ID_TITLE_CLASS);
        }
    }

    public final View createTabView(String tabTitle) {
        // Inflated without a parent because TabLayout attaches the view itself as the tab's custom
        // view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_new_tab_game_cate, null);
        TextView textView = view.findViewById(R.id.tvTabTitle);
        textView.setText(tabTitle);
        // The selector background gives selected and unselected tabs different looks.
        textView.setBackgroundResource(R.drawable.selector_game_cate_tab);

        return view;
    }

    /**
     * Needs titles already set, which loadTitles does before calling this.
     */
    public final void setupViewPager() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        BeanIdTitle title;
        // Tabs are built only for non-null titles while count includes nulls, so the custom-view
        // loop counts tab positions separately.
        int i, count = titles.size();
        for (i = 0; i < count; ++i) {
            title = titles.get(i);
            if (title != null) {
                pagerAdapter.addItem(MainGameHallChildFragment.newInstance(classTitle, title), title.getTitle());
            }
        }
        viewPager.setAdapter(pagerAdapter);
        // When there is one entry, the tab strip is hidden and only the single page shows.
        if (count > 1) {
            tabLayout.setupWithViewPager(viewPager);
            int tabIndex = 0;
            for (i = 0; i < titles.size(); ++i) {
                title = titles.get(i);
                if (title != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(tabIndex++);
                    // The custom view replaces the default tab text that setupWithViewPager
                    // created from the adapter titles.
                    tab.setCustomView(createTabView(title.getTitle()));
                }
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public final void loadTitles() {
        // classTitle must be non-null here; it is only set from the arguments in readArguments.
        titles = classTitle.getGameCate();
        if (titles == null || titles.isEmpty()) {
            titles = new ArrayList<>();
            BeanIdTitle title = new BeanIdTitle();
            // An empty id makes the child page send "" as its type filter.
            title.setId("");
            // The placeholder title comes from a string resource when the custom-recommend
            // preference is on, otherwise from a fixed literal.
            title.setTitle(PreferenceStore.getInstance().isCustomRecommend() ? getString(R.string.tab_recommend) : "精品");
            titles.add(title);
        }

        setupViewPager();
    }

    @Override
    public void onShownChanged(boolean shown, boolean animEnable) {
        super.onShownChanged(shown, animEnable);
        if (shown) {
            // The emptiness check means the inner pager is built on the first show only, not
            // rebuilt later.
            if (titles == null || titles.isEmpty()) {
                loadTitles();
            }

            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof MainGameHallFragment) {
                MainGameHallFragment fragment = (MainGameHallFragment) parentFragment;
                if (fragment != null) {
                    // Registering on every show replaces whatever listener the parent held, so the
                    // parent always talks to the last shown class tab.
                    fragment.setOnGameHallListener(new MainGameHallFragment.GameHallListener() {
                        @Override
                        public void onGameTypeSelected(int position, BeanIdTitle title) {
                            viewPager.setCurrentItem(position);
                        }

                        @Override
                        public int getCurrentItem() {
                            return viewPager.getCurrentItem();
                        }
                    });
                }
            }
        }
    }
}
