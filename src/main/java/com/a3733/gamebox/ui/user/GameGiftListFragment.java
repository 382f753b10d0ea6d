/*
 * Lists gift codes page by page through loadPage. onRefresh sets the shared page counter back to
 * 1, and onLoadMore sends the counter as it stands. Each successful reply adds its rows and moves
 * the counter on. The name filter comes in through the arguments bundle that newInstance builds
 * and readArguments reads. The adapter made in onViewCreated has to exist before any reply
 * arrives.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The gift codes the user received, page by page: those of the games whose name holds the given
 * text, or all of them when it is null.
 */
public class GameGiftListFragment extends BaseRecyclerFragment {

    public static final String EXTRA_NAME = "name";

    public MyGiftAdapter adapter;
    public String name;

    public static GameGiftListFragment newInstance(String name) {
        GameGiftListFragment fragment = new GameGiftListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString(EXTRA_NAME);
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new MyGiftAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadPage(final int page) {
        // The "0" is a fixed argument of getMyCardList. name may be null when the arguments held
        // none.
        GameApi.getInstance().getMyCardList(mActivity, page, "0", name, new HttpCallback<JBeanCardList>() {
            @Override
            public void onOk(JBeanCardList bean) {
                List<BeanCard> cardList = bean.getData().getList();
                // Page 1 replaces the rows and later pages append. After a refresh the page is 1,
                // so the list is cleared; a load-more at page 3 adds below it.
                adapter.addItems(cardList, page == 1);
                // The counter moves on only after a success, so a failed load-more asks for the
                // same page again.
                GameGiftListFragment.this.page++;
                // A null or empty list reports to the recycler view that this page brought no
                // rows.
                recyclerView.onOk(cardList != null && cardList.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }
}
