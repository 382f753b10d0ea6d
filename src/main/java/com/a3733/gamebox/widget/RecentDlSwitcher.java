package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import io.reactivex.disposables.Disposable;

import bus.RxBus;

/**
 * The home page's ticker of recent downloads ("someone just downloaded a game"): its rows flip
 * one after another while the page that holds it is shown; a page tells it with a ShownEvent on
 * the bus when it is shown or hidden.
 */
public class RecentDlSwitcher extends ViewFlipper {

    public static class ShownEvent {
        public final boolean shown;

        public ShownEvent(boolean shown) {
            this.shown = shown;
        }

        public boolean isShown() {
            return shown;
        }
    }

    public Disposable shownSubscription;

    public RecentDlSwitcher(Context context) {
        this(context, null);
    }

    public RecentDlSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shownSubscription = RxBus.getInstance().toObservable(ShownEvent.class).subscribe(event -> {
            if (event.isShown() && getChildCount() > 1) {
                startFlipping();
            } else {
                stopFlipping();
            }
        });
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.unsubscribe(shownSubscription);
        super.onDetachedFromWindow();
    }
}
