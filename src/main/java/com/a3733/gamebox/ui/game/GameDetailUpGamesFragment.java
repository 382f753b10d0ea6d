/*
 * Shows the up-game list that comes inside the game detail passed as an argument, with no network
 * request. Pull-to-refresh and load-more are turned off. onViewCreated fills the adapter once and
 * shows the empty view when the list is null or empty, and onRefresh only repeats the status
 * report.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.adapter.GameDetailUpGameAdapter;

public class GameDetailUpGamesFragment extends BaseRecyclerFragment {

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    public static GameDetailUpGamesFragment newInstance(JBeanGameDetail.DataBean dataBean) {
        GameDetailUpGamesFragment fragment = new GameDetailUpGamesFragment();

        Bundle args = new Bundle();
        args.putSerializable("item", dataBean);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    public void readArguments() {
        // gameDetail must not be null, because onViewCreated calls getUpGameList on it directly.
        gameDetail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");
    }

    public JBeanGameDetail.DataBean gameDetail;

    public GameDetailUpGameAdapter adapter;

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        // Fixed literal text for the inline empty view.
        tvEmpty.setText("暂无数据");
        adapter = new GameDetailUpGameAdapter(mActivity, gameDetail.getUpGameList());
        recyclerView.setAdapter(adapter);
        // The whole list arrives with the argument, so paging and refresh are disabled.
        recyclerView.setLoadMoreEnabled(false);
        setRefreshEnable(false);

        // Reports true only for a non-null list of size greater than 0, the same test that hides
        // the empty view below.
        recyclerView.onOk(gameDetail.getUpGameList() != null && gameDetail.getUpGameList().size() > 0, null);
        if (gameDetail.getUpGameList() == null || gameDetail.getUpGameList().size() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    public final void initEmptyView() {
        View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无游戏");

        emptyLayout.setEmptyView(empty);
    }

    @Override
    public void onRefresh() {
        // Re-reports the state of the stored list without loading anything.
        recyclerView.onOk(gameDetail.getUpGameList() != null && gameDetail.getUpGameList().size() > 0, null);
    }

    /**
     * Left empty because load-more is disabled in onViewCreated.
     */
    @Override
    public void onLoadMore() {

    }
}
