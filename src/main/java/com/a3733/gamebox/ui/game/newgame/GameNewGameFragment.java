/*
 * A paged list whose content depends on the cateType argument. Type 1 is the new-game list with
 * today and yesterday sections, type 2 is a top list, and type 3 is the user's subscribed games.
 * onViewCreated sets the adapter for the type. onRefresh resets page to 1, and loadData sends the
 * request for the type. Types 1 and 3 add each page to the shared gameList, hand the whole list to
 * the adapter and then move page on. onShownChanged starts the subscribe list once the user has
 * logged in, and onDestroyView frees the video players. Separate helpers build date-group headers
 * from the games' time strings.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.group.GroupItemDecoration;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameNewGameAdapter;
import com.a3733.gamebox.adapter.GameNewGameSubscribeAdapter;
import com.a3733.gamebox.adapter.homepage.GameNewGameTopAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.homepage.JGameNewGame;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import java.util.ArrayList;
import java.util.List;

import grouping.GroupItem;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

public class GameNewGameFragment extends BaseRecyclerFragment {
    public static final String GAME_CATE_TYPE = "game_cate_type";

    public GameNewGameAdapter gameAdapter;
    /**
     * Holds every loaded page for types 1 and 3; it is cleared whenever a page-1 response arrives.
     */
    public List<BeanGame> gameList = new ArrayList<>();

    public GameNewGameSubscribeAdapter subscribeAdapter;
    /**
     * Set to whether the user was logged in when the view was built, and set true once
     * onShownChanged has started a load.
     */
    public boolean subscribeLoaded;

    public int cateType;
    public GameNewGameTopAdapter topAdapter;
    /**
     * Stays null until addDateDecoration runs; until then updateDateGroups computes groups but
     * sets none.
     */
    public GroupItemDecoration dateDecoration;

    public GameNewGameFragment() {
    }

    public static GameNewGameFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(GAME_CATE_TYPE, index);
        GameNewGameFragment fragment = new GameNewGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_new_game;
    }

    @Override
    public void onViewCreated(View self, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(self, container, savedInstanceState);

        // cateType comes from readArguments. A value other than 1, 2 or 3 leaves the list with no
        // adapter.
        switch (cateType) {
            case 1:
                gameAdapter = new GameNewGameAdapter(mActivity);
                recyclerView.setAdapter(gameAdapter);
                break;
            case 2:
                topAdapter = new GameNewGameTopAdapter(mActivity);
                recyclerView.setAdapter(topAdapter);
                break;
            case 3:
                subscribeAdapter = new GameNewGameSubscribeAdapter(mActivity);
                recyclerView.setAdapter(subscribeAdapter);

                // If the user is already logged in here, onShownChanged will not refresh. If not,
                // the first time the tab is shown after login it will.
                subscribeLoaded = UserSession.getInstance().isLoggedIn();
                break;
        }
    }

    @Override
    public void readArguments() {
        // A missing argument reads as 0, which gives no adapter and makes loadData request
        // nothing.
        cateType = getArguments().getInt(GAME_CATE_TYPE);
    }

    @Override
    public void onRefresh() {
        // With page back at 1, the callbacks clear gameList before adding, so a refresh replaces
        // the list instead of adding to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        // Types 1 and 2 use the same endpoint, which tells them apart by cateType; any other value
        // sends no request.
        switch (cateType) {
            case 1:
            case 2:
                loadNewsList();
                break;
            case 3:
                loadSubscribeList();
                break;
        }
    }

    public final void loadSubscribeList() {
        GameApi.getInstance().getSubscribedGames(page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                // This local list hides the field of the same name, so the field is reached
                // through GameNewGameFragment.this.
                List<BeanGame> gameList = bean.getData().getList();
                if (page == 1) {
                    GameNewGameFragment.this.gameList.clear();
                }

                GameNewGameFragment.this.gameList.addAll(gameList);
                // The adapter gets the whole accumulated list, not just this page.
                subscribeAdapter.addItems(GameNewGameFragment.this.gameList, true);
                // Passes whether this page held any games, so an empty page (for example page 4
                // with 0 items) is the signal that reaches the list.
                recyclerView.onOk(gameList.size() > 0, bean.getMsg());
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Unlike loadNewsList, the error is passed on even after the page is destroyed.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void loadNewsList() {
        GameApi.getInstance().getNewGameListV2(mActivity, cateType, page, new HttpCallback<JGameNewGame>() {
            @Override
            public void onOk(JGameNewGame bean) {
                JGameNewGame.DataBean data = bean.getData();
                List<BeanGame> gameList = data.getList();
                switch (cateType) {
                    case 1:
                        if (gameAdapter != null) {
                            gameAdapter.setTime(bean.getTime());
                        }
                        List<BeanGame> todayList = data.getTodayList();
                        List<BeanGame> yesterdayList = data.getYesterdayList();
                        // Only page 1 puts the today and yesterday sections first. For example, 2
                        // today, 3 yesterday and 10 listed games give 15 rows; page 2 with 10 more
                        // gives 25.
                        if (page == 1) {
                            GameNewGameFragment.this.gameList.clear();
                            if (todayList != null && !todayList.isEmpty()) {
                                for (BeanGame beanGame : todayList) {
                                    // View type 1 marks today's games and 2 marks yesterday's, so
                                    // the adapter can lay them out apart from the plain list.
                                    beanGame.setViewType(1);
                                }
                                GameNewGameFragment.this.gameList.addAll(todayList);
                            }
                            if (yesterdayList != null && !yesterdayList.isEmpty()) {
                                for (BeanGame beanGame : yesterdayList) {
                                    beanGame.setViewType(2);
                                }
                                GameNewGameFragment.this.gameList.addAll(yesterdayList);
                            }
                        }
                        GameNewGameFragment.this.gameList.addAll(gameList);
                        gameAdapter.addItems(GameNewGameFragment.this.gameList, true);
                        page++;
                        recyclerView.onOk(gameList.size() > 0, bean.getMsg());
                        break;
                    case 2:
                        // Replaces the items on page 1 and adds them otherwise, passing only this
                        // response. Because page is not advanced here, every load asks for the
                        // same page.
                        topAdapter.addItems(gameList, page == 1);
                        recyclerView.onOk(false, bean.getMsg());
                        break;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors are dropped once the page is destroyed.
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * A single inflated header view is passed to GroupItemDecoration, and bindHeader fills its
     * text from each group's "name" entry.
     */
    public final void addDateDecoration() {
        View groupView = LayoutInflater.from(getActivity()).inflate(R.layout.include_layout_add_date, null);
        groupView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        TextView tvAddDate = groupView.findViewById(R.id.tvAddDate);
        tvAddDate.setTextColor(Color.parseColor("#666666"));
        // The size is set in pixels, because DensityUtil.sp already returns a pixel value for
        // 10sp.
        tvAddDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp(10.0F));

        dateDecoration = new GroupItemDecoration(getActivity(), groupView, new GroupItemDecoration.GroupHeaderBinder() {
            @Override
            public void bindHeader(View headerView, GroupItem groupData) {
                TextView tvAddDate = headerView.findViewById(R.id.tvAddDate);
                tvAddDate.setText(groupData.get("name").toString());
            }
        });
        recyclerView.addItemDecoration(dateDecoration);
    }

    /**
     * isNews picks the news time string; otherwise the start time string is used. An empty or
     * missing list leaves the groups unchanged.
     */
    public final void updateDateGroups(boolean isNews) {
        if (gameList == null || gameList.size() == 0) {
            return;
        }

        List<GroupItem> groups = new ArrayList<>();
        String preDate = "";
        for (int i = 0; i < gameList.size(); i++) {
            BeanGame game = gameList.get(i);
            String date;
            if (isNews) {
                date = game.getNewsTimeString();
            } else {
                date = game.getStartTimeString();
            }
            // Each date is compared only with the one before it. For dates X, X, Y, X, groups
            // start at indices 0, 2 and 3, so a date that comes back later opens a new group.
            if (!date.equals(preDate)) {
                preDate = date;
                GroupItem groupItem = new GroupItem(i);
                groupItem.put("name", preDate);
                groups.add(groupItem);
            }
        }

        if (dateDecoration != null) {
            dateDecoration.setGroup(groups);
        }
    }

    @Override
    public void onDestroyView() {
        // Each adapter stops its own video, and then the shared JCMediaManager player is freed.
        if (gameAdapter != null) {
            gameAdapter.releaseVideo();
            JCMediaManager.instance().releaseMediaPlayer();
        }
        if (subscribeAdapter != null) {
            subscribeAdapter.releaseVideo();
            JCMediaManager.instance().releaseMediaPlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isInitiative) {
        super.onShownChanged(isShown, isInitiative);
        // Reload the subscribe list once the user has logged in
        if (isShown && cateType == 3) {
            boolean isLogin = UserSession.getInstance().isLoggedIn();
            // The flag is set before onRefresh, so showing the tab again does not reload it a
            // second time.
            if (!subscribeLoaded && isLogin) {
                subscribeLoaded = true;
                onRefresh();
            }
        }
    }
}
