/*
 * Shows a paged list of a user's comments, drawn with a timeline decoration and loaded from
 * getUpCommentList by userId. onRefresh restarts at page 1 and replaces the list, and onLoadMore
 * appends the next page; page advances only after a response that has data. The empty view is
 * chosen once, from the first successful response. When the data is marked hidden, it is a lock
 * layout whose hint depends on whether the user is the signed-in one; otherwise it is a plain
 * no-data view.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.up.UpDynamicAdapter;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.TimelineDecoration;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

public class UpDynamicFragment extends BaseRecyclerFragment {
    public View emptyView;
    public String userId;
    public UpDynamicAdapter dynamicAdapter;

    public static UpDynamicFragment newInstance(String userId) {
        UpDynamicFragment f = new UpDynamicFragment();
        Bundle args = new Bundle();
        args.putString("id", userId);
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

        dynamicAdapter = new UpDynamicAdapter(mActivity);
        recyclerView.setAdapter(dynamicAdapter);

        TimelineDecoration decoration = new TimelineDecoration();
        decoration.setColor(Color.parseColor("#E9EDF2"))
                .setRadius(5)
                .setXOffset(26);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            userId = getArguments().getString("id");
        }
    }

    public final void showEmptyState(BeanUpDynamic info) {
        // Returns without setting anything on a null response, so a later response can still
        // choose the empty view.
        if (info == null)
            return;

        BeanUpDynamic.BeanData data = info.getData();
        // An is_hide of 1 selects the lock layout; any other value, or missing data, falls through
        // to the no-data layout.
        if (data != null && data.getIs_hide() == 1) {
            emptyView = View.inflate(mActivity, R.layout.layout_up_dynamic_lock, null);
            View ivLock = emptyView.findViewById(R.id.ivLock);
            TextView tvHint = emptyView.findViewById(R.id.tvHint);
            // The lock icon is hidden on the signed-in user's own page and shown for every other
            // user.
            if (userId.equals(UserSession.getInstance().getUserId())) {
                tvHint.setText(getString(R.string.myself_dynamic_hint));
                ivLock.setVisibility(View.GONE);
            } else {
                tvHint.setText(getString(R.string.user_dynamic_hint));
                ivLock.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
            TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_data);
        }

        emptyView.setBackgroundColor(Color.TRANSPARENT);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadDynamics() {
        GameApi.getInstance().getUpCommentList(getActivity(), userId, page, new HttpCallback<BeanUpDynamic>() {
            @Override
            public void onOk(BeanUpDynamic upDynamic) {
                // The empty view is set only once; later pages and refreshes keep it.
                if (emptyView == null)
                    showEmptyState(upDynamic);
                if (upDynamic != null && upDynamic.getData() != null) {
                    List<BeanComment> dynamics = upDynamic.getData().getComment_list();
                    // Page 1 replaces the items and later pages append to them.
                    dynamicAdapter.addItems(dynamics, page == 1);
                    // Passes whether this page had any comments.
                    recyclerView.onOk(dynamics.size() > 0, null);
                    page += 1;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // Failures that arrive after the fragment is destroyed are ignored.
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadDynamics();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDynamics();
    }
}
