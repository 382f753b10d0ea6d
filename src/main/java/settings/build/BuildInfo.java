/*
 * Holds compile-time release constants: debugging off, build type, and package name.
 */
package settings.build;

public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.russhwolf.settings";
    public static final String BUILD_TYPE = "release";

}
