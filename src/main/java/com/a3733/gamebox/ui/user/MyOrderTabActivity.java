/*
 * Hosts the user's order list as three swipeable tabs (all, pending payment, completed) under a
 * collapsing app bar, with a search box that drives both a live hint list and the order filter.
 * Typing goes through the text watcher into loadSearchResults, which fetches up to 15 title hints
 * into layoutQuickSearch. The keyboard's search key, a tab change or searchKeyword instead go
 * through submitSearch, which hands the trimmed text to the fragment of the selected tab. The
 * flags isUpdatingText, searchCancelled and isLoading are shared by these paths and decide whether
 * a hint request starts and whether its results are shown.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;
import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.LogUtil;
import util.KeyboardUtil;

import api.GameApi;
import app.api.HttpCallback;

public class MyOrderTabActivity extends BaseTabActivity {

    @BindView(R.id.AppBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnSearch)
    EditText btnSearch;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    /**
     * Trimmed search text from the last submit; it is also passed to each fragment when the tabs
     * are built in onCreate, where it is still the empty string.
     */
    public String keyword = "";
    public QuickSearchAdapter quickSearchAdapter;

    /**
     * Index-aligned with the tabs and with currentPosition: 0 all, 1 pending payment, 2 completed.
     */
    public List<MyOrderTabFragment> fragments;
    /**
     * Index of the selected tab, updated on every page change and used by submitSearch to pick the
     * fragment.
     */
    public int currentPosition = 0;
    /**
     * True only while searchKeyword writes into the search box, so the watcher ignores that change
     * and starts no hint request.
     */
    public boolean isUpdatingText;
    /**
     * Set by submitSearch and cleared by typing; while it is true no hint request starts, and a
     * response that arrives anyway is hidden instead of shown.
     */
    public boolean searchCancelled;
    /**
     * Allows one hint request at a time; text typed meanwhile is picked up when the response
     * arrives.
     */
    public boolean isLoading;

    /**
     * Slides the tabs sideways as the app bar collapses: a vertical offset of -40 px gives a left
     * margin of 40 px, and the margin returns to 0 when the bar is fully expanded.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int offset = Math.abs(verticalOffset);
            int AppBarHeight = appBarLayout.getTotalScrollRange();
            int startMargin = 0;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            // The app bar reports its offset on every layout: the margin is set only when the offset changes it.
            if (layoutParams.leftMargin != offset + startMargin) {
                layoutParams.leftMargin = offset + startMargin;
                tabLayout.setLayoutParams(layoutParams);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_tablayout;
    }

    @Override
    public void initData() {

    }

    private void initTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        MyOrderTabFragment allFragment = MyOrderTabFragment.newInstance(MyOrderTabFragment.ORDER_TYPE_ALL, keyword);
        MyOrderTabFragment noPayFragment = MyOrderTabFragment.newInstance(MyOrderTabFragment.ORDER_TYPE_NO_PAY, keyword);
        MyOrderTabFragment finishFragment = MyOrderTabFragment.newInstance(MyOrderTabFragment.ORDER_TYPE_FINISH, keyword);
        fragments.add(allFragment);
        fragments.add(noPayFragment);
        fragments.add(finishFragment);
        pagerAdapter.addItem(allFragment, getString(R.string.whole));
        pagerAdapter.addItem(noPayFragment, getString(R.string.pending_payment));
        pagerAdapter.addItem(finishFragment, getString(R.string.completed));
        // With three pages, a limit of two keeps every tab's fragment alive, so switching tabs
        // does not destroy a list already loaded.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The page listener is added only after this, so the initial selection does not call
        // submitSearch.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Applies the box's current text to the newly selected tab, so each tab's list
                // follows the search box.
                currentPosition = position;
                submitSearch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initTabs must run before any submitSearch, because that indexes fragments; initAdapter
        // creates the quickSearchAdapter that the text watcher clears or fills.
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        initView();
        initTabs();
        initListener();
        initAdapter();
    }
    public final void initListener() {
        // throttleFirst lets one click through and drops further clicks for 1000 ms, so a double
        // tap on back calls finish once.
        RxView.clicks(ivBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    public final void initView() {
        btnSearch.addTextChangedListener(createTextWatcher());
        btnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.d(tag, "actionId=" + actionId + ", event=" + event);
                // Only the keyboard's search action submits and is consumed; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the change written by searchKeyword.
                if (isUpdatingText) return;
                String query = s.toString().trim();
                // The text is trimmed first, so a box holding only spaces counts as empty and just
                // clears and hides the hints.
                if (isEmptyQuery(query)) {
                    quickSearchAdapter.addItems(null, true);
                    layoutQuickSearch.setVisibility(View.GONE);
                } else {
                    // Fresh typing clears the cancel flag; submitting a search sets it back to
                    // true.
                    searchCancelled = false;
                    loadSearchResults(query);
                }
            }
        };
    }

    public final void initAdapter() {
        quickSearchAdapter = new QuickSearchAdapter(this);
        rvResult.setAdapter(quickSearchAdapter);
    }

    private boolean isBlankInput(CharSequence s) {
        return isEmpty(s);
    }

    private boolean isEmptyQuery(CharSequence s) {
        return isEmpty(s);
    }

    private String getSearchText(TextView btnSearch) {
        return getInputText(btnSearch);
    }

    public final void loadSearchResults(final String query) {
        // Returns at once while a request is pending or after a submit; a pending response
        // re-requests with the latest text if it has changed.
        if (isLoading || searchCancelled) return;
        isLoading = true;
        layoutQuickSearch.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        // Requests the first page of up to 15 hints for the query.
        GameApi.getInstance().getTitleHints(query, 1, 15, true, mActivity,
                new HttpCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jBeanGameList) {
                        // The response can arrive after the activity has started closing; its
                        // views are then left alone.
                        if (isFinishing()) return;
                        emptyLayout.onOk();
                        isLoading = false;
                        // A submit made while the request was out, or a box cleared meanwhile,
                        // discards these hints.
                        if (searchCancelled || isBlankInput(getInputText(btnSearch))) {
                            layoutQuickSearch.setVisibility(View.GONE);
                            return;
                        }

                        layoutQuickSearch.setVisibility(View.VISIBLE);
                        quickSearchAdapter.addItems(jBeanGameList.getData().getList(), true);

                        String currentUserInput = getSearchText(btnSearch);
                        // Catches up with typing missed while loading: if "a" was being fetched
                        // and the box now reads "ab", "ab" is requested now.
                        if (!isBlankKeyword(currentUserInput)
                                && !query.equals(currentUserInput)) {
                            loadSearchResults(currentUserInput);
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (isFinishing()) return;
                        emptyLayout.onOk();
                        // isLoading is cleared on failure too, otherwise no further hint request
                        // could start.
                        isLoading = false;
                        if (layoutQuickSearch != null) {
                            layoutQuickSearch.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private boolean isBlankKeyword(CharSequence s) {
        return isEmpty(s);
    }

    /**
     * 触发搜索
     */
    public final void submitSearch() {
        keyword = btnSearch.getText().toString().trim();
        // A hint response still in flight is then hidden, and no new hint request starts until the
        // user types again.
        searchCancelled = true;
        KeyboardUtil.hideKeyboard(mActivity, btnSearch);
        // Only the selected tab's fragment is asked to reload; the other tabs pick up the text
        // when they are selected.
        fragments.get(currentPosition).searchOrder(keyword);
    }

    public void searchKeyword(String keyword) {
        // An empty keyword leaves both the box and the current search unchanged.
        if (isEmpty(keyword)) {
            return;
        }
        isUpdatingText = true;
        btnSearch.setText(keyword);
        // Moves the cursor to the end of the inserted text.
        btnSearch.setSelection(getInputText(btnSearch).length());
        isUpdatingText = false;
        layoutQuickSearch.setVisibility(View.GONE);
        submitSearch();
    }
}
