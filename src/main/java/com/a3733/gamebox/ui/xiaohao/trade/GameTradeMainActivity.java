/*
 * Hosts a three-tab trading screen (buy, sell, trade dynamics) that is opened from a game detail
 * page with a game attached. initData reads the game from the launch intent, and onCreate then
 * builds the tabs and wires the listeners. Building the tabs ends with a 50 ms delayed switch to
 * the buy tab, which hands the game to the buy fragment. A GameEvent posted on RxBus triggers the
 * same switch for another game, and that subscription is released in onDestroy. The header buttons
 * are throttled to one click per second: back, a trade explanation web page, and my trades, which
 * needs a login.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.BargainDynamicFragment;
import com.a3733.gamebox.ui.xiaohao.BuyXiaoHaoNewFragment;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.SellXiaoHaoFragment;
import com.jakewharton.rxbinding2.view.RxView;

import app.account.UserSession;
import app.api.ApiEndpoints;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.ToastUtil;

public class GameTradeMainActivity extends BaseTabActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivTradeToKnow)
    ImageView ivTradeToKnow;

    @BindView(R.id.tvMyTrading)
    TextView tvMyTrading;

    /**
     * Key under which startByGameDetail stores the game and initData reads it back.
     */
    public static final String EXTRA_GAME = "bean_game";
    /**
     * Game passed in at launch; when it is null no tab switch is scheduled.
     */
    public BeanGame game;
    /**
     * Subscription to GameEvent on the bus, released in onDestroy so events stop reaching a
     * destroyed screen.
     */
    public Disposable eventDisposable;
    /**
     * Kept so buyXiaoHaoWithGame can reach the first tab directly instead of going through the
     * adapter.
     */
    public BuyXiaoHaoNewFragment buyFragment;

    /**
     * A null game shows a toast and does not launch, so every launch from here carries the extra.
     */
    public static void startByGameDetail(Context context, BeanGame game) {
        if (game == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, GameTradeMainActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_tablayout;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the activity was started without the extra.
            game = (BeanGame) intent.getSerializableExtra(EXTRA_GAME);
        }
    }

    /**
     * Waits 50 ms before switching so the pager and its newly added fragments can attach before
     * the buy fragment is asked to load.
     */
    public final void scheduleBuyWithGame() {
        if (game != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    buyXiaoHaoWithGame(game);
                }
            }, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        setupTabs();
        initListener();
    }

    /**
     * The order of addItem fixes the tab indices, and buy must stay at 0 because
     * buyXiaoHaoWithGame selects item 0.
     */
    public void setupTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
        buyFragment = new BuyXiaoHaoNewFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new SellXiaoHaoFragment(), getString(R.string.tab_sell_account));
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));
        // With three pages, a limit of 2 keeps every fragment alive from any tab (from tab 2,
        // pages 0 to 2 are retained), so buyFragment stays attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Scheduled after the adapter is set so the delayed switch finds tab 0 present.
        scheduleBuyWithGame();
    }

    /**
     * Each step is skipped while its target is still null, so an early call does nothing instead
     * of failing.
     */
    public void buyXiaoHaoWithGame(BeanGame game) {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
        if (buyFragment != null) {
            buyFragment.loadWithGame(game);
        }
    }


    public final void initListener() {
        // Any code can post a GameEvent to bring this screen to the buy tab for a game; events
        // without a game are ignored, and the same 50 ms delay is used.
        eventDisposable = RxBus.getInstance().toObservable(GameEvent.class)
                .subscribe(event -> {
                    if (event.game == null) {
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buyXiaoHaoWithGame(event.game);
                        }
                    }, 50);
                });
        // throttleFirst passes the first click and drops the rest for 1000 ms, so taps at 0, 400
        // and 1200 ms act at 0 and 1200.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());
        RxView.clicks(ivTradeToKnow)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getTradeExplainUrl()));

        RxView.clicks(tvMyTrading)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // A guest is sent to login instead and must tap again afterwards.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(mActivity);
                        return;
                    }
                    ActivityLauncher.start(mActivity, MyTradeActivity.class);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(eventDisposable);
    }

    /**
     * Payload posted on RxBus to open the buy tab for the given game.
     */
    public static class GameEvent {
        public BeanGame game;

        public GameEvent(BeanGame game) {
            this.game = game;
        }
    }

}
