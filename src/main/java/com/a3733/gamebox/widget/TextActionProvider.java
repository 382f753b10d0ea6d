package com.a3733.gamebox.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

/**
 * A title bar action shown as a text, or an icon when the text is empty, with its own tap.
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

    public void setIconRes(int iconRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }
}
