/*
 * Hosts a main screen with five bottom tabs, each backed by a lazily created fragment that
 * switchFragment hides or shows inside layoutContainer. onCheckedChanged maps the checked radio
 * button to a fragment getter; tab 4 requires a login, and a lock flag can undo any change. After
 * creation, loadUserInfo saves the user and then calls refreshCoupons, which floats a bouncing
 * coupon image over the content while any coupon is unclaimed. Tapping that image either fetches
 * and shows the coupons, or starts login and sets pendingCouponRefresh for onResume to handle.
 * RxBus subscriptions made in onCreate let other screens switch tabs or finish this activity, and
 * onDestroy disposes them.
 */
package com.a3733.gamebox.sjw;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.sjw.tabfragment.MainGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainMineSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainMissionSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainXiaoHaoSjwFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainGiftFragment;
import com.a3733.gamebox.ui.MainSocialFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.widget.FloatIconService;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.a3733.gamebox.widget.dialog.GetCouponDialog;
import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LoadingHelper;
import util.ToastUtil;

import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

import app.account.Analytics;
import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.UpdateChecker;
import app.account.UserSession;
import app.account.InviteLinkChecker;

import app.util.PushAdJumper;

/**
 * Activity whose check listener is itself, so every tab change from a tap, checkTab, onBackPressed
 * or a bus event goes through onCheckedChanged.
 */
@Deprecated
public class MainSjwActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The push ad is stored under the "serializable" key that initData reads back; with a null ad
     * no extra is added, so pushAd stays null and onPostCreate opens nothing.
     */
    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainSjwActivity.class);
        if (pushAd != null)
            intent.putExtra("serializable", pushAd);

        ActivityLauncher.start(context, intent);
    }

    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;
    @BindView(R.id.rbTab1)
    RedPointRadioButton rbTab1;
    @BindView(R.id.rbTab2)
    RedPointRadioButton rbTab2;
    @BindView(R.id.rbTab3)
    RedPointRadioButton rbTab3;
    @BindView(R.id.rbTab4)
    RedPointRadioButton rbTab4;
    @BindView(R.id.rbTab5)
    RedPointRadioButton rbTab5;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rootView)
    View rootView;

    public Fragment giftFragment;
    public MainGameSjwFragment gameFragment;
    public MainXiaoHaoSjwFragment xiaoHaoFragment;
    public MainSocialFragment socialFragment;
    public MainMissionSjwFragment missionFragment;
    public MainMineSjwFragment mineFragment;
    /**
     * Fragment that switchFragment hides on the next switch; restoreFragments sets it after
     * recreation to whichever restored fragment is not hidden.
     */
    public Fragment currentFragment;
    /**
     * Time of the last back press that only showed the exit toast; a second press within 2000 ms
     * of it exits.
     */
    public long lastBackPressTime;
    public BeanPushAd pushAd;
    public Disposable stringEventSubscription;
    /**
     * Read and cleared only in onActivityResult for request code 1001, and only once the user is
     * logged in.
     */
    public boolean pendingFanliJump;
    public Disposable gameEventSubscription;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * While true, onBackPressed ignores the back key entirely, before the panel, tab and fragment
     * checks.
     */
    public boolean dispatchBack;
    public MainSjwActionPanel actionPanel;
    /**
     * Set when the coupon image is tapped while logged out; onResume consumes it after login
     * succeeds and reloads the coupons.
     */
    public boolean pendingCouponRefresh;
    /**
     * Null means no coupon image is on screen; showCouponTip uses this as its guard, and the
     * coupon callbacks hide the image and null the field.
     */
    public ImageView couponTip;
    /**
     * Created once per coupon image and restarted on each bounce; the coupon callbacks cancel and
     * null it together with couponTip.
     */
    public ObjectAnimator tipBounceAnimator;
    public FloatIconService floatIcon;
    /**
     * Set after the user opens the coupon list, so updateCouponTipVisibility keeps the image
     * hidden even on the first tab.
     */
    public boolean hideCouponTip;
    /**
     * While true, onCheckedChanged re-checks currentTabId instead of switching fragments.
     */
    public boolean tabLocked;
    /**
     * Last tab id that was actually switched to; defaults to the first tab and is used to undo a
     * locked or login-blocked change.
     */
    public int currentTabId = R.id.rbTab1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_sjw;
    }

    @Override
    public void initData() {
        // Recovers the push ad passed through start; it is opened later in onPostCreate.
        Intent intent = getIntent();
        if (intent != null) {
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    /**
     * Does nothing unless the index config enables coupons. The callbacks dismiss the loading
     * dialog that onResume shows before calling this method.
     */
    public final void refreshCoupons() {
        if (!IndexConfig.getInstance().isShowCoupon()) return;
        GameApi.getInstance().getPushCoupon(mActivity, new HttpCallback<JBeanCoupon>() {

            @Override
            public void onOk(JBeanCoupon jBeanCoupon) {
                LoadingHelper.dismiss();
                List<BeanCoupon> list = jBeanCoupon.getData().getCouponList();
                boolean hasUnclaimed = false;
                if (list != null) {
                    // A coupon counts as unclaimed when isGetStatus is false; one such coupon is
                    // enough, e.g. three coupons with two claimed still set the flag.
                    for (BeanCoupon coupon : list) {
                        if (!coupon.isGetStatus()) {
                            hasUnclaimed = true;
                        }
                    }
                }

                if (hasUnclaimed) {
                    showCouponTip(list);
                } else {
                    // No unclaimed coupons: hide the image and stop its bounce, then null both so
                    // a later refresh can add a new image.
                    if (couponTip != null) {
                        couponTip.setVisibility(View.GONE);
                        couponTip = null;
                    }
                    if (tipBounceAnimator != null) {
                        tipBounceAnimator.cancel();
                        tipBounceAnimator = null;
                    }
                }
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Runs when the logged-in user taps the coupon image; shows a loading dialog that both
     * callbacks dismiss.
     */
    public final void showAvailableCoupons() {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().pushCoupons(mActivity, new HttpCallback<JBeanCoupon>() {

            @Override
            public void onOk(JBeanCoupon jBeanCoupon) {
                LoadingHelper.dismiss();
                List<BeanCoupon> list = jBeanCoupon.getData().getCouponList();
                if (couponTip != null) {
                    couponTip.setVisibility(View.GONE);
                    couponTip = null;
                }
                if (tipBounceAnimator != null) {
                    tipBounceAnimator.cancel();
                    tipBounceAnimator = null;
                }
                // Removing the image and setting this flag happen before the empty check, so the
                // image goes away even when the list is empty.
                hideCouponTip = true;
                if (list == null || list.isEmpty()) return;
                // A non-empty list turns on the promo flag and the red point on tab 5; onResume
                // reads the flag again to keep the red point in sync.
                IndexConfig.getInstance().setPromoEnabled(true);
                rbTab5.setShowRedPosint(true);
                GetCouponDialog dialog = new GetCouponDialog(mActivity);
                dialog.setCouponList(list);
                dialog.show();
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Each getter creates its fragment once and caches it, so switchFragment can show the same
     * instance again instead of adding a new one.
     */
    public final Fragment getGameFragment() {
        if (gameFragment == null)
            gameFragment = MainGameSjwFragment.newInstance(mTranslucentStatusBar);
        return gameFragment;
    }

    public final Fragment getGiftOrXiaoHaoFragment() {
        // The choice is made on each call from the index config; whichever fragment is returned is
        // cached in its own field.
        if (IndexConfig.getInstance().isShowGiftTab()) {
            if (giftFragment == null)
                giftFragment = MainGiftFragment.newInstance(mTranslucentStatusBar);
            return giftFragment;
        } else {
            if (xiaoHaoFragment == null)
                xiaoHaoFragment = MainXiaoHaoSjwFragment.newInstance(mTranslucentStatusBar);
            return xiaoHaoFragment;
        }
    }

    public final Fragment getSocialFragment() {
        if (socialFragment == null)
            socialFragment = MainSocialFragment.newInstance(mTranslucentStatusBar);
        return socialFragment;
    }

    public final Fragment getMissionFragment() {
        // Unlike the other tabs, this fragment is built with its constructor and gets no
        // status-bar flag.
        if (missionFragment == null)
            missionFragment = new MainMissionSjwFragment();
        return missionFragment;
    }

    public final Fragment getMineFragment() {
        if (mineFragment == null)
            mineFragment = MainMineSjwFragment.newInstance(mTranslucentStatusBar);
        return mineFragment;
    }

    public final void showCouponTip(List<BeanCoupon> list) {
        // Only one coupon image may exist; repeat calls from later refreshes return here while
        // couponTip is set.
        if (couponTip != null) return;
        couponTip = new ImageView(mActivity);
        couponTip.setScaleType(ImageView.ScaleType.FIT_XY);
        couponTip.setImageResource(R.mipmap.ic_coupon_tip);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DensityUtil.dp2px(110),
                DensityUtil.dp2px(75)
        );
        // Anchored to the bottom-right of the content view, 10 dp from the right edge and 76 dp up
        // from the bottom.
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.rightMargin = DensityUtil.dp2px(10);
        lp.bottomMargin = DensityUtil.dp2px(76);
        addContentView(couponTip, lp);
        // Taps are throttled to one per 1000 ms so repeated taps cannot start several coupon
        // requests or logins.
        RxView.clicks(couponTip).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (UserSession.getInstance().isLoggedIn()) {
                            showAvailableCoupons();
                        } else {
                            pendingCouponRefresh = true;
                            LoginActivity.start(mActivity);
                        }
                    }
                });
        // The first bounce starts 1500 ms after the image is added, and only if the activity is
        // still running and the image was not removed in the meantime.
        couponTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityLauncher.isFinishing(mActivity) && couponTip != null) {
                    startTipBounce(couponTip);
                }
            }
        }, 1500);
    }

    /**
     * Hides the previous fragment and shows or adds the target in a single transaction.
     * commitAllowingStateLoss lets a switch triggered after the state was saved, e.g. by a bus
     * event, commit without throwing.
     */
    public final void switchFragment(Fragment to) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(R.id.layoutContainer, to);
        }
        ft.commitAllowingStateLoss();
        currentFragment = to;
    }

    public final void startTipBounce(final View view) {
        // Returns early when the view is gone or hidden; this same check is what ends the bounce
        // loop once the tab changes or the image is removed.
        if (mActivity == null || mActivity.isFinishing() || view == null || !view.isShown()) return;
        if (tipBounceAnimator == null) {
            // Keyframes with d = -30 dp are 0, d, d, d, d/2, 0 over 1000 ms, so the image rises 30
            // dp, holds, and drops back through 15 dp with a bounce.
            float distance = -DensityUtil.dp2px(30);
            tipBounceAnimator = ObjectAnimator.ofFloat(view, "translationY",
                    0f, distance, distance, distance, distance / 2, 0f);
            tipBounceAnimator.setDuration(1000);
            tipBounceAnimator.setInterpolator(new BounceInterpolator());
            tipBounceAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancel also ends the animation and reaches this method, so the visibility
                    // check, not the cancel, is what stops a rescheduled bounce.
                    if (mActivity == null || mActivity.isFinishing() || view == null || !view.isShown()) return;
                    // Each run ends by scheduling the next one 500 ms later, so the image bounces
                    // about every 1.5 s while it stays visible.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startTipBounce(view);
                        }
                    }, 500);
                }
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        }
        tipBounceAnimator.start();
    }

    /**
     * The image is visible only while the first tab is checked and the user has not yet opened the
     * coupon list; any other tab hides it.
     */
    public final void updateCouponTipVisibility() {
        if (couponTip == null) return;
        if (rgTab == null) {
            couponTip.setVisibility(View.GONE);
            return;
        }
        int id = rgTab.getCheckedRadioButtonId();
        if (id == R.id.rbTab1) {
            if (hideCouponTip) {
                couponTip.setVisibility(View.GONE);
            } else {
                couponTip.setVisibility(View.VISIBLE);
            }
        } else {
            couponTip.setVisibility(View.GONE);
        }
    }

    /**
     * Scales and fades ivMenu from 0 to 1 over 300 ms when showAdd is true, and from 1 to 0
     * otherwise.
     */
    public final void animateMenuIcon(boolean showAdd) {
        float startScale = showAdd ? 0f : 1f;
        float endScale = showAdd ? 1f : 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ivMenu.setScaleX(value);
                ivMenu.setScaleY(value);
                ivMenu.setAlpha(value);
            }
        });
        animator.start();
    }

    public void checkTab(int tab) {
        // The tab is a child index of rgTab; indexes out of range and children that are not radio
        // buttons are ignored.
        if (tab < 0 || tab >= rgTab.getChildCount()) return;
        View radioButton = rgTab.getChildAt(tab);
        // Checking the button fires onCheckedChanged, which performs the actual switch, including
        // its login and lock rules.
        if (radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setChecked(true);
        }
    }

    /**
     * Creates one listener and returns it on every call; its callbacks only forward to the base
     * class.
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
        }
        return scrollListener;
    }

    /**
     * Called from onResume and on every switch to the first tab; the 1500 ms delay and the
     * rechecks mirror the first bounce in showCouponTip.
     */
    public final void startTipBounceDelayed() {
        if (couponTip != null) {
            couponTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity == null || mActivity.isFinishing()) return;
                    if (couponTip != null) {
                        startTipBounce(couponTip);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a return from request 1001, the fanli screen opens only if the user is now logged
        // in and a jump was pending; the flag is cleared so it opens once.
        if (requestCode == 1001) {
            if (UserSession.getInstance().isLoggedIn() && pendingFanliJump) {
                pendingFanliJump = false;
                ActivityLauncher.start(mActivity, FanliMainActivity.class);
            }
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in order: swallowed while dispatchBack is set, then closing the
        // action panel, then returning to the first tab.
        if (dispatchBack) {
            return;
        }

        if (actionPanel != null && actionPanel.isShowing()) {
            actionPanel.hide();
            return;
        }

        if (!rbTab1.isChecked()) {
            rbTab1.setChecked(true);
            return;
        }

        // 首页fragment优先处理back键
        if (gameFragment != null && rbTab1.isChecked()) {
            if (gameFragment.onBackPressed()) {
                return;
            }
        }

        // Exit needs two presses within 2000 ms: a press at t shows the toast, a press at t+1500
        // finishes and kills the process, and a press at t+2500 shows the toast again and restarts
        // the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            Process.killProcess(Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(mActivity, getString(R.string.exit_once_again));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Re-checks the previous tab. RadioGroup ignores a check of the already checked id, so
        // this re-entry does not loop.
        if (tabLocked) {
            rgTab.check(currentTabId != 0 ? currentTabId : R.id.rbTab1);
            return;
        }

        switch (id) {
            case R.id.rbTab1:
                switchFragment(getGameFragment());
                startTipBounceDelayed();
                // The first three tabs use a light status bar only when the home styler has no top
                // background.
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                break;
            case R.id.rbTab2:
                switchFragment(getGiftOrXiaoHaoFragment());
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                break;
            case R.id.rbTab3:
                switchFragment(getSocialFragment());
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                break;
            case R.id.rbTab4:
                // When logged out, the mission tab is undone and login opens; the early return
                // leaves currentTabId and the coupon image unchanged.
                if (UserSession.getInstance().isLoggedIn()) {
                    switchFragment(getMissionFragment());
                    ActivityLauncher.setLightStatusBar(mActivity, false);
                } else {
                    rgTab.check(currentTabId != 0 ? currentTabId : R.id.rbTab1);
                    LoginActivity.start(mActivity);
                    return;
                }
                break;
            case R.id.rbTab5:
                switchFragment(getMineFragment());
                ActivityLauncher.setLightStatusBar(mActivity, true);
                break;
        }
        // Reached only after a successful switch; the floating service icon is hidden on tab 5 and
        // shown on every other tab.
        currentTabId = id;
        if (floatIcon != null) {
            floatIcon.setVisibility(id == R.id.rbTab5 ? View.GONE : View.VISIBLE);
        }
        updateCouponTipVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ivMenu.setImageResource(R.mipmap.ic_add_sjw);
        rgTab.setOnCheckedChangeListener(this);
        // On recreation the fragment manager restores the fragments it already had, so the first
        // tab is only added on a fresh start. After recreation the restored fragments are put
        // back into the cached fields, so the getters reuse them.
        if (savedInstanceState == null) {
            switchFragment(getGameFragment());
        } else {
            restoreFragments();
        }

        // A GameEvent on the bus moves to tab 2 and hands the game to that tab's fragment.
        gameEventSubscription = RxBus.getInstance().toObservable(GameEvent.class)
                .subscribe(new Consumer<GameEvent>() {
                    @Override
                    public void accept(@NonNull final GameEvent event) throws Exception {
                        if (event.game == null) return;
                        rbTab2.setChecked(true);
                        // Only the xiao hao fragment acts on the game; when the gift tab is
                        // enabled that getter returns a MainGiftFragment and nothing more is done.
                        Fragment tabFragment = getGiftOrXiaoHaoFragment();
                        if (!(tabFragment instanceof MainXiaoHaoSjwFragment)) return;
                        xiaoHaoFragment = (MainXiaoHaoSjwFragment) tabFragment;
                        if (xiaoHaoFragment != null) {
                            // The buy call runs on a handler 50 ms later, not inside the
                            // check-change that just queued the fragment transaction.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    xiaoHaoFragment.buyXiaoHaoWithGame(event.game);
                                }
                            }, 50);
                        }
                    }
                });

        // String events on the bus can finish this activity or jump to a page of the home
        // fragment.
        stringEventSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        if ("destroy_activity".equals(s)) {
                            finish();
                        } else if ("make_gold".equals(s)) {
                            rbTab1.setChecked(true);
                            // After the home tab is selected, the pager moves 500 ms later:
                            // "make_gold" goes to item 3 and "tab_new_game" to item 1. The cast
                            // holds because getGameFragment only returns a MainGameSjwFragment.
                            rbTab1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MainGameSjwFragment f = (MainGameSjwFragment) getGameFragment();
                                    f.setPagerCurrentItem(3);
                                }
                            }, 500);
                        } else if ("tab_new_game".equals(s)) {
                            rbTab1.setChecked(true);
                            rbTab1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MainGameSjwFragment f = (MainGameSjwFragment) getGameFragment();
                                    f.setPagerCurrentItem(1);
                                }
                            }, 500);
                        }
                    }
                });

        // Menu taps are throttled to one per 500 ms; the action panel is built on first use and
        // reused, and onBackPressed closes it while it is showing.
        RxView.clicks(ivMenu).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (actionPanel == null) {
                            actionPanel = new MainSjwActionPanel(mActivity);
                        }
                        actionPanel.show(ivMenu);
                    }
                });

        // Floating icon limited to 110 dp from the top and 55 dp from the bottom; a tap opens the
        // service center, and onStop releases it.
        floatIcon = new FloatIconService(this);
        floatIcon.setTopLimit(DensityUtil.dp2px(110));
        floatIcon.setBottomLimit(DensityUtil.dp2px(55));
        RxView.clicks(floatIcon).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceCenterActivity.start(mActivity);
                    }
                });
        floatIcon.attachTo(container);

        HomeTabStyler.getInstance().applyMenuStyle(this, ivMenu);
        HomeTabStyler.getInstance().applyTabStyle(rbTab1, rbTab2, rbTab4, rbTab5);

        // Tab 2 is labeled as the gift tab only when the config shows the gift fragment there;
        // otherwise it keeps its layout text.
        if (IndexConfig.getInstance().isShowGiftTab()) {
            rbTab2.setText(getString(R.string.tab_gift));
        }

        // Resets the promo flag at every creation; showAvailableCoupons sets it, and onResume
        // mirrors it to the tab 5 red point.
        IndexConfig.getInstance().setPromoEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Disposing the bus subscriptions stops events from switching tabs or finishing an
        // activity that is already destroyed.
        RxBus.unsubscribe(stringEventSubscription);
        RxBus.unsubscribe(gameEventSubscription);
        ToastUtil.cancel();
        // Stops a bounce that is still running; the callbacks check whether the activity is
        // finishing before posting another one.
        if (tipBounceAnimator != null) {
            tipBounceAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Runs after onCreate has bound the views. It checks invite links, reloads the user and
        // the coupons, checks for updates, then opens any push ad from the launch intent.
        super.onPostCreate(savedInstanceState);

        InviteLinkChecker.getInstance().check(mActivity);

        loadUserInfo(); // 刷新用户信息
        UpdateChecker updateChecker = new UpdateChecker(mActivity);
        updateChecker.requestUpdateCheck(false, true);

        if (pushAd != null) {
            PushAdJumper.openPushAd(mActivity, pushAd);
        }
    }

    @Override
    public void onResume() {
        Analytics.getInstance().onResume(mActivity);
        updateCouponTipVisibility();
        startTipBounceDelayed();
        // A coupon tap that required login is replayed here once the user returns logged in; the
        // flag is cleared so it runs only once.
        if (UserSession.getInstance().isLoggedIn() && pendingCouponRefresh) {
            LoadingHelper.show(mActivity);
            refreshCoupons();
            pendingCouponRefresh = false;
        }
        // Keeps the tab 5 red point in step with the promo flag that showAvailableCoupons may have
        // set.
        rbTab5.setShowRedPosint(IndexConfig.getInstance().isPromoEnabled());
        super.onResume();
    }

    @Override
    public void onStop() {
        // Releases the floating service icon whenever the activity stops.
        floatIcon.release();
        super.onStop();
    }

    public final void loadUserInfo() {
        // On success the fetched user is saved; on failure the session user is set to null. Both
        // paths then refresh the coupons so the coupon image matches the current login.
        GameApi.getInstance().getUserInfoWithErr(false, mActivity,
                new HttpCallback<JBeanUser>() {
                    @Override
                    public void onOk(JBeanUser bean) {
                        BeanUser user = bean.getData();
                        UserSession.getInstance().saveUser(mActivity, user);
                        refreshCoupons();
                    }

                    @Override
                    public void onNg(int errCode, String msg) {
                        UserSession.getInstance().saveUser(mActivity, null);
                        refreshCoupons();
                    }
                });
    }

    /**
     * While set, onBackPressed returns immediately and ignores the back key.
     */
    public void setDispatchBack(boolean dispatchBack) {
        this.dispatchBack = dispatchBack;
    }

    /**
     * Bus event that carries a game to the tab 2 fragment; an event with a null game is ignored.
     */
    public static class GameEvent {
        public BeanGame game;

        public GameEvent(BeanGame game) {
            this.game = game;
        }
    }

    /**
     * Locks or unlocks the tabs; while locked, onCheckedChanged undoes any new selection.
     */
    public void setLockTab(boolean lock) {
        tabLocked = lock;
    }

    /**
     * Matches each restored fragment by class and stores it in its cached field, so the getters
     * reuse it instead of adding a duplicate. Fragments of other types are skipped by the
     * continue.
     */
    private void restoreFragments() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MainGameSjwFragment) gameFragment = (MainGameSjwFragment) f;
            else if (f instanceof MainGiftFragment) giftFragment = f;
            else if (f instanceof MainXiaoHaoSjwFragment) xiaoHaoFragment = (MainXiaoHaoSjwFragment) f;
            else if (f instanceof MainSocialFragment) socialFragment = (MainSocialFragment) f;
            else if (f instanceof MainMissionSjwFragment) missionFragment = (MainMissionSjwFragment) f;
            else if (f instanceof MainMineSjwFragment) mineFragment = (MainMineSjwFragment) f;
            else continue;
            // The visible restored fragment becomes currentFragment, so the first switch after
            // recreation hides it.
            if (!f.isHidden()) currentFragment = f;
        }
    }
}
