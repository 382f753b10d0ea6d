/*
 * Chains popups that follow the app-update check. Once its dialog closes or is not needed, this
 * shows a channel ad, or else fetches ads and coupons and then first-coupon or daily-coupon
 * prompts; it also schedules an installed-game update prompt and a birthday dialog. Each step is
 * an asynchronous API callback that starts the next, so order comes from callbacks rather than
 * return values. Daily and hourly limits, opt-in choices and decline counts live in
 * PreferenceStore, and coupon flags go to IndexConfig. showNotice is a separate once-a-day HTML
 * notice that reports back through its callback.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.melsavio.libraries.bean.BeanApkInfo;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UpdateChecker;
import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;
import util.ActivityLauncher;
import util.AppInstallChecker;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;
import bus.RxBus;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAdAndCoupon;
import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.ActionAdDialog;
import com.a3733.gamebox.widget.dialog.ChannelAdDialog;
import com.a3733.gamebox.widget.dialog.CheckBirthdayDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.GameCheckUpdateDialog;
import com.a3733.gamebox.widget.dialog.GetCouponDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@Deprecated
public class PromoManager {

    private static final String TAG = "o000Oo0";

    /**
     * Volatile so the double-checked locking in getInstance() never publishes a half-built
     * instance.
     */
    private volatile static PromoManager instance;
    /**
     * Replaced on each setupDialogHelper call; as a field it keeps the checker and its listener
     * referenced while the check runs.
     */
    private UpdateChecker dialogHelper;

    public static PromoManager getInstance() {
        if (instance == null) {
            synchronized (PromoManager.class) {
                if (instance == null) {
                    instance = new PromoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every showNotice path ends in onDismiss: at once when nothing is shown, or when the notice
     * dialog closes.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    private void checkBirthday(Activity activity) {
        if (activity == null) {
            return;
        }

        // Failures stay silent, since onNg does nothing and isShowErrToast returns false. The
        // dialog appears only when data is present and isBirth equals 1.
        GameApi.getInstance().checkBirthday(false, activity, new HttpCallback<JBeanCheckBirthday>() {
            @Override
            public void onOk(JBeanCheckBirthday jBeanCheckBirthday) {
                if (jBeanCheckBirthday.getData() != null &&  jBeanCheckBirthday.getData().getIsBirth() == 1) {
                    CheckBirthdayDialog dialog = new CheckBirthdayDialog(activity);
                    dialog.setContent(jBeanCheckBirthday.getData().getContent());
                    dialog.show();
                }
            }

            @Override
            public void onNg(int code, String msg) {

            }

            @Override
            public boolean isShowErrToast() {
                return false;
            }
        });
    }


    private void scheduleUpdateCheck(Activity activity) {
        if (activity == null) {
            return;
        }
        // Waits 5000 ms on the activity's main looper, then skips if the activity is finishing or
        // the user is logged out.
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityLauncher.isFinishing(activity)) {
                    return;
                }

                if (UserSession.getInstance().isLoggedIn()) {
                    showUpdatePrompt(activity);
                }
            }
        }, 5000);
    }

    /**
     * Logged-out users are sent to the login screen and no request is made. With no dialog, the
     * returned coupons open a new dialog, and an empty list ends the callback before any flag is
     * set. With a dialog, it is closed and the server message is toasted, or the default text when
     * that message is empty.
     */
    private void receiveCoupon(GetCouponDialog dialog, Activity activity) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        LoadingHelper.show(activity);
        GameApi.getInstance().pushCoupons(activity, new HttpCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon jBeanCoupon) {
                LoadingHelper.dismiss();
                if (dialog == null) {
                    List<BeanCoupon> list = jBeanCoupon.getData().getCouponList();
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    IndexConfig.getInstance().setPromoEnabled(true);
                    GetCouponDialog getCouponDialog = new GetCouponDialog(activity);
                    getCouponDialog.setCouponList(list);
                    getCouponDialog.show();
                } else {
                    dialog.dismiss();
                    IndexConfig.getInstance().setPromoEnabled(true);
                    String msg = jBeanCoupon.getMsg();
                    if (isEmpty(msg)) {
                        msg = activity.getString(R.string.received_successfully);
                    }
                    ToastUtil.showToast(activity, msg);
                }
                // Both successful branches mark a new coupon as received and post the show_notice
                // string event for bus subscribers.
                IndexConfig.getInstance().setNewCouponReceived(true);
                RxBus.getInstance().post("show_notice");
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    private void checkGameUpdates(Activity activity) {
        // No installed apps means no request and no timestamp, so the one-hour limit in
        // showUpdatePrompt is not restarted.
        List<BeanApkInfo> infos = AppInstallChecker.getInstalledApps(activity);
        if (infos.isEmpty()) {
            return;
        }

        // Written before the request, so a failed request still counts toward the one-hour limit.
        PreferenceStore.getInstance().setGameUpgradeMillis(System.currentTimeMillis());
        //单独调用接口检查更新
        GameApi.getInstance().upgradeGames(infos, activity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                List<BeanGame> list = jBeanGameList.getData().getList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                boolean isCheckGameUpdate = PreferenceStore.getInstance().isCheckGameUpdate();
                if (!isCheckGameUpdate) {
                    return;
                }
                // The number of updatable games fills the format string; for example, 3 returned
                // games build the tip with 3.
                String tip = String.format(Locale.CHINA, activity.getString(R.string.update_game_now), list.size());
                new GameCheckUpdateDialog(activity, tip)
                        .setUserChooseGameUpdate((checkUpdate, isOpenAppManage) -> {
                            // Stores the dialog's choice as the opt-in flag that showUpdatePrompt
                            // reads; AppManagerActivity opens only when the user asks for it.
                            PreferenceStore.getInstance().setCheckGameUpdate(checkUpdate);
                            if (isOpenAppManage) {
                                AppManagerActivity.start(activity, 2);
                            }
                        })
                        .show();
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    private void showFirstCoupon(Activity activity) {
        GameApi.getInstance().getFirstCoupon(activity, new HttpCallback<JBeanFirstCoupon>() {
            @Override
            public void onOk(JBeanFirstCoupon jBeanFirstCoupon) {
                JBeanFirstCoupon.DataBean data = jBeanFirstCoupon.getData();
                if (data != null) {
                    showFirstCouponList(activity, data.getCoupon());
                }
            }

            @Override
            public void onNg(int code, String msg) {

                // If the first-coupon request fails, this falls back to the once-a-day coupon
                // dialog.
                showDailyCoupons(activity);
            }
        });
    }

    private boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    private void showAdAndCoupon(Activity activity) {
        GameApi.getInstance().getAdAndCoupon(activity, new HttpCallback<JBeanAdAndCoupon>() {
            @Override
            public void onOk(JBeanAdAndCoupon jBeanAdAndCoupon) {
                JBeanAdAndCoupon.DataBean data = jBeanAdAndCoupon.getData();

                // Coupons whose isGetStatus() is true are removed in place through the iterator,
                // so only unclaimed ones reach the dialog; a list of 3 with 1 claimed shows 2. If
                // all are claimed, showCouponDialog gets an empty list and shows nothing.
                List<BeanCoupon> couponList = data.getCouponList();
                if (couponList != null && !couponList.isEmpty()) {
                    Iterator<BeanCoupon> couponIterator = couponList.iterator();
                    while (couponIterator.hasNext()) {
                        BeanCoupon coupon = couponIterator.next();
                        if (coupon.isGetStatus()) {
                            couponIterator.remove();
                        }
                    }
                    showCouponDialog(activity, couponList);
                }

                // When the popup ad's dialog agrees to show, the chain ends here. Otherwise, and
                // also when the request fails, the first-coupon check runs next.
                BeanAction popups = data.getPopAd();
                if (popups != null) {
                    ActionAdDialog dialog = new ActionAdDialog(activity, popups);
                    if (dialog.shouldShow(popups)) {
                        dialog.show();
                        return;
                    }
                }

                checkFirstReceive(activity);
            }

            @Override
            public void onNg(int code, String msg) {
                checkFirstReceive(activity);
            }
        });
    }

    public void setupDialogHelper(Activity activity) {
        if (ActivityLauncher.isFinishing(activity)) {
            return;
        }

        // Both listener outcomes, a closed upgrade dialog or none shown, run the same follow-ups:
        // the channel-ad chain, the delayed game-update prompt and the birthday check.
        dialogHelper = new UpdateChecker(activity);
        dialogHelper.requestUpdateCheck(false, true);
        dialogHelper.setListener(new UpdateChecker.UpdateListener() {
            @Override
            public void onUpgradeDialogClosed() {
                showChannelAd(activity);
                scheduleUpdateCheck(activity);
                checkBirthday(activity);
            }

            @Override
            public void onNoUpgradeDialog() {
                showChannelAd(activity);
                scheduleUpdateCheck(activity);
                checkBirthday(activity);
            }
        });
    }

    private void showDailyCoupons(Activity activity) {
        // Today's date string, built from epoch seconds, matches the stored show date when the
        // coupon dialog was already shown today, so no request is made.
        long dayUnix = System.currentTimeMillis() / 1000L;
        String today = TimeFormatter.format(dayUnix, TimeFormatter.DATE_FORMAT);
        if (today.equals(PreferenceStore.getInstance().getCouponDialogShowedData())) {
            return;
        }

        GameApi.getInstance().getAdAndCoupon(activity, new HttpCallback<JBeanAdAndCoupon>() {
            @Override
            public void onOk(JBeanAdAndCoupon jBeanAdAndCoupon) {
                JBeanAdAndCoupon.DataBean data = jBeanAdAndCoupon.getData();

                List<BeanCoupon> couponList = data.getCouponList();
                if (couponList != null && !couponList.isEmpty()) {
                    Iterator<BeanCoupon> couponIterator = couponList.iterator();
                    while (couponIterator.hasNext()) {
                        BeanCoupon coupon = couponIterator.next();
                        if (coupon.isGetStatus()) {
                            couponIterator.remove();
                        }
                    }
                    showCouponDialog(activity, couponList);
                }
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    private void checkFirstReceive(Activity activity) {
        GameApi.getInstance().isFirstCouponReceived(activity, new HttpCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onOk(JBeanCouponFisrtReceive jBeanCouponFisrtReceive) {
                // The first-coupon prompt runs only when the response has data, the coupon is not
                // yet received, and isCpsChannel returns false.
                if (jBeanCouponFisrtReceive.getData() == null) return;
                if (jBeanCouponFisrtReceive.getData().isIsReceive()) {
                    return;
                }
                if (ChannelVisibility.isCpsChannel(activity)) {
                    return;
                }

                showFirstCoupon(activity);
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    private void showChannelAd(Activity activity) {
        // The channel ad needs the flag, the ad info and its own shouldShow check; when it is
        // shown, the ad-and-coupon request is skipped.
        if (IndexConfig.getInstance().isChannelShowAd() && IndexConfig.getInstance().getChannelAdInfo() != null) {
            JBeanIndexExtra.ChannelAdInfoBean channelAdInfo = IndexConfig.getInstance().getChannelAdInfo();
            ChannelAdDialog dialog = new ChannelAdDialog(activity, channelAdInfo);
            if (dialog.shouldShow(channelAdInfo)) {
                dialog.show();
                return;
            }
        }
        showAdAndCoupon(activity);
    }

    private void showCouponDialog(Activity activity, List<BeanCoupon> list) {
        // The same-day check is repeated here because showAdAndCoupon reaches this method without
        // the early check that showDailyCoupons makes.
        long dayUnix = System.currentTimeMillis() / 1000L;
        String today = TimeFormatter.format(dayUnix, TimeFormatter.DATE_FORMAT);
        if (today.equals(PreferenceStore.getInstance().getCouponDialogShowedData())) {
            return;
        }

        if (list == null || list.isEmpty()) {
            return;
        }

        GetCouponDialog dialog = new GetCouponDialog(activity);
        dialog.setCouponList(list);
        dialog.setGetMode(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupon(dialog, activity);
            }
        });
        dialog.show();
        // Records the current epoch seconds as the show date, which both same-day checks read back
        // through getCouponDialogShowedData.
        PreferenceStore.getInstance().setCouponDialogShowedData(System.currentTimeMillis() / 1000L);
    }

    private void showFirstCouponList(Activity activity, List<JBeanFirstCoupon.CouponBean> coupons) {
        CommentManager.getInstance().showFirstCouponNotice(activity);
    }

    private void showUpdatePrompt(Activity activity) {
        long upgradeMillis = PreferenceStore.getInstance().getGameUpgradeMillis();
        long currentMillis = System.currentTimeMillis();
        // Allows at most one check per hour: 60 * 60 * 1000 = 3,600,000 ms since the last recorded
        // game-update check.
        if (currentMillis - upgradeMillis < 60 * 60 * 1000) {
            return;
        }
        int times = PreferenceStore.getInstance().getGetInstalledAppTimes();
        boolean isCheck = PreferenceStore.getInstance().isCheckGameUpdate();
        // Opted-in users skip the dialog and the check runs at once.
        if (isCheck) {
            checkGameUpdates(activity);
            return;
        }

        // times counts declines: 0 shows the "not required for now" label, 1 shows "do not prompt
        // again", and 2 or more stops the prompt, so the user is asked at most twice.
        if (times != 0 && times != 1) {
            return;
        }

        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setMsg(activity.getString(R.string.automatic_update_requires_a_list_of_installed_devices));
        dialog.setTitle(activity.getString(R.string.turn_on_automatic_update));
        dialog.setPositiveBtn(activity.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    PreferenceStore.getInstance().setCheckGameUpdate(true);
                    ToastUtil.showToast(activity, activity.getString(R.string.game_update_check_turned_on));
                    checkGameUpdates(activity);
            }
        });

        String tip = times == 0
                ? activity.getString(R.string.not_required_for_the_time_being)
                : activity.getString(R.string.do_not_prompt_again);
        dialog.setCancelBtn(tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each decline raises the counter from 0 to 1 and then from 1 to 2, after which
                // the guard above stops the dialog.
                PreferenceStore.getInstance().setGetInstalledAppTimes(times + 1);
                ToastUtil.showToast(activity, activity.getString(R.string.game_update_check_not_enabled));
            }
        });

        dialog.show();
    }

    public void showNotice(Activity activity, String notice, DismissCallback dismissCallback) {
        // A null or empty notice, or a logged-out user, ends at once through the callback;
        // dismissCallback must be non-null because every path calls it.
        if (isEmpty(notice) || !UserSession.getInstance().isLoggedIn()) {
            dismissCallback.onDismiss();
            return;
        }

        long currentMillis = System.currentTimeMillis();
        // Shows at most once per calendar day: the time of the last showing is stored after show()
        // and compared here with isSameDay.
        if (TimeFormatter.isSameDay(currentMillis, PreferenceStore.getInstance().getIsSetPasswordNotTipsTime())) {
            dismissCallback.onDismiss();
            return;
        }
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setHtmlMsg(notice);
        dialog.setTitle(activity.getString(R.string.important_note));
        dialog.setOnDismissListener(dialog1 -> dismissCallback.onDismiss());
        dialog.show();
        PreferenceStore.getInstance().setIsSetPasswordNotTipsTime(currentMillis);
    }
}
