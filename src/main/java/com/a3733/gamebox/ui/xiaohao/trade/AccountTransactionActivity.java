/*
 * Shows the account trading screen, whose content lives in an AccountTransactionFragment under
 * R.id.fragment, and can narrow it to one game. A game arrives either as the "bean_game" extra,
 * applied by initView during onCreate, or later as a GameEvent posted on RxBus to the subscription
 * set up in initData. Both paths wait 50 ms on a Handler, then call loadWithGame and hideTitle on
 * the fragment. A status bar spacer view is sized here while the toolbar is disabled, and the bus
 * subscription is released in onDestroy.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import bus.RxBus;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;

/**
 * 账号交易 Activity
 */
public class AccountTransactionActivity extends BaseActivity {

    public static final String EXTRA_GAME = "bean_game";

    /**
     * Points to the last instance whose onCreate ran.
     */
    public static AccountTransactionActivity instance;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    public BeanGame game;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountTransactionActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null game shows a missing-parameter toast and opens nothing; otherwise the game is carried
     * in the EXTRA_GAME extra.
     */
    public static void startByGameDetail(Context context, BeanGame game) {
        if (game == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, AccountTransactionActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_transaction;
    }

    /**
     * Bus payload carrying the game to show; posting one makes the open screen reload its fragment
     * with that game.
     */
    public static class GameEvent {
        public BeanGame game;

        public GameEvent(BeanGame game) {
            this.game = game;
        }
    }

    public Disposable disposable;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            game = (BeanGame) intent.getSerializableExtra(EXTRA_GAME);
        }
        disposable = RxBus.getInstance()
                .toObservable(GameEvent.class)
                .subscribe(new Consumer<GameEvent>() {
                    @Override
                    public void accept(@NonNull GameEvent event) throws Exception {
                        // Events without a game are dropped, and the fragment keeps its current
                        // content.
                        if (event.game == null) return;
                        // Uses the same 50 ms deferred fragment update as initView, so both entry
                        // points end the same way.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AccountTransactionFragment fragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                                fragment.loadWithGame(event.game);
                                fragment.hideTitle();
                            }
                        }, 50);
                    }
                });
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Clears the default title and writes the text into the layout's own tvTitle view instead.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(R.string.account_transaction);
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        // Without a game extra, nothing is posted and the fragment keeps its default content.
        if (game == null) return;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AccountTransactionFragment fragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                fragment.loadWithGame(game);
                fragment.hideTitle();
            }
        }, 50);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        instance = this;

        // With a translucent status bar, content would start under it, so the spacer view is given
        // the status bar height.
        if (mTranslucentStatusBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(layoutParams);
        }

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops GameEvent delivery once the activity is destroyed.
        RxBus.unsubscribe(disposable);
    }
}
