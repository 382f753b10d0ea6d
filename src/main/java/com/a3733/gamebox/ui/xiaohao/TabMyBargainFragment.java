/*
 * A paged list of the user's bargains for one child type, 1 for own sales and 2 for own offers.
 * The child type from the arguments configures both the adapter and the request. onRefresh resets
 * the page to 1, onLoadMore continues from the current page, and each successful response replaces
 * the list on page 1 or appends otherwise, then advances the page. A result of RESULT_OK for
 * request code 7 triggers a refresh.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyBargainAdapter;
import com.a3733.gamebox.bean.BeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class TabMyBargainFragment extends BaseRecyclerFragment {

    public static final String ARG_CHILD_TYPE = "child_Type";

    public static final int TAB_MY_SELL = 1;
    public static final int TAB_MY_OFFER = 2;

    /**
     * Becomes -1 when the arguments lack the key; it is passed unchanged to the adapter and the
     * request.
     */
    public int childType;
    public MyBargainAdapter adapter;

    public static TabMyBargainFragment newInstance(int childType) {
        Bundle args = new Bundle();
        TabMyBargainFragment fragment = new TabMyBargainFragment();
        args.putInt(ARG_CHILD_TYPE, childType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);
        // The adapter receives this fragment and the child type along with the activity.
        adapter = new MyBargainAdapter(mActivity, this, childType);
        recyclerView.setAdapter(adapter);
        initEmptyView();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            childType = bundle.getInt(ARG_CHILD_TYPE, -1);
        }
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.view_empty, null);
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes the response replace the list instead of appending.
        page = 1;
        loadCurrentPage();
    }

    @Override
    public void onLoadMore() {
        loadCurrentPage();
    }

    public final void loadCurrentPage() {
        loadPage(childType);
    }

    public final void loadPage(int sellOrderType) {
        // Trace: refresh requests page 1, replaces the items and moves page to 2; a load-more then
        // requests page 2, appends and moves page to 3.
        GameApi.getInstance().getMyBargains(mActivity, page, sellOrderType, new HttpCallback<JBeanMyBargain>() {
            @Override
            public void onOk(JBeanMyBargain jBeanMyBargain) {
                JBeanMyBargain.DataBean bean = jBeanMyBargain.getData();
                // When the response has no data object, the list is not updated and page stays
                // unchanged.
                if (bean != null) {
                    List<BeanMyBargain> datas = bean.getList();
                    adapter.addItems(datas, page == 1);
                    // Tells the list whether this page had any items.
                    recyclerView.onOk(datas.size() > 0, null);
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // Request code 7 reloads the list from the first page.
            case 7:
                onRefresh();
                break;
        }
    }
}
