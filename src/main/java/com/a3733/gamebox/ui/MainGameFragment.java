package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.TabCategoryFragment;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;
import com.a3733.gamebox.ui.index.TabNewGameFragment;
import com.a3733.gamebox.ui.index.TabRankFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import bus.RxBus;

import app.api.UrlConfig;
import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.HomeTabStyler;
import app.account.UserSession;

import app.util.CommentManager;

@Deprecated
public class MainGameFragment extends BaseTabFragment {

    @BindView(R.id.btnSearch)
    TextView btnSearch;
    public TabCategoryFragment tabCategoryFragment;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.tvTimeLimitWelfare)
    TextView tvTimeLimitWelfare;

    public int currentTabPosition = 0;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;

    public static MainGameFragment newInstance(boolean transStatusBar) {
        MainGameFragment fragment = new MainGameFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank;
    }

    @Override
    public void onViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(contentView, container, savedInstanceState);

        ActivityLauncher.setLightStatusBar(mActivity, true);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new TabJingxuanFragment(), getString(R.string.carefully_chosen));
        pagerAdapter.addItem(new TabNewGameFragment(), getString(R.string.new_game));
        tabCategoryFragment = new TabCategoryFragment();
        pagerAdapter.addItem(tabCategoryFragment, getString(R.string.tab_category));
        pagerAdapter.addItem(TabRankFragment.newInstance(), getString(R.string.tab_rank));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(4);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTabPosition);

        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if (ivTopBarBg == null) return;
                ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                if (layoutParams == null) return;
                layoutParams.height += DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(layoutParams);
            }
        });
        adjustWelfareMargin();
    }

    @Override
    public void readArguments() {
    }

    public final void requestFirstCoupon() {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getFirstCoupon(mActivity, new HttpCallback<JBeanFirstCoupon>() {
            @Override
            public void onOk(JBeanFirstCoupon jo) {
                LoadingHelper.dismiss();
                JBeanFirstCoupon.DataBean data = jo.getData();
                if (data != null) {
                    showCouponDialog(data.getCoupon());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public final void refreshFirstCouponVisibility() {
        GameApi.getInstance().isFirstCouponReceived(mActivity, new HttpCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onOk(JBeanCouponFisrtReceive jo) {
                if (jo.getData() == null) return;
                if (jo.getData().isIsReceive()) {
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                } else {
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void showCouponDialog(List<JBeanFirstCoupon.CouponBean> list) {
        CommentManager.getInstance().showFirstCouponNotice(mActivity);
    }

    /**
     * 调整福利入口的右边距和下边距
     */
    public final void adjustWelfareMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        params.setMargins(0, 0, DensityUtil.dp2px(10.0F), DensityUtil.dp2px(60.0F));
        llWelfareEnter.setLayoutParams(params);
    }

    public boolean onBackPressed() {
        if (viewPager == null) {
            return false;
        }

        if (viewPager.getCurrentItem() == 2) {
            if (tabCategoryFragment == null) return false;
            return tabCategoryFragment.onBackPressed();
        }
        return false;
    }

    @OnClick({
            R.id.btnSearch,
            R.id.ivQrCode,
            R.id.downloadBadgeView,
            R.id.ivLimitWelfareCertification,
            R.id.ivFirstReceiveCoupon,
            R.id.tvTimeLimitWelfare,
    })
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnSearch: {
                SearchActivity.start(mActivity, v);
                break;
            }
            case R.id.ivFirstReceiveCoupon: {
                requestFirstCoupon();
                ivFirstReceiveCoupon.setVisibility(View.GONE);
                break;
            }
            case R.id.ivQrCode: {
                QRCodeActivity.start(mActivity);
                break;
            }
            case R.id.downloadBadgeView: {
                ActivityLauncher.start(mActivity, AppManagerActivity.class);
                break;
            }
            case R.id.ivLimitWelfareCertification: {
                if (UserSession.getInstance().isLoggedIn()) {
                    GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
                        @Override
                        public void onOk(JBeanUserEx jLoginUser) {
                            BeanUserEx dataBean = jLoginUser.getData();
                            if (dataBean == null) dataBean = new BeanUserEx();
                            if (dataBean.getAuthStatus() == 2) {
                                ToastUtil.showToast(mActivity,
                                        getString(R.string.authenticated_users_cannot_participate_in_activities));
                            } else {
                                new CertificationCheckDialog(mActivity).show();
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                        }
                    });
                }
                ivLimitWelfareCertification.setVisibility(View.GONE);
                break;
            }
            case R.id.tvTimeLimitWelfare: {
                ActivityLauncher.start(mActivity, LimitTimeWelfareActivity.class);
                IndexConfig.getInstance().setShowLimitWelfare(false);
                break;
            }
        }
    }

    public Disposable couponSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(couponSubscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (viewPager.getCurrentItem() != currentTabPosition) {
                viewPager.setCurrentItem(currentTabPosition, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!IndexConfig.getInstance().isLimitWelfareEnabled()) {
            downloadBadgeView.setVisibility(View.VISIBLE);
            tvTimeLimitWelfare.setVisibility(View.GONE);
            return;
        }

        if (IndexConfig.getInstance().isShowLimitWelfare()) {
            downloadBadgeView.setVisibility(View.GONE);
            tvTimeLimitWelfare.setVisibility(View.VISIBLE);
            Animation transAnim = new TranslateAnimation(0, 10, 0, 0);
            transAnim.setDuration(200);
            transAnim.setRepeatCount(Animation.INFINITE);
            transAnim.setRepeatMode(Animation.REVERSE);
            tvTimeLimitWelfare.setAnimation(transAnim);
            transAnim.start();
        } else {
            downloadBadgeView.setVisibility(View.VISIBLE);
            tvTimeLimitWelfare.clearAnimation();
            tvTimeLimitWelfare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean first) {
        super.onShownChanged(shown, first);
        if (first) {
            HomeTabStyler.getInstance().bindTabViews(
                    mActivity, ivTopBarBg,
                    tabLayout, downloadBadgeView.getIconView());

            couponSubscription = RxBus.getInstance()
                    .toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            if ("tab_rank".equals(s)) {
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(3);
                                }
                            } else if ("float_image_certification_show".equals(s)) {
                                if (ivLimitWelfareCertification != null) {
                                    ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                                }
                            } else if ("float_image_certification_hide".equals(s)) {
                                if (ivLimitWelfareCertification != null) {
                                    ivLimitWelfareCertification.setVisibility(View.GONE);
                                }
                            } else if ("float_image_first_coupon_show".equals(s)) {
                                if (ivFirstReceiveCoupon != null) {
                                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                                }
                            } else if ("float_image_first_coupon_hide".equals(s)) {
                                if (ivFirstReceiveCoupon != null) {
                                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
        if (shown) {
            if (UrlConfig.getInstance().isAlphaEnvironment()) {
                // 更改搜索按钮的颜色
                btnSearch.setTextColor(android.graphics.Color.RED);
            } else if (UrlConfig.getInstance().isCanaryEnvironment()) {
                // 更改搜索按钮的颜色
                btnSearch.setTextColor(android.graphics.Color.GREEN);
            } else {
                btnSearch.setTextColor(mActivity.getResources().getColor(R.color.gray120));
            }
            downloadBadgeView.register(mActivity);
            refreshFirstCouponVisibility();
        } else {
            downloadBadgeView.unregister();
        }
    }

    public void setPagerCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item, true);
        }
    }
}
