// Stand-in for GSYVideoPlayer (not served by Maven Central): deletes a folder's files.
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public class FileUtils {
    public static void deleteFiles(File root) {
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
