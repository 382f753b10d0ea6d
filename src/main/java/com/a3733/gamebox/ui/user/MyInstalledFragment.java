/*
 * Lists installed packages through MyInstalledAdapter and reloads it when packages are added,
 * removed or changed while the view exists. The broadcast receiver is registered in onViewCreated
 * and unregistered in onDestroyView, so each view lifetime has exactly one pair of calls.
 */
package com.a3733.gamebox.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyInstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public class MyInstalledFragment extends BaseRecyclerFragment {

    public MyInstalledAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new MyInstalledAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // The top padding of 5 is passed straight to the recycler widget.
        recyclerView.setPaddingTop(5);

        registerPackageReceiver();
    }

    public final void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        intentFilter.addDataScheme("package");
        // Registered on the host activity, so it must be unregistered with that same activity
        // before the view goes away.
        mActivity.registerReceiver(packageReceiver, intentFilter);
    }
    public final void unregisterPackageReceiver(){
        // Calling this without a matching registration makes Android throw
        // IllegalArgumentException, so it must stay paired with registerPackageReceiver.
        mActivity.unregisterReceiver(packageReceiver);
    }

    /**
     * Created with the fragment instance, so the same receiver object is used for both registering
     * and unregistering.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses an empty completion action, so a broadcast refresh updates the data without
            // calling recyclerView.onOk.
            adapter.refresh(Functions.EMPTY_ACTION);
        }
    };

    @Override
    public void onDestroyView() {
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // On pull-to-refresh the completion action reports no further pages, with the "no
        // installed packages" message for the list widget to show.
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                recyclerView.onOk(false, getString(R.string.no_installed_3733_packages));
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
