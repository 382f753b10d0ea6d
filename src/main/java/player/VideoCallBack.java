package player;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * The video feeds' player callback: nothing done by default, a feed overrides what it follows.
 */
public class VideoCallBack extends GSYSampleCallBack {
}
