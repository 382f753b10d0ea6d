/*
 * Builds the platform buttons on each initXiaoHaoTradePlatform call from two parallel arrays and
 * checks the one matching the given id. A tapped button sends a BeanIdTitle holding that
 * platform's id and text, and a dim-area tap sends null. The panel starts hidden, and show and
 * hide only switch its visibility.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;

/**
 * Drop-down panel of the platform of the trade list: all (0), Android (11), iOS (12), the one the
 * list shows checked. A tap beside the choices answers null, which only closes the panel.
 */
public class XiaoHaoTradePlatformView extends FrameLayout {

    public interface OnPlatformSelectedListener {
        void onPlatformSelected(BeanIdTitle idTitle);
    }

    /**
     * Kept index-aligned with PLATFORM_TEXTS, so index 1 pairs id 11 with the Android text.
     */
    public static final int[] PLATFORM_IDS = {0, 11, 12};
    public static final int[] PLATFORM_TEXTS = {R.string.trade_platform_all, R.string.trade_platform_android,
            R.string.trade_platform_ios};

    public final RadioGroup rgType;
    public OnPlatformSelectedListener listener;

    public XiaoHaoTradePlatformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        rgType = new RadioGroup(context);
        rgType.setBackgroundColor(0xFFFFFFFF);
        addView(rgType, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlatformSelected(null);
            }
        });
    }

    public void initXiaoHaoTradePlatform(int platformId, OnPlatformSelectedListener listener) {
        // Cleared first so repeated calls rebuild the three buttons instead of adding more.
        rgType.removeAllViews();
        for (int i = 0; i < PLATFORM_IDS.length; i++) {
            BeanIdTitle idTitle = new BeanIdTitle();
            idTitle.setId(String.valueOf(PLATFORM_IDS[i]));
            idTitle.setTitle(getContext().getString(PLATFORM_TEXTS[i]));
            RadioButton button = new RadioButton(getContext());
            // View ids are generated, so the platform id travels only in the bean, as a string:
            // Android arrives as "11".
            button.setId(generateViewId());
            button.setText(idTitle.getTitle());
            // Set before addView. An id that is not in the array, such as 5, leaves every button
            // unchecked.
            button.setChecked(PLATFORM_IDS[i] == platformId);
            // Each lambda captures its own idTitle and calls the listener argument, not the field.
            button.setOnClickListener(v -> listener.onPlatformSelected(idTitle));
            rgType.addView(button);
        }
        // Stored last, so dim-area taps stay silent until the first init.
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
