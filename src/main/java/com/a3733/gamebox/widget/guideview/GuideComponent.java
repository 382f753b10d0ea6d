/*
 * Gives the guide library a white 15 sp text view placed above the highlighted target and centred
 * on it, then moved by the offsets.
 */
package com.a3733.gamebox.widget.guideview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.binioter.guideview.Component;

import util.DensityUtil;

/**
 * The new user's guide over the welfare tab: a line of text above it.
 */
public class GuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.guide_welfare_tab);
        text.setTextColor(Color.WHITE);
        text.setTextSize(15);
        return text;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        // Both offsets are negative, shifting the text 40 dp left and 40 dp up from its fitted
        // place; DensityUtil converts the 40 dp to pixels.
        return -DensityUtil.dp2px(40);
    }

    @Override
    public int getYOffset() {
        return -DensityUtil.dp2px(40);
    }
}
