package maintab;

import listener.BackToTopable;

/**
 * A page of the home tabs that drives the header's opacity as it scrolls.
 */
public interface MainTabScrollable extends BackToTopable {
    /**
     * Applies this page's current header opacity, when the page becomes the shown one.
     */
    void setMainHeaderViewAlpha();

    void setOnScrollListener(HeaderAlphaListener listener);
}
