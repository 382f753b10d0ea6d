/*
 * Shows a paged list of account trades, drawn either as a vertical list or as a two-column
 * staggered grid, and lets the user narrow it by sort order, price sort, filter type and chosen
 * game. Click handlers, the sort picker, the filter dialog and the game search result all write
 * those filter fields and then call onRefresh, which resets the page and calls loadTradeList. Each
 * request is keyed in pendingRequests, so clearing the map makes replies still in flight get
 * ignored. A "refresh_buy_list" bus event only sets needRefresh, and the reload runs in the next
 * onResume.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.BuyXiaoHaoStaggeredAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.a3733.gamebox.widget.MarqueeTextView;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.TransactionFilterDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import bus.RxBus;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.util.PromoManager;
import app.account.UserSession;

/**
 * 账号交易
 */
public class AccountTransactionFragment extends BaseRecyclerFragment {
    /**
     * Values held in layoutMode and read by initAdapterByLayout, reloadByLayout and the page reply
     * to choose which adapter is in use.
     */
    public static final int LAYOUT_STAGGERED = 1;
    public static final int LAYOUT_LIST = 2;
    public static final String NO_GAME_ID = "";
    /**
     * Only TYPE_PUT_ON is acted on by togglePutOnPicker; any other type leaves the picker
     * unchanged.
     */
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_PUT_ON = 2;
    public static final int DEFAULT_FILTER_TYPE = 0;

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.MarqueeTitle)
    MarqueeTextView MarqueeTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSearchGame)
    TextView tvSearchGame;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.rlTip)
    View rlTip;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;

    /**
     * Read from the "trans_status_bar" argument by readArguments; when true, onViewCreated pads
     * the root below the status bar.
     */
    public boolean statusBarTrans;

    public static AccountTransactionFragment newInstance(boolean statusBarTrans) {
        AccountTransactionFragment fragment = new AccountTransactionFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", statusBarTrans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_transaction;
    }

    @OnClick({R.id.llPutOn, R.id.llFilter, R.id.llSell, R.id.llKnow, R.id.llRecord,
            R.id.tvSearchGame, R.id.llDynamic, R.id.llChooseGameGreen})
    public void OnClick(View view) {
        // Drops rapid repeat taps so one tap cannot open a screen or dialog twice.
        if (ClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.llChooseGameGreen:
                // Leaves the chosen-game chip and returns to the search field, then reloads from
                // page 1 with the game id cleared; sort and filter choices are kept.
                tvSearchGame.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = "";
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.llDynamic:
                TransactionDynamicActivity.start(getActivity());
                break;
            case R.id.tvSearchGame:
                // Request code 1 is the one onActivityResult matches when the game picker returns.
                ActivityLauncher.startForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llRecord:
                // Viewing the user's own trades needs a signed-in session, so a guest is sent to
                // login instead.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityLauncher.start(mActivity, MyTradeActivity.class);
                break;
            case R.id.llKnow:
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getTradeExplainUrl());
                break;
            case R.id.llSell:
                ActivityLauncher.start(getActivity(), AccountSaleIndexActivity.class);
                break;
            case R.id.llFilter: {
                // The dialog is seeded with the current filterType and priceSort; picking stores
                // both back and reloads from page 1.
                TransactionFilterDialog dialog = new TransactionFilterDialog(getActivity(), new TransactionFilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int priceSort, int filterType) {
                        AccountTransactionFragment.this.filterType = filterType;
                        AccountTransactionFragment.this.priceSort = priceSort;
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                }, filterType, priceSort);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        tvFilter.setTextColor(getResources().getColor(R.color.black));
                        ivFilter.setImageResource(R.mipmap.ic_transaction_filter);
                    }
                });
                // The filter label stays highlighted while the dialog is open, and the dismiss
                // listener restores it.
                tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivFilter.setImageResource(R.mipmap.ic_transaction_filter_sel);
                // Closes the sort picker first so it and the filter dialog are never open
                // together.
                hidePutOnPicker();
                dialog.show();
                break;
            }
            case R.id.llPutOn:
                togglePutOnPicker(TYPE_PUT_ON);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onViewCreated(view, parent, savedInstanceState);

        if (statusBarTrans) {
            // Top padding equal to the status bar height keeps the content from being drawn under
            // a translucent status bar.
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        MarqueeTitle.startScroll();
        hideTitle();
        // 根据当前布局类型初始化对应适配器
        initAdapterByLayout();
        initEmptyView();
        initListener();
        // 初始化发布类型选择器
        setupPutOnTypePicker();
        initRxBus();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            // With arguments present but the key absent the default is true; with no arguments at
            // all it is false.
            this.statusBarTrans = getArguments().getBoolean("trans_status_bar", true);
        } else {
            this.statusBarTrans = false;
        }
    }

    /**
     * 发布类型选择器
     */
    public final void setupPutOnTypePicker() {
        // 类型选择回调
        flPutOnType.setUserChooseDataType((position, value) -> {
            // Position 0 only opens or closes the panel; it changes neither the label nor the
            // sort.
            if (position == 0) {
                // 收起/展开选择面板
                togglePutOnPicker(TYPE_PUT_ON);
                return;
            }

            tvPutOn.setText(value);
            // Positions 1 to 3 map directly to sortType 1 to 3; any other position updates the
            // label and reloads but keeps the old sortType.
            switch (position) {
                case 1: {
                    sortType = 1;
                    break;
                }
                case 2: {
                    sortType = 2;
                    break;
                }
                case 3: {
                    sortType = 3;
                    break;
                }
            }
            // The panel closes before the reload so the list is visible while it refreshes.
            togglePutOnPicker(TYPE_PUT_ON);
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        });
    }

    /**
     * Keys are request start times in milliseconds; a reply is used only if its key is still
     * present with the value false, so clearing the map discards every reply still pending.
     */
    public Map<Long, Boolean> pendingRequests = new HashMap<>();

    // 适配器
    public BuyXiaoHaoAdapter listAdapter;
    /**
     * Both adapters are kept after creation, so switching layouts reattaches the old adapter with
     * the items it last held.
     */
    public BuyXiaoHaoStaggeredAdapter gridAdapter;

    // 布局加载状态标记
    public boolean listLoaded;
    /**
     * At most one of these is true: each successful page reply sets its own layout's flag and
     * clears the other.
     */
    public boolean gridLoaded;

    // 筛选参数
    public int sortType = 1;
    /**
     * Sent as the price sort parameter; resetFilters sets it to 0, not back to this starting
     * value.
     */
    public int priceSort = 11;
    public int filterType = 0;

    /**
     * Sent with each page request; set from a chosen game and cleared by the chip click.
     */
    public String gameId = "";

    /**
     * Set by the bus event and cleared by a page reply, so onResume reloads at most once per event
     * that arrives.
     */
    public boolean needRefresh = false;

    public Disposable rxBusSubscription;

    // 当前布局类型
    public int layoutMode = 2;

    public final void clearPendingRequests() {
        pendingRequests.clear();
    }

    public final int getLayoutModeValue() {
        return layoutMode;
    }

    /**
     * 初始化空视图
     */
    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * 根据当前布局类型初始化适配器
     */
    public final void initAdapterByLayout() {
        // A layoutMode other than the two constants attaches no adapter.
        int layoutType = getLayoutModeValue();
        switch (layoutType) {
            case LAYOUT_LIST:
                initListAdapter();
                break;
            case LAYOUT_STAGGERED:
                initStaggeredAdapter();
                break;
        }
    }

    /**
     * 切换布局时根据布局类型决定加载策略
     */
    public final void reloadByLayout() {
        int layoutType = getLayoutModeValue();
        switch (layoutType) {
            case LAYOUT_LIST:
                initListAdapter();
                // A layout is fetched again unless it had the last successful page reply; both
                // layouts share one page counter, so a reply clears the other layout's flag.
                if (!listLoaded) {
                    onRefresh();
                }
                break;
            case LAYOUT_STAGGERED:
                initStaggeredAdapter();
                if (!gridLoaded) {
                    onRefresh();
                }
                break;
        }

        // 收起类型选择面板
        if (flPutOnType.isShown()) {
            hidePutOnPicker();
        }
    }

    /**
     * 初始化列表适配器
     */
    public final void initListAdapter() {
        // The adapter is built once and reused, but a new layout manager is set on every switch
        // because a RecyclerView cannot share one manager between two layout types.
        if (listAdapter == null) {
            listAdapter = new BuyXiaoHaoAdapter(mActivity, true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * 初始化瀑布流适配器
     */
    public void initStaggeredAdapter() {
        if (gridAdapter == null) {
            gridAdapter = new BuyXiaoHaoStaggeredAdapter(mActivity, true);
        }
        // Two columns; GAP_HANDLING_NONE together with the span invalidation on scroll makes the
        // grid reassign spans as rows move, rather than leaving gaps to be filled later.
        StaggeredGridLayoutManager staggeredManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredManager);
        // With no item animator, adding page items does not run change animations while spans are
        // being reassigned.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                staggeredManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(gridAdapter);
    }

    /**
     * 初始化点击事件
     */
    public final void initListener() {
        // throttleFirst passes the first click and drops any further clicks for the next 200 ms.
        RxView.clicks(ivTradeChangeView).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Flips between the two layouts: staggered becomes list, and list becomes
                // staggered.
                if (layoutMode != LAYOUT_STAGGERED) {
                    layoutMode = LAYOUT_STAGGERED;
                } else {
                    layoutMode = LAYOUT_LIST;
                }

                // The icon follows the new layoutMode before reloadByLayout swaps the adapter.
                ivTradeChangeView.setImageResource(layoutMode == LAYOUT_STAGGERED ? R.mipmap.ic_transaction_grid : R.mipmap.ic_transaction_list);
                reloadByLayout();
            }
        });
        RxView.clicks(rlTip).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDialog commonDialog = new CommonDialog(mActivity);
                // The announcement text is a format string filled with the app's name.
                commonDialog.setMsg(String.format(getString(R.string.transaction_announcement_popup), getResources().getString(R.string.app_name)));
                commonDialog.setPositiveBtn(getString(R.string.i_got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                commonDialog.show();
            }
        });
        RxView.clicks(ivClose).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Closing the tip bar replaces it with a plain divider line.
                rlTip.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 显示发布类型选择器
     */
    public final void showPutOnPicker() {
        // The label highlight and up arrow mark the panel as open; hidePutOnPicker reverts both.
        flPutOnType.show();
        tvPutOn.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_up);
    }

    /**
     * 隐藏发布类型选择器
     */
    public final void hidePutOnPicker() {
        flPutOnType.hide();
        tvPutOn.setTextColor(getResources().getColor(R.color.black));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_down);
    }

    public void hideTitle() {
        toolbar.setVisibility(View.GONE);
    }

    public final void initRxBus() {
        // The handler only sets a flag, so an event that arrives while the fragment is in the
        // background causes a reload when it resumes, not right away.
        rxBusSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                if ("refresh_buy_list".equals(event)) {
                    needRefresh = true;
                }
            }
        });
    }

    /**
     * 按所选游戏加载交易列表
     */
    public void loadWithGame(BeanGame game) {
        // Filters are reset first, even when game is null; in that case the label and sort are
        // reset but no reload runs.
        resetFilters();
        if (game != null) {
            String gameId = game.getId();
            //保存搜索结果
            this.tvSearchGame.setVisibility(View.GONE);
            this.llChooseGameGreen.setVisibility(View.VISIBLE);
            tvChooseGameGreen.setText(game.getTitle());
            this.gameId = gameId;
            // onRefresh clears the map again; clearing here as well also drops any reply that
            // lands before the new request is sent.
            clearPendingRequests();
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Reply from the game picker started by the search field with request code 1; only
            // result code 1 with data is handled.
            case 1: {
                // 搜索游戏返回
                if (resultCode == 1 && data != null) {
                    // The picker is expected to return the game as a Serializable extra named
                    // "game_bean".
                    BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");

                    if (beanGame != null) {
                        String gameId = beanGame.getId();
                        //保存搜索结果
                        this.tvSearchGame.setVisibility(View.GONE);
                        this.llChooseGameGreen.setVisibility(View.VISIBLE);
                        tvChooseGameGreen.setText(beanGame.getTitle());
                        // When the chosen game has a null id, the chip still shows its title, but
                        // gameId and the list keep the previous game. Unlike loadWithGame, this
                        // path keeps the current filters.
                        if (gameId != null) {
                            this.gameId = gameId;
                            swipeRefreshLayout.setRefreshing(true);
                            onRefresh();
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * 重置筛选条件
     */
    public final void resetFilters() {
        // The null checks let this run before the views are bound, when these fields are still
        // null.
        if (tvPutOn != null) {
            tvPutOn.setText(R.string.latest_release);
        }
        if (flPutOnType != null) {
            // Resets the picker panel's own selection through setRgType so it agrees with the
            // restored label.
            flPutOnType.setRgType();
        }
        this.sortType = 1;
        this.filterType = 0;
        this.priceSort = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription with the view, so events after that point no longer set
        // needRefresh.
        RxBus.unsubscribe(rxBusSubscription);
    }

    @Override
    public void onLoadMore() {
        // Uses the current page, which each successful reply has already moved on by one, so this
        // fetches the next page.
        loadTradeList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing before the new request means a slower reply from earlier filters cannot
        // overwrite the fresh list.
        clearPendingRequests();
        if (recyclerView != null) {
            // Null-checked because a refresh can be requested before the list view exists.
            recyclerView.scrollToPosition(0);
        }
        loadTradeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh();
        }
    }

    /**
     * 根据当前筛选条件和布局类型加载交易列表
     */
    public final void loadTradeList() {
        // The current time in milliseconds keys this request; onRefresh and loadWithGame clear the
        // map to cancel it.
        Long requestKey = System.currentTimeMillis();
        pendingRequests.put(requestKey, false);

        // Every filter is sent as a string: with sortType 2, priceSort 11 and filterType 0 the
        // request carries "2", "11" and "0" after the page number and a fixed "0".
        GameApi.getInstance().getTradeList(
                mActivity,
                page,
                String.valueOf(0),
                String.valueOf(this.sortType),
                String.valueOf(this.priceSort),
                String.valueOf(this.filterType),
                gameId,
                "",
                new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jbean) {
                        // Cleared before the checks below, so even a discarded reply stops the
                        // pending resume reload.
                        needRefresh = false;
                        if (destroyed) {
                            return;
                        }
                        Boolean isCancelled = pendingRequests.get(requestKey);
                        // A null here means the map was cleared after this request was sent, so
                        // the reply belongs to old filters or an old page count.
                        if (isCancelled == null || isCancelled) {
                            return;
                        }

                        JBeanXiaoHaoTrade.DataBean dataBean = jbean.getData();
                        if (dataBean != null) {
                            List<BeanXiaoHaoTrade> newItems = dataBean.getList();
                            // 根据当前布局类型分别添加数据到对应适配器
                            switch (getLayoutModeValue()) {
                                case LAYOUT_LIST:
                                    // Page 1 replaces the adapter's items and later pages append;
                                    // the page counter is shared, so a reply goes to whichever
                                    // layout is active when it arrives.
                                    boolean clearListPrev = (page == 1);
                                    listAdapter.addItems(newItems, clearListPrev);
                                    listLoaded = true;
                                    gridLoaded = false;
                                    break;
                                case LAYOUT_STAGGERED:
                                    boolean clearGridPrev = (page == 1);
                                    gridAdapter.addItems(newItems, clearGridPrev);
                                    gridLoaded = true;
                                    listLoaded = false;
                                    break;
                            }

                            // Reports whether this page held any items to the list view, then
                            // advances the page only after a successful reply, so a failed load
                            // retries the same page.
                            recyclerView.onOk(newItems.size() > 0, null);
                            page++;
                            // Shows any notice carried in the reply; the callback does nothing.
                            PromoManager.getInstance().showNotice(mActivity, dataBean.getNotice(), () -> { });
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (destroyed) {
                            return;
                        }
                        Boolean isCancelled = pendingRequests.get(requestKey);
                        if (isCancelled == null || isCancelled) {
                            return;
                        }
                        // Only a reply that is still current reports its error code and message to
                        // the list view.
                        recyclerView.onNg(code, msg);
                        needRefresh = false;
                    }
                }
        );
    }

    /**
     * 切换发布类型选择器显示状态
     */
    public final void togglePutOnPicker(int type) {
        // Opens the panel when hidden and closes it when shown, so one tap handler serves both.
        if (type == TYPE_PUT_ON) {
            if (flPutOnType.isShown()) {
                hidePutOnPicker();
            } else {
                showPutOnPicker();
            }
        }
    }

}
