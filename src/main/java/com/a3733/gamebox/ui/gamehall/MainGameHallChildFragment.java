/*
 * Shows one page-by-page list of games filtered by a class title and a type title, inside a
 * swipe-refresh recycler. newInstance stores both titles in the arguments and readArguments
 * restores them into fields. onRefresh resets the page counter shared with the base class to 1,
 * while onLoadMore reuses its current value. Both go through loadData, which asks GameApi for that
 * page and, on success, hands the games to the GameAdapter created in onViewCreated, advances the
 * counter and tells the recycler whether more items arrived.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class MainGameHallChildFragment extends BaseRecyclerFragment {

    /**
     * The class key holds the same string as MainGameHallTypeFragment.KEY_ID_TITLE_CLASS.
     */
    public static final String KEY_ID_TITLE_CLASS = "bean_id_title_class";
    public static final String KEY_ID_TITLE_TYPE = "bean_id_title_type";

    public GameAdapter adapter;

    public BeanIdTitle classTitle;
    public BeanIdTitle typeTitle;

    /**
     * Either title may be null; loadData then sends a null value for that filter.
     */
    public static MainGameHallChildFragment newInstance(BeanIdTitle classTitle, BeanIdTitle typeTitle) {
        MainGameHallChildFragment fragment = new MainGameHallChildFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ID_TITLE_CLASS, classTitle);
        args.putSerializable(KEY_ID_TITLE_TYPE, typeTitle);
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
        // The adapter exists only from here on, and loadData's success callback writes to it, so a
        // load must not finish before the view is created.
        adapter = new GameAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            classTitle = (BeanIdTitle) args.getSerializable(KEY_ID_TITLE_CLASS);
            typeTitle = (BeanIdTitle) args.getSerializable(KEY_ID_TITLE_TYPE);
        }
    }

    public final void loadData(int page) {
        // The class title's id is sent as the subtype filter and the type title's id as gid; a
        // missing title leaves its filter null.
        String gid = null, gsubtype = null;
        if (classTitle != null) {
            gsubtype = classTitle.getId();
        }
        if (typeTitle != null) {
            gid = typeTitle.getId();
        }
        GameApi.getInstance().getGameListNoTheme(gid, "1", gsubtype, "0", page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jResult) {
                List<BeanGame> games = jResult.getData().getList();
                // The flag is true only for page 1, so the adapter can tell a refresh from a
                // further page.
                adapter.addItems(games, page == 1);
                // The counter moves only on success, so a failed load-more asks for the same page
                // again; after page 1 loads, page becomes 2 and the next onLoadMore requests page
                // 2.
                MainGameHallChildFragment.this.page++;

                // An empty page reports false, which the recycler receives as having no more data.
                recyclerView.onOk(games.size() > 0, jResult.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next result count as a fresh list in the adapter call above.
        page = 1;
        loadData(page);
    }

    @Override
    public void onShownChanged(boolean shown, boolean animEnable) {
        super.onShownChanged(shown, animEnable);
    }
}
