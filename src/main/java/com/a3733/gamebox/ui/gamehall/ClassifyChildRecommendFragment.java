/*
 * Shows a fixed two-entry side index next to a paged game list and reloads the list from page 1
 * whenever the selected entry changes. Loading runs refresh → loadCurrentList → loadRecommendGames
 * or loadClassifyGames → addGames. The fields page and selectedIndex are shared with the network
 * callbacks, which drop any response whose page or index no longer matches, so late replies after
 * a switch are ignored. Video playback is paused or resumed as the fragment is shown or hidden,
 * and released on destroy.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexAdapter;
import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import video.VideoPlayback;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import app.util.VideoAutoPlayHelper;

public class ClassifyChildRecommendFragment extends BaseRecyclerFragment {

    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    public List<BeanClassifyIndex> indexList = new ArrayList<>();
    public ClassifyIndexAdapter indexAdapter;
    public ClassifyGameListAdapter gameListAdapter;

    /**
     * Entry whose list is shown; callbacks compare it by reference, which works because the same
     * objects from indexList are passed to the loaders.
     */
    public BeanClassifyIndex selectedIndex;
    /**
     * Next page to request: 0 until the first refresh sets it to 1, then increased by addGames
     * after each accepted response.
     */
    public int page;
    /**
     * Flag returned by VideoPlayback.setVideoPause, kept so the next show or hide call gets the
     * previous state.
     */
    public boolean videoPaused;
    public boolean transStatusBar;

    public static ClassifyChildRecommendFragment newInstance(boolean transStatusBar) {
        ClassifyChildRecommendFragment fragment = new ClassifyChildRecommendFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_child_recommend;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup mContainer, Bundle savedInstanceState) {
        super.onViewCreated(rootView, mContainer, savedInstanceState);
        setupViews();
        initListener();
    }

    @Override
    public void readArguments() {
        // Defaults to false when the key set by newInstance is absent.
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    /**
     * Tags every game with view type 1112 and passes page == 1 to addItems as its flag, then
     * advances page so the next onLoadMore asks for the following page; e.g. refresh sets page 1,
     * its reply is accepted, and page becomes 2.
     */
    public final void addGames(JBeanGameList jBeanGames, int page) {
        List<BeanGame> games = jBeanGames.getData().getList();
        for (BeanGame game : games) {
            game.setViewType(1112);
        }
        gameListAdapter.addItems(games, page == 1);
        this.page++;
        // The list is told whether this response had any games, and the no-data image follows this
        // response's size alone.
        recyclerView.onOk(games.size() > 0, jBeanGames.getMsg());
        ivNoData.setVisibility(games.size() != 0 ? View.GONE : View.VISIBLE);
    }

    public final void loadCurrentList() {
        // Class id "1" goes to the recommend loader; any other id goes to the speed-up loader.
        if ("1".equals(selectedIndex.getClassId())) {
            // 综合
            loadRecommendGames(selectedIndex, page);
        } else {
            // 加速
            loadClassifyGames(selectedIndex, page);
        }
    }

    public final void setupViews() {
        indexAdapter = new ClassifyIndexAdapter(getActivity());
        indexAdapter.setOnItemClickListener(new ClassifyIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BeanClassifyIndex classifyList) {
                // Marks the entry in the adapter and swaps selectedIndex before refresh, so the
                // reload and its callback guard both use the new entry.
                indexAdapter.setUserSelectedClassify(classifyList);
                selectedIndex = classifyList;
                refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIndex.setLayoutManager(layoutManager);
        rvIndex.setAdapter(indexAdapter);

        // The index list is built locally with fixed ids, not fetched.
        indexList.add(new BeanClassifyIndex("综合","1"));
        indexList.add(new BeanClassifyIndex("加速","2"));

        indexAdapter.addItems(indexList, true);

        // Selecting the first entry here gives selectedIndex a value before any load can read it.
        if (null != indexList && !indexList.isEmpty()) {
            BeanClassifyIndex classifyList = indexList.get(0);
            indexAdapter.setUserSelectedClassify(classifyList);
            this.selectedIndex = classifyList;
        }

        gameListAdapter = new ClassifyGameListAdapter(getActivity());
        recyclerView.setAdapter(gameListAdapter);
        VideoAutoPlayHelper.attachScrollAutoPlay(mActivity, recyclerView);
    }

    /**
     * 加载综合分类的游戏列表
     */
    public final void loadRecommendGames(final BeanClassifyIndex index, final int page) {
        GameApi.getInstance().getRecommendGames(page, "", mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGames) {
                // Drops stale replies: if the user switched from "1" to "2" while page 1 of "1"
                // was loading, index no longer equals selectedIndex and the reply is ignored.
                if (page != ClassifyChildRecommendFragment.this.page || index != selectedIndex) return;
                addGames(jBeanGames, page);
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors are forwarded only while recyclerView is set.
                if (recyclerView != null) recyclerView.onNg(code, msg);
            }
        });
    }

    public final void loadClassifyGames(final BeanClassifyIndex classifyList, final int page) {
        GameApi.getInstance().getSpeedUpList(page,"0","0", mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGames) {
                // Same stale-reply guard as loadRecommendGames: page and entry must both still
                // match.
                if (page != ClassifyChildRecommendFragment.this.page || classifyList != selectedIndex) return;
                addGames(jBeanGames, page);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void initListener() {
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        loadCurrentList();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's videos and the shared media player before the base teardown runs.
        gameListAdapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }


    public void refresh() {
        // The spinner is shown first; the swipe layout may be null, so it is checked.
        if (null != swipeRefreshLayout) swipeRefreshLayout.setRefreshing(true);

        scrollToTop();
        // Resetting page to 1 makes the callback guard accept page 1 and makes addGames treat the
        // reply as the first page.
        page = 1;
        loadCurrentList();
    }

    @Override
    public void onShownChanged(boolean shown, boolean isViewCreated) {
        super.onShownChanged(shown, isViewCreated);
        if (shown) {
            // Passes true when shown and false when hidden, together with the stored flag, and
            // keeps the returned flag for the next change.
            videoPaused = VideoPlayback.setVideoPause(true, videoPaused);
        } else {
            videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
        }
    }
}
