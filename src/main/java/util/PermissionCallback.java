package util;

/**
 * Result of {@link PermissionUtils#request}.
 */
public interface PermissionCallback {
    /**
     * @param allGranted always true: called once every permission asked for is granted
     */
    void onGranted(boolean allGranted);

    default void onDenied() {
    }
}
