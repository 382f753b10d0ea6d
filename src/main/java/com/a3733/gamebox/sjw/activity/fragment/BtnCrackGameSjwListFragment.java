/*
 * Pages a server game list into a recycler view using a crack-game adapter, filtered by the id and
 * order arguments plus the host activity's type and size selections. onRefresh resets the shared
 * page counter to 1, onLoadMore loads the counter's page, and each successful load passes the
 * items to the adapter with a page-1 flag, then advances the counter. A "game_list" bus message
 * while shown, or becoming shown with changed filters, clears the list and reloads.
 */
package com.a3733.gamebox.sjw.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameSjwCrackAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.sjw.activity.action.BtnCrackGameSjwListActivity;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

import bus.RxBus;

public class BtnCrackGameSjwListFragment extends BaseRecyclerFragment {

    public static BtnCrackGameSjwListFragment newInstance(String id, String order) {
        BtnCrackGameSjwListFragment fragment = new BtnCrackGameSjwListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    public GameSjwCrackAdapter adapter;

    public BtnCrackGameSjwListActivity activity;
    public String id;
    public String order;
    public String typeId;
    public String sizeId;

    public Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameSjwCrackAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Only a shown fragment reacts, and onDestroyView disposes the subscription.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String data) throws Exception {
                if ("game_list".equals(data)) {
                    if (isShown()) {
                        adapter.clear();
                        emptyLayout.startLoading(true);
                        onRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        id = arguments.getString("id");
        order = arguments.getString("order");
        // The host must be a BtnCrackGameSjwListActivity, or the cast throws.
        activity = (BtnCrackGameSjwListActivity) mActivity;
    }

    public final void loadGames(final int page) {
        // Recorded so onShownChanged can compare them with the activity's current selection.
        typeId = activity.getTypeId();
        sizeId = activity.getSizeId();
        String type = typeId;
        GameApi.getInstance().getGameListNoTheme(type, order, id, sizeId, page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                List<BeanGame> games = jBean.getData().getList();
                adapter.addItems(games, page == 1);
                // Qualified because the parameter shadows the field; the counter moves only on
                // success, so a failed load-more retries the same page.
                BtnCrackGameSjwListFragment.this.page++;
                recyclerView.onOk(games.size() > 0, jBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames(page);
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        // This runs on every show, the first included. While typeId is still empty, the type check
        // falls through and the list reloads.
        if (isShown) {
            if (!isEmpty(typeId) && typeId.equals(activity.getTypeId())) {
                // With the type unchanged, only a known size that differs forces a reload; a null
                // size leaves the list as it is.
                if (sizeId != null && !sizeId.equals(activity.getSizeId())) {
                    adapter.clear();
                    emptyLayout.startLoading(true);
                    onRefresh();
                }
                return;
            }
            adapter.clear();
            emptyLayout.startLoading(true);
            onRefresh();
        }
    }
}
