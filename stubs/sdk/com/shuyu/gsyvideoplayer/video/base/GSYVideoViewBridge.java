// Stand-in for GSYVideoPlayer (not served by Maven Central): what a player asks of the media manager behind it.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {

    boolean isPlaying();
}
