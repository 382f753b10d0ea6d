package bus;

/**
 * A switch to the home tab that waits until the main screen comes back to the front.
 */
public class HomeTabSwitch {

    public static final HomeTabSwitch INSTANCE = new HomeTabSwitch();

    public boolean pending;

    public static HomeTabSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        return pending;
    }
}
