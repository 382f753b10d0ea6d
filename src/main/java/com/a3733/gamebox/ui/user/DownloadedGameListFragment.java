/*
 * Lists the games for one list type, "1" or "-1", with paging and pull to refresh. newInstance
 * stores the type in the arguments, and readArguments copies it into type. onViewCreated then
 * chooses the adapter: the "-1" type gets the GameAdapter constructor that takes an extra 1.
 * loadData calls GameApi.getDownloadedGames with the type; onRefresh starts at page 1, and
 * onLoadMore uses the current page.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class DownloadedGameListFragment extends BaseRecyclerFragment {

    public static final String TYPE_DOWNLOAD = "1";//下载
    public static final String TYPE_PLAYING = "-1";//正在玩

    public static final String EXTRA_TYPE = "type";
    public GameAdapter adapter;
    public String type;

    public static DownloadedGameListFragment newInstance( String type) {

        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);

        DownloadedGameListFragment fragment = new DownloadedGameListFragment();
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
        // type must be non-null here, which holds when the fragment was created through
        // newInstance with a type.
        if (type.equals(TYPE_PLAYING)){
            adapter = new GameAdapter(mActivity, 1);
        }else {
            adapter = new GameAdapter(mActivity);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString(EXTRA_TYPE);
        }
    }

    /**
     * The callback tests the page passed in rather than the field, so replacing versus appending
     * follows the page that was actually requested.
     */
    public final void loadData(final int page) {
        GameApi.getInstance().getDownloadedGames(page,mActivity,false, type, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                List<BeanGame> list = result.getData().getList();
                getAdapter(DownloadedGameListFragment.this)
                        .addItems(list, page == 1);
                // page advances on every successful response, even an empty one, so the next
                // load-more asks for the following page.
                nextPage(DownloadedGameListFragment.this);
                getRecyclerView(DownloadedGameListFragment.this)
                        .onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // The error goes to the same recycler that handles successful loads.
                getErrorRecycler(DownloadedGameListFragment.this).onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    public static GameAdapter getAdapter(DownloadedGameListFragment self) {
        return self.adapter;
    }

    public static int nextPage(DownloadedGameListFragment self) {
        return self.page++;
    }

    public static HMRecyclerView getRecyclerView(DownloadedGameListFragment self) {
        return self.recyclerView;
    }

    public static HMRecyclerView getErrorRecycler(DownloadedGameListFragment self) {
        return self.recyclerView;
    }
}
