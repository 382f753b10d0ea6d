/*
 * Shows the signed-in user's avatar and nickname above a set of settings rows, and routes taps on
 * them to the profile, login, cache-clearing, update-check, settings and debug screens.
 * updateUserInfo paints the header from the user held in UserSession. fetchUserInfo pulls a fresh
 * user through GameApi, saves it into that session and then repaints the header, so the session is
 * the state shared between the network and the view. A pull-to-refresh or the first showing of the
 * tab starts a fetch, and each of them first checks that a session is logged in.
 */
package com.a3733.gamebox.zyb.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import util.CacheSizeUtils;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UpdateChecker;
import app.account.UserSession;

public class MineZybTabFragment extends BaseFragment {

    /**
     * The spinner is stopped in three places: in onRefresh when logged out, and in both callbacks
     * of fetchUserInfo.
     */
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;

    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;

    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    /**
     * Its visibility is decided only once, on the first showing of the tab, from the session's
     * login and official flags.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        bindClickEvents();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A logged-out pull has nothing to fetch, so the spinner is stopped at once, a
                // toast asks the user to log in, and the login screen opens for a result.
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, "请登录");
                    LoginActivity.startForResult(mActivity);
                    return;
                }

                fetchUserInfo();
            }
        });
    }

    @Override
    public void readArguments() {

    }

    /**
     * Hands the raw URL and a style query to ImageLoader.createStyledUrl, then loads the result as
     * a circle into ivAvatar. updateUserInfo calls this with null when there is no user.
     */
    public final void loadAvatar(String avatarUrl) {
        GlideUrl glideUrl = ImageLoader.createStyledUrl(avatarUrl, "?x-oss-process=style/square_middle");
        ImageLoader.loadCircle(mActivity, glideUrl, ivAvatar);
    }

    /**
     * Every click stream is throttled to its first tap per 1000 ms window. For example, taps at 0,
     * 400 and 1200 ms run the handler at 0 and 1200; the tap at 400 falls inside the first window
     * and is dropped.
     */
    public final void bindClickEvents() {
        RxView.clicks(ivAvatar)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Both avatar and nickname require a login. When logged out,
                        // checkLogin(true) opens the login screen and the profile screen is not
                        // started.
                        if (!checkLogin(true)) {
                            return;
                        }

                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvNickname)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) {
                            return;
                        }

                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(itemClearCache)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DialogUtil.showConfirm(mActivity, "确定清除缓存？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing, re-measuring and showing the new size all run in
                                // sequence on the click thread between show and dismiss. The
                                // right-hand text therefore reflects the cache after clearing.
                                LoadingHelper.show(mActivity);
                                CacheSizeUtils.clearCache(mActivity);
                                itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));
                                LoadingHelper.dismiss();
                            }
                        });
                    }
                });

        RxView.clicks(itemCheckUpdate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A fresh UpdateChecker is built on each accepted tap, so no checker state
                        // carries over between taps.
                        new UpdateChecker(mActivity).checkUpdate();
                    }
                });

        RxView.clicks(itemSettings)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, SettingsActivity.class);
                    }
                });

        RxView.clicks(btnDebug)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, DebugActivity.class);
                    }
                });
    }

    /**
     * Returns the current login state. Only when logged out and withHint is true does it also open
     * the login screen for a result.
     */
    public final boolean checkLogin(boolean withHint) {
        boolean loggedIn = UserSession.getInstance().isLoggedIn();
        if (!loggedIn && withHint) {
            LoginActivity.startForResult(mActivity);
        }
        return loggedIn;
    }

    /**
     * 更新用户信息
     */
    public final void updateUserInfo() {
        // The header is read from UserSession, not from the network, so callers must save a
        // fetched user first. A null user shows the register/login prompt and passes null to
        // loadAvatar.
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (null == user) {
            loadAvatar(null);
            tvNickname.setText("注册/登录");
            tvNickname.setTextColor(Color.BLACK);
        } else {
            loadAvatar(user.getAvatar());

            String nickname = user.getNickname();
            // An empty nickname is replaced with a prompt to set one, so the header never shows
            // blank text for a logged-in user.
            if ("".equals(nickname)) {
                nickname = "[点击修改昵称]";
            }

            tvNickname.setText(nickname);
            tvNickname.setTextColor(Color.BLACK);
        }
    }

    /**
     * 获取用户信息
     */
    public final void fetchUserInfo() {
        // Passes true and mActivity to getUserInfoWithErr. Success and failure both end the
        // pull-to-refresh spinner.
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jUser) {
                // The request can finish after the fragment is destroyed. This check keeps the
                // callback from touching views or the session at that point.
                if (destroyed) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                BeanUser user = jUser.getData();
                // Saving must come before updateUserInfo, because updateUserInfo reads the user
                // back out of UserSession.
                UserSession.getInstance().saveUser(mActivity, user);
                updateUserInfo();
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                if (destroyed) {
                    return;
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShownChanged(boolean first, boolean refresh) {
        super.onShownChanged(first, refresh);
        // All work here runs only on the first showing. Later showings leave the header and the
        // debug button as they were.
        if (first) {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }
            updateUserInfo();
            if (UserSession.getInstance().isLoggedIn()) {
                // The header is painted from the cached session first. A network fetch follows
                // only when logged in and the refresh flag is set.
                if (refresh) {
                    fetchUserInfo();
                }
            }
        }
    }
}
