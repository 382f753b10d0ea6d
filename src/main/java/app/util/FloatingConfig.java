package app.util;

/**
 * The "back to the game" bubble of a box opened from a game: the game's package (where a tap
 * returns to), its name as the bubble's text, whether it is shown and whether it is on at all.
 */
public class FloatingConfig {

    public static final FloatingConfig INSTANCE = new FloatingConfig();

    public String floatingUrl;
    public String floatingText;
    public boolean visible;
    public boolean enabled;

    public static FloatingConfig getInstance() {
        return INSTANCE;
    }

    public void setFloatingUrl(String floatingUrl) {
        this.floatingUrl = floatingUrl;
    }

    public void setFloatingText(String floatingText) {
        this.floatingText = floatingText;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
