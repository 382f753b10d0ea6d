/*
 * refresh reads the installed packages on an IO thread, filters them and hands the result to the
 * main thread. There it replaces the rows and then runs the caller's action. Each row loads its
 * icon and label from the PackageManager as it is bound. A tap passes the app's base apk path, its
 * icon saved through saveIcon under the package name, and its label. saveIcon is static so
 * ChooseApkAdapter can save icons the same way.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The apps installed on the device (not the system's, not this app) to upload one of; a tap hands
 * its apk, its icon (written to a file) and its name to the listener.
 */
public class ChooseAppAdapter extends HMBaseAdapter<PackageInfo> {

    public UpChooseAppActivity.OnItemSelectedListener listener;

    public ChooseAppAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the installed apps again off the main thread, then shows them and runs done.
     */
    public void refresh(Action done) {
        // The PackageManager is taken on the calling thread and used by the background callable.
        PackageManager pm = mActivity.getPackageManager();
        Observable.fromCallable(() -> {
            List<PackageInfo> installed = new ArrayList<>();
            // Flags 0 ask for basic package info only. A package is kept when it has application
            // info, lacks the FLAG_SYSTEM bit and is not this app.
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                        && !info.packageName.equals(mActivity.getPackageName())) {
                    installed.add(info);
                }
            }
            return installed;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(installed -> {
                    // Passing true replaces the old rows. done runs afterwards, on the main
                    // thread.
                    addItems(installed, true);
                    done.run();
                });
    }

    /**
     * Writes an app's icon as a PNG into the cache and gives its path, or null when it cannot.
     */
    public static String saveIcon(Context context, Drawable icon, String name) {
        if (icon == null) {
            return null;
        }
        Bitmap bitmap;
        // A BitmapDrawable with a bitmap is written directly. Any other drawable is drawn into a
        // new bitmap of its intrinsic size.
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // Intrinsic sizes can be -1 when a drawable has none, so each side is clamped to at
            // least 1: -1 becomes 1, and a 1 by 1 bitmap is drawn.
            int w = Math.max(1, icon.getIntrinsicWidth());
            int h = Math.max(1, icon.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, w, h);
            icon.draw(canvas);
        }
        // The file name comes from name.hashCode(), so saving under the same name again overwrites
        // the same cache file.
        File file = new File(context.getCacheDir(), "up_icon_" + name.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_choose_app));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInfo)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            PackageInfo info = getItem(position);
            PackageManager pm = mActivity.getPackageManager();
            // The icon and label are loaded on the main thread each time the row is bound.
            Drawable icon = info.applicationInfo.loadIcon(pm);
            String name = String.valueOf(info.applicationInfo.loadLabel(pm));
            ivIcon.setImageDrawable(icon);
            tvTitle.setText(name);
            tvInfo.setText(info.versionName);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // sourceDir is the base apk's path; the icon file is keyed by package name
                    // rather than by that path.
                    listener.onItemSelected(info.applicationInfo.sourceDir,
                            saveIcon(mActivity, icon, info.packageName), name);
                }
            });
        }
    }
}
