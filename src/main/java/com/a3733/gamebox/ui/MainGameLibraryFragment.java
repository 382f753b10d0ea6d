package com.a3733.gamebox.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MainGameLibraryAdapter;
import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;

import app.api.HttpCallback;
import api.GameApi;

import app.account.UserSession;
import app.account.UnreadCountLoader;

public class MainGameLibraryFragment extends BaseRecyclerFragment {

    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;

    public MainGameLibraryAdapter adapter;
    public Disposable logoutSubscription;
    public Disposable unreadSubscription;
    public boolean transStatusBar;

    /**
     * @param transStatusBar 是否透明顶部状态栏
     * @return Fragment
     */
    public static MainGameLibraryFragment newInstance(boolean transStatusBar) {
        MainGameLibraryFragment fragment = new MainGameLibraryFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_game_library;
    }

    @Override
    public void onViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(contentView, container, savedInstanceState);
        if (transStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        styleSearchBar();
        initListener();
        setupAdapter();


        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(logoutEvent -> {
            resetRedMessagePoint(logoutEvent);
        });

        unreadSubscription = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean.class).subscribe(dataBean -> {
            updateUnreadCount(dataBean);
        });

    }


    private void updateUnreadCount(BeanUnReadCount.DataBean dataBean) throws Exception {
        if (dataBean != null) {
            if (!isShown()) {
                return;
            }
            String sumHint = dataBean.getSum() > 99 ? "…" : String.valueOf(dataBean.getSum());
            if (dataBean.getSum() == 0) {
                redMessagePoint.setVisibility(View.INVISIBLE);
            } else {
                redMessagePoint.setVisibility(View.VISIBLE);
                tvRedMessagePoint.setText(sumHint);
            }
        }
    }
    private void resetRedMessagePoint(LogoutEvent logoutEvent) throws Exception {
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            transStatusBar = args.getBoolean("trans_status_bar", false);
        }
    }

    public final void setupAdapter() {
        adapter = new MainGameLibraryAdapter(getActivity());
        adapter.setNoMoreTip("");
        adapter.setCallback(new MainGameLibraryAdapter.RefreshCallback() {
            @Override
            public void onRefreshEnable(boolean enable) {
                setRefreshEnable(enable);
            }
        });
        recyclerView.setAutoScrollToTop(false);
        recyclerView.setAdapter(adapter);
    }

    public final void styleSearchBar() {
        ivQrCode.setVisibility(View.GONE);
        btnSearch.setBackgroundResource(R.drawable.shape_gray_radius20);
        btnSearch.setTextColor(getResources().getColor(R.color.cccccc));
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_page_search_gray);
        drawable.setBounds(0, 0, DensityUtil.dp2px(16.0F), DensityUtil.dp2px(16.0F));
        btnSearch.setCompoundDrawables(drawable, null, null, null);

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_black);
        ivMessageCenter.setImageResource(R.mipmap.ic_home_page_notification_black);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadLibraryIndex();
    }

    @Override
    public void onLoadMore() {
        loadLibraryIndex();
    }

    public final void loadLibraryIndex() {
        GameApi.getInstance().getGameLibraryIndex(getActivity(), new HttpCallback<BeanGameLibraryIndex>() {
            @Override
            public void onOk(BeanGameLibraryIndex beanGameLibraryIndex) {
                if (beanGameLibraryIndex.getData() == null) {
                    recyclerView.onNg(0, "");
                    return;
                }
                adapter.addItems(beanGameLibraryIndex.getData(), true);
                recyclerView.onOk(false, beanGameLibraryIndex.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void initListener() {
        bindClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(mActivity, btnSearch);
            }
        });

        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(mActivity);
                            return;
                        }
                        MessageCenterActivity.start(mActivity, true);
                    }
                });
    }

    @Override
    public void onShownChanged(boolean shown, boolean first) {
        super.onShownChanged(shown, first);
        UnreadCountLoader.getInstance().load(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(logoutSubscription);
        RxBus.unsubscribe(unreadSubscription);
    }
}
