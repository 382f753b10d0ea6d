package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

/**
 * A toolbar menu item shown as a word (menu_trans_form's action_trans_form), with the text, size,
 * colour and click that the screen sets on it.
 */
public class TextActionProvider extends ActionProvider {

    public final TextView textView;

    public TextActionProvider(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public View onCreateActionView() {
        return textView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextSize(int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * An icon before the text (the text may be empty: the action is the icon alone).
     */
    public void setIconRes(int iconRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }
}
