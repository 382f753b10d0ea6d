/*
 * Lists the apps installed on the device, excluding system apps and this app. refresh reads the
 * package list on a background thread, replaces the adapter's items with the result on the main
 * thread, and then runs the callback. onBind loads each row's icon, label and version from its
 * PackageInfo, and a tap starts the app's launch activity when it has one.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The apps the user installed on this device (not the system's, not this app), each with its icon,
 * name and version; a tap opens it.
 */
public class MyInstalledAdapter extends HMBaseAdapter<PackageInfo> {

    public MyInstalledAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Reads the installed apps again off the main thread, then shows them and runs done.
     */
    public void refresh(Action done) {
        // The PackageManager is fetched on the calling thread and captured for the background
        // query.
        PackageManager pm = mActivity.getPackageManager();
        // fromCallable defers the package scan until subscription. subscribeOn moves it to the io
        // scheduler and observeOn brings the result back to the main thread, where views and items
        // may be changed.
        Observable.fromCallable(() -> {
            List<PackageInfo> installed = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                // A package is kept only if it has ApplicationInfo, lacks the FLAG_SYSTEM bit and
                // is not this app. Updated system apps still carry FLAG_SYSTEM, so they are left
                // out too.
                if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                        && !info.packageName.equals(mActivity.getPackageName())) {
                    installed.add(info);
                }
            }
            return installed;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(installed -> {
                    // clear=true replaces the whole list, so a refresh never doubles the entries.
                    addItems(installed, true);
                    done.run();
                }, error -> done.run());
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_installed_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvVersion)
        TextView tvVersion;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            PackageInfo info = getItem(position);
            PackageManager pm = mActivity.getPackageManager();
            // The icon and label are loaded from the PackageManager on each bind, on the main
            // thread.
            ivIcon.setImageDrawable(info.applicationInfo.loadIcon(pm));
            tvTitle.setText(info.applicationInfo.loadLabel(pm));
            tvVersion.setText(info.versionName);
            itemView.setOnClickListener(v -> {
                // Apps with no launcher activity return null here, and the tap then does nothing.
                Intent launch = pm.getLaunchIntentForPackage(info.packageName);
                if (launch != null) {
                    mActivity.startActivity(launch);
                }
            });
        }
    }
}
