package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import util.DensityUtil;

/**
 * The drop-down panel of the category page: every category as a chip, the selected one marked; a
 * tap hands the category and its place to the listener, a tap on the panel's free space hands
 * null (close without a choice).
 */
public class ClassifyGameType extends FrameLayout {

    public interface OnGameTypeSelectedListener {
        void onGameTypeSelected(int index, BeanIdTitle idTitle);
    }

    public final FlexboxLayout flexbox;
    public List<BeanIdTitle> types;

    public ClassifyGameType(Context context) {
        this(context, null);
    }

    public ClassifyGameType(Context context, AttributeSet attrs) {
        super(context, attrs);
        flexbox = new FlexboxLayout(context);
        flexbox.setFlexWrap(FlexWrap.WRAP);
        int padding = DensityUtil.dp2px(12.0F);
        flexbox.setPadding(padding, padding, padding, padding);
        addView(flexbox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * The panel's colour; a gray panel (the UP category) has white chips.
     */
    public void setBg(int colorRes, boolean gray) {
        flexbox.setBackgroundResource(colorRes);
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            flexbox.getChildAt(i).setBackgroundColor(gray ? Color.WHITE : 0xFFF5F5F6);
        }
    }

    public void initXiaoHaoGameType(Activity activity, List<BeanIdTitle> types, OnGameTypeSelectedListener listener) {
        this.types = types;
        flexbox.removeAllViews();
        int margin = DensityUtil.dp2px(6.0F);
        for (int i = 0; i < types.size(); i++) {
            final int index = i;
            TextView chip = new TextView(activity);
            chip.setText(types.get(i).getTitle());
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(margin * 2, margin, margin * 2, margin);
            chip.setBackgroundColor(0xFFF5F5F6);
            chip.setOnClickListener(v -> listener.onGameTypeSelected(index, types.get(index)));
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            flexbox.addView(chip, lp);
        }
        setOnClickListener(v -> listener.onGameTypeSelected(-1, null));
    }

    /**
     * Marks the chip of the category with the given title (none for any other title).
     */
    public void refreshStatus(String selectedTitle) {
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            TextView chip = (TextView) flexbox.getChildAt(i);
            boolean selected = chip.getText().toString().equals(selectedTitle);
            chip.setSelected(selected);
            chip.setTextColor(selected ? 0xFFFF9000 : 0xFF333333);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
