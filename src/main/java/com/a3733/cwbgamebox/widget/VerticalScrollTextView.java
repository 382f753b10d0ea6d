/*
 * Rotates a list of HTML strings through the two TextViews that a TextSwitcher keeps, which
 * makeView builds. A Runnable posted on the main-thread Handler steps it forward. setTextList
 * resets the list, shows the first entry without animation and then installs the slide-up
 * animations. startAutoScroll and stopAutoScroll add or remove the pending step, and detaching
 * also removes it. The style fields are copied into both text views whenever a setter changes
 * them.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

import util.HtmlUtils;

/**
 * 竖直轮播的文字（如搜索框里的提示词）；每条按 HTML 显示（可带 &lt;font color&gt;）。每条停留 stillTime 毫秒后向上滚出下一条，点击回调当前条的位置（没有文字时也回调，为 0）
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the entries as given; currentIndex always points into this list, or is 0 when it is
     * empty.
     */
    public final List<String> textList = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int currentIndex;
    public long stillTime = 3000;
    public float textSize = 14;
    public int textPadding;
    public int textColor;
    public int maxLines = 1;
    public OnItemClickListener onItemClickListener;

    /**
     * Moves one step and re-posts itself, which keeps the rotation going.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 1) {
                // Wraps around: with three entries the index runs 0, 1, 2, 0. With one entry or
                // none the runnable stops re-posting, and scrolling ends until startAutoScroll is
                // called.
                currentIndex = (currentIndex + 1) % textList.size();
                setText(HtmlUtils.fromHtml(textList.get(currentIndex)));
                handler.postDelayed(this, stillTime);
            }
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text, because the switcher builds its two children
        // through makeView.
        setFactory(this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the entry shown now, which is 0 for an empty list.
                    onItemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(textView);
        return textView;
    }

    /**
     * A textColor of 0 leaves the TextView's own default colour.
     */
    public final void applyStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(textPadding, textPadding, textPadding, textPadding);
        textView.setMaxLines(maxLines);
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
    }

    public final void applyStyle() {
        // Restyles both children, so the next entry to slide in looks the same as the current one.
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.textPadding = padding;
        this.textColor = textColor;
        applyStyle();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyStyle();
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        applyStyle();
    }

    /**
     * The new delay applies from the next post; a step already pending keeps its old delay.
     */
    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 换一组文字，从第一条开始；多于一条时自动滚动
     */
    public void setTextList(List<String> list) {
        stopAutoScroll();
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        currentIndex = 0;
        // Animations are removed while the first entry is placed and are installed afterwards, so
        // only later steps slide.
        setInAnimation(null);
        setOutAnimation(null);
        setCurrentText(HtmlUtils.fromHtml(textList.isEmpty() ? "" : textList.get(0)));
        // New text starts 30 dp below and slides up over 300 ms, while the old text slides 30 dp
        // up; at density 3 that is 90 px.
        TranslateAnimation in = new TranslateAnimation(0, 0, getResources().getDisplayMetrics().density * 30, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -getResources().getDisplayMetrics().density * 30);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Removing first keeps at most one step pending, however often this is called.
        handler.removeCallbacks(scrollRunnable);
        if (textList.size() > 1) {
            handler.postDelayed(scrollRunnable, stillTime);
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching, so the handler no longer calls setText on a view that is off
        // screen.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
