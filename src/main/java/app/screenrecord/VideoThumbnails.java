/*
 * Makes Bitmaps from video files. getVideoFrame returns one frame picked by
 * MediaMetadataRetriever, or null when the file does not exist. createThumbnail builds a platform
 * thumbnail of the requested kind and scales it to the given size.
 */
package app.screenrecord;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.File;

public class VideoThumbnails {
    public static Bitmap getVideoFrame(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // Only reached when the file exists on disk. A missing path returns null without
            // touching the retriever.
            media.setDataSource(filePath);
            return media.getFrameAtTime();
        } else {
            return null;
        }
    }

    public static Bitmap createThumbnail(String filePath, int width, int height, int kind) {
        Bitmap bitmap = null;
        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
            if (bitmap != null) {
                // Fits the thumbnail to width x height and lets ThumbnailUtils recycle the
                // intermediate bitmap.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        } catch (Exception ignored) {
        }
        // Null if ThumbnailUtils produced nothing or threw before any bitmap was assigned.
        return bitmap;
    }
}
