/*
 * Replaces the game navigation bar with a layout holding only a custom capsule button pinned to
 * the top right, and runs a repeating heartbeat request for the attached mini app. init builds the
 * views once, subscribes to RxBus state and login events and registers a broadcast receiver;
 * attachMiniAppContext must then supply the context those handlers filter on by appId. A state-1
 * event starts the heartbeat, whose success or ordinary failure re-posts message 1 on the
 * main-thread handler every 60 seconds. State 3, certain error codes or detaching stop it, and
 * detaching also unregisters the receiver and disposes both subscriptions.
 */
package com.tencent.qqminisdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.a3733.cwbgamebox.bean.BeanQQMiniGameFCM;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.core.ICapsuleButton;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqmini.sdk.launcher.model.WindowInfo;
import com.tencent.qqmini.sdk.launcher.ui.BaseGameNavigationBar;
import util.DensityUtil;
import com.tencent.qqmini.sdk.launcher.utils.LiuHaiUtils;
import com.tencent.qqminisdk.dialog.QQMiniGameOpenLoginDialog;
import com.tencent.qqminisdk.event.QQMiniGameLoginEvent;
import com.tencent.qqminisdk.event.QQMiniGameStateChangeEvent;
import com.tencent.qqminisdk.manager.QQMiniGameManager;
import com.tencent.qqminisdk.receiver.OpenSdkLoginReceiver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.account.UserSession;
import util.ToastUtil;

import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

public class CustomNavigationBar extends BaseGameNavigationBar {
    public static final String TAG = "CustomNavigationBar";
    public RelativeLayout container;
    public IMiniAppContext miniAppContext;
    public CustomCapsuleButton capsuleButton;
    public boolean initialized = false;
    public Disposable stateChangeDisposable;
    public Disposable loginDisposable;
    /**
     * Static, so at most one login dialog is open across all bars in the process; only the
     * dialog's dismiss listener resets it.
     */
    public static volatile boolean loginDialogShowing = false;
    public OpenSdkLoginReceiver loginReceiver;
    /**
     * Delay in milliseconds between heartbeat requests: 60 * 1000 = 60000, one minute.
     */
    public final int messageDelay = 60 * 1000;
    /**
     * Runs on the main looper; message 1 is the only one handled and stands for the next
     * heartbeat. It is set to null on detach, which is why every use checks it first.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                triggerFcmHeartbeat();
            }
        }
    };

    public CustomNavigationBar(Context context) {
        this(context, null);
    }

    public CustomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The initialized flag keeps a second call from adding another container, subscriptions
        // and receiver.
        if (getContext() != null && !initialized) {
            container = new RelativeLayout(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(params);
            container.setClipChildren(false);
            capsuleButton = new CustomCapsuleButton(getContext());
            capsuleButton.setId(R.id.container_top_btns);
            // Capsule size is 80 by 30 dp, converted to pixels for this context.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 80), DensityUtil.dp2px(getContext(), 30));
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // Top margin is 9 dp, plus the status bar height when LiuHaiUtils reports the cutout
            // handling valid; requestLandscapeLayout later resets it to 9 dp alone.
            params1.topMargin = DensityUtil.dp2px(getContext(), 9) + (LiuHaiUtils.isLiuHaiUseValid() ? DensityUtil.getStatusBarHeight(getContext()) : 0);
            // Right margin is 12.5 dp (9 + 3.5).
            params1.rightMargin = DensityUtil.dp2px(getContext(), 9 + 3.5f);
            container.addView(capsuleButton, params1);
            addView(container);
            initialized = true;

            // Events for other apps, or events arriving before attachMiniAppContext sets
            // miniAppContext, are ignored.
            stateChangeDisposable = RxBus.getInstance().toObservable(QQMiniGameStateChangeEvent.class).subscribe(new Consumer<QQMiniGameStateChangeEvent>() {
                @Override
                public void accept(QQMiniGameStateChangeEvent qqMiniGameStateChangeEvent) throws Exception {
                    if (miniAppContext != null
                            && miniAppContext.getMiniAppInfo() != null
                            && !TextUtils.isEmpty(miniAppContext.getMiniAppInfo().appId)
                            && miniAppContext.getMiniAppInfo().appId.equals(qqMiniGameStateChangeEvent.getAppId())) {
                        switch (qqMiniGameStateChangeEvent.getState()) {
                            case 1:
                                if (handler != null) {
                                    // The pending heartbeat is removed before sending a new one,
                                    // so repeated state-1 events do not stack several delayed
                                    // messages.
                                    handler.removeMessages(1);
                                }
                                triggerFcmHeartbeat();
                                break;
                            // State 3 only stops the loop; a later state-1 event restarts it at
                            // once.
                            case 3:
                                if (handler != null) {
                                    handler.removeMessages(1);
                                }
                                break;
                        }
                    }
                }
            });

            // getMiniAppId returns an empty string when no app is known, which fails the isEmpty
            // check and drops the event.
            loginDisposable = RxBus.getInstance().toObservable(QQMiniGameLoginEvent.class).subscribe(new Consumer<QQMiniGameLoginEvent>() {
                @Override
                public void accept(QQMiniGameLoginEvent qqMiniGameLoginEvent) throws Exception {
                    String appId = getMiniAppId();
                    Activity context = getActivity();
                    if (context == null
                            || TextUtils.isEmpty(appId)
                            || !appId.equals(qqMiniGameLoginEvent.getAppId())) {
                        return;
                    }
                    switch (qqMiniGameLoginEvent.getStatus()) {
                        case 1:
                            ToastUtil.showToast(context, "支付前需要您先授权登录微信或QQ");
                            showLoginDialog(context);
                            break;
                        case 2:
                            // Status 2 first clears the stored open login info and user info, then
                            // asks the user to log in again.
                            QQMiniGameManager.get().upQQMiniGameOpenLoginInfo(context, "", "");
                            QQMiniGameManager.get().setUserInfo(context, new OpenSdkLoginInfo());
                            showLoginDialog(context);
                            break;
                    }
                }
            });
            // Kept in a field so onDetachedFromWindow can unregister it and the login dialog's
            // cancel listener can clear its result.
            loginReceiver = new OpenSdkLoginReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.a3733.gamebox.action_QQ_MINI_GAME_LOGIN");
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; that overload
            // exists only from API 33, below it the app's own signature permission does the same.
            // The application context is used here and must match the context used to unregister.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().getApplicationContext().registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().getApplicationContext().registerReceiver(loginReceiver, intentFilter,
                        getContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        } else {
            // Without a context nothing is built, so capsuleButton stays null and
            // attachMiniAppContext sets no click listener.
            if (QMLog.isColorLevel()) {
                QMLog.d(TAG, "[init] context null");
            }
        }
    }

    @Override
    public void attachMiniAppContext(IMiniAppContext miniAppContext) {
        // Each call replaces the click listener with a new one, so any cached inquire dialog and
        // recommendations are dropped.
        this.miniAppContext = miniAppContext;
        if (capsuleButton != null) {
            capsuleButton.setClickListener(new CustomCapsuleClickListener(miniAppContext));
        }
    }

    @Override
    public ICapsuleButton getCapsuleButton() {
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Pending heartbeats are dropped and the handler cleared, so in-flight HTTP callbacks
            // that find it null schedule nothing further.
            handler.removeMessages(1);
            handler = null;
        }
        if (getContext() != null && loginReceiver != null) {
            getContext().getApplicationContext().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        RxBus.unsubscribe(stateChangeDisposable);
        RxBus.unsubscribe(loginDisposable);
    }

    @Override
    public void requestLandscapeLayout() {
        ((RelativeLayout.LayoutParams) capsuleButton.getLayoutParams()).topMargin = DensityUtil.dp2px(getContext(), 9);
    }

    @Override
    public BaseGameNavigationBar setWindowInfo(WindowInfo windowInfo) {
        return null;
    }


    private Activity getActivity() {
        return miniAppContext != null && miniAppContext.getAttachedActivity() != null ?
                miniAppContext.getAttachedActivity() : null;
    }

    private String getMiniAppId() {
        return miniAppContext != null && miniAppContext.getMiniAppInfo() != null
                && !TextUtils.isEmpty(miniAppContext.getMiniAppInfo().appId) ?
                miniAppContext.getMiniAppInfo().appId : "";
    }

    /**
     * Synchronized on this bar as well as the static flag, so a second request is ignored while
     * any dialog is up.
     */
    public final synchronized void showLoginDialog(Activity activity) {
        if (loginDialogShowing) {
            return;
        }
        loginDialogShowing = true;
        // The dialog reports the chosen login type, which launchLoginIntent sends out.
        Dialog dialog = new QQMiniGameOpenLoginDialog(activity, type -> {
            launchLoginIntent(type);
            return null;
        });
        // Cancelling passes a null result to the receiver; the dismiss listener, which also runs
        // after a cancel, clears the flag.
        dialog.setOnCancelListener(dialog1 -> {
            if (loginReceiver != null) {
                loginReceiver.setResult(null);
            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            loginDialogShowing = false;
        });
        dialog.show();
    }

    public final void launchLoginIntent(String type) {
        Intent intent = new Intent("com.a3733.gamebox.action.QQ_MINI_GAME_OPEN_LOGIN");
        // Targets one fixed package, so only that app's matching activity can handle the action.
        intent.setPackage("com.shouyouhui.manyu");
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Needs miniAppContext and its activity to be non-null; the login flow only reaches here
        // after the event handler found an activity.
        miniAppContext.getAttachedActivity().startActivity(intent);
    }

    public final void triggerFcmHeartbeat() {
        // Logged-out users get no request and no re-post, so the heartbeat stops until another
        // state-1 event.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (miniAppContext != null && miniAppContext.getMiniAppInfo() != null) {
            // isSelfDealErr returns true, so onNg alone decides whether to reschedule on errors.
            GameApi.getInstance().getQqMiniGameFcm(miniAppContext.getAttachedActivity(), miniAppContext.getMiniAppInfo().appId, "", "0", new HttpCallback<BeanQQMiniGameFCM>() {
                @Override
                public void onOk(BeanQQMiniGameFCM qqMiniGameFCM) {
                    if (handler != null) {
                        // Each success schedules exactly one next heartbeat 60 s later, which
                        // keeps the loop going.
                        handler.sendEmptyMessageDelayed(1, messageDelay);
                    }
                }

                @Override
                public boolean isSelfDealErr() {
                    return true;
                }

                @Override
                public void onNg(int code, String msg) {
                    switch (code) {
                        case -31:
                        case -30:
                        case -3:
                        // These four codes end the loop: pending heartbeats are removed, none is
                        // scheduled, and a non-cancelable dialog shows the server message.
                        case -2:
                            if (handler != null) {
                                handler.removeMessages(1);
                            }

                            CommonDialog commonDialog = new CommonDialog(miniAppContext.getAttachedActivity(), false);
                            commonDialog.setTitle(miniAppContext.getContext().getString(R.string.tips));
                            commonDialog.setMsg(msg);
                            commonDialog.setCancelable(false);
                            commonDialog.setCanceledOnTouchOutside(false);
                            commonDialog.setPositiveBtn(miniAppContext.getContext().getString(R.string.got_it), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Acknowledging opens the fixed companion package via AppUtils
                                    // and stops this mini app.
                                    AppUtils.launchApp("com.shouyouhui.manyu");
                                    MiniSDK.stopMiniApp(miniAppContext.getAttachedActivity(), miniAppContext.getMiniAppInfo(), true);
                                }
                            });
                            commonDialog.show();
                            break;
                        default:
                            // Any other error code keeps the loop alive by retrying after the same
                            // 60 s delay.
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, messageDelay);
                            }
                            break;
                    }
                }
            });
        } else {
            // Without mini app info no request is possible, so any pending heartbeat is cancelled.
            if (handler != null) {
                handler.removeMessages(1);
            }
        }
    }
}
