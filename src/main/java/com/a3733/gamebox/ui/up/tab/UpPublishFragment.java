/*
 * Shows the games tied to one user id as a paged, pull-to-refresh list. newInstance stores the id
 * under "id", and readArguments copies it into userId. onViewCreated then builds the empty view
 * and the adapter. onRefresh resets page to 1 and onLoadMore keeps the current page; both call
 * loadData, whose callback fills the adapter and advances page. The static accessors let the
 * anonymous callbacks reach the fragment's fields.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.GoToUpActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;

import api.GameApi;
import app.api.HttpCallback;

import common.CollectionUtils;

import app.account.UserSession;

public class UpPublishFragment extends BaseRecyclerFragment {

    public UpGameListAdapter adapter;

    /**
     * Stays null when the fragment has no arguments, and setupEmptyView calls equals on it, so it
     * must be set before the view is created.
     */
    public String userId;

    public static UpPublishFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("id", userId);
        UpPublishFragment fragment = new UpPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Runs before the adapter exists and depends only on userId and emptyLayout.
        setupEmptyView();
        adapter = new UpGameListAdapter(mActivity);
        adapter.setType(4);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            userId = args.getString("id");
        }
    }

    public final void setupEmptyView() {
        View emptyView;
        // When the list belongs to the signed-in user, the empty view offers a publish button;
        // other users get a plain no-data message.
        if (userId.equals(UserSession.getInstance().getUserId())){
            emptyView = View.inflate(mActivity, R.layout.layout_myself_up_publish_empty, null);
            RxView.clicks(emptyView.findViewById(R.id.btnPublish))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {

                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityLauncher.start(getHostActivity(UpPublishFragment.this), GoToUpActivity.class);
                        }

                    });

        }else {
            emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
            emptyView.setBackgroundColor(Color.TRANSPARENT);
            TextView tvRocketEmpty = emptyView.findViewById(R.id.tvEmpty);
            tvRocketEmpty.setText(R.string.no_data);
        }
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        GameApi.getInstance().getUpGameList(getActivity(), userId, page, new HttpCallback<BeanGameList>() {

            @Override
            public void onOk(BeanGameList result) {
                // A null result leaves the adapter, the recycler and page unchanged.
                if (result != null) {
                    List<BeanGame> gameList = result.getData().getGameList();
                    getAdapter(UpPublishFragment.this)
                            .addItems(gameList, getPage(UpPublishFragment.this) == 1);
                    // The recycler is told whether this page returned any games.
                    getRecyclerView(UpPublishFragment.this).onOk(!CollectionUtils.isEmpty(gameList), null);
                    // page moves on only after a successful response. For example, a refresh loads
                    // page 1 and moves page to 2, so the next scroll-down requests page 2; a
                    // failed request keeps the same page for a retry.
                    nextPage(UpPublishFragment.this);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors are passed to the recycler so it leaves the loading state.
                getRecyclerView(UpPublishFragment.this).onNg(code, msg);
            }

        });
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    public static FragmentActivity getHostActivity(UpPublishFragment self) {
        return self.mActivity;
    }

    public static UpGameListAdapter getAdapter(UpPublishFragment self) {
        return self.adapter;
    }

    public static int getPage(UpPublishFragment self) {
        return self.page;
    }

    public static int nextPage(UpPublishFragment self) {
        // Post-increment, so it returns the value page had before the step.
        return self.page++;
    }

    public static HMRecyclerView getRecyclerView(UpPublishFragment self) {
        return self.recyclerView;
    }

}
