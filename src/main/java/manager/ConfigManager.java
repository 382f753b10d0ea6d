package manager;

/**
 * How H5 games are offered on a game's page: 0 with a start button that opens the game in the
 * app, 1 with no start button, 2 with one marked "coming soon".
 */
public class ConfigManager {

    public static final ConfigManager INSTANCE = new ConfigManager();

    public int h5Mode;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public int getH5Mode() {
        return h5Mode;
    }
}
