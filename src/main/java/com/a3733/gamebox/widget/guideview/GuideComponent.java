package com.a3733.gamebox.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.a3733.gamebox.R;
import com.binioter.guideview.Component;

/**
 * The new-user guide's bubble above the welfare tab of the main screen, telling where the welfare
 * centre is.
 */
public class GuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layer_guide_welfare, null);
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
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
