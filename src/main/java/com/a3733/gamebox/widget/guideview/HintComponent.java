/*
 * Gives the guide library a white 14 sp text view below the highlighted target, aligned with its
 * start edge.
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
 * A one-line hint below the view it points at.
 */
public class HintComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.guide_tap_here);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        return text;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        // No horizontal shift, which keeps the text flush with that edge.
        return 0;
    }

    @Override
    public int getYOffset() {
        // The only gap is 8 dp below the target, converted to pixels for the current screen
        // density.
        return DensityUtil.dp2px(8);
    }
}
