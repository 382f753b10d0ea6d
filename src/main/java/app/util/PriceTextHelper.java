package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import util.DensityUtil;

/**
 * Text and layout helpers of the price and reward labels: a part of a text in a colour, margins,
 * paddings, tab widths and the status-bar spacer.
 */
public class PriceTextHelper {

    /**
     * Shows text with every occurrence of part in the given colour.
     */
    public static void highlight(TextView textView, String text, String part, int colorRes) {
        setHighlightTexts(textView, text, colorRes, part);
    }

    public static void setHighlightTexts(TextView textView, String text, int colorRes, String... parts) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        SpannableString spannable = new SpannableString(text);
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            for (int start = text.indexOf(part); start >= 0; start = text.indexOf(part, start + part.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    /**
     * The text followed by part in the given colour, as HTML, for texts shown through Html.fromHtml
     * (a rule and its highlighted amount).
     */
    public static String highlightText(Context context, String text, String part, int colorRes) {
        String color = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
        String html = TextUtils.htmlEncode(text);
        if (TextUtils.isEmpty(part)) {
            return html;
        }
        return html + "<font color=\"" + color + "\">" + TextUtils.htmlEncode(part) + "</font>";
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void applyPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Up to four tabs share the width; more tabs scroll.
     */
    public static void applyTabStyle(Activity activity, TabLayout tabLayout) {
        if (tabLayout.getTabCount() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
    }

    /**
     * Makes a spacer view as tall as the status bar, for screens drawn under it.
     */
    public static void fitStatusBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = DensityUtil.getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }
}
