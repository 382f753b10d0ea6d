/*
 * Shows a paged list of followed UPs loaded from getFocusUp, with a fixed no-data view. onRefresh
 * resets page to 1 and reloads, and onLoadMore fetches the next page. The adapter can also ask for
 * a full refresh through its listener.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.up.UpLoaderAdapter;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class UpLoaderFragment extends BaseRecyclerFragment {
    public UpLoaderAdapter loaderAdapter;

    /**
     * No arguments are stored, and readArguments is left empty.
     */
    public static UpLoaderFragment newInstance() {
        UpLoaderFragment f = new UpLoaderFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        loaderAdapter = new UpLoaderAdapter(mActivity);
        // The adapter's refresh request goes to this fragment's onRefresh, which resets to page 1
        // and replaces the list.
        loaderAdapter.setListener(new UpLoaderAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UpLoaderFragment.this.onRefresh();
            }
        });
        recyclerView.setAdapter(loaderAdapter);

        // The empty view is set once, when the view is created, and stays the same for every
        // response.
        showEmptyView();
    }

    @Override
    public void readArguments() {
    }

    public final void showEmptyView() { // 设置空数据时的界面显示
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Pages advance only on a successful response with data. On failure, recyclerView.onNg is
     * called so its error state is shown.
     */
    public final void loadLoaders() {
        GameApi.getInstance().getFocusUp(getActivity(), page, new HttpCallback<BeanUpLoader>() {
            @Override
            public void onOk(BeanUpLoader upLoader) {
                // A null response, or one without data, leaves page and list unchanged.
                if (upLoader != null && upLoader.getData() != null) {
                    List<BeanUserIndexInfo.UpBean> loaders = upLoader.getData().getList();
                    // Page 1 replaces the items and later pages append to them.
                    loaderAdapter.addItems(loaders, page == 1);
                    // Passes whether this page had any entries.
                    recyclerView.onOk(loaders.size() > 0, null);
                    page += 1;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadLoaders();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadLoaders();
    }
}
