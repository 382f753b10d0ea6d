// Stand-in for the QQ mini-game SDK's "more" panel (the SDK can't be had): no panel opens.
package com.tencent.qqmini.sdk.ui;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;

public class MorePanel {

    public static void show(IMiniAppContext miniAppContext) {
    }
}
