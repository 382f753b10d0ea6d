package push.client;

/**
 * Runs the client's periodic sync.
 */
public interface SyncHandler {
    void sync();
}
