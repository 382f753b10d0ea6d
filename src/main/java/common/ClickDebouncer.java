package common;

import android.view.View;

/**
 * One click listener for several views that lets through at most one click per throttle window,
 * so a double tap does not run an action twice.
 */
public class ClickDebouncer {

    public interface OnClickListener {
        void onClick(View view);
    }

    public final View[] views;
    public long throttleMillis;
    public long lastClickTime;

    public ClickDebouncer(View... views) {
        this.views = views;
    }

    public static ClickDebouncer of(View... views) {
        return new ClickDebouncer(views);
    }

    public ClickDebouncer throttle(long millis) {
        this.throttleMillis = millis;
        return this;
    }

    public void setOnClickListener(OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                long now = System.currentTimeMillis();
                if (now - lastClickTime >= throttleMillis) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            });
        }
    }
}
