/*
 * The constructor builds the three children in code: label, a field stretched by weight 1, and an
 * arrow hidden by default. The label and the hint come from the XML android:text and android:hint.
 * The TextWatcher sends the listener, after every edit, whether the trimmed text is non-empty, so
 * the listener hears the flag on each change. isEmpty uses the same trim rule, so text of only
 * spaces counts as empty in both. setEditable(false) with setShowArrow(true) turns the row into a
 * chooser.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: its label (android:text), a field (android:hint) and an arrow for a row that opens a
 * chooser. Tells a listener when the field goes from empty to filled or back.
 */
public class InputLayout extends LinearLayout {

    public interface OnInputChangedListener {
        void onInputChanged(boolean nowRight);
    }

    public final TextView tvLabel;
    public final EditText etInput;
    public final TextView tvArrow;
    public OnInputChangedListener onInputChangedListener;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Index 0 is text and 1 is hint, in the order of this array; an attribute missing in the
        // XML gives null and leaves the label or hint blank.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        tvLabel = new TextView(context);
        tvLabel.setText(array.getText(0));
        etInput = new EditText(context);
        etInput.setHint(array.getText(1));
        // Recycled only after both values are read; the TypedArray must not be used after this.
        array.recycle();
        tvArrow = new TextView(context);
        tvArrow.setText(">");
        tvArrow.setVisibility(GONE);
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the field take whatever width the label and arrow leave.
        addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputChangedListener != null) {
                    // "  " reports false and " a" reports true, since the text is trimmed first.
                    onInputChangedListener.onInputChanged(!TextUtils.isEmpty(s.toString().trim()));
                }
            }
        });
    }

    public String getText() {
        return etInput.getText().toString();
    }

    public void setText(String text) {
        etInput.setText(text);
    }

    public boolean isEmpty() {
        // Trimmed like the watcher's check, so text of only spaces is empty here too.
        return TextUtils.isEmpty(getText().trim());
    }

    public void setError(String error) {
        etInput.setError(error);
    }

    public void setFocus() {
        etInput.requestFocus();
    }

    /**
     * A row that can't be typed in passes its taps to the row (a chooser opens).
     */
    public void setEditable(boolean editable) {
        // With focus, click and long-click off, a tap brings up neither the keyboard nor the text
        // menu.
        etInput.setFocusable(editable);
        etInput.setFocusableInTouchMode(editable);
        etInput.setClickable(editable);
        etInput.setLongClickable(editable);
        if (!editable) {
            // performClick runs the row's own click listener, so a chooser set on the row also
            // opens from a tap on the field.
            etInput.setOnClickListener(v -> performClick());
        }
    }

    public void setShowArrow(boolean show) {
        tvArrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setInputType(int inputType) {
        etInput.setInputType(inputType);
    }

    public void setOnInputChangedListener(OnInputChangedListener listener) {
        onInputChangedListener = listener;
    }
}
