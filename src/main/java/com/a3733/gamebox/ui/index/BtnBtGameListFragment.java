/*
 * Shows a paged list of games for one id and sort order, reading the type and size filters from
 * the hosting BtnBtGameListActivity on every page load. onRefresh resets page to 1. When gameId is
 * "10003" and the user is logged in, it first calls loadInitialData, which may build a featured
 * row that sits at the top of page 1; in every other case it goes straight to loadPage. loadPage
 * chooses a themed or a non-themed endpoint, hands the results to the adapter and advances the
 * inherited page counter on success. A "game_list" string on RxBus while the fragment is shown, or
 * a re-show with changed filters, clears the list and reloads; the bus subscription is released in
 * onDestroyView.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;

public class BtnBtGameListFragment extends BaseRecyclerFragment {

    /**
     * Synthetic row carrying a nested game list, put at index 0 of page 1 only; null means page 1
     * gets no extra row.
     */
    public BeanGame featuredGame;
    public Disposable subscription;
    public String gameId;
    /**
     * typeId and sizeId are snapshots of the activity's filters taken at the last loadPage;
     * onShownChanged compares them with the activity's current values to detect a filter change.
     */
    public String typeId;
    public String sizeId;
    public String sortOrder;

    public GameAdapter adapter;
    public BtnBtGameListActivity activity;

    /**
     * The "id" and "order" keys stored here are the ones readArguments reads back.
     */
    public static BtnBtGameListFragment newInstance(String id, String order) {
        BtnBtGameListFragment fragment = new BtnBtGameListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        adapter = new GameAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        RxBus rxBus = RxBus.getInstance();
        subscription = rxBus.toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String key) throws Exception {
                        if ("game_list".equals(key) && isShown()) {
                            adapter.clear();
                            emptyLayout.startLoading(true);
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        gameId = arguments.getString("id");
        sortOrder = arguments.getString("order");
        // The cast throws ClassCastException unless the hosting activity is a
        // BtnBtGameListActivity.
        activity = (BtnBtGameListActivity) mActivity;
    }

    public final void loadPage(final int page) {
        typeId = activity.getTypeId();
        sizeId = activity.getSizeId();
        if (activity.isTheme()) {
            // The themed call passes an empty string first and then the same filters as the
            // non-themed branch.
            GameApi.getInstance().getGameListByFilter("", typeId, sortOrder, gameId,
                    sizeId, page, mActivity, new HttpCallback<JBeanGameList>() {
                        @Override
                        public void onOk(JBeanGameList jo) {
                            List<BeanGame> list = jo.getData().getList();
                            // Adding the featured row only on page 1 keeps it from repeating; a
                            // page 1 with 20 games becomes 21 rows.
                            if (featuredGame != null && page == 1) {
                                list.add(0, featuredGame);
                            }
                            adapter.addItems(list, page == 1);
                            // page advances only on success, so a failed page is requested
                            // again by the next load-more.
                            BtnBtGameListFragment.this.page++;
                            // The flag counts the featured row, so page 1 reports rows even when
                            // the server returned none.
                            recyclerView.onOk(list.size() > 0, jo.getMsg());
                        }

                        @Override
                        public void onNg(int errorCode, String errorMsg) {
                            recyclerView.onNg(errorCode, errorMsg);
                        }
                    });
        } else {
            GameApi.getInstance().getGameListNoTheme(typeId, sortOrder, gameId, sizeId,
                    page, mActivity, new HttpCallback<JBeanGameList>() {
                        @Override
                        public void onOk(JBeanGameList jo) {
                            List<BeanGame> list = jo.getData().getList();
                            if (featuredGame != null && page == 1) {
                                list.add(0, featuredGame);
                            }
                            adapter.addItems(list, page == 1);
                            BtnBtGameListFragment.this.page++;
                            recyclerView.onOk(list.size() > 0, jo.getMsg());
                        }

                        @Override
                        public void onNg(int errorCode, String errorMsg) {
                            recyclerView.onNg(errorCode, errorMsg);
                        }
                    });
        }
    }

    public final void loadInitialData() {
        String typeId = activity.getTypeId();
        // Only an empty or "0" type id fetches the featured list; any other type clears
        // featuredGame and loads directly.
        if (isEmpty(typeId) || "0".equals(typeId)) {
            GameApi.getInstance().getGameList(1, mActivity, true, new HttpCallback<JBeanGameList>() {
                @Override
                public void onOk(JBeanGameList jo) {
                    List<BeanGame> list = jo.getData().getList();
                    if (list != null && !list.isEmpty()) {
                        featuredGame = new BeanGame();
                        // row type that shows the nested game list at the top
                        featuredGame.setViewType(1112);
                        featuredGame.setGameList(jo.getData().getList());
                    } else {
                        featuredGame = null;
                    }
                    // page was set to 1 by onRefresh, so the featured row is always added to the
                    // first page.
                    loadPage(page);
                }

                @Override
                public void onNg(int errorCode, String errorMsg) {
                    // A failed featured fetch does not block the main list; it loads without the
                    // extra row.
                    featuredGame = null;
                    loadPage(page);
                }
            });
        } else {
            featuredGame = null;
            loadPage(page);
        }
    }

    @Override
    public void onDestroyView() {
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Only this id, and only for a logged-in user, goes through loadInitialData.
        if ("10003".equals(gameId)) {
            if (UserSession.getInstance().isLoggedIn()) {
                loadInitialData();
            } else {
                featuredGame = null;
                loadPage(page);
            }
        } else {
            featuredGame = null;
            loadPage(page);
        }
    }

    @Override
    public void onLoadMore() {
        // Reuses the counter that only a successful load advances.
        loadPage(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        // Only re-shows are checked, not the first show.
        if (isShown && !isFirstShown) {
            // Reloads when nothing has been loaded yet, when the type changed, or when the size
            // changed; a null size snapshot never triggers a reload on its own.
            if (isEmpty(typeId)
                    || !typeId.equals(activity.getTypeId())
                    || (sizeId != null && !sizeId.equals(activity.getSizeId()))) {
                adapter.clear();
                emptyLayout.startLoading(true);
                onRefresh();
            }
        }
    }

}
