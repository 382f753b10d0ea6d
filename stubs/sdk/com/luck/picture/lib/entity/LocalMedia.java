// Stand-in for PictureSelector's LocalMedia (the picker library is not served by Maven Central): a picked or remote
// picture's path and mime type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String mimeType;

    /** A picture at a web address, kept as if it had been picked. */
    public static LocalMedia generateHttpAsLocalMedia(String url, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.path = url;
        media.mimeType = mimeType;
        return media;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
