package listener;

/**
 * A page whose list can scroll back to its start.
 */
public interface BackToTopable {
    void backToTop();
}
