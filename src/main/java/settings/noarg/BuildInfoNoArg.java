/*
 * Same release constants as BuildInfo, but with a different package name.
 */
package settings.noarg;

public final class BuildInfoNoArg {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.russhwolf.settings.no_arg";
    public static final String BUILD_TYPE = "release";

}
