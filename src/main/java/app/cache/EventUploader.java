package app.cache;

/**
 * Sends the events written to files.
 */
public interface EventUploader {
    void uploadPending();
}
