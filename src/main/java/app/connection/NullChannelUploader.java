/*
 * An uploader whose getChannelName always returns null instead of a channel name.
 */
package app.connection;

public final class NullChannelUploader extends BaseUploader {
    @Override
    public String getChannelName() {
        return null;
    }
}
