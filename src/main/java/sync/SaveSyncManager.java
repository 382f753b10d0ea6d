package sync;

/**
 * Syncs the saves with a remote storage.
 */
public class SaveSyncManager {
}
