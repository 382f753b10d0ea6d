package richtext;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;

import com.a3733.gamebox.ui.etc.WebViewActivity;

/**
 * Comment text as shown: web addresses in it become links that open in the app's web screen.
 */
public class LinkSpanHelper {

    public static SpannableString buildSpannable(String text, Activity activity) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        while (matcher.find()) {
            final String url = matcher.group();
            // WEB_URL also matches bare domains without a scheme; those are skipped and stay plain
            // text.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(activity, url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour from the base draw state but removes the underline.
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
