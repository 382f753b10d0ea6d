/*
 * Shows a paged list of account trade listings from GameApi.getTradeList, filtered by listing
 * type, platform, game type and an optional game id, in either a two-column staggered grid or a
 * linear list. Three drop-down panels are toggled through selectPanelById, and picking a value in
 * one updates its filter field, closes the panel and calls onRefresh. onRefresh resets the page to
 * 1, forgets earlier requests and calls loadTradeList, and onLoadMore calls loadTradeList for the
 * next page. A "refresh_buy_list" string on RxBus sets needsRefresh, so the next onResume reloads.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.BuyXiaoHaoStaggeredAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.PromoManager;

import bus.RxBus;

public class BuyXiaoHaoNewFragment extends BaseRecyclerFragment {

    /**
     * Panel ids passed to selectPanelById; PANEL_NONE matches none of its cases, so passing it
     * changes nothing.
     */
    public static final int PANEL_NONE = 1;
    public static final int PANEL_PUT_ON = 2;
    public static final int PANEL_GAME_TYPE = 3;
    public static final int PANEL_PLATFORM = 4;
    /**
     * gameId is reset to this value when the chosen-game chip is cleared, and it is sent to
     * getTradeList as the game filter.
     */
    public static final String DEFAULT_ID = "";
    /**
     * The switches on viewMode use the literals 1 and 2, which equal VIEW_GRID and VIEW_LIST;
     * VIEW_NONE matches neither, so no adapter is installed for it.
     */
    public static final int VIEW_NONE = 0;
    public static final int VIEW_GRID = 1;
    public static final int VIEW_LIST = 2;

    @BindView(R.id.tvSearchGame)
    TextView tvSearchGame;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;
    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;
    @BindView(R.id.flGameType)
    XiaoHaoGameType flGameType;
    @BindView(R.id.flGamePlatform)
    XiaoHaoTradePlatformView flGamePlatform;
    @BindView(R.id.llGamePlatform)
    LinearLayout llGamePlatform;
    @BindView(R.id.tvGamePlatform)
    TextView tvGamePlatform;
    @BindView(R.id.ivGamePlatformArrowDown)
    ImageView ivGamePlatformArrowDown;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;

    /**
     * Both adapters are created lazily and kept for the fragment's life, so switching modes shows
     * each one's earlier items instead of an empty list.
     */
    public BuyXiaoHaoAdapter listAdapter;
    public BuyXiaoHaoStaggeredAdapter staggeredAdapter;
    /**
     * Keyed by the start time of each loadTradeList call. onRefresh clears the map, so a reply to
     * an older request finds no entry (get returns null) and is dropped instead of mixing old
     * results into the new list.
     */
    public Map<Long, Boolean> requestStates = new HashMap<>();
    /**
     * Filter values sent with every request; putOnType follows the listing-type panel's ids 1 to
     * 3, and platformId starts at 11, which is also passed to the platform panel as its initial
     * selection.
     */
    public int putOnType = 1;
    public int platformId = 11;
    public int gameTypeId = 0;
    public String gameId = DEFAULT_ID;
    public String gameTypeTitle = "";
    /**
     * Set by a successful reply for the current mode and cleared for the other, so
     * refreshAfterModeChange refetches only the adapter whose items are stale.
     */
    public boolean listLoaded;
    public boolean staggeredLoaded;
    /**
     * Set by the RxBus event and read in onResume; any successful reply clears it again.
     */
    public boolean needsRefresh = false;
    public Disposable rxBusDisposable;
    /**
     * Starts in list mode, so initViewMode installs the linear adapter first.
     */
    public int viewMode = VIEW_LIST;

    @OnClick({R.id.tvSearchGame, R.id.llPutOn, R.id.llGameType, R.id.llGamePlatform, R.id.llChooseGameGreen})
    public void OnClick(View v) {
        // Ignores taps that ClickUtil reports as coming too soon after the previous one.
        if (ClickUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.llPutOn:
                selectPanelById(PANEL_PUT_ON);
                break;
            case R.id.llGameType:
                selectPanelById(PANEL_GAME_TYPE);
                // An empty title or the "type" placeholder is shown as "whole", so the panel marks
                // the all-types entry; otherwise the label's current text is handed to
                // refreshStatus to mark the matching entry.
                if (isEmpty(gameTypeTitle) || gameTypeTitle.equals(getString(R.string.type))) {
                    gameTypeTitle = getString(R.string.whole);
                } else {
                    gameTypeTitle = tvGameType.getText().toString();
                }

                flGameType.refreshStatus(gameTypeTitle);
                break;
            case R.id.llGamePlatform:
                selectPanelById(PANEL_PLATFORM);
                break;
            case R.id.tvSearchGame:
                // Request code 1 is the one onActivityResult checks for the chosen game.
                ActivityLauncher.startForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llChooseGameGreen:
                // Clearing the chosen game swaps the chip back for the search box and reloads page
                // 1 without a game filter.
                tvSearchGame.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = DEFAULT_ID;
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_buy_new;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // The adapter and layout manager must be installed before any refresh can bind data;
        // loadGameTypes only starts a request, and its panel is filled when the reply arrives.
        initViewMode();
        initEmptyView();
        initListener();
        initPutOnChooser();
        loadGameTypes();
        initPlatformPicker();
        initRxBus();
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * Closes the game-type panel and turns its arrow back from 180 to 0 degrees; setFillAfter
     * keeps the arrow at its final angle once the animation ends.
     */
    public final void hideGameTypePanel() {
        flGameType.hide();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(animation);
    }

    /**
     * Switching modes swaps adapters without discarding data. Each adapter is fetched again only
     * if it has not been loaded since the other adapter last loaded, and any open panel is closed.
     */
    public final void refreshAfterModeChange() {
        // Case 1 is the grid and case 2 the list; the adapter is re-attached even when no fetch is
        // needed.
        switch (getViewMode()) {
            case 1:
                initStaggeredAdapter();
                if (!staggeredLoaded) {
                    onRefresh();
                }
                break;
            case 2:
                initLinearAdapter();
                if (!listLoaded) {
                    onRefresh();
                }
                break;
        }

        if (flGameType.isShown()) {
            hideGameTypePanel();
        }

        if (flPutOnType.isShown()) {
            hidePutOnPanel();
        }

        if (flGamePlatform.isShown()) {
            hidePlatformPanel();
        }
    }

    /**
     * After this, replies to any request already in flight are ignored by loadTradeList.
     */
    public final void clearRequestStates() {
        requestStates.clear();
    }

    /**
     * The view mode read by initViewMode, refreshAfterModeChange and loadTradeList.
     */
    public final int getViewMode() {
        return viewMode;
    }

    /**
     * Same pattern as hideGameTypePanel, for the platform panel and its arrow.
     */
    public final void hidePlatformPanel() {
        flGamePlatform.hide();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivGamePlatformArrowDown.startAnimation(animation);
    }

    public final void initPlatformPicker() {
        // The label starts as this fixed text, while resetFilters later sets it from the android_1
        // string resource.
        tvGamePlatform.setText("安卓");
        flGamePlatform.initXiaoHaoTradePlatform(platformId, new XiaoHaoTradePlatformView.OnPlatformSelectedListener() {

            @Override
            public void onPlatformSelected(BeanIdTitle idTitle) {
                // A null selection only toggles the panel, which is open at that point, so it
                // closes with the filter unchanged.
                if (idTitle == null) {
                    selectPanelById(PANEL_PLATFORM);
                    return;
                }

                String id = idTitle.getId();
                // Integer.parseInt throws NumberFormatException if the id is not a decimal
                // integer.
                platformId = Integer.parseInt(id);
                tvGamePlatform.setText(idTitle.getTitle());
                selectPanelById(PANEL_PLATFORM);
                // Shows the spinner before reloading page 1 with the new platform.
                getRefreshLayoutView().setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Called once from onViewCreated; later switches go through refreshAfterModeChange.
     */
    public final void initViewMode() {
        switch (getViewMode()) {
            case 1:
                initStaggeredAdapter();
                break;
            case 2:
                initLinearAdapter();
                break;
        }
    }

    /**
     * Same pattern as hideGameTypePanel, for the listing-type panel and its arrow.
     */
    public final void hidePutOnPanel() {
        flPutOnType.hide();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivPutOnArrowDown.startAnimation(animation);
    }

    public final void initEmptyView() {
        // Inflated with no parent; emptyLayout takes the view and shows it in place of the list
        // when there are no listings.
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        ((TextView) emptyView.findViewById(R.id.tvEmpty)).setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadGameTypes() {
        // The game-type panel gets its entries and listener only in onOk; onNg does nothing, so
        // after a failed request the panel is never filled.
        GameApi.getInstance().getTradeCate(mActivity, new HttpCallback<JBeanTradeCate>() {
            @Override
            public void onOk(JBeanTradeCate result) {
                List<BeanIdTitle> dataList = result.getData();
                flGameType.initXiaoHaoGameType(getFragmentActivity(), dataList,
                        new XiaoHaoGameType.OnGameTypeSelectedListener() {
                            @Override
                            public void onGameTypeSelected(BeanIdTitle idTitle) {
                                // Null closes the open panel and keeps the current type.
                                if (idTitle == null) {
                                    selectPanelById(PANEL_GAME_TYPE);
                                    return;
                                }
                                String id = idTitle.getId();
                                // Parses the id like the platform picker does and keeps the title
                                // so the next tap on llGameType can mark the same entry.
                                gameTypeId = Integer.parseInt(id);
                                gameTypeTitle = idTitle.getTitle();
                                tvGameType.setText(getGameTypeTitle());
                                selectPanelById(PANEL_GAME_TYPE);
                                getSwipeRefresher().setRefreshing(true);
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
            public void onTypeSelected(int id, String name) {
                // Id 0 closes the open panel and leaves the filter as it was.
                if (id == 0) {
                    selectPanelById(PANEL_PUT_ON);
                    return;
                }

                tvPutOn.setText(name);
                // Ids 1 to 3 are copied into putOnType; any other id changes the label but leaves
                // putOnType as it was before the reload.
                switch (id) {
                    case 1:
                        putOnType = 1;
                        break;
                    case 2:
                        putOnType = 2;
                        break;
                    case 3:
                        putOnType = 3;
                        break;
                }

                selectPanelById(PANEL_PUT_ON);
                getSwipeRefreshLayout().setRefreshing(true);
                onRefresh();
            }
        });
    }

    public final void loadTradeList() {
        // The current time in milliseconds serves as the request's key and is registered as not
        // yet handled.
        Long requestId = System.currentTimeMillis();
        requestStates.put(requestId, false);

        // Sends the current page and all filter fields as strings, with gameId empty when no game
        // is chosen; the callback reads requestId and the mode at reply time.
        GameApi.getInstance().getTradeList(mActivity, page, "0", String.valueOf(putOnType), String.valueOf(platformId), String.valueOf(gameTypeId), gameId, "", new HttpCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade result) {
                // Cleared before the destroyed check, so even a reply that is dropped cancels the
                // pending reload in onResume.
                setNeedsRefresh(false);
                // A reply that arrives after the view is gone must not touch it.
                if (destroyed) {
                    return;
                }

                // A missing entry means onRefresh or loadWithGame cleared the map after this
                // request began, so the reply is stale.
                Boolean hasLoaded = requestStates.get(requestId);
                if (hasLoaded != null && !hasLoaded) {
                    JBeanXiaoHaoTrade.DataBean data = result.getData();
                    if (null != data) {
                        List<BeanXiaoHaoTrade> dataList = data.getList();
                        // The mode is read when the reply arrives, so a switch made while waiting
                        // puts the items into the adapter now in use.
                        switch (getViewModeValue()) {
                            case 1:
                                // The second argument is true only on page 1, where the new items
                                // take the place of the old ones; later pages are appended. The
                                // loaded flag stops a later mode switch from fetching again. Both
                                // modes share one page counter, so the other mode's flag is cleared.
                                getStaggeredAdapter().addItems(dataList, getPage() == 1);
                                staggeredLoaded = true;
                                listLoaded = false;
                                break;
                            case 2:
                                // Same as the grid case, for the list adapter; for example, with
                                // page 1 the items replace the list, and with page 3 they are
                                // appended.
                                getListAdapter().addItems(dataList, getPageIndex() == 1);
                                listLoaded = true;
                                staggeredLoaded = false;
                                break;
                        }
                        // Tells the recycler view whether this page had any items, then advances
                        // page so the next onLoadMore asks for the following page.
                        getRecyclerViewRef().onOk(dataList.size() > 0, null);
                        nextPage();

                        // Hands the reply's notice to PromoManager with a callback that does
                        // nothing.
                        PromoManager.getInstance().showNotice(getHostActivity(), data.getNotice(), () -> { });
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // isListEnd returns the destroyed flag, so errors that arrive after the view is
                // gone are dropped.
                if (isListEnd())
                    return;
                Boolean hasLoaded = requestStates.get(requestId);
                if (hasLoaded != null && !hasLoaded) {
                    // Stale errors are dropped for the same reason as stale results.
                    getRecyclerView().onNg(code, msg);
                    setNeedsRefresh(false);
                }
            }
        });
    }

    /**
     * Each view is checked for null so this can run when views are not bound; only putOnType and
     * gameTypeId are reset among the fields, while platformId and gameId keep their values.
     */
    public final void resetFilters() {
        if (tvPutOn != null) {
            tvPutOn.setText(R.string.latest_release);
        }

        if (tvGameType != null) {
            tvGameType.setText(R.string.whole);
        }

        if (tvGamePlatform != null) {
            tvGamePlatform.setText(R.string.android_1);
        }

        if (flPutOnType != null) {
            flPutOnType.setRgType();
        }

        if (flGameType != null) {
            gameTypeTitle = getString(R.string.whole);
            flGameType.refreshStatus(gameTypeTitle);
        }

        putOnType = 1;
        gameTypeId = 0;
    }

    /**
     * Toggles the chosen panel, and on opening closes one other panel: game type, or else
     * platform, is checked first. For example, with the listing-type panel open, tapping game type
     * opens that panel and closes the listing-type one.
     */
    public final void selectPanelById(int id) {
        switch (id) {
            case PANEL_PUT_ON:
                if (flPutOnType.isShown()) {
                    hidePutOnPanel();
                } else {
                    showPutOnPanel();
                    if (flGameType.isShown()) {
                        hideGameTypePanel();
                    } else {
                        if (flGamePlatform.isShown()) {
                            hidePlatformPanel();
                        }
                    }
                }
                break;
            case PANEL_GAME_TYPE:
                if (flGameType.isShown()) {
                    hideGameTypePanel();
                } else {
                    showGameTypePanel();
                    if (flPutOnType.isShown()) {
                        hidePutOnPanel();
                    } else {
                        if (flGamePlatform.isShown()) {
                            hidePlatformPanel();
                        }
                    }
                }
                break;
            case PANEL_PLATFORM:
                if (flGamePlatform.isShown()) {
                    hidePlatformPanel();
                } else {
                    showPlatformPanel();
                    if (flGameType.isShown()) {
                        hideGameTypePanel();
                    } else {
                        if (flPutOnType.isShown()) {
                            hidePutOnPanel();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the platform panel and turns its arrow from 0 to 180 degrees, held there by
     * setFillAfter.
     */
    public final void showPlatformPanel() {
        flGamePlatform.show();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivGamePlatformArrowDown.startAnimation(animation);
    }

    /**
     * Same as showPlatformPanel, for the game-type panel.
     */
    public final void showGameTypePanel() {
        flGameType.show();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(animation);
    }

    /**
     * Same as showPlatformPanel, for the listing-type panel.
     */
    public final void showPutOnPanel() {
        flPutOnType.show();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivPutOnArrowDown.startAnimation(animation);
    }

    public final void initListener() {
        // throttleFirst passes the first tap and drops any further taps within 200 ms, so one
        // quick double tap toggles the mode once.
        RxView.clicks(ivTradeChangeView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        if (getViewModeField() != VIEW_GRID) {
                            setViewMode(VIEW_GRID);
                        } else {
                            setViewMode(VIEW_LIST);
                        }

                        // Mode 1 (grid) shows the grid icon and any other mode the list icon.
                        ivTradeChangeView.setImageResource(getViewModeField() == 1 ? R.mipmap.ic_xiaohao_grid : R.mipmap.ic_xiaohao_list);
                        reloadList();
                    }
                });
    }

    public final void initRxBus() {
        // Listens for string events for the life of the view and is disposed in onDestroyView.
        rxBusDisposable = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String event) throws Exception {
                        if ("refresh_buy_list".equals(event)) {
                            setNeedsRefresh(true);
                        }
                    }
                });
    }

    /**
     * Each call installs a new two-column layout manager and adds another scroll listener to the
     * recycler view. GAP_HANDLING_NONE and a null item animator stop items moving between columns
     * on their own; span assignments are instead recomputed on every scroll.
     */
    public void initStaggeredAdapter() {
        if (staggeredAdapter == null) {
            staggeredAdapter = new BuyXiaoHaoStaggeredAdapter(mActivity, true);
        }
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments(); // 滚动时重新分配列
            }
        });
        recyclerView.setAdapter(staggeredAdapter);
    }

    /**
     * Resets the filter labels first; with a null game it stops there and does not reload.
     */
    public void loadWithGame(BeanGame game) {
        resetFilters();

        if (game == null) {
            return;
        }

        String id = game.getId();

        if (tvSearchGame != null) {
            tvSearchGame.setVisibility(View.GONE);
        }

        if (llChooseGameGreen != null) {
            llChooseGameGreen.setVisibility(View.VISIBLE);
            tvChooseGameGreen.setText(game.getTitle());
        }

        // The chosen game's id becomes the filter. The map is cleared so older replies are
        // dropped, and onRefresh then reloads page 1.
        gameId = id;
        clearRequestStates();
        onRefresh();
    }

    /**
     * Like initStaggeredAdapter, but with a vertical LinearLayoutManager and no extra scroll
     * listener.
     */
    public final void initLinearAdapter() {
        if (listAdapter == null) {
            listAdapter = new BuyXiaoHaoAdapter(mActivity, true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only request code 1 with result code 1 and an intent that carries the
        // "game_bean" extra. The filters are not reset here, and a game with a null id changes the
        // chip but does not reload.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
            if (game != null) {
                String id = game.getId();
                tvSearchGame.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(game.getTitle());

                if (id != null) {
                    gameId = id;
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the RxBus subscription made in initRxBus so events stop reaching this view once
        // it is gone.
        RxBus.unsubscribe(rxBusDisposable);
    }

    /**
     * Fetches the page in the current page field, which the last successful reply advanced.
     */
    @Override
    public void onLoadMore() {
        loadTradeList();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next reply replace the adapter's items; scrolling to the top keeps the
        // user from seeing the old position over new content.
        page = 1;
        clearRequestStates();
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);

        loadTradeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a "refresh_buy_list" event that no later reply has cleared.
        if (needsRefresh) {
            onRefresh();
        }
    }

    private String getGameTypeTitle() {
        return gameTypeTitle;
    }

    private BuyXiaoHaoAdapter getListAdapter() {
        return listAdapter;
    }

    private int getViewModeField() {
        return viewMode;
    }

    private BuyXiaoHaoStaggeredAdapter getStaggeredAdapter() {
        return staggeredAdapter;
    }

    private void reloadList() {
        refreshAfterModeChange();
    }

    private void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    private void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    private int getViewModeValue() {
        return getViewMode();
    }

    private HMSwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private FragmentActivity getHostActivity() {
        return mActivity;
    }

    private FragmentActivity getFragmentActivity() {
        return mActivity;
    }

    private HMSwipeRefreshLayout getSwipeRefresher() {
        return swipeRefreshLayout;
    }

    private HMSwipeRefreshLayout getRefreshLayoutView() {
        return swipeRefreshLayout;
    }

    private int getPageIndex() {
        return page;
    }

    private int getPage() {
        return page;
    }

    /**
     * Returns the base class's destroyed flag.
     */
    private boolean isListEnd() {
        return destroyed;
    }

    private HMRecyclerView getRecyclerView() {
        return recyclerView;
    }

    private HMRecyclerView getRecyclerViewRef() {
        return recyclerView;
    }

    /**
     * Pre-increment, so it returns the page number after the increase, such as 2 after page 1 has
     * loaded.
     */
    private int nextPage() {
        return ++page;
    }
}
