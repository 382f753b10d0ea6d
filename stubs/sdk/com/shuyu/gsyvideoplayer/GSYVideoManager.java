// Stand-in for GSYVideoPlayer (not served by Maven Central): its player manager; no GSY player shows in a window here,
// so back is never taken by one.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
