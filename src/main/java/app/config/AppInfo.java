/*
 * Build-time constants: debug flag off, application id and release build type.
 */
package app.config;

public final class AppInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zx.a2_quickfox";
    public static final String BUILD_TYPE = "release";
}
