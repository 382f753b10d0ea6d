package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.a3733.cwbgamebox.bean.TakeSign7648CouponData;
import com.a3733.cwbgamebox.ui.gamedetail.GameAccelerateActivity;
import com.a3733.cwbgamebox.widget.dialog.GamePayDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.AppUtils;

import java.io.File;

import api.GameApi;
import app.api.HttpCallback;
import bus.RxBus;
import helper.NumberUtil;
import io.reactivex.disposables.Disposable;
import util.AppInstallChecker;

/**
 * The download button of a game row or page: it shows the game's download state (progress while
 * downloading) and on a tap starts, pauses or resumes the download, installs the file or opens the
 * installed game (a speed-up game through its accelerator); an older installed version is updated, a
 * game to buy opens its buy sheet first.
 */
public class DownloadButton extends FrameLayout implements View.OnClickListener {

    /** A tap that starts a download. */
    public interface DownloadClickListener {
        void onClick();
    }

    /**
     * Told, for a game with a 648 coupon (is648), whether the user took the coupon that a first
     * download tap offers (true: the download may go on).
     */
    public interface OnTake648Listener {
        void onTake648(boolean take648);
    }

    /** Told every change of the game's download task. */
    public interface DownloadInfoListener {
        void onInfoChanged(DownloadInfo info);
    }

    /**
     * A step of installing a downloaded package, posted on RxBus: 1 checking, 2 checked, 3 unpacking,
     * 4 unpacked.
     */
    public static class SandboxInstallEvent {
        public final String packageName;
        public final String signature;
        public final int step;

        public SandboxInstallEvent(String packageName, String signature, int step) {
            this.packageName = packageName;
            this.signature = signature;
            this.step = step;
        }
    }

    public final ProgressBar progressBar;
    public final TextView textView;
    public Activity activity;
    public BeanGame game;
    public DownloadInfo mDownloadInfo;
    public String downloadText;
    public int mode = 1;
    public boolean showVideoAdIcon;
    public DownloadClickListener downloadClickListener;
    public DownloadInfoListener externalListener;
    public OnTake648Listener take648Listener;
    public Disposable subscription;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The share done fills the button behind its word (the platform's bar is a thin line through it).
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(0xFF2E7DFF), Gravity.START, ClipDrawable.HORIZONTAL));
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setMaxLines(1);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xFF1C4C9C);
        setOnClickListener(this);
    }

    /** The share of the file downloaded, 0 to 100 (0 for no task or an unknown size). */
    public static int getPercent(DownloadInfo info) {
        if (info == null || info.getTotalLength() <= 0) {
            return 0;
        }
        return (int) (info.getDownloadLength() * 100 / info.getTotalLength());
    }

    public static String getPercentStr(DownloadInfo info) {
        return getPercent(info) + "%";
    }

    /** Shows the game's download state; the button then acts for this game. */
    public void init(Context context, BeanGame game) {
        this.activity = findActivity(context);
        this.game = game;
        this.mDownloadInfo = game == null ? null : GameDownloadHelper.getInstance().findDownloadInfo(game);
        if (subscription == null && isAttachedToWindow()) {
            subscribe();
        }
        refresh();
    }

    /** Look of the button: 1 a list row, 2 a detail page's wide bar, 3 a small outlined button. */
    public void setMode(int mode) {
        this.mode = mode;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mode == 2 ? 16 : 13);
        refresh();
    }

    public void setIsShowVideoAdIcon(boolean showVideoAdIcon) {
        this.showVideoAdIcon = showVideoAdIcon;
    }

    /** The text shown while the game is neither downloading nor installed. */
    public void setDownloadText(String downloadText) {
        this.downloadText = downloadText;
        refresh();
    }

    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void setOnClickDownloadListener(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    public void setOnTake648Listener(OnTake648Listener take648Listener) {
        this.take648Listener = take648Listener;
    }

    public void setExternalListener(DownloadInfoListener externalListener) {
        this.externalListener = externalListener;
    }

    /** A tap would start a new download: there is no task, the game is not installed and needs no buying first. */
    public boolean isDownloadState() {
        return game != null && mDownloadInfo == null && !isInstalled() && !game.isNeedPay();
    }

    /** The package is installed in the game's version or a newer one. */
    private boolean isInstalled() {
        return isOnPhone() && AppUtils.getAppVersionCode(game.getPackageName()) >= NumberUtil.toInt(game.getVersionCode());
    }

    /** The package is installed in a version older than the game's: a tap downloads the update. */
    private boolean isUpdate() {
        return isOnPhone() && !isInstalled();
    }

    /** The finished download is of a build older than the game's: a tap downloads the new one. */
    private boolean isOldBuild(DownloadInfo info) {
        return info.getVersionCode() < NumberUtil.toInt(game.getVersionCode());
    }

    private boolean isOnPhone() {
        return game != null && !TextUtils.isEmpty(game.getPackageName())
                && AppInstallChecker.isInstalled(getContext(), game.getPackageName());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (subscription == null) {
            subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            RxBus.unsubscribe(subscription);
            subscription = null;
        }
    }

    private void subscribe() {
        subscription = RxBus.getInstance().toObservable(DownloadInfo.class).subscribe(info -> {
            if (game != null && info != null && TextUtils.equals(info.getTaskKey(), game.getId())) {
                mDownloadInfo = GameDownloadHelper.getInstance().getDownloadInfo(game.getId());
                refresh();
                if (externalListener != null) {
                    externalListener.onInfoChanged(info);
                }
            }
        });
    }

    private void refresh() {
        DownloadInfo info = mDownloadInfo;
        int state = info == null ? DownloadInfo.NONE : info.getState();
        progressBar.setProgress(state == DownloadInfo.NONE || state == DownloadInfo.FINISH ? 100 : getPercent(info));
        String text;
        switch (state) {
            case DownloadInfo.WAITING:
            case DownloadInfo.PREPARING:
                text = "等待中";
                break;
            case DownloadInfo.DOWNLOADING:
                text = getPercentStr(info);
                break;
            case DownloadInfo.PAUSE:
                text = "继续";
                break;
            case DownloadInfo.ERROR:
                text = "重试";
                break;
            case DownloadInfo.FINISH:
                text = isInstalled() ? "打开" : isOldBuild(info) ? getContext().getString(R.string.app_manager_update) : "安装";
                break;
            default:
                text = isInstalled() ? "打开" : isUpdate() ? getContext().getString(R.string.app_manager_update)
                        : (downloadText != null ? downloadText : "下载");
                break;
        }
        textView.setText(text);
    }

    /** A tap: starts, pauses or resumes the download, installs the file, opens the game or its buy sheet. */
    @Override
    public void onClick(View v) {
        if (game == null || activity == null) {
            return;
        }
        GameDownloadHelper helper = GameDownloadHelper.getInstance();
        DownloadInfo info = mDownloadInfo;
        int state = info == null ? DownloadInfo.NONE : info.getState();
        switch (state) {
            case DownloadInfo.WAITING:
            case DownloadInfo.PREPARING:
            case DownloadInfo.DOWNLOADING:
                helper.stopTask(info.getTaskKey());
                break;
            case DownloadInfo.PAUSE:
            case DownloadInfo.ERROR:
                helper.requestDownload(activity, null, info);
                break;
            case DownloadInfo.FINISH:
                if (isInstalled()) {
                    openGame();
                } else if (isOldBuild(info)) {
                    helper.checkNetworkAndDownload(activity, game, null, downloadClickListener, false);
                } else {
                    GameDownloadHelper.installPackage(activity, new File(info.getTargetPath()), info);
                }
                break;
            default:
                if (isInstalled()) {
                    openGame();
                } else if (game.isNeedPay()) {
                    if (activity instanceof FragmentActivity) {
                        new GamePayDialog(game).show(((FragmentActivity) activity).getSupportFragmentManager(), "GamePayDialog");
                    }
                } else if (game.getIs648() && take648Listener != null) {
                    offer648Coupon();
                } else {
                    helper.checkNetworkAndDownload(activity, game, null, downloadClickListener, false);
                }
                break;
        }
    }

    /** Shows the 648 coupon the server gives with the game's first download; the answer goes to take648Listener. */
    private void offer648Coupon() {
        GameApi.getInstance().popUp648Coupon(activity, game.getId(), new HttpCallback<TakeSign7648CouponData>() {
            @Override
            public void onOk(TakeSign7648CouponData bean) {
                TakeSign7648CouponData.Data data = bean.getData();
                if (data == null || data.getCoupon() == null || activity == null || activity.isFinishing()) {
                    take648Listener.onTake648(true);
                    return;
                }
                TakeSign7648CouponData.Data.CouponBean coupon = data.getCoupon();
                String message = activity.getString(R.string.take648_coupon, coupon.getMoney(), coupon.getReach_money())
                        + (TextUtils.isEmpty(coupon.getTxt()) ? "" : "\n" + coupon.getTxt());
                new AlertDialog.Builder(activity)
                        .setTitle(data.getTitle())
                        .setMessage(message)
                        .setPositiveButton(R.string.take648_take, (dialog, which) -> take648Listener.onTake648(true))
                        .setNegativeButton(R.string.take648_skip, (dialog, which) -> take648Listener.onTake648(false))
                        .show();
            }

            @Override
            public void onNg(int code, String msg) {
                take648Listener.onTake648(true);
            }
        });
    }

    private void openGame() {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(game.getPackageName());
        if (game.getIsAccelerate() == 1) {
            GameAccelerateActivity.Companion.start(activity, game); // its 进入游戏 then launches the game
        } else if (intent != null) {
            getContext().startActivity(intent);
        }
    }
}
