/*
 * Turns raw values into display text: html into styled text, counts into plain or ten-thousand
 * form, and byte totals into units. It also sets a strike-through on a TextView. The numbers are
 * formatted with the default locale.
 */
package util;

import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

/**
 * Display forms of html, counts and sizes.
 */
public class HtmlUtils {

    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        // From Android N on, the legacy mode flag is passed. Older versions use the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /**
     * A count as shown to users: up to 9999 as is, above in 万 (ten thousands) with one decimal.
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // For example, 12345 gives 1.2345, which shows as "1.2万". The default locale may use a
        // comma as the decimal mark.
        return String.format(Locale.getDefault(), "%.1f万", count / 10000f);
    }

    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            return formatCount(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            // Text that does not parse as a number comes back unchanged.
            return count;
        }
    }

    /**
     * Bytes as B, KB, MB or GB.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024d;
        int unit = 0;
        // Divides by 1024 until below 1024, stopping at TB. For example, 1572864 bytes is 1536 KB,
        // one more division gives "1.50MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", value, units[unit]);
    }

    public static void strikeThrough(TextView textView) {
        // Adds the flags to those the paint already has, with anti-aliasing on.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
