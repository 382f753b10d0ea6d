/*
 * Shows the current user's avatar and nickname, a row of account shortcuts and several setting
 * items, each routing to its own screen. Every time the tab is shown, the header is redrawn from
 * the cached session user. On the first show while logged in, and on each pull-to-refresh, fresh
 * user info is fetched from the server, saved into the session and redrawn. Entry clicks are
 * throttled to one per second, and those that need an account send a logged-out user to login. The
 * transStatusBar flag, read back from the arguments, decides whether the refresh layout is padded
 * below the status bar.
 */
package com.a3733.gamebox.tab.fragment.mine;

import android.content.DialogInterface;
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

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.CacheSizeUtils;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UpdateChecker;
import app.account.UserSession;

public class MineTabFragment extends BaseFragment {

    /**
     * Stores the flag in the arguments bundle under "trans_status_bar" so it survives fragment
     * recreation; readArguments reads the same key back.
     */
    public static MineTabFragment newInstance(boolean transStatusBar) {
        MineTabFragment fragment = new MineTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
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
    @BindView(R.id.llFunction)
    LinearLayout llFunction;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    @BindView(R.id.btnDebug)
    TextView btnDebug;

    /**
     * When true, onViewCreated pads the top of the refresh layout by the status bar height; it is
     * true when the argument is absent.
     */
    public boolean transStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // Hides or shows the function row from the index config before any clicks are bound.
        updateFunctionVisibility();

        bindClickListeners();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A logged-out refresh makes no request, so the spinner must be stopped here;
                // otherwise the callbacks in fetchUserInfo stop it.
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, getString(R.string.please_login));
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                fetchUserInfo();
            }
        });

        if (transStatusBar) {
            refreshLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    @Override
    public void readArguments() {
        // Defaults to true when the key is missing from the bundle.
        transStatusBar = this.getArguments().getBoolean("trans_status_bar", true);
    }

    /**
     * A null session user means logged out: the avatar is loaded with null and a register/login
     * prompt replaces the nickname. Otherwise the user's avatar and nickname are shown.
     */
    public final void updateUserInfo() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user == null) {
            loadAvatar(null);
            //  未登录
            tvNickname.setText(R.string.register_login);
            tvNickname.setTextColor(Color.BLACK);
        } else {
            loadAvatar(user.getAvatar());

            String nickname = user.getNickname();
            // Only an exactly empty nickname is swapped for the modify-nickname prompt.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }

            tvNickname.setText(nickname);
            tvNickname.setTextColor(Color.BLACK);
        }
    }

    public final void bindClickListeners() {
        // throttleFirst lets the first click through and drops any others within the next 1000 ms,
        // so taps at 0 ms and 300 ms open the profile once.
        RxView.clicks(ivAvatar).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // checkLogin(true) opens login for a result when logged out and returns false,
                // which aborts the click.
                if (!checkLogin(true)) return;
                ActivityLauncher.start(mActivity, MyProfileActivity.class);
            }
        });

        RxView.clicks(tvNickname).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!checkLogin(true)) return;
                ActivityLauncher.start(mActivity, MyProfileActivity.class);
            }
        });

        RxView.clicks(tvRebate).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The rebate, transfer and small-account entries use LoginActivity.start rather
                // than startForResult, unlike the avatar, nickname and feedback entries.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityLauncher.start(getContext(), FanliMainActivity.class);
            }
        });

        RxView.clicks(tvTransForm).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityLauncher.start(getContext(), ZhuanyouMainActivity.class);
            }
        });

        RxView.clicks(tvXiaoHao).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }

                ActivityLauncher.start(getContext(), XiaoHaoRecycleActivity.class);
            }
        });

        RxView.clicks(itemClearCache).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.showConfirm(mActivity, getString(R.string.ok_to_clear_the_cache), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog is shown, the cache is cleared and its size re-read,
                        // and the dialog is dismissed, all inside this click callback.
                        LoadingHelper.show(mActivity);

                        CacheSizeUtils.clearCache(mActivity);
                        // The size is re-read after clearing so that the right-hand label shows
                        // whatever cache remains.
                        itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));

                        LoadingHelper.dismiss();
                    }
                });
            }
        });

        RxView.clicks(itemCheckUpdate).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Checking for updates needs no login.
                new UpdateChecker(mActivity).checkUpdate();
            }
        });

        RxView.clicks(itemFeedback).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!checkLogin(true)) return;
                // Feedback opens as a web page without a toolbar, and only once checkLogin has
                // passed.
                WebViewActivity.startNoToolBar(mActivity, ApiEndpoints.MiscPageUrls.getFeedbackUrl(), true);
            }
        });

        RxView.clicks(itemSettings).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityLauncher.start(mActivity, SettingsActivity.class);
            }
        });

        RxView.clicks(btnDebug).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityLauncher.start(mActivity, DebugActivity.class);
            }
        });
    }

    /**
     * Builds the avatar URL with an image-processing style query appended and loads it cropped to
     * a circle; updateUserInfo passes null when no user is logged in.
     */
    public final void loadAvatar(String avatar) {
        GlideUrl url = ImageLoader.createStyledUrl(avatar, "?x-oss-process=style/square_middle");
        ImageLoader.loadCircle(mActivity, url, ivAvatar);
    }

    /**
     * Returns the current login state; only when openLogin is true and the user is logged out does
     * it also launch login for a result.
     */
    public final boolean checkLogin(boolean openLogin) {
        boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
        if (!isLoggedIn && openLogin) LoginActivity.startForResult(mActivity);
        return isLoggedIn;
    }

    public final void updateFunctionVisibility() {
        // When the config flag is set, the whole function row, holding the rebate, transfer and
        // small-account entries, is removed from layout with GONE.
        boolean hidden = IndexConfig.getInstance().isHideXhRecycle();
        llFunction.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public final void fetchUserInfo() {
        // Both callbacks return early once the fragment is destroyed, so they never touch its
        // views afterwards.
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                if (destroyed) return;

                refreshLayout.setRefreshing(false);
                // Despite its name, days holds the user bean returned by the server.
                BeanUser days = jBeanUser.getData();
                // The user is saved into the session first, because updateUserInfo reads the
                // session rather than the response.
                UserSession.getInstance().saveUser(mActivity, days);

                updateUserInfo();
            }

            @Override
            public void onNg(int err, String tips) {
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstTime) {
        super.onShownChanged(shown, firstTime);
        // Runs on every show, so the debug button and header follow login changes made on other
        // screens.
        if (shown) {
            // 是否是官方人员
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            updateUserInfo();

            // The server fetch runs only on the first show; later shows rely on the cached session
            // user unless the user pulls to refresh.
            if (UserSession.getInstance().isLoggedIn() && firstTime) {
                fetchUserInfo();
            }
        }
    }
}
