package helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import util.DensityUtil;

/**
 * The small tags of a game row (its discount, speed-up and feature tags).
 */
public class GameTagHelper {

    /**
     * A tag: [text] cut to [maxLength] characters on [bgRes] in [textColorRes], with [leftIconRes]
     * before it when not 0. The discount tag (text equal to [discount]) reads as a discount ("3.5折").
     * [index] is the tag's place in its row; [isAccelerate] 1 marks a game that can be sped up.
     */
    public static TextView createTagView(Activity activity, int index, String text, String discount, int leftIconRes,
                                         int maxLength, int bgRes, int textColorRes, int isAccelerate) {
        String label = text == null ? "" : text;
        if (!TextUtils.isEmpty(discount) && label.equals(discount)) {
            label = label + "折";
        }
        if (maxLength > 0 && label.length() > maxLength) {
            label = label.substring(0, maxLength);
        }
        TextView tag = plain(activity, label, bgRes);
        if (textColorRes != 0) {
            tag.setTextColor(activity.getResources().getColor(textColorRes));
        }
        if (leftIconRes != 0) {
            tag.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, 0, 0);
            tag.setCompoundDrawablePadding(DensityUtil.dp2px(2));
        }
        return tag;
    }

    /** A tag of [text] on [bgRes] in the default text colour (mini-game rows). */
    public static TextView createPlainTagView(Activity activity, int index, String text, int bgRes) {
        return plain(activity, text == null ? "" : text, bgRes);
    }

    private static TextView plain(Activity activity, String text, int bgRes) {
        TextView tag = new TextView(activity);
        tag.setText(text);
        tag.setSingleLine();
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tag.setPadding(DensityUtil.dp2px(4), DensityUtil.dp2px(1), DensityUtil.dp2px(4), DensityUtil.dp2px(1));
        if (bgRes != 0) {
            tag.setBackgroundResource(bgRes);
        }
        return tag;
    }
}
