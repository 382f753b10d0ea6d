// Stand-in for GSYVideoPlayer (not served by Maven Central): the player's event callback; the stand-in player reports
// that its video is prepared when it starts.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);
}
