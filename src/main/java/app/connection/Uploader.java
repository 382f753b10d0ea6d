package app.connection;

/**
 * A way to upload client data; the channel name tells which.
 */
public interface Uploader {
    String getChannelName();
}
