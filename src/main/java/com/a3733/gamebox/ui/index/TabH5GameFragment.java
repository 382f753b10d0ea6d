/*
 * Shows a paged list of H5 games. onRefresh resets page to 1 and delegates to onLoadMore, which
 * requests the current page; page 1 replaces the adapter items, later pages append, and page
 * advances after each non-null result.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameH5Adapter;
import com.a3733.gamebox.bean.BeanH5Game;
import com.a3733.gamebox.bean.JBeanH5Game;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class TabH5GameFragment extends BaseRecyclerFragment {

    public GameH5Adapter h5Adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        h5Adapter = new GameH5Adapter(mActivity);
        recyclerView.setAdapter(h5Adapter);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        GameApi.getInstance().getH5Games(page, mActivity, new HttpCallback<JBeanH5Game>() {
            @Override
            public void onOk(JBeanH5Game result) {
                // Ignores responses that arrive after the fragment was destroyed.
                if (destroyed) return;

                List<BeanH5Game> beans = result.getData().getList();
                // A null list is reported as no more items and leaves page unchanged.
                if (beans != null) {
                    h5Adapter.addItems(beans, page == 1);
                    // Advanced only after success, so a failed request is retried for the same
                    // page.
                    page++;
                    recyclerView.onOk(beans.size() > 0, result.getMsg());
                } else {
                    recyclerView.onOk(false, result.getMsg());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }
}
