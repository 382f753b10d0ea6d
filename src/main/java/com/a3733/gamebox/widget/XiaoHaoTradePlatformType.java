/*
 * Builds three fixed platform radio buttons with ids 1 to 3 in a white group over a dimmed overlay
 * that starts hidden. Each newly checked one sends its id and text to one listener. setRgType goes
 * back to the first choice quietly, and taps are heard only after setUserChoosePlatFormType.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.R;

/**
 * Drop-down panel of the trade list's platform: all (1), Android (2), iOS (3). A tap beside the
 * choices answers an empty text, which only closes the panel.
 */
public class XiaoHaoTradePlatformType extends FrameLayout {

    public interface OnPlatformSelectedListener {
        void onPlatformSelected(int checkedId, String text);
    }

    public final RadioGroup rgType;
    public OnPlatformSelectedListener listener;

    public XiaoHaoTradePlatformType(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        rgType = new RadioGroup(context);
        rgType.setBackgroundColor(0xFFFFFFFF);
        int[] texts = {R.string.trade_platform_all, R.string.trade_platform_android, R.string.trade_platform_ios};
        for (int i = 0; i < texts.length; i++) {
            RadioButton button = new RadioButton(context);
            // These ids are the codes the listener receives, so iOS arrives as 3. They differ from
            // the 0, 11 and 12 of XiaoHaoTradePlatformView.
            button.setId(i + 1);
            button.setText(texts[i]);
            rgType.addView(button);
        }
        addView(rgType, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called while the change listener is still unset, so the starting check reports nothing.
        setRgType();
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            // A null button (cleared group) or a tap on the already checked choice sends nothing.
            if (listener != null && button != null && button.isChecked()) {
                listener.onPlatformSelected(checkedId, button.getText().toString());
            }
        });
        setOnClickListener(v -> {
            if (listener != null) {
                // An empty text, not null, together with id 0, which no button has, marks the
                // dim-area tap.
                listener.onPlatformSelected(0, "");
            }
        });
    }

    public void setUserChoosePlatFormType(OnPlatformSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the first choice, telling no one.
     */
    public void setRgType() {
        OnPlatformSelectedListener saved = listener;
        // The change callback checks this field, so emptying it around check stops the report
        // while the selection still changes.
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
