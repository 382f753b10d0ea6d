/*
 * Shows a toolbar download icon, sized to the theme's action bar height, with a badge counting
 * download tasks, and opens the app manager screen when tapped. The host calls register with its
 * activity to fill the badge and subscribe to DownloadInfo events on the RxBus. Each event goes
 * through onDownloadUpdate to refreshBadge, which recounts tasks from GameDownloadHelper.
 * unregister disposes that subscription, and a later register subscribes again.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.view.ActionProvider;

import com.a3733.gamebox.ui.BaseActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;

/**
 * 下载 ActionProvider
 */
public class DownloadActionProvider extends ActionProvider {

    public final View actionView;
    public ImageView iconView;
    public TextView badgeText;

    public Disposable subscription;
    public boolean registered;

    public BaseActivity activity;

    public DownloadActionProvider(Context context) {
        super(context);

        // Stays 0 when the theme has no actionBarSize, so the view then gets 0 by 0 layout params.
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(actionBarHeight, actionBarHeight);

        // Inflated once here and returned by every onCreateActionView call, so the icon and badge
        // fields always refer to the view the toolbar shows.
        actionView = View.inflate(getContext(), R.layout.view_download_badge, null);
        actionView.setLayoutParams(layoutParams);
        iconView = actionView.findViewById(R.id.ivIcon);
        iconView.setImageResource(R.drawable.ic_file_download_white_24dp);
        badgeText = actionView.findViewById(R.id.tvBadge);
        badgeText.setVisibility(View.GONE);

        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // opens the app manager once.
        RxView.clicks(actionView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(context, AppManagerActivity.class);
                    }
                });
    }

    /**
     * Drops an update only when its state is 3 and the kept activity reports isDragging; a null
     * info, any other state or no kept activity always refreshes.
     */
    public final void onDownloadUpdate(DownloadInfo info) {
        if (info != null && info.getState() == 3) {
            if (activity != null && activity.isDragging()) {
                return;
            }
        }
        refreshBadge();
    }

    /**
     * Recounts tasks rather than reading the event, so the badge matches the helper's count
     * whatever order events arrive in. Counts above 99 are capped, e.g. 150 shows "99+" and 7
     * shows "7"; zero or fewer hides the badge.
     */
    public final void refreshBadge() {
        int count = GameDownloadHelper.getInstance().countTasks(false);
        if (count > 0) {
            badgeText.setVisibility(View.VISIBLE);
            String text = count > 99 ? "99+" : (count + "");
            badgeText.setText(text);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateActionView() {
        return actionView;
    }

    /**
     * Idempotent: a second call while registered is ignored, so only one bus subscription exists
     * at a time. The first BaseActivity seen is kept and never replaced.
     */
    public void register(Activity activity) {
        if (registered) return;
        registered = true;

        if (this.activity == null && activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }

        // Filled before subscribing so the count is correct even if no download event follows.
        refreshBadge();

        subscription = RxBus.getInstance().toObservable(DownloadInfo.class)
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(@NonNull DownloadInfo downloadInfo) throws Exception {
                        onDownloadUpdate(downloadInfo);
                    }
                });
    }

    public void setIconResource(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Clearing the flag lets a later register subscribe again; the kept activity reference is not
     * cleared.
     */
    public void unregister() {
        if (!registered) {
            return;
        }

        registered = false;

        RxBus.unsubscribe(subscription);
    }

}
