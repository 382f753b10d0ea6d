/*
 * Shows a user's profile page. The header holds the avatar, nickname, IP region and a follow
 * button, and two tabs list that user's dynamic posts and published items. initData reads the user
 * id from the "id" extra and falls back to the logged-in user. onCreate passes that id to both
 * tabs, wires up the throttled follow button, loads the profile and subscribes to user-refresh
 * events that reload it. userInfo is shared state: applyUserInfo sets it, and toggleFocus reads it
 * and flips its is_focus after a successful request. onDestroy releases the bus subscription.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpDynamicFragment;
import com.a3733.gamebox.ui.up.tab.UpPublishFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ViewPaddingUtil;
import util.ToastUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import bus.RxBus;

public class UpPageActivity extends BaseTabActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvIp)
    TextView tvIp;

    /**
     * Kept so that onDestroy can unsubscribe from RxBus and stop refresh events from reaching a
     * destroyed screen.
     */
    public Disposable focusSubscription;
    public String userId;
    /**
     * Null until the first successful profile load. Follow taps are ignored until it is set.
     */
    public BeanUserIndexInfo.DataBean userInfo;

    public static void start(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, UpPageActivity.class);
        // The "id" key must match what initData reads; start and startForResult both write it.
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String userId, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, UpPageActivity.class);
        intent.putExtra("id", userId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_page;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("id");
            // Without an id, show the logged-in user's own page
            if (TextUtils.isEmpty(userId)) {
                userId = UserSession.getInstance().getUserId();
            }
        }
    }

    public final void requestUserInfo() {
        // Failures are ignored, so the header keeps its layout defaults until a later request
        // succeeds.
        GameApi.getInstance().getUserIndexInfo(this, userId, new HttpCallback<BeanUserIndexInfo>() {
            @Override
            public void onOk(BeanUserIndexInfo beanUserIndexInfo) {
                applyUserInfo(beanUserIndexInfo);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void toggleFocus() {
        // This needs userInfo to be loaded first. A tap before requestUserInfo succeeds does
        // nothing. The request sends "1" to follow and "0" to unfollow, the opposite of
        // the current is_focus.
        if (userInfo == null) {
            return;
        }
        GameApi.getInstance().focusUser(this, userId, userInfo.getIs_focus() == 0 ? "1" : "0",
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        // The local flag is flipped only after the server accepts the change. For
                        // example, is_focus 0 sends "1", and on success becomes 1 with the
                        // "followed" label.
                        if (userInfo != null) {
                            int is_focus = userInfo.getIs_focus();
                            userInfo.setIs_focus(is_focus == 0 ? 1 : 0);
                            tvFocus.setText(userInfo.getIs_focus() == 1 ? R.string.followed : R.string.follow);
                        }
                        // The toast shows the message the server returns for the follow or
                        // unfollow call.
                        ToastUtil.showToast(UpPageActivity.this, jBeanBase.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    public final void applyUserInfo(BeanUserIndexInfo info) {
        if (info != null && info.getData() != null) {
            userInfo = info.getData();
            // On the user's own page the follow button is hidden, since is_self is true.
            tvFocus.setVisibility(userInfo.isIs_self() ? View.GONE : View.VISIBLE);
            // The selected state and the label both come from is_focus, where 1 means already
            // followed.
            tvFocus.setSelected(userInfo.getIs_focus() == 1);
            tvFocus.setText(getString(userInfo.getIs_focus() == 1 ? R.string.followed : R.string.follow));
            // The avatar, nickname and region are filled in only when the up object exists; the
            // avatar view is made visible at the same time.
            if (userInfo.getUp() != null) {
                ivAvatar.setVisibility(View.VISIBLE);
                tvNickname.setText(userInfo.getUp().getNickname());
                // The region is inserted into the ip_territory format string, which must contain
                // one placeholder.
                tvIp.setText(String.format(getString(R.string.ip_territory), userInfo.getUp().getIp_region()));
                ImageLoader.loadSmallThumbnail(this, userInfo.getUp().getAvatar(), ivAvatar);
            }
        }
    }

    public final void initListener() {
        // throttleFirst lets the first click in each 1000 ms window through and drops the others,
        // so a fast double tap sends one follow request, not two that would cancel out.
        RxView.clicks(tvFocus)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleFocus();
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar is made transparent so it sits over the header. The top padding equals the
        // status bar height, which keeps its icons below the status bar.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_white);
        setToolbarLineViewVisibility(View.GONE);
        ViewPaddingUtil.setPadding(toolbar, 0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both tabs receive userId, so initData must have set it before these fragments are
        // created.
        pagerAdapter.addItem(UpDynamicFragment.newInstance(userId), getString(R.string.tab_dynamic));
        pagerAdapter.addItem(UpPublishFragment.newInstance(userId), getString(R.string.up_publish));
        setupTabs();
        initListener();
        requestUserInfo();
        // Every UserRefreshEvent reloads the profile, which refreshes userInfo and the follow
        // state shown in the header.
        focusSubscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class)
                .subscribe(new Consumer<UserSession.UserRefreshEvent>() {
                    @Override
                    public void accept(@NonNull UserSession.UserRefreshEvent event) throws Exception {
                        requestUserInfo();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the refresh subscription so that later events do not call requestUserInfo on
        // this finished activity.
        RxBus.unsubscribe(focusSubscription);
    }
}
