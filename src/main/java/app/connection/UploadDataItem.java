/*
 * A plain holder filled through setters before upload; only the title has a getter, the other
 * fields are read directly.
 */
package app.connection;

/**
 * One piece of client data to upload.
 */
public class UploadDataItem {
    public String id;
    public String title;
    public String content;
    public long time;
    public String description;
    /**
     * Stays false until setUploadNow is called with true.
     */
    public boolean uploadNow;
    public String channel;
    /**
     * packageName and pkgName are separate fields with separate setters; setting one leaves the
     * other unchanged, so a reader must know which one was filled.
     */
    public String packageName;
    public String pkgName;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUploadNow(boolean uploadNow) {
        this.uploadNow = uploadNow;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
