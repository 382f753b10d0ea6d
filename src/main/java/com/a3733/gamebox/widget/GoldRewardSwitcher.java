/*
 * Implements a text switcher that rotates reward lines, each a nickname followed by an amount, on
 * a fixed timer. init stores the list and shows its first entry, then starts a main-thread
 * interval that advances an index wrapped to the list size. The timer restarts when the view is
 * attached, stops when it is detached or when the host activity is finishing, and can be toggled
 * through RxBus ToggleEvent posts while attached.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;

import bus.RxBus;

public class GoldRewardSwitcher extends ViewSwitcher {

    private Activity activity;

    /**
     * The list shown; its reference identity is what init compares.
     */
    private List<BeanGoldDial.MaxRewardBean> rewards;
    /**
     * Grows by one per tick and is reduced modulo the list size before each read.
     */
    private int currentIndex;
    private Disposable scrollSubscription;
    /**
     * Delay before the first tick and between later ticks.
     */
    private long scrollIntervalMs = 2000;
    /**
     * Bus subscription for ToggleEvent, alive between attach and detach.
     */
    private Disposable eventSubscription;

    /**
     * Posted on RxBus to pause (false) or resume (true) every attached switcher.
     */
    public static class ToggleEvent {
        public boolean enabled;

        public ToggleEvent(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public GoldRewardSwitcher(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        initSwitcher(context);
    }

    public GoldRewardSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher(context);
    }

    private void initSwitcher(Context context) {
        // Setting this to false shows the first child without its in-animation when the switcher
        // first appears; makeView supplies the children from one layout.
        setAnimateFirstView(false);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return View.inflate(context, R.layout.switcher_gold, null);
            }
        });
    }

    /**
     * An empty or null list hides the view. Passing the same list instance again only makes the
     * view visible, keeping the current index and timer. A new list resets to index 0, shows its
     * first entry and restarts the timer.
     */
    public void init(Activity activity, List<BeanGoldDial.MaxRewardBean> rewards) {
        this.activity = activity;
        if (rewards == null || rewards.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (rewards == this.rewards) return;
        this.rewards = rewards;
        this.currentIndex = 0;
        showNextReward();
        startScroll();
    }

    private void startScroll() {
        // Cancelling first keeps a single timer even when start is called from init, attach and
        // toggle events.
        stopScroll();
        if (rewards == null || rewards.isEmpty()) {
            return;
        }
        scrollSubscription = Observable.interval(scrollIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // The timer stops itself once the host is finishing, so it does not keep
                        // updating a closing screen.
                        if (ActivityLauncher.isFinishing(activity)) {
                            stopScroll();
                            return;
                        }
                        currentIndex++;
                        showNextReward();
                    }
                });
    }

    /**
     * Fills the hidden child with the current reward and then flips to it, so the new text is in
     * place before it animates in.
     */
    private void showNextReward() {
        BeanGoldDial.MaxRewardBean reward = getCurrentItem();
        if (reward == null) {
            return;
        }

        View view = getNextView();
        TextView tvGoldReward = view.findViewById(R.id.tvGoldReward);
        // The nickname and a trailing colon are wrapped in a white font tag; the amount follows
        // without styling and is parsed as HTML as well.
        String w = "<font color=#FFFFFF> " + reward.getNickname() + "：</font>";
        tvGoldReward.setText(Html.fromHtml(w + reward.getNum()));
        showNext();
    }

    /**
     * Wraps the index before reading. Example: with 3 rewards, index 3 becomes 0, so after the
     * last entry the first one shows again.
     */
    private BeanGoldDial.MaxRewardBean getCurrentItem() {
        if (rewards == null || rewards.isEmpty()) {
            return null;
        }
        // keep the index within the list bounds
        currentIndex %= rewards.size();
        return rewards.get(currentIndex);
    }

    /**
     * Hands the current timer subscription to RxBus.unsubscribe.
     */
    private void stopScroll() {
        RxBus.unsubscribe(scrollSubscription);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens for toggle events only while attached, then starts the timer immediately.
        eventSubscription = RxBus.getInstance()
                .toObservable(ToggleEvent.class)
                .subscribe(new Consumer<ToggleEvent>() {
                    @Override
                    public void accept(@NonNull ToggleEvent toggleEvent) throws Exception {
                        if (toggleEvent.isEnabled()) {
                            startScroll();
                        } else {
                            stopScroll();
                        }
                    }
                });
        startScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops both the bus listener and the timer.
        RxBus.unsubscribe(eventSubscription);
        stopScroll();
    }
}
