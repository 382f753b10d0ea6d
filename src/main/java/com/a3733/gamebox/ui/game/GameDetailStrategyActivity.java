/*
 * Shows a game's VIP price table and news groups in a 500 dp panel that slides up from the bottom.
 * start passes the game under "item". initData reads it, and onCreate closes the screen with a
 * toast if it is missing. Otherwise onCreate sizes the panel, plays the slide-in, fills the views
 * and binds the close clicks. finish is overridden to play a slide-down animation first and close
 * the activity only when it ends.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GameNewsLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;
import util.DensityUtil;

import app.account.IndexConfig;

public class GameDetailStrategyActivity extends BaseActivity {

    /**
     * Opened for result with request code 2222, which the caller can match in onActivityResult.
     */
    public static void start(Activity activity, BeanGame beanGame) {
        Intent intent = new Intent(activity, GameDetailStrategyActivity.class);
        intent.putExtra("item", beanGame);
        activity.startActivityForResult(intent, 2222);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_strategy;
    }

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.vipPriceLayout)
    VipPriceLayout vipPriceLayout;
    @BindView(R.id.gameNewsLayout)
    GameNewsLayout gameNewsLayout;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    public BeanGame game;

    @Override
    public void initData() {
        // The null check in onCreate, after super.onCreate, relies on game having been read here.
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (game == null) {
            // finish is called before the toast, and no views are filled in this case.
            finish();
            ToastUtil.showToast(mActivity, getString(R.string.game_cannot_be_empty));
            return;
        }

        layoutContainer.getLayoutParams().height = DensityUtil.dp2px(500);

        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.translate_from_bottom);
        rootView.startAnimation(animation);

        initView();

        bindClicks();
    }

    public final void bindClicks() {
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        // Tapping the background also closes the screen. The 1000 ms throttle means repeated taps
        // call finish once per second, not once per tap.
        RxView.clicks(rootView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    /**
     * super.finish is deferred until the slide-down ends. overridePendingTransition(0, 0) then
     * suppresses the system exit transition, so only this animation is seen.
     */
    @Override
    public void finish() {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.translate_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                GameDetailStrategyActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    public final void initView() {
        // The VIP price section is hidden when classid equals "40" or the index config hides
        // rebates; otherwise it gets the content text and price list.
        if ("40".equals(game.getClassid()) || IndexConfig.getInstance().isHideRebate()) {
            vipPriceLayout.setVisibility(View.GONE);
        } else {
            vipPriceLayout.init(game.getVipContent(), game.getVipPrice());
        }
        gameNewsLayout.setData(game);


        List<BeanGame.BeanVipPrice> list = game.getVipPrice();

        List<List<BeanNews>> newsListGroups = game.getNewsGroups();
        // The empty message appears only when both the VIP price list and the news groups are null
        // or empty. For example, an empty price list with one news group shows no message.
        if ((list == null || list.isEmpty()) && (newsListGroups == null || newsListGroups.isEmpty())) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.no_activity_introduction));
            tvEmpty.setTextSize(16);
            tvEmpty.setTextColor(getResources().getColor(R.color.gray160));
        }

    }

}
