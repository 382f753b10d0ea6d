package com.a3733.gamebox.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The download button of a game row or page: it shows the game's download state and starts, pauses or
 * installs it.
 */
public class DownloadButton extends FrameLayout {

    public DownloadButton(Context context) {
        super(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
