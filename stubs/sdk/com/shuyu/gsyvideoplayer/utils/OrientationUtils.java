// Stand-in for GSYVideoPlayer (not served by Maven Central): the helper that turns the screen with a full-screen video;
// no GSY player plays here, so there is nothing to turn back or let go.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    public void releaseListener() {
    }

    public int backToProtVideo() {
        return 0;
    }
}
