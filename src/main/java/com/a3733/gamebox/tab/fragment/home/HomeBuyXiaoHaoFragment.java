/*
 * Shows a paged, filterable feed of trade listings from GameApi.getTradeList, as either a vertical
 * list or a two-column staggered grid. onViewCreated sets up the adapter, empty view, click
 * handlers and put-on chooser, then loads the category tabs asynchronously. Each filter control
 * (category tab, game-type panel, put-on panel, chosen game) writes putOnFilter, categoryId or
 * gameId and then calls onRefresh. onRefresh resets page to 1 and drops pending request keys
 * before requestTrades runs; onLoadMore reuses the current page. An accepted reply fills the
 * active layout's adapter and advances page. togglePanel keeps the two dropdown panels from being
 * open together.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoStaggeredAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoChooseGameActivity;
import com.a3733.gamebox.tab.adapter.TransactionBuyXiaoHaoAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;
import app.account.PreferenceStore;
import app.util.PromoManager;

//购买小号
public class HomeBuyXiaoHaoFragment extends BaseRecyclerFragment {

    /**
     * Tab 0 is the recommended or curated tab and maps to categoryId 0; tab n maps to the category
     * at index n-1 of the list fetched in loadTabs.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Both adapters are created lazily and kept when the layout switches, so items already loaded
     * into one survive a switch to the other and back.
     */
    public TransactionBuyXiaoHaoAdapter listAdapter;
    public BuyXiaoHaoStaggeredAdapter staggeredAdapter;

    // 请求时间 -> 状态，清空后旧请求的回调会被忽略
    public Map<Long, Boolean> requestStates = new HashMap<>();

    /**
     * Sent as a string to getTradeList; the put-on chooser sets it to 1, 2 or 3 and resetFilters
     * returns it to 1.
     */
    public int putOnFilter = 1; // 发布筛选
    /**
     * Passed as the trade-status argument of every request; the shown methods only read it.
     */
    public int tradeStatusFilter = 0;

    /**
     * Zero means no category filter, matching CATEGORY_ALL; other values are parsed from a
     * BeanIdTitle id.
     */
    public int categoryId = 0;
    /**
     * Empty means no game filter; a game id arrives from the picker result or loadWithGame.
     */
    public String gameId = "";

    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;

    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;

    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;

    public static final int PUT_ON_NEWEST = 1;
    /**
     * These two values match the literals 2 and 3 passed to togglePanel.
     */
    public static final int PANEL_PUT_ON = 2;
    public static final int PANEL_GAME_TYPE = 3;

    public static final String EMPTY_KEYWORD = "";

    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;

    public static final int LAYOUT_STAGGERED = 1;
    public static final int LAYOUT_LIST = 2;

    public static final int CATEGORY_ALL = 0;

    /**
     * Only the ivTradeChangeView click handler flips this value, and onViewCreated sets that view
     * to GONE.
     */
    public int layoutType = LAYOUT_LIST;
    @BindView(R.id.flGameType)
    XiaoHaoGameType flGameType;
    /**
     * Label of the selected game type, which OnClick and resetFilters pass to
     * flGameType.refreshStatus to mark the current choice.
     */
    public String gameTypeName = "";
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;

    public boolean transStatusBar;
    public int itemStyle;
    /**
     * Set after the first accepted reply for each layout; reloadByLayout checks these flags to
     * skip a refetch when returning to a layout that already has data.
     */
    public boolean isListLoaded;
    public boolean isStaggeredLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_xiao_hao_buy;
    }

    @Override
    public void readArguments() {
        // Defaults apply when the arguments lack these keys: a padded search bar and item style 2.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        itemStyle = getArguments().getInt("item_style", 2);
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // The adapter must be attached before any request reply tries to add items; loadTabs only
        // starts a network call, so tabs appear later.
        initAdapterByLayout();
        showEmptyView();
        initListener();
        initPutOnChooser();
        loadTabs();

        ivTradeChangeView.setVisibility(View.GONE);

        // Pushes the search bar down by the status bar height so it is not drawn under a
        // translucent status bar.
        if (transStatusBar) {
            llSearch.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void showEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无游戏发布");
        emptyLayout.setEmptyView(view);
    }

    public final void clearRequestStates() {
        requestStates.clear();
    }

    /**
     * Attaches the adapter for the current layoutType and fetches only if that layout has never
     * received data, then closes whichever dropdown panel is open.
     */
    public final void reloadByLayout() {
        switch (getLayoutType()) {
            case LAYOUT_STAGGERED:
                initStaggeredAdapter();
                if (!isStaggeredLoaded)
                    onRefresh();
                break;
            case LAYOUT_LIST:
                initListAdapter();
                if (!isListLoaded)
                    onRefresh();
                break;
        }
        if (flGameType.isShown()) {
            hideGameTypePanel();
        }

        if (flPutOnType.isShown()) {
            hidePutOnPanel();
        }
    }

    /**
     * setFillAfter keeps the arrow in its final rotated pose after the animation ends instead of
     * snapping back.
     */
    public final void hideGameTypePanel() {
        flGameType.hide();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(animation);
    }

    public final int getLayoutType() {
        return layoutType;
    }

    public final void hidePutOnPanel() {
        flPutOnType.hide();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivPutOnArrowDown.startAnimation(animation);
    }

    public final void initAdapterByLayout() {
        switch (getLayoutType()) {
            case LAYOUT_STAGGERED:
                initStaggeredAdapter();
                break;
            case LAYOUT_LIST:
                initListAdapter();
                break;
        }

    }

    /**
     * The key is the start time in milliseconds, so two requests started in the same millisecond
     * share one entry.
     */
    public final void requestTrades() {
        Long requestTime = System.currentTimeMillis();
        requestStates.put(requestTime, false);

        // Filters are sent as strings in a fixed argument order: page, a literal "0", put-on,
        // trade status, category, game id and an empty string.
        GameApi.getInstance().getTradeList(mActivity, page, String.valueOf(0),
                String.valueOf(putOnFilter), String.valueOf(tradeStatusFilter),
                String.valueOf(categoryId), gameId, "",
                new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        // A callback is applied only if its timestamp key is still present and
                        // false; clearRequestStates drops all keys, so replies to requests issued
                        // before a refresh are ignored. Nothing here ever sets a key to true,
                        // so every uncleared request stays eligible.
                        Boolean requestObj = requestStates.get(requestTime);
                        if (requestObj != null && !requestObj) {
                            final JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                            if (data != null) {
                                List<BeanXiaoHaoTrade> items = data.getList();

                                switch (getLayoutType()) {
                                    case LAYOUT_STAGGERED:
                                        // Passing page == 1 lets the adapter tell a first page
                                        // after a refresh from an appended one.
                                        staggeredAdapter.addItems(items, page == 1);
                                        isStaggeredLoaded = true;
                                        break;
                                    case LAYOUT_LIST:
                                        listAdapter.addItems(items, page == 1);
                                        isListLoaded = true;
                                        break;
                                }
                                // The has-more flag is simply whether this page was non-empty; for
                                // example, if page 3 returns zero items, false is passed and
                                // paging stops.
                                recyclerView.onOk(items.size() > 0, null);
                                // Page advances only after an accepted reply; after a refresh,
                                // page goes from 1 to 2, so the next onLoadMore asks for page 2.
                                page++;

                                // Any notice in the reply is handed to PromoManager with a no-op
                                // completion callback.
                                PromoManager.getInstance().showNotice(mActivity, data.getNotice(), () -> { });
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Returns early once the fragment is destroyed, and otherwise reports the
                        // error only for requests whose key is still live.
                        if (destroyed) return;
                        Boolean requestObj = requestStates.get(requestTime);
                        if (requestObj != null && !requestObj) {
                            recyclerView.onNg(code, msg);
                        }
                    }
                });
    }

    /**
     * setViewType runs only when the adapter is first created, so itemStyle from the arguments is
     * fixed for the adapter's lifetime.
     */
    public final void initListAdapter() {
        if (listAdapter == null) {
            listAdapter = new TransactionBuyXiaoHaoAdapter(mActivity);
            listAdapter.setViewType(itemStyle);
        }

        // A fresh LinearLayoutManager is built on each call because switching layouts replaces the
        // RecyclerView's manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * On success, rebuilds the tabs and configures the game-type panel from the same category
     * list; on failure, the existing tabs are left unchanged.
     */
    public final void loadTabs() {
        GameApi.getInstance().getTradeCate(mActivity, new HttpCallback<JBeanTradeCate>() {
            @Override
            public void onOk(JBeanTradeCate jBeanTradeCate) {
                final List<BeanIdTitle> categories = jBeanTradeCate.getData();

                // Clearing first keeps a repeated successful call from stacking a second set of
                // tabs.
                tabLayout.removeAllTabs();

                // Only the first tab's label depends on the preference; either way it selects
                // categoryId 0.
                String firstTab = PreferenceStore.getInstance().isCustomRecommend() ? "推荐" : "精品";
                tabLayout.addTab(tabLayout.newTab().setText(firstTab));
                for (BeanIdTitle item : categories) {
                    tabLayout.addTab(tabLayout.newTab().setText(item.getTitle()));
                }
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Example: selecting tab 2 reads categories.get(1).getId(), and that id
                        // must be a numeric string for Integer.parseInt to succeed.
                        int position = tab.getPosition();
                        if (position == 0)
                            categoryId = 0;
                        else
                            categoryId = Integer.parseInt(categories.get(position - 1).getId());

                        // onRefresh is called directly rather than through a swipe gesture, so the
                        // spinner is switched on by hand.
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                flGameType.initXiaoHaoGameType(mActivity, categories, new XiaoHaoGameType.OnGameTypeSelectedListener() {
                    @Override
                    public void onGameTypeSelected(BeanIdTitle tradeType) {
                        // A null selection only closes the panel and leaves the current category
                        // and label untouched.
                        if (tradeType == null) {
                            togglePanel(3);
                            return;
                        }
                        String id = tradeType.getId();
                        // The panel's choice overwrites the same categoryId that the tabs write,
                        // so whichever control was used last decides the filter.
                        categoryId = Integer.parseInt(id);
                        gameTypeName = tradeType.getTitle();
                        tvGameType.setText(gameTypeName);

                        togglePanel(3);
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    public final void initPutOnChooser() {
        flPutOnType.setUserChooseDataType(new XiaoHaoTradeChooseType.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type, String text) {
                // Type 0 closes the panel without changing the filter or reloading.
                if (type == 0) { // 仅收起面板
                    togglePanel(2);
                    return;
                }

                // The label is updated before the switch, so a type outside 1 to 3 changes the
                // text and triggers a reload but keeps the old putOnFilter.
                tvPutOn.setText(text);
                switch (type) {
                    case 1: // 最新发布
                        putOnFilter = 1;
                        break;
                    case 2:
                        putOnFilter = 2;
                        break;
                    case 3:
                        putOnFilter = 3;
                        break;
                }
                togglePanel(2);
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Null checks let this run when the views are not bound; putOnFilter and categoryId are reset
     * in every case, while gameId and tradeStatusFilter are left to the caller.
     */
    public final void resetFilters() {
        if (tvPutOn != null) tvPutOn.setText("最新发布");
        if (tvGameType != null) tvGameType.setText("全部");
        if (flPutOnType != null) flPutOnType.setRgType();
        if (flGameType != null) {
            gameTypeName = "全部";
            flGameType.refreshStatus(gameTypeName);
        }
        putOnFilter = 1;
        categoryId = 0;
    }

    public final void showGameTypePanel() {
        flGameType.show();
        // Rotates the arrow from 0 to 180 degrees; the hide methods rotate it back from 180 to 0.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(animation);
    }

    public final void showPutOnPanel() {
        flPutOnType.show();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivPutOnArrowDown.startAnimation(animation);
    }

    @OnClick({2131365279, 2131365278, 2131363515, 2131363450, 2131363403})
    public void OnClick(View view) {
        // A click that ClickUtil reports as too fast after the previous one is dropped before any
        // panel or navigation runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llPutOn: // 发布筛选
                togglePanel(2);
                break;
            case R.id.llGameType: // 游戏类型
                togglePanel(3);

                // An empty name or the placeholder "类型" is normalised to "全部"; otherwise the
                // visible label is copied back, so the panel marks the same choice the user sees.
                if (isEmpty(gameTypeName) || gameTypeName.equals("类型")) {
                    gameTypeName = "全部";
                } else {
                    gameTypeName = tvGameType.getText().toString();
                }
                flGameType.refreshStatus(gameTypeName);
                break;
            case R.id.tvSearch: // 选择游戏
                // Request code 1 is the value onActivityResult checks for.
                ActivityLauncher.startForResult(this, TransactionXiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llChooseGameGreen:
                // Tapping the chosen-game chip swaps back to the search entry and clears the game
                // filter before reloading.
                tvSearch.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = EMPTY_KEYWORD;
                onRefresh();
                break;
        }
    }

    public final void initListener() {
        // throttleFirst passes the first tap and drops any further taps within 200 ms, so the
        // layout cannot flip twice in quick succession.
        RxView.clicks(ivTradeChangeView).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (layoutType != LAYOUT_STAGGERED) {
                    layoutType = LAYOUT_STAGGERED;
                } else {
                    layoutType = LAYOUT_LIST;
                }
                ivTradeChangeView.setImageResource(layoutType == LAYOUT_STAGGERED ? R.mipmap.ic_xiaohao_grid : R.mipmap.ic_xiaohao_list);
                reloadByLayout();
            }
        });
    }

    public void initStaggeredAdapter() {
        if (staggeredAdapter == null) {
            staggeredAdapter = new BuyXiaoHaoStaggeredAdapter(mActivity, true);
        }

        // Two columns with GAP_HANDLING_NONE; calling invalidateSpanAssignments on every scroll
        // makes the manager recompute which column each item uses.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // Removing the item animator avoids change animations while the grid reshuffles items
        // between columns.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(staggeredAdapter);
    }

    @Override
    public void onLoadMore() {
        requestTrades();
    }

    @Override
    public void onRefresh() {
        // Order matters: page resets to 1 and old keys are cleared before requestTrades stores the
        // new key, so only this request's reply is applied.
        page = 1;
        clearRequestStates();
        recyclerView.scrollToPosition(0);
        requestTrades();
    }

    /**
     * Like the picker result path, this clears pending requests so replies for the previous game
     * are ignored; a null game only resets filters without reloading.
     */
    public void loadWithGame(BeanGame game) {
        // Filters reset before the game is applied, so the reload uses the default put-on filter
        // and all categories together with the new game.
        resetFilters();
        if (game != null) {
            final String gameIdTmp = game.getId();
            tvSearch.setVisibility(View.GONE);
            llChooseGameGreen.setVisibility(View.VISIBLE);
            tvChooseGameGreen.setText(game.getTitle());

            gameId = gameIdTmp;
            clearRequestStates();
            onRefresh();
        }
    }

    /**
     * Arguments are read back in readArguments under the same two keys.
     */
    public static HomeBuyXiaoHaoFragment newInstance(boolean transStatusBar, int itemStyle) {
        final HomeBuyXiaoHaoFragment fragment = new HomeBuyXiaoHaoFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putInt("item_style", itemStyle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker must return result code 1 rather than Activity.RESULT_OK, which is -1, for
        // the chosen game to be applied.
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data != null) {
                    BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
                    if (game != null) {
                        String gameIdTmp = game.getId();
                        tvSearch.setVisibility(View.GONE);
                        llChooseGameGreen.setVisibility(View.VISIBLE);
                        tvChooseGameGreen.setText(game.getTitle());

                        // A null id still shows the chosen-game chip but keeps the previous gameId
                        // and skips the reload.
                        if (gameIdTmp == null) return;

                        gameId = gameIdTmp;
                        onRefresh();
                    }
                }
            }
        }
    }

    /**
     * Opening one panel closes the other if it is showing, so togglePanel never leaves both
     * dropdowns open; tapping an open panel's header just closes it.
     */
    public final void togglePanel(int type) {
        switch (type) {
            case 2: // 发布筛选
                if (flPutOnType.isShown()) {
                    hidePutOnPanel();
                } else {
                    showPutOnPanel();
                    if (flGameType.isShown()) {
                        hideGameTypePanel();
                    }
                }
                break;
            case 3: // 游戏类型
                if (flGameType.isShown()) {
                    hideGameTypePanel();
                } else {
                    showGameTypePanel();
                    if (flPutOnType.isShown()) {
                        hidePutOnPanel();
                    }
                }
                break;
        }
    }
}
