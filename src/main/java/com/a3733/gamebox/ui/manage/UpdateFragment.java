/*
 * Lists installed apps that have updates available. onRefresh first makes sure the user has
 * allowed reading the installed-app list, asking through a dialog when the stored flag is off.
 * loadUpdates then collects the installed packages, posts them to GameApi.upgradeGames and hands
 * the returned games to UpdateAdapter. A package broadcast receiver is registered in readArguments
 * and unregistered in onDestroyView. It calls onRefresh whenever a package is added, removed or
 * changed, so the list follows installs and uninstalls.
 */
package com.a3733.gamebox.ui.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UpdateAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import java.util.List;

import util.AppInstallChecker;

import api.GameApi;
import app.api.HttpCallback;

import app.account.PreferenceStore;

import util.DensityUtil;

public class UpdateFragment extends BaseRecyclerFragment {

    public static final String webAppKey = "is_web_app";
    /**
     * Stays false when the fragment has no arguments.
     */
    public boolean webApp;
    public UpdateAdapter adapter;

    public UpdateFragment() {
    }

    /**
     * Use this instead of the bare constructor so the flag travels in the arguments bundle, which
     * Android restores when it re-creates the fragment.
     */
    public static UpdateFragment newInstance(boolean isWebApp) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(webAppKey, isWebApp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        // webApp is copied by value into the adapter here, so a later change to the field does not
        // reach this adapter.
        adapter = new UpdateAdapter(mActivity, webApp);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setBackgroundResource(R.color.transparent);
        recyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(20.0f),
                DensityUtil.dp2px(18.0f), true));
    }

    @Override
    public void readArguments() {
        // The receiver is registered on the activity, so it outlives this view unless
        // onDestroyView removes it.
        registerPackageReceiver();
        if (getArguments() != null) {
            webApp = getArguments().getBoolean(webAppKey);
        }
    }

    @Override
    public void onRefresh() {
        // With game-update checking enabled, consent to read installed apps is treated as given
        // and saved, so no dialog appears.
        if (PreferenceStore.getInstance().isCheckGameUpdate()) {
            PreferenceStore.getInstance().setAppManagerGetInstalledApp(true);
        }

        // Without consent, confirm saves it and loads, while cancel reports the failure in the
        // list and explains it in a second dialog. Each package broadcast also enters here, so the
        // dialog reappears until consent is saved.
        if (PreferenceStore.getInstance().isAppManagerGetInstalledApp()) {
            loadUpdates();
        } else {
            CommonDialog dialog = new CommonDialog(getActivity(), true);
            dialog.setMsg(getString(R.string.update_check_needs_to_get_the_installed_list_of_devices));
            dialog.setTitle(getString(R.string.update_check));
            dialog.setPositiveBtn(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceStore.getInstance().setAppManagerGetInstalledApp(true);
                    loadUpdates();
                }
            });
            dialog.setCancelBtn(getString(R.string.not_required_for_the_time_being), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the load as failed with code -1, since no request is sent on this
                    // path.
                    recyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1));

                    CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.setMsg(getString(R.string.failed_to_get_app_list_1));
                    dialog.setTitle(getString(R.string.insufficient_permissions));
                    dialog.setPositiveBtn(getString(R.string.confirm), null);
                    dialog.show();
                }
            });

            dialog.show();
        }
    }

    public final void loadUpdates() {
        List<BeanApkInfo> beanApkInfos = AppInstallChecker.getInstalledApps(mActivity);
        // An empty package list returns without a network call, so the spinner is stopped here
        // because no request callback will run.
        if (beanApkInfos.isEmpty()) {
            emptyLayout.onOk(true, getString(R.string.no_installed_packages));
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The whole installed list goes to the server, which answers with the games to show.
        // Failure passes the server's code and message to the recycler.
        GameApi.getInstance().upgradeGames(beanApkInfos, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                List<BeanGame> items = jBeanGameList.getData().getList();
                adapter.addItems(items, true);
                recyclerView.onOk(false, jBeanGameList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    // Reloads the list whenever a package is installed, removed or changed
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    public final void unregisterPackageReceiver() {
        mActivity.unregisterReceiver(packageReceiver);
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        // Package broadcasts carry a package: URI as their data, so without this scheme the filter
        // would not match these actions.
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        filter.addDataScheme("package");
        mActivity.registerReceiver(packageReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in readArguments. Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered, so the two calls must stay paired.
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {

    }
}
