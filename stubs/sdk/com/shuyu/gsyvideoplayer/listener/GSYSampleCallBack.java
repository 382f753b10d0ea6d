// Stand-in for GSYVideoPlayer (not served by Maven Central): the callback with empty bodies that callers extend.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }
}
