/*
 * A list tab of installed apps for picking, gated by a stored consent flag. onRefresh turns that
 * flag on when game-update checking is enabled. Without consent, it asks in a dialog: confirm
 * stores consent and loads, while decline puts the list in an error state and shows a second
 * notice. While the view exists, a receiver listens for package added, removed and changed
 * broadcasts and reloads the adapter when consent is stored. The receiver is registered in
 * onViewCreated and unregistered in onDestroyView, so the two calls always come in pairs.
 */
package com.a3733.gamebox.ui.up.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;
import com.a3733.gamebox.ui.up.adapter.ChooseAppAdapter;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import app.account.PreferenceStore;

public class UpChooseAppFragment extends BaseRecyclerFragment {

    public ChooseAppAdapter adapter;
    /**
     * Created with the fragment, but registered only while a view exists. Reloading with
     * EMPTY_ACTION refreshes the adapter without changing the list's ok or error state.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PreferenceStore.getInstance().isAppManagerGetInstalledApp()) {
                adapter.refresh(Functions.EMPTY_ACTION);
            }
        }
    };
    public UpChooseAppActivity.OnItemSelectedListener itemSelectedListener;

    public UpChooseAppFragment() {
    }

    public static UpChooseAppFragment newInstance() {
        return new UpChooseAppFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        setHasOptionsMenu(true);
        adapter = new ChooseAppAdapter(mActivity);
        adapter.setOnItemSelectedListener(itemSelectedListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
        // Registration comes after the adapter is assigned, so onReceive never finds the adapter
        // null.
        registerPackageReceiver();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps the pairing with onViewCreated; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    public final void unregisterPackageReceiver() {
        mActivity.unregisterReceiver(packageReceiver);
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry package: URIs, so without this data scheme the filter would not
        // match them.
        filter.addDataScheme("package");
        mActivity.registerReceiver(packageReceiver, filter);
    }

    @Override
    public void onRefresh() {
        // with update checking enabled, reading the installed list is allowed without asking
        if (PreferenceStore.getInstance().isCheckGameUpdate()) {
            // The flag is stored permanently, so it stays on even if update checking is later
            // turned off.
            PreferenceStore.getInstance().setAppManagerGetInstalledApp(true);
        }

        if (PreferenceStore.getInstance().isAppManagerGetInstalledApp()) {
            getData();
        } else {
            CommonDialog dialog = new CommonDialog(mActivity, true);
            dialog.setMsg("是否允许获取设备已安装列表");
            dialog.setPositiveBtn(getString(R.string.confirm), (View.OnClickListener) view -> {
                PreferenceStore.getInstance().setAppManagerGetInstalledApp(true);
                getData();
            });
            dialog.setCancelBtn(getString(R.string.not_required_for_the_time_being), (View.OnClickListener) view -> {
                // Declining leaves the flag off, so the next refresh asks again.
                recyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1));
                CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setMsg(getString(R.string.failed_to_get_app_list_1));
                commonDialog.setTitle(getString(R.string.insufficient_permissions));
                commonDialog.setPositiveBtn(getString(R.string.confirm), null);
                commonDialog.show();
            });
            dialog.show();
        }
    }

    public final void getData() {
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                // The reload can finish after the view has gone. The base class's destroyed flag
                // stops the callback before it touches recyclerView or calls getString.
                if (destroyed) return;

                recyclerView.onOk(false, getString(R.string.no_installed_packages));
            }
        });
    }

    /**
     * Like the APK tab, this reaches the adapter only if set before onViewCreated.
     */
    public void setOnItemSelectedListener(UpChooseAppActivity.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * No lazy loading or paging; loading happens through onRefresh and package broadcasts.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onLoadMore() {
    }

}
