/*
 * Shows a paged list of trade records, optionally narrowed to one game picked on another screen.
 * onRefresh resets page and both onRefresh and onLoadMore call requestTransactions, which passes
 * each successful page to the adapter and advances page. Tapping tvSearch opens the game picker
 * for a result. A returned game stores its id in gameId, swaps the search field for a chip showing
 * the game title, and refreshes. Tapping the chip clears gameId, restores the search field and
 * refreshes without the filter.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoChooseGameActivity;
import com.a3733.gamebox.tab.adapter.TransactionConclusionAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

/*
    交易中心
 */
public class HomeTransactionFragment extends BaseRecyclerFragment {

    /**
     * Used as the page value that a refresh resets to, and also sent as the fixed third request
     * argument as the string "1".
     */
    public static final int FIRST_PAGE = 1;
    /**
     * Sent as "0" for two of the request arguments.
     */
    public static final int FLAG_OFF = 0;
    public static final String EMPTY_TEXT = "";
    public static final int MODE_DEFAULT = 0;
    /**
     * Serves as both the request code and the result code that onActivityResult expects.
     */
    public static final int REQUEST_CHOOSE_GAME = 1;

    /**
     * When true, the root layout gets top padding equal to the status bar height, so content
     * starts below the status bar.
     */
    public boolean transStatusBar;

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;

    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;

    /**
     * Sent as the string "0" in the trade list request.
     */
    public static final int STATE_NONE = 0;
    /**
     * An empty value means no game filter. It is set from the picker result and cleared when the
     * chip is tapped.
     */
    public String gameId = "";

    public TransactionConclusionAdapter adapter;

    /**
     * The flag travels in the arguments bundle; readArguments reads it back and uses true when the
     * key is absent.
     */
    public static HomeTransactionFragment newInstance(boolean transStatusBar) {
        HomeTransactionFragment homeTransactionFragment = new HomeTransactionFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        homeTransactionFragment.setArguments(args);
        return homeTransactionFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_transaction;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        transStatusBar = arguments.getBoolean("trans_status_bar", true);
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);
        //使用适配器
        adapter = new TransactionConclusionAdapter(mActivity);
        // The adapter must be in place before any response arrives, because onOk writes into it.
        recyclerView.setAdapter(adapter);
        showEmptyView();
        if (transStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next response replace the list, because addItems receives page
        // == FIRST_PAGE as true.
        page = FIRST_PAGE;
        requestTransactions();
    }

    @Override
    public void onLoadMore() {
        requestTransactions();
    }


    /**
     * 获取交易动态
     */
    public final void requestTransactions() {
        // Arguments in order are page, "1", "0", "0", "0", gameId and an empty string. For
        // example, after a refresh page 1 replaces the list and page becomes 2. A following
        // load-more then requests page 2, appends it, and leaves page at 3.
        GameApi.getInstance().getTradeList(mActivity, page, FIRST_PAGE + "", FLAG_OFF + "", FLAG_OFF + "",
                STATE_NONE + "", gameId + "", EMPTY_TEXT, new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        JBeanXiaoHaoTrade.DataBean dataBean = jBeanXiaoHaoTrade.getData();
                        // When the response has no data, the list, page and refresh state are all
                        // left unchanged.
                        if (dataBean != null) {
                            List<BeanXiaoHaoTrade> list = dataBean.getList();
                            adapter.addItems(list, page == FIRST_PAGE);
                            // Tells the list view whether this page held any items.
                            recyclerView.onOk(list.size() > 0, null);
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Skips the UI update when the failure arrives after the fragment is
                        // destroyed.
                        if (destroyed)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * 显示空状态
     */
    public final void showEmptyView() {
        @SuppressLint("InflateParams") View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_transaction_dynamics);
        emptyLayout.setEmptyView(emptyView);
    }

    @OnClick({R.id.tvSearch, R.id.llChooseGameGreen})
    public void OnClick(View v) {
        // Ignores repeated taps that come too quickly after the previous one.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvSearch:
                // 跳转到选择游戏页面
                ActivityLauncher.startForResult(this, TransactionXiaoHaoChooseGameActivity.class,
                        REQUEST_CHOOSE_GAME);
                break;
            case R.id.llChooseGameGreen:
                // Returns to the unfiltered state. Hiding the chip and showing the search field
                // reverses what onActivityResult does.
                tvSearch.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                // reset
                gameId = EMPTY_TEXT;
                onRefresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从选择游戏页面回来
        if (requestCode == REQUEST_CHOOSE_GAME && resultCode == REQUEST_CHOOSE_GAME && data != null) {
            BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");
            if(beanGame != null){
                // This local shadows the field. The chip and its title are shown even when the id
                // is null, but only a non-null id replaces the filter and triggers a refresh.
                String gameId = beanGame.getId();
                tvSearch.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(beanGame.getTitle());
                if (gameId != null) {
                    this.gameId = gameId;
                    onRefresh();
                }
            }
        }
    }
}
