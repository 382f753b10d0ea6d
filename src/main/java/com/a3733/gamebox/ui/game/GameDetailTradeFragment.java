/*
 * Lists trades for one game, page by page, from GameApi using fixed sort, type, filter, status and
 * keyword values. readArguments takes the game and its id from the "item" argument, and loadTrades
 * sends that id. Each successful response posts the total count on RxBus, shows an empty-state
 * header for an empty first page, appends the items and advances page. onRefresh resets page to 1
 * first. Responses that arrive after the fragment is destroyed are ignored.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import bus.RxBus;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

public class GameDetailTradeFragment extends BaseRecyclerFragment {

    /**
     * Fixed query values, passed as strings ("0" or empty) by loadTrades and never changed in this
     * class.
     */
    public static final String DEFAULT_KEYWORD = "";
    public static final int DEFAULT_SORT = 0;
    public static final int DEFAULT_FILTER = 0;
    public static final int DEFAULT_TYPE = 0;
    public static final int XIAOHAO_STATUS = 0;

    public static GameDetailTradeFragment newInstance(BeanGame beanGame) {
        GameDetailTradeFragment fragment = new GameDetailTradeFragment();

        Bundle args = new Bundle();
        args.putSerializable("item", beanGame);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    public BuyXiaoHaoAdapter adapter;

    @Override
    public void readArguments() {
        game = (BeanGame) getArguments().getSerializable("item");
        if (game != null) {
            // With no game argument, gameId stays null and loadTrades still sends it.
            gameId = game.getId();
        }
    }

    public BeanGame game;
    public String gameId;

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        adapter = new BuyXiaoHaoAdapter(mActivity, true);
        recyclerView.setAdapter(adapter);

        initEmptyView();
    }

    /**
     * Registers a "no transaction" view as the base layout's empty view, separate from the header
     * that loadTrades adds for an empty first page.
     */
    public final void initEmptyView() {
        View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_transaction_dynamics2);
        emptyLayout.setEmptyView(empty);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadTrades();
    }

    @Override
    public void onLoadMore() {
        loadTrades();
    }

    public final void loadTrades() {
        GameApi.getInstance().getTradeList(mActivity, page, String.valueOf(DEFAULT_SORT),
                String.valueOf(DEFAULT_TYPE), String.valueOf(DEFAULT_FILTER), String.valueOf(XIAOHAO_STATUS), gameId,
                DEFAULT_KEYWORD, new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        // Drops a late response so views of a destroyed fragment are not touched.
                        if (destroyed) {
                            return;
                        }
                        JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                        // With no data, nothing is updated and page is not advanced, so the next
                        // load repeats the same page.
                        if (data == null) {
                            return;
                        }

                        // Posts the total trade count as a CommentInfo with true, for
                        // GameDetailActivity subscribers.
                        RxBus.getInstance().post(new GameDetailActivity.CommentInfo(true, data.getCount()));

                        List<BeanXiaoHaoTrade> list = data.getList();
                        // Only an empty first page gets the 350 dp message header, and every other
                        // response clears it. For example, an empty page 2 removes no rows and
                        // appends nothing.
                        if (page == 1 && (list == null || list.isEmpty())) {
                            View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
                            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(350)));

                            TextView tvEmpty = empty.findViewById(R.id.tvEmpty);
                            tvEmpty.setText(R.string.no_transaction_dynamics2);

                            adapter.setHeaderViewHolder(new HMBaseViewHolder(empty) {
                                @Override
                                public void onBind(int position) {
                                }
                            });
                        } else {
                            adapter.setHeaderViewHolder(null);
                        }
                        adapter.addItems(list, page == 1);
                        // The flag is false when the list is null or empty.
                        recyclerView.onOk(list != null && list.size() > 0, null);
                        // Incremented after the adapter update, so the next onLoadMore requests
                        // the next page. onNg leaves page unchanged.
                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (destroyed) {
                            return;
                        }

                        // Checked because the view may not exist when the failure arrives.
                        if (recyclerView != null) {
                            recyclerView.onNg(code, msg);
                        }
                    }
                });
    }

}
