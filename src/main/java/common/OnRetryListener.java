package common;

/**
 * Called when the user asks to load again after a failure.
 */
public interface OnRetryListener {
    void onRetry();
}
