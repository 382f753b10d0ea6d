/*
 * A list tab that finds APK files in storage and shows each one's name, icon, size and version for
 * picking. A refresh first requests write-storage permission. If it is granted, getData runs; if
 * it is denied, an explanation dialog appears and the list enters its error state. getData
 * rebuilds apkList in place from the file scan, skipping any file it cannot read, and then
 * refreshes the adapter. The selection listener reaches the adapter only in onViewCreated, so it
 * has to be set before the view is created.
 */
package com.a3733.gamebox.ui.up.tab;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;
import com.a3733.gamebox.ui.up.adapter.ChooseApkAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.CacheSizeUtils;
import util.HtmlUtils;
import util.PermissionCallback;
import util.PermissionUtils;

import model.AppItem;

public class UpChooseApkFragment extends BaseRecyclerFragment {

    public ChooseApkAdapter adapter;
    /**
     * Created in the constructor and shared with the adapter; getData clears and refills it so the
     * adapter keeps the same reference.
     */
    public List<AppItem> apkList;
    public UpChooseAppActivity.OnItemSelectedListener itemSelectedListener;

    public UpChooseApkFragment() {
        apkList = new ArrayList<>();
    }

    public static UpChooseApkFragment newInstance() {
        return new UpChooseApkFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        setHasOptionsMenu(true);
        // The listener is copied into the adapter only here; calling setOnItemSelectedListener
        // after this updates the field but not the adapter.
        adapter = new ChooseApkAdapter(mActivity, apkList);
        adapter.setOnItemSelectedListener(itemSelectedListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
    }

    @Override
    public void onRefresh() {
        String[] adapterStr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.request(mActivity, adapterStr, "需要申请存储权限才能使用该功能", new PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                getData();
            }

            @Override
            public void onDenied() {
                PermissionUtils.showDeniedDialog(mActivity,
                        mActivity.getString(R.string.authorization_denied1),
                        "没有权限无法使用该功能");
                // Code -1 with the insufficient-permissions text puts the list into its error
                // state, so it does not stay waiting after a denial.
                recyclerView.onNg(-1, getString(R.string.insufficient_permissions));
            }
        });
    }

    // Scans storage for .apk files and reads label, icon, size and version of each
    public final void getData() {
        List<String> apks = CacheSizeUtils.findFiles(mActivity, new String[]{".apk"});

        apkList.clear();
        // A null scan result leaves apkList cleared, so the adapter shows an empty list.
        if (apks != null) {
            PackageManager pm = mActivity.getPackageManager();
            for (String apk : apks) {
                try {
                    File fileTmp = new File(apk);
                    // Paths that no longer exist, or that point to directories, are skipped.
                    if (fileTmp.exists() && fileTmp.isFile()) {
                        // getPackageArchiveInfo returns null for a file it cannot parse as a
                        // package. The dereference on the next line then throws, and the catch
                        // skips that file instead of ending the whole scan.
                        PackageInfo pi = pm.getPackageArchiveInfo(apk, PackageManager.GET_ACTIVITIES);
                        String apkName = pi.applicationInfo.loadLabel(pm).toString();
                        AppItem appItem = new AppItem();
                        appItem.setAppName(apkName);
                        appItem.setIcon(pm.getApplicationIcon(pi.applicationInfo));
                        appItem.setApkPath(apk);
                        // The size comes from the file's length in bytes, formatted by HtmlUtils.
                        appItem.setFileSize(HtmlUtils.formatSize(fileTmp.length()));
                        appItem.setVersionName(pi.versionName);
                        appItem.setVersionCode(pi.versionCode);
                        apkList.add(appItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adapter.notifyDataSetChanged();
        recyclerView.onOk(false, getString(R.string.no_data));
    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * No lazy loading or paging; data is loaded only through onRefresh.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onLoadMore() {
    }

}
