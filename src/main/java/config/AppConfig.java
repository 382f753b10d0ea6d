package config;

/**
 * Switches the screens read at run time: simple mode (no window transitions or decorative
 * backgrounds), no shared-element transitions, and whether this is a debug build.
 */
public class AppConfig {

    public static boolean simpleMode;
    public static boolean noTransition;

    public static boolean isDebug() {
        return buildconfig.AppConfig.DEBUG;
    }
}
