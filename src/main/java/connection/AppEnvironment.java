package connection;

/**
 * What the push client knows of the app it runs in; the push service fills in the package.
 */
public class AppEnvironment {
    public static String packageName = "";

    /**
     * When set, the client never hands its work to a system push service.
     */
    public static boolean miuiPushDisabled = false;
}
