/*
 * Pages a server game list into a recycler view, filtered by this fragment's id and order
 * arguments plus the host activity's current type and size selections. onRefresh sets the shared
 * page counter to 1 and loads, onLoadMore loads whatever page the counter holds, and each
 * successful load hands the items to the adapter with a flag for page 1, then advances the
 * counter. For list id "10003" with a logged-in user, a separate request first builds a header
 * item whose nested games go at the top of page 1, and the normal load follows. A "game_list" bus
 * message, or being shown again after the activity's filters changed, clears the list and reloads.
 */
package com.a3733.gamebox.sjw.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameSjwAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.sjw.activity.action.BtnBtGameSjwListActivity;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.account.UserSession;
import app.api.HttpCallback;
import api.GameApi;

import bus.RxBus;

public class BtnBtGameSjwListFragment extends BaseRecyclerFragment {

    /**
     * The id and order travel in the arguments bundle; readArguments copies them back into fields.
     */
    public static BtnBtGameSjwListFragment newInstance(String id, String order) {
        BtnBtGameSjwListFragment fragment = new BtnBtGameSjwListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    public GameSjwAdapter adapter;

    public BtnBtGameSjwListActivity activity;
    public String id;
    public String order;
    /**
     * typeId and sizeId hold the activity filters used by the latest request, so onShownChanged
     * can tell whether the activity's selection has changed since.
     */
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
        adapter = new GameSjwAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // The reload runs only while this fragment is shown, so hidden instances ignore the
        // message; the subscription is disposed in onDestroyView.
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
        // The host must be a BtnBtGameSjwListActivity, or this cast throws ClassCastException.
        activity = (BtnBtGameSjwListActivity) mActivity;
    }

    public final void loadGames(final int page) {
        // Filters are read at request time, and storing them here is what onShownChanged later
        // compares against.
        typeId = activity.getTypeId();
        sizeId = activity.getSizeId();
        GameApi.getInstance().getGameListNoTheme(typeId, order, id, sizeId, page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                List<BeanGame> games = jBean.getData().getList();
                // The header is only added on page 1, so it appears once, at the top; the server's
                // list is changed in place.
                if (header != null && page == 1) {
                    games.add(0, header);
                }
                adapter.addItems(games, page == 1);
                // The parameter shadows the field, hence the qualified name; the counter advances
                // only on success, so a failed load-more retries the same page.
                BtnBtGameSjwListFragment.this.page++;
                // The count includes any header: a page 1 with no games but a header still reports
                // items.
                recyclerView.onOk(games.size() > 0, jBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    // Extra first item holding its own game list, shown on the first page
    public BeanGame header;
    /**
     * Success or failure, loadGames runs afterwards, so the main list loads even when the header
     * request fails or returns nothing.
     */
    public final void loadGamesWithHeader() {
        GameApi.getInstance().getGameList(1, mActivity, true, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                List<BeanGame> games = jBean.getData().getList();
                if (games != null && !games.isEmpty()) {
                    header = new BeanGame();
                    header.setViewType(1112);
                    header.setGameList(jBean.getData().getList());
                } else {
                    header = null;
                }
                // This is the page field, which onRefresh has just set to 1.
                loadGames(page);
            }

            @Override
            public void onNg(int code, String msg) {
                header = null;
                loadGames(page);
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
        // List "10003" gets a header item for logged-in users
        if ("10003".equals(id)) {
            if (UserSession.getInstance().isLoggedIn()) {
                loadGamesWithHeader();
            } else {
                // Clearing the header stops one built during an earlier logged-in session from
                // showing after logout.
                header = null;
                loadGames(page);
            }
        } else {
            loadGames(page);
        }
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        // Re-shows only. If a type was used and still matches, the list reloads only when a known
        // size differs (type "5" kept, size "1" to "2" reloads; null size does not); an empty or
        // changed type always reloads.
        if (isShown && !isFirstShown) {
            if (!isEmpty(typeId) && typeId.equals(activity.getTypeId())) {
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
