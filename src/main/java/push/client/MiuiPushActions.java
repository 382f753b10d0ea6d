/*
 * Holds two non-final static action strings that any code can reassign.
 */
package push.client;

public abstract class MiuiPushActions {
    public static String packageDataClearedAction = "com.xiaomi.xmsf.push.PACKAGE_DATA_CLEARED";
    public static String uninstallAction = "com.xiaomi.xmsf.push.UNINSTALL";
}
