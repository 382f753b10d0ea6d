/*
 * An edit text that shows a clear icon at its right end only while it holds text. A text watcher
 * re-checks the icon on each change, and a touch release over the icon's area empties the field,
 * which in turn hides the icon again.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field with a clear button at its end while it holds text; a tap on the button empties it.
 */
public class ClearEditText extends AppCompatEditText {

    public Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Gives the icon edge of 16 dp in pixels, e.g. 48 px at density 3.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds, not
        // its intrinsic size.
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the icon for any text the field already holds, since the watcher was added after
        // that text was set.
        updateClearButton();
    }

    public final void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's zone is a strip left of the right padding, as wide as the icon: e.g. width
        // 600, padding 30 and icon 48 give x above 522.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
