/*
 * Shows one game library's games in a refreshable list without paging. start passes the library id
 * as the "id" extra, initData reads it into libraryId, and each refresh resets page to 1 and
 * requests that library through GameApi. A reply with data sets the screen title and hands the
 * game list to the adapter. A reply without data shows the empty layout, and a failed request
 * passes its code and message to the recycler view. onCreate turns load-more off and sets up the
 * adapter and a custom empty view.
 */
package com.a3733.gamebox.ui.up;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameLibraryMoreAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class GameLibraryMoreActivity extends BaseRecyclerActivity {

    /**
     * Static accessors to inherited and own fields, used from the HTTP callback in loadData.
     */
    public static HMEmptyLayout getEmptyLayout(GameLibraryMoreActivity activity) {
        return activity.emptyLayout;
    }

    public static GameLibraryMoreAdapter getGameAdapter(GameLibraryMoreActivity activity) {
        return activity.adapter;
    }

    public static HMRecyclerView getRecyclerView(GameLibraryMoreActivity activity) {
        return activity.recyclerView;
    }

    public static HMRecyclerView getRecyclerViewAlt(GameLibraryMoreActivity activity) {
        return activity.recyclerView;
    }

    public static int getPage(GameLibraryMoreActivity activity) {
        return activity.page;
    }

    public GameLibraryMoreAdapter adapter;

    /**
     * The extra key "id" must match the key read in initData.
     */
    public static void start(Context context, String libraryId) {
        Intent i = new Intent(context, GameLibraryMoreActivity.class);
        i.putExtra("id", libraryId);
        context.startActivity(i);
    }

    /**
     * Null when the activity is opened without the "id" extra, and it is sent to the request
     * unchanged.
     */
    public String libraryId;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.swipeRefreshLayout)
    View swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_library_more;
    }

    @Override
    public void initData() {
        libraryId = getIntent().getStringExtra("id");
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the callback in loadData pass true as the second argument to
        // addItems.
        page = 1;
        loadData(libraryId);
    }

    /**
     * Does nothing; onCreate turns load-more off on the recycler view.
     */
    @Override
    public void onLoadMore() {

    }

    public final void loadData(String libraryId) {
        GameApi.getInstance()
                .getGameLibraryMore(GameLibraryMoreActivity.this,
                        libraryId,
                        new HttpCallback<BeanGameLibraryMore>() {
                            @Override
                            public void onOk(BeanGameLibraryMore obj) {
                                // A null reply or null data counts as no content, so the empty
                                // layout is shown instead of the list.
                                if (obj != null && obj.getData() != null) {
                                    setTitleText(obj.getData().getTitle());
                                    List<BeanGame> list = obj.getData().getGameList();
                                    // The flag is true only while page is 1, as it is after
                                    // onRefresh.
                                    getGameAdapter(GameLibraryMoreActivity.this).addItems(
                                            list,
                                            getPage(GameLibraryMoreActivity.this) == 1);
                                    getRecyclerViewAlt(GameLibraryMoreActivity.this).onOk(false, null);
                                } else {
                                    getEmptyLayout(GameLibraryMoreActivity.this).onNg(true, null);
                                }
                            }

                            @Override
                            public void onNg(int code, String msg) {
                                // Failures are reported through the recycler view, not the empty
                                // layout used for replies that have no data.
                                getRecyclerView(GameLibraryMoreActivity.this).onNg(code, msg);
                            }
                        });
    }

    public final void setupAdapter() {
        adapter = new GameLibraryMoreAdapter(this);
        // No footer row is shown, since load-more is switched off in onCreate.
        adapter.setEnableFooter(false);
        recyclerView.setAdapter(adapter);
    }

    public final void setupEmptyView() {
        View vEmptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        // Transparent, so whatever lies behind the empty layout shows through.
        vEmptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = vEmptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(vEmptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
        setToolbarLineViewVisibility(View.GONE);

        swipeRefreshLayout.setBackgroundResource(R.color.white);

        boolean hasLoadMore = false;
        recyclerView.setLoadMoreEnabled(hasLoadMore);

        // Both setups use recyclerView and emptyLayout, which must already be set up by the time
        // super.onCreate returns.
        setupAdapter();
        setupEmptyView();
    }
}
