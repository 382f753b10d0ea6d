/*
 * A FrameLayout form of the download badge for layouts: it inflates the badge layout into itself
 * and shows a grey download icon with 8 dp padding and a task count badge. After register, each
 * DownloadInfo posted on the RxBus goes through onDownloadUpdate to refreshBadge, which recounts
 * tasks from GameDownloadHelper. unregister disposes the subscription and allows registering
 * again.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.a3733.gamebox.ui.BaseActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.okserver.download.DownloadInfo;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import bus.RxBus;

import util.DensityUtil;

// 下载角标
public class DownloadBadgeView extends FrameLayout {

    public ImageView iconView;
    public TextView badgeText;

    public Disposable subscription;
    public boolean registered;

    public BaseActivity activity;

    public DownloadBadgeView(Context context) {
        super(context);
        initView(context);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so the fields are set however the view is created,
     * including from XML.
     */
    public final void initView(Context context) {
        // Passing this as the root attaches the layout's views as children of this FrameLayout.
        View v = inflate(context, R.layout.view_download_badge, this);
        iconView = v.findViewById(R.id.ivIcon);
        iconView.setImageResource(R.mipmap.ic_toolbar_download_grey_48px);

        // Converts 8 dp to pixels for the current screen density, so the padding looks the same on
        // every screen.
        int padding = DensityUtil.dp2px(8.0F);
        iconView.setPadding(padding, padding, padding, padding);

        badgeText = v.findViewById(R.id.tvBadge);
        badgeText.setVisibility(View.GONE);
    }

    /**
     * Skips the refresh only for a state 3 update while the kept activity is dragging; other
     * states, a null info or no activity refresh.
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
     * Counts above 99 are capped: 120 shows "99+", 5 shows "5", and 0 hides the badge.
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

    public View getIconView() {
        return iconView;
    }

    /**
     * Only the first call subscribes; the activity reference is set once and only from a
     * BaseActivity.
     */
    public void register(Activity activity) {
        if (registered) return;
        registered = true;

        if (this.activity == null && activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }

        // Refreshed before subscribing so the count shows without waiting for a bus event.
        refreshBadge();

        subscription = RxBus.getInstance().toObservable(DownloadInfo.class)
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(@NonNull DownloadInfo downloadInfo) throws Exception {
                        onDownloadUpdate(downloadInfo);
                    }
                });
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Does nothing when not registered; the activity reference stays set.
     */
    public void unregister() {
        if (!registered) {
            return;
        }
        registered = false;
        RxBus.unsubscribe(subscription);
    }

}
