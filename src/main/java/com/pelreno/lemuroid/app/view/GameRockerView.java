package com.pelreno.lemuroid.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on-screen stick of the PSP and default pads. The core stand-in takes key events only, so the
 * stick's direction is sent as the d-pad keys, as the direction pad does.
 */
public class GameRockerView extends GameDirection2View {
    public GameRockerView(Context context) {
        super(context);
    }

    public GameRockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int placeholderColor() {
        return 0x80455A64;
    }
}
