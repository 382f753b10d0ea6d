/*
 * Drives a "mine" tab that shows the signed-in user's avatar and nickname, a row of shortcut
 * buttons, and setting items that each open another screen. The factories store two flags in the
 * arguments bundle, and readArguments copies them into fields that onViewCreated then uses to
 * shape the layout. onViewCreated wires every click, the pull-to-refresh handler and the layout
 * tweaks. Each time the tab is shown, onShownChanged redraws the header from the user cached in
 * UserSession, and on the first showing it also fetches fresh data. fetchUserInfo writes the
 * server result back into that shared UserSession before redrawing, so the header and the rest of
 * the app read the same user.
 */
package com.a3733.gamebox.tab.fragment.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.activity.TransactionMineListActivity;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.load.model.GlideUrl;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;

/**
 * Keeps no user data of its own; the header is always rebuilt from UserSession by updateUserInfo.
 */
public class TransactionMineTabFragment extends BaseFragment {
    /**
     * Holds the same text as the literal used by the two-argument newInstance, so readArguments
     * finds the flag that factory wrote.
     */
    public static final String KEY_IS_COMMON = "is_common";
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvRebate)
    TextView tvRebate;
    @BindView(R.id.tvTransForm)
    TextView tvTransForm;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.itemMyCollection)
    SettingItem itemMyCollection;
    @BindView(R.id.itemBuyAccount)
    SettingItem itemBuyAccount;
    @BindView(R.id.itemSellAccount)
    SettingItem itemSellAccount;
    @BindView(R.id.itemMySubAccount)
    SettingItem itemMySubAccount;
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.itemSetting)
    SettingItem itemSetting;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.llFunction)
    LinearLayout llFunction;
    /**
     * When true, onViewCreated pushes the settings icon down by the status bar height;
     * readArguments defaults it to true if the key is absent.
     */
    public boolean transStatusBar;
    /**
     * When true, onViewCreated hides the four transaction list items (collection, buy, sell,
     * sub-account).
     */
    public boolean isCommon = false;
    /**
     * Writes no is_common key, so readArguments falls back to false and all transaction items stay
     * visible.
     */
    public static TransactionMineTabFragment newInstance(boolean transStatusBar) {
        TransactionMineTabFragment fragment = new TransactionMineTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    public static TransactionMineTabFragment newInstance(boolean transStatusBar,boolean isCommon) {
        TransactionMineTabFragment fragment = new TransactionMineTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putBoolean("is_common", isCommon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        // The fallback values apply only when a key is missing: true for the status bar flag,
        // false for the common flag.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        isCommon = getArguments().getBoolean(KEY_IS_COMMON, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine2;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // Every click handler is registered here once per view creation, before the refresh and
        // layout setup.
        bindClickListeners();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A logged-out user gets no request, so nothing else would stop the spinner; it is
                // cleared here, then a toast shows and login opens for a result.
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.please_login));
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                fetchUserInfo();
            }
        });
        if (transStatusBar) {
            // The cast assumes ivSetting sits directly inside a RelativeLayout in
            // fragment_main_tab_mine2.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSetting.getLayoutParams();
            // With a status bar height of 24 px, the icon's top margin becomes 24 px, so it is
            // drawn below the bar instead of under it.
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(getResources()); // status height
            ivSetting.setLayoutParams(layoutParams);
        }
        if (isCommon) {
            // Views set to GONE take no space and receive no clicks, so their listeners bound
            // earlier never fire.
            itemMyCollection.setVisibility(View.GONE);
            itemBuyAccount.setVisibility(View.GONE);
            itemSellAccount.setVisibility(View.GONE);
            itemMySubAccount.setVisibility(View.GONE);
        }
    }

    public final void bindClickListeners() {
        // throttleFirst passes the first click and drops any others in the next 1000 ms, so a
        // double tap opens only one screen; each listener below uses the same window.
        RxView.clicks(ivAvatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // checkLogin(true) opens login for a result when logged out, while the
                        // rebate, transfer and sub-account buttons below use a plain
                        // LoginActivity.start.
                        if (!checkLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvNickname).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvRebate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.start(mActivity);
                            return;
                        }
                        ActivityLauncher.start(getContext(), FanliMainActivity.class);
                    }
                });

        RxView.clicks(tvTransForm).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.start(mActivity);
                            return;
                        }
                        ActivityLauncher.start(getContext(), ZhuanyouMainActivity.class);
                    }
                });

        RxView.clicks(tvXiaoHao).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.start(mActivity);
                            return;
                        }
                        ActivityLauncher.start(getContext(), XiaoHaoRecycleActivity.class);
                    }
                });

        // The four transaction list items open their lists with no login check in this fragment;
        // the list type constant chooses which list is shown.
        RxView.clicks(itemMyCollection).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_COLLECT);
                    }
                });

        RxView.clicks(itemBuyAccount).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_ACCOUNT_BUY);

                    }
                });

        RxView.clicks(itemSellAccount).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_ACCOUNT_SELL);

                    }
                });

        RxView.clicks(itemMySubAccount).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_XIAO_HAO);
                    }
                });

        RxView.clicks(itemFeedback).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        // Feedback needs a login; it opens the feedback URL in a web screen
                        // without a toolbar.
                        WebViewActivity.startNoToolBar(mActivity, ApiEndpoints.MiscPageUrls.getFeedbackUrl(), true);
                    }
                });

        RxView.clicks(itemSetting).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, SettingsActivity.class);
                    }
                });

        // The debug button is reachable only while onShownChanged has made it visible.
        RxView.clicks(btnDebug).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, DebugActivity.class);
                    }
                });

        RxView.clicks(ivSetting).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, SettingsActivity.class);
                    }
                });
    }

    public final void loadAvatar(String avatarUrl) {
        // Adds the square_middle style query to the avatar URL before loading, and the image is
        // drawn cropped to a circle.
        GlideUrl glideUrl = ImageLoader.createStyledUrl(avatarUrl, "?x-oss-process=style/square_middle");
        ImageLoader.loadCircle(mActivity, glideUrl, ivAvatar);
    }

    /**
     * Returns the login state unchanged; intoLogin only decides whether a logged-out user is also
     * sent to the login screen for a result.
     */
    public final boolean checkLogin(boolean intoLogin) {
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (!isLogin) {
            if (intoLogin) {
                LoginActivity.startForResult(mActivity);
            }
        }
        return isLogin;
    }

    public final void updateUserInfo() {
        // Reads only the cached session user and makes no network call.
        BeanUser user = UserSession.getInstance().getCurrentUser();
        // With no user, the header shows the register/login prompt instead of a nickname, and
        // loadAvatar receives null.
        if (user == null) {
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
            tvNickname.setTextColor(Color.BLACK);
        } else {
            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // Only an exactly empty nickname is replaced by the modify-nickname prompt; a null
            // nickname is passed through unchanged.
            nickname = "".equals(nickname) ? getString(R.string.click_Modify_nickname) : nickname;
            tvNickname.setText(nickname);
            tvNickname.setTextColor(Color.BLACK);
        }
    }

    public final void updateFunctionVisibility() {
        // A single IndexConfig flag hides or shows the whole function row, which holds the rebate,
        // transfer and sub-account buttons.
        llFunction.setVisibility(IndexConfig.getInstance().isHideXhRecycle() ? View.GONE : View.VISIBLE);
    }

    public final void fetchUserInfo() {
        // Serves both the pull-to-refresh path and the first-show path; both callbacks stop the
        // spinner, so a refresh ends on either outcome.
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                // Returns without touching views once the fragment is destroyed, because the
                // response can arrive after teardown.
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
                BeanUser user = jBeanUser.getData();
                // Saving comes before updateUserInfo because that method reads from UserSession,
                // not from this response.
                UserSession.getInstance().saveUser(mActivity, user);
                updateUserInfo();
            }

            @Override
            public void onNg(int code, String message) {
                // On failure the header keeps its previous cached contents; only the spinner is
                // stopped.
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShownChanged(boolean su, boolean first) {
        super.onShownChanged(su, first);
        if (su) {
            // The debug button is visible only to a user who is logged in and for whom isOfficial
            // is true; it is re-evaluated on every showing.
            if (UserSession.getInstance().isLoggedIn()
                    && UserSession.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            // Redrawing from the cache first gives an immediate header even before any fetch
            // returns.
            updateUserInfo();

            // For example, on the first showing while logged in, the header is drawn from the
            // cache and then refetched; on later showings it is only redrawn from the cache, and
            // pull-to-refresh is the way to fetch again.
            if (UserSession.getInstance().isLoggedIn()
                    && first) {
                fetchUserInfo();
            }
        }
    }
}
