/*
 * Builds three fixed radio buttons with ids 1 to 3 in a white group over a dimmed overlay that
 * starts hidden. Each newly checked choice sends its id and text to one listener. setRgType goes
 * back to choice 1 without a report, and nothing is heard until setUserChooseDataType stores a
 * listener.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.R;

/**
 * Drop-down panel of the trade list's order: newest (1), lowest price (2), highest price (3). A tap
 * beside the choices answers 0, which only closes the panel.
 */
public class XiaoHaoTradeChooseType extends FrameLayout {

    public interface OnTypeSelectedListener {
        void onTypeSelected(int checkedId, String text);
    }

    public final RadioGroup rgType;
    public OnTypeSelectedListener listener;

    public XiaoHaoTradeChooseType(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        rgType = new RadioGroup(context);
        rgType.setBackgroundColor(0xFFFFFFFF);
        int[] texts = {R.string.trade_sort_newest, R.string.trade_sort_price_low, R.string.trade_sort_price_high};
        for (int i = 0; i < texts.length; i++) {
            RadioButton button = new RadioButton(context);
            // Fixed ids instead of generated ones make the id the listener gets the order code
            // itself, so the highest-price choice arrives as 3.
            button.setId(i + 1);
            button.setText(texts[i]);
            rgType.addView(button);
        }
        addView(rgType, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs before the change listener is attached, so this first check raises no callback.
        setRgType();
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            // Only a newly checked button reports. Clearing the group yields no button, and
            // tapping the choice that is already checked changes nothing, so neither sends a
            // callback.
            if (listener != null && button != null && button.isChecked()) {
                listener.onTypeSelected(checkedId, button.getText().toString());
            }
        });
        setOnClickListener(v -> {
            if (listener != null) {
                // Id 0 belongs to no button, which marks this call as the dim-area tap.
                listener.onTypeSelected(0, null);
            }
        });
    }

    public void setUserChooseDataType(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the first choice, telling no one.
     */
    public void setRgType() {
        OnTypeSelectedListener saved = listener;
        // The change callback reads this field, so nulling it around check silences the report
        // while the choice still moves to 1.
        listener = null;
        rgType.check(1);
        listener = saved;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
