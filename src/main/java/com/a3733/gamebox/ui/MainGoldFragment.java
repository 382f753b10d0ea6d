/*
 * Shows the user's gold balance and clock-in streak, with tiles that open gold-earning tasks.
 * onShownChanged drives the refresh: when its first flag is true, it reloads user data through
 * UserSession.loginByCode. It also fetches the task red-dot status, which caches three task page
 * URLs in fields, and it attempts a daily clock-in. initListener wires the tiles once; the three
 * mission tiles read the cached URLs at tap time and fall back to fixed ApiEndpoints URLs when a
 * field is empty. A returning result with request code 101 also triggers a clock-in attempt.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.DensityUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.NavigationHelper;
import app.util.PriceTextHelper;

/**
 * Home "Get gold" tab page.
 */
public class MainGoldFragment extends BaseFragment {
    @BindView(R.id.rlTopLayout)
    View rlTopLayout;

    @BindView(R.id.rlPtbLayout)
    View rlPtbLayout;

    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;

    @BindView(R.id.rlClockIn)
    RelativeLayout rlClockIn;

    @BindView(R.id.tvGoldNum)
        TextView tvGoldNum;

    @BindView(R.id.llInviteFriend)
    View llInviteFriend;

    @BindView(R.id.llLimitTimeWelfare)
    View llLimitTimeWelfare;

    @BindView(R.id.llDownLoadTask)
    View llDownLoadTask;

    @BindView(R.id.llGoldTurnTable)
    View llGoldTurnTable;

    @BindView(R.id.llEveryDayMission)
    View llEveryDayMission;

    @BindView(R.id.llNewPeopleMission)
    View llNewPeopleMission;

    @BindView(R.id.llSuccessMission)
    View llSuccessMission;

    @BindView(R.id.redPointEveryDay)
    View redPointEveryDay;

    @BindView(R.id.redPointNewPeople)
    View redPointNewPeople;

    @BindView(R.id.redPointSuccess)
    View redPointSuccess;

    @BindView(R.id.tvClockIn)
    TextView tvClockIn;

    @BindView(R.id.tvClockInReward)
    TextView tvClockInReward;

    /**
     * Task page URLs taken from the last red-dot response. They stay null until refreshRedPoints
     * succeeds, and until then the mission tiles use their default URLs.
     */
    public String dailyUrl;
    public String newcomerUrl;
    public String achievementUrl;

    public boolean transStatusBar;

    /**
     * Stores the flag under "trans_status_bar" in the arguments for readArguments to read back.
     */
    public static MainGoldFragment newInstance(boolean transStatusBar) {
        MainGoldFragment fragment = new MainGoldFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_gold;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Posted so the padding is applied once the view is attached; requestLayout makes the new
        // status bar padding take effect.
        rlTopLayout.post(new Runnable() {
            @Override
            public void run() {
                rlTopLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
                rlTopLayout.requestLayout();
            }
        });

        initListener();
    }

    @Override
    public void readArguments() {
        // Defaults to false when the key is absent.
        transStatusBar = getArguments().getBoolean("trans_status_bar",false);
    }

    /**
     * 打卡
     */
    public final void clockIn() {
        // With no current user there is nothing to clock in. A user already marked as clocked in
        // also skips the request, so repeated shows send at most one request per session state.
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }

        if (!user.getClockedIn()) {
            LoadingHelper.show(mActivity);
            // The loading indicator is shown before the request and dismissed at the start of both
            // onOk and onNg.
            GameApi.getInstance().userActiveSign(mActivity, new HttpCallback<JBeanClockIn>() {
                // Holds whatever onPoints delivers for this one request; onOk reads it to decide
                // whether to show the success dialog.
                public List<BeanPoints> points;

                @Override
                public void onOk(JBeanClockIn result) {
                    LoadingHelper.dismiss();
                    int gold = result.getData().getGold();
                    // The gold is recorded in the session, and the local user is flagged so that
                    // later clockIn calls skip the request.
                    UserSession.getInstance().recordClockIn(gold);
                    user.setClockedIn(true);

                    // 有积分记录时弹出签到成功框
                    if (null == points || points.isEmpty()) {
                        return;
                    }
                    ClockInSuccessDialog clockInSuccessDialog = new ClockInSuccessDialog(MainGoldFragment.this.mActivity);

                    // The dialog text is built from the points list; the SVIP flag and the SVIP
                    // extra gold are passed along with it.
                    String ptbMsg = HttpCallback.getPointsStr(points);
                    clockInSuccessDialog.setMsg(ptbMsg, result.getData().isSvip(), result.getData().getSvipExtraGold());
                    clockInSuccessDialog.show();
                }

                @Override
                public void onNg(int code, String msg) {
                    LoadingHelper.dismiss();
                }

                @Override
                public void onPoints(Activity activity, List<BeanPoints> points) {
                    this.points = points;
                }
            });
        }
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo() {
        // Once PreferenceStore's make-task flag is set, which happens when the newcomer tile is
        // opened, the first-coupon badge stays hidden.
        ivFirstReceiveCoupon.setVisibility(PreferenceStore.getInstance().isShowMakeTask() ? View.GONE : View.VISIBLE);
        llInviteFriend.setVisibility(IndexConfig.getInstance().isShowInviteFriend() ? View.VISIBLE : View.GONE);
        // When logged out, only the two tile visibilities update; the gold, the streak texts and
        // the red dots keep their earlier values.
        if(UserSession.getInstance().isLoggedIn()){
            // Logs in again with the stored decrypted token to get fresh user numbers; a failure
            // is ignored and leaves the texts unchanged.
            UserSession.getInstance().loginByCode(mActivity, UserSession.getInstance().getDecryptedToken(), new UserSession.LoginCallback() {
                @Override
                public void onSuccess(BeanUser user) {
                    if (user != null) {
                        int goldNum = user.getGold();
                        int clockDays = user.getTotalClockDays();
                        int extraGold = user.getExtraGetGold();
                        tvGoldNum.setText(String.valueOf(goldNum));
                        // For clockDays 5, the number is formatted into the string resource, and
                        // the "5" substring is then highlighted in color_ff303e.
                        String  clockIndays=String.format(getString(R.string.bonus_for_continuous_check_in_2),clockDays) ;
                        PriceTextHelper.highlight(tvClockIn,clockIndays,String.valueOf(clockDays),R.color.color_ff303e);
                        tvClockInReward.setText(String.format(getString(R.string.bonus_for_continuous_check_in), extraGold));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
            // Started straight after the login request, not after it finishes, so the two requests
            // run independently.
            refreshRedPoints();
        }
    }

    public final void refreshRedPoints() {
        GameApi.getInstance().getGoldTaskStatus(mActivity, new HttpCallback<JBeanReadPointStatus>() {
            @Override
            public void onOk(JBeanReadPointStatus bean) {
                // Without data, the red dots and the cached URLs keep their previous state.
                if (bean.getData() == null) {
                    return;
                }
                JBeanReadPointStatus.DataBean data = bean.getData();
                redPointEveryDay.setVisibility(data.isDailyTask() ? View.VISIBLE : View.GONE);
                redPointNewPeople.setVisibility(data.isNewcomerTask() ? View.VISIBLE : View.GONE);
                redPointSuccess.setVisibility(data.isAchievementTask() ? View.VISIBLE : View.GONE);
                // The cached URLs may be empty, in which case the mission tiles fall back to
                // ApiEndpoints defaults.
                MainGoldFragment.this.dailyUrl = data.getDailyUrl();
                MainGoldFragment.this.newcomerUrl = data.getNewcomerUrl();
                MainGoldFragment.this.achievementUrl = data.getAchievementUrl();

            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * 初始化监听
     */
    public final void initListener() {
        //点一点赚金币去网页
        RxView.clicks(rlPtbLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // Every tile passes its clicks through throttleFirst(1000 ms), so only the
                    // first tap in each second acts.
                    @Override
                    public void accept(Object o) throws Exception {
                        //跳转去做金币webview
                        NavigationHelper.openWebPage(mActivity, PreferenceStore.getInstance().getGoldUrl());
                        // Records in PreferenceStore that the gold page has been opened; this
                        // class does not read that flag back.
                        PreferenceStore.getInstance().setShowMakeGold(true);
                    }
                });

        //每日签到
        RxView.clicks(rlClockIn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the clock-in screen; the inline clockIn call runs only from
                        // onShownChanged and onActivityResult.
                        ActivityLauncher.start(mActivity, ClockInActivity.class);
                    }
                });

        //邀请有礼
        RxView.clicks(llInviteFriend)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, InviteFriendsActivity.class);
                    }
                });

        //限时福利
        RxView.clicks(llLimitTimeWelfare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, LimitTimeWelfareActivity.class);
                    }
                });

        //下载APP赚钱
        RxView.clicks(llDownLoadTask)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, BtnMakeGoldActivity.class);
                    }
                });

        //转盘抽奖
        RxView.clicks(llGoldTurnTable)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, GoldTurnTableActivity.class);
                    }
                });

        //每日任务
        RxView.clicks(llEveryDayMission)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // isEmpty covers both null and blank values. For example, a tap before any
                        // red-dot response has dailyUrl null and opens the default daily mission
                        // URL.
                        String url = isEmpty(MainGoldFragment.this.dailyUrl) ?
                                ApiEndpoints.WebPageUrls.getDailyMissionUrl() :
                                MainGoldFragment.this.dailyUrl;
                        WebViewActivity.start(mActivity, url);
                    }
                });

        //新人任务
        RxView.clicks(llNewPeopleMission)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String url = isEmpty(MainGoldFragment.this.newcomerUrl) ?
                                ApiEndpoints.WebPageUrls.getNewcomerUrl() :
                                MainGoldFragment.this.newcomerUrl;
                        WebViewActivity.start(mActivity, url);
                        // Marks the newcomer task as visited, so the next refreshUserInfo hides
                        // the first-coupon badge.
                        PreferenceStore.getInstance().setShowMakeTask(true);
                    }
                });

        //成就任务
        RxView.clicks(llSuccessMission)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same fallback as the daily tile, using the achievement URL.
                        String url = isEmpty(MainGoldFragment.this.achievementUrl) ?
                                ApiEndpoints.WebPageUrls.getAchievementUrl() :
                                MainGoldFragment.this.achievementUrl;
                        WebViewActivity.start(mActivity, url);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 triggers the attempt, whatever the resultCode is; clockIn then
        // checks the user state itself.
        if (requestCode == 101) {
            clockIn();
        }
    }

    @Override
    public void onShownChanged(boolean changed, boolean shown) {
        super.onShownChanged(changed, shown);
        // Runs whenever the first flag is true, so each time it refreshes the user data and the
        // red dots and tries to clock in.
        if(changed){
            refreshUserInfo();
            clockIn();
        }
    }
}
