/*
 * Shows a dimmed overlay holding a white list of radio buttons, one for each category given to
 * initXiaoHaoGameType. It reports the tapped category to one listener, or null for a tap on the
 * dim area. The panel starts hidden, and show and hide only switch its visibility. refreshStatus
 * picks the checked button by its text.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.List;

/**
 * Drop-down panel of the game categories of the trade list, filled from the server's list. A tap
 * beside the choices answers null, which only closes the panel.
 */
public class XiaoHaoGameType extends FrameLayout {

    public interface OnGameTypeSelectedListener {
        void onGameTypeSelected(BeanIdTitle idTitle);
    }

    public final RadioGroup rgType;
    public OnGameTypeSelectedListener listener;

    public XiaoHaoGameType(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        rgType = new RadioGroup(context);
        rgType.setBackgroundColor(0xFFFFFFFF);
        addView(rgType, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Until initXiaoHaoGameType stores a listener, taps on the dim area do nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onGameTypeSelected(null);
            }
        });
    }

    public void initXiaoHaoGameType(Activity activity, List<BeanIdTitle> types, OnGameTypeSelectedListener listener) {
        // Old buttons are removed first, so a second call replaces the list instead of adding to
        // it. A null list leaves the panel empty.
        rgType.removeAllViews();
        if (types != null) {
            for (BeanIdTitle type : types) {
                RadioButton button = new RadioButton(activity);
                // Gives each button a distinct id, which the group uses to track the checked one.
                button.setId(generateViewId());
                button.setText(type.getTitle());
                // The category bean rides on the tag, so the click hands back the exact object
                // from the list.
                button.setTag(type);
                // Calls the listener passed to this method, not the field.
                button.setOnClickListener(v -> listener.onGameTypeSelected((BeanIdTitle) v.getTag()));
                rgType.addView(button);
            }
        }
        this.listener = listener;
    }

    /**
     * Marks the category of that title as the one chosen.
     */
    public void refreshStatus(String title) {
        for (int i = 0; i < rgType.getChildCount(); i++) {
            RadioButton button = (RadioButton) rgType.getChildAt(i);
            // Compared by text, so a null title or a title that matches nothing leaves every
            // button unchecked.
            button.setChecked(TextUtils.equals(button.getText(), title));
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
