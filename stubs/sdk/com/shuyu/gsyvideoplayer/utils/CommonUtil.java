// Stand-in for GSYVideoPlayer (not served by Maven Central): its file helper.
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public class CommonUtil {
    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
