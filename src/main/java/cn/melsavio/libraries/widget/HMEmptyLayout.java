/*
 * Covers a list area with one of three child views (a progress bar, an empty view and an error
 * view), and showOnly keeps at most one of them visible. startLoading, onOk and onNg make the
 * whole layout visible only when isEmpty is true, then pick the child. A tap on the error view
 * restarts loading and calls the retry listener. Both message views start as grey, centred
 * TextViews and can be swapped for custom views.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melsavio.libraries.R;
import common.OnRetryListener;

/**
 * Stands in for an empty list: a spinner while the first page loads, then the empty view when
 * the list came back empty, or the error view (a tap retries) when the load failed. It hides
 * itself whenever the list has rows.
 */
public class HMEmptyLayout extends FrameLayout {

    public ProgressBar loadingView;
    public View emptyView;
    public View errorView;
    public OnEmptyListener onEmptyListener;
    public OnRetryListener onRetryListener;

    public HMEmptyLayout(Context context) {
        this(context, null);
    }

    public HMEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The empty and error views must both exist before showOnly runs, since it touches all
        // three children.
        setEmptyView(createTextView(context));
        setErrorView(createTextView(context));
        // Hides all three children until the first call picks one.
        showOnly(null);
    }

    public final TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        return textView;
    }

    /**
     * Passes a null listener, so swapping the view this way also drops any OnEmptyListener set
     * before.
     */
    public void setEmptyView(View emptyView) {
        setEmptyView(emptyView, null);
    }

    /**
     * The listener is told the message of each empty or failed result, for views that show it
     * themselves.
     */
    public void setEmptyView(View emptyView, OnEmptyListener listener) {
        // Removes the old view first, so replacing it never leaves two views stacked.
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        this.onEmptyListener = listener;
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        emptyView.setVisibility(GONE);
    }

    public void setErrorView(View errorView) {
        if (this.errorView != null) {
            removeView(this.errorView);
        }
        this.errorView = errorView;
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a retry listener, a tap on the error view does nothing.
                if (onRetryListener != null) {
                    // The spinner is shown before onRetry starts the new load.
                    startLoading(true);
                    onRetryListener.onRetry();
                }
            }
        });
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public void startLoading(boolean isEmpty) {
        // With rows in the list (isEmpty false), the layout hides, so the spinner chosen below is
        // not seen.
        setVisibility(isEmpty ? VISIBLE : GONE);
        showOnly(loadingView);
    }

    /**
     * The content loaded and is shown: the layout hides.
     */
    public void onOk() {
        onOk(false, null);
    }

    public void onOk(boolean isEmpty, String msg) {
        // For example, onOk(true, "") shows the empty view with the hm_empty string, and
        // onOk(true, "No data") shows "No data".
        setVisibility(isEmpty ? VISIBLE : GONE);
        if (!isEmpty) {
            return;
        }
        showOnly(emptyView);
        // With a listener set, the listener shows the message itself and the TextView is left
        // untouched.
        if (onEmptyListener != null) {
            onEmptyListener.onEmpty(msg);
        } else if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(TextUtils.isEmpty(msg) ? getContext().getString(R.string.hm_empty) : msg);
        }
    }

    public void onNg(boolean isEmpty, String msg) {
        setVisibility(isEmpty ? VISIBLE : GONE);
        if (!isEmpty) {
            return;
        }
        showOnly(errorView);
        if (onEmptyListener != null) {
            onEmptyListener.onError(msg);
        } else if (errorView instanceof TextView) {
            // For example, msg "Timeout" gives "Timeout", a line break, then the hm_retry string;
            // an empty msg gives the retry string alone.
            String text = getContext().getString(R.string.hm_retry);
            ((TextView) errorView).setText(TextUtils.isEmpty(msg) ? text : msg + "\n" + text);
        }
    }

    public final void showOnly(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }

    public interface OnEmptyListener {

        void onEmpty(String msg);

        void onError(String msg);
    }
}
