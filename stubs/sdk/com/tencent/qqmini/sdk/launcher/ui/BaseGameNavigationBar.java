// Stand-in for the QQ mini-game SDK's game navigation bar (the SDK can't be had): the bar a host may replace.
package com.tencent.qqmini.sdk.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qqmini.sdk.launcher.core.ICapsuleButton;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.model.WindowInfo;

public abstract class BaseGameNavigationBar extends RelativeLayout {

    public BaseGameNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void attachMiniAppContext(IMiniAppContext miniAppContext);

    public abstract ICapsuleButton getCapsuleButton();

    public abstract void requestLandscapeLayout();

    public abstract BaseGameNavigationBar setWindowInfo(WindowInfo windowInfo);
}
