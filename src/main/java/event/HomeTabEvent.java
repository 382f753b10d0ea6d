package event;

/**
 * Asks the home page to show one of its tabs: by position when pos is 0 or more, else by the tab's
 * id.
 */
public class HomeTabEvent {

    public final int pos;
    public final String id;

    public HomeTabEvent(int pos, String id) {
        this.pos = pos;
        this.id = id;
    }
}
