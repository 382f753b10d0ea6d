/*
 * Lists closed-beta games on the shared activity_recycler layout. findBaseViews lets the base find
 * the list and then gives it a ClosedBetaAdapter. onRefresh asks GameApi for the whole list,
 * replaces the adapter's items and tells the list there is nothing more. The base calls onRefresh
 * on first show, and the list calls it on a pull. onLoadMore does nothing because no page past the
 * whole list exists.
 */
package com.a3733.gamebox.ui.closed_beta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ClosedBetaAdapter;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * Closed-beta games: each with its tester gift packs and coupons; the list is loaded whole and
 * again after a pack is claimed (onRefresh).
 */
public class ClosedBetaActivity extends BaseRecyclerActivity {

    public ClosedBetaAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClosedBetaActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.closed_beta_games);
        super.setupToolbar(toolbar);
    }

    @Override
    public void findBaseViews() {
        // The adapter can only be attached after super.findBaseViews, because that is where
        // recyclerView is found.
        super.findBaseViews();
        adapter = new ClosedBetaAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        GameApi.getInstance().getClosedBetaList(this, new HttpCallback<JBeanClosedBetaList>() {
            @Override
            public void onOk(JBeanClosedBetaList jo) {
                List<JBeanClosedBetaList.ClosedBetaBean> list = jo.getData();
                adapter.addItems(list, true);
                // The value false is passed because the whole list arrives in one response, so
                // there is never a next page to load.
                recyclerView.onOk(false, jo.getMsg());
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
