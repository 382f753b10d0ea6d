package maintab;

/**
 * Told how opaque the home header should be as a tab page scrolls (0 transparent, 1 solid).
 */
public interface HeaderAlphaListener {
    void onHeaderAlphaChanged(float headerAlpha);
}
