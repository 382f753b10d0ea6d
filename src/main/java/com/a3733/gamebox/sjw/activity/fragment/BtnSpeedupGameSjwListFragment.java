/*
 * Pages the server's speed-up game list into a recycler view, filtered by this fragment's type
 * argument and the host activity's size selection. onRefresh resets the shared page counter to 1,
 * onLoadMore loads the counter's page, and successful loads pass items to the adapter with a
 * page-1 flag before advancing the counter. A "game_list" bus message while shown, or being shown
 * with a different size selection, clears the list and reloads.
 */
package com.a3733.gamebox.sjw.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameSjwAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.sjw.activity.action.BtnSpeedupGameSjwListActivity;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

import bus.RxBus;

public class BtnSpeedupGameSjwListFragment extends BaseRecyclerFragment {

    public static BtnSpeedupGameSjwListFragment newInstance(String type) {
        BtnSpeedupGameSjwListFragment fragment = new BtnSpeedupGameSjwListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public BtnSpeedupGameSjwListActivity activity;

    public GameSjwAdapter adapter;

    public String type;
    public String sizeId;
    public Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // The activity is taken here, not in readArguments, so loadGames works only after the view
        // is created; the host must be a BtnSpeedupGameSjwListActivity.
        activity = (BtnSpeedupGameSjwListActivity) getActivity();
        adapter = new GameSjwAdapter(mActivity);
        recyclerView.setAdapter(adapter);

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
        type = arguments.getString("type");
    }

    public final void loadGames(final int page) {
        // Stored so onShownChanged can spot a changed size selection.
        sizeId = activity.getSizeId();
        String sId = sizeId;
        GameApi.getInstance().getSpeedUpList(page, type, sId, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                List<BeanGame> games = jBean.getData().getList();
                adapter.addItems(games, page == 1);
                // Qualified because the parameter shadows the field; advancing only on success
                // makes a failed load-more retry the same page.
                BtnSpeedupGameSjwListFragment.this.page++;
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
        // Ends the bus subscription made in onViewCreated, so no reload runs after the view is
        // gone.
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
        if (isShown) {
            // Each show, the first included, reloads unless the size used last equals the
            // activity's current one; a null sizeId, left when no load has run, always reloads.
            if (sizeId != null && sizeId.equals(activity.getSizeId())) {
                return;
            }
            adapter.clear();
            emptyLayout.startLoading(true);
            onRefresh();
        }
    }
}
