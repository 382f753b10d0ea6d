/*
 * process copies a text view's spanned text and swaps each URLSpan for a ClickableSpan over the
 * same range. Each new span paints in the given colour and hands the link's address to the
 * callback. The copy is then put back, and link movement is turned on so taps reach the spans.
 */
package com.a3733.gamebox.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Makes the links of a text view's HTML text (URLSpans) coloured and handled by the screen
 * instead of the browser.
 */
public class URLSpanUtil {

    public static void process(TextView textView, int color, boolean underline, LinkCallback callback) {
        CharSequence text = textView.getText();
        // Plain text has no link spans, so it is left as it is, and the movement method is left
        // unchanged too.
        if (!(text instanceof Spanned)) {
            return;
        }
        // The spans are changed on a copy; the view gets it only at the end.
        SpannableString spannable = new SpannableString(text);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            // The address and range are read before the span is removed, because after removal its
            // start and end can no longer be looked up.
            final String url = span.getURL();
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null callback keeps the links coloured but makes taps do nothing; the
                    // browser is not opened in either case.
                    if (callback != null) {
                        callback.onLinkClick(url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface LinkCallback {
        void onLinkClick(String url);
    }
}
