package app.connection;

/**
 * Decides whether messages for a package are let through.
 */
public interface MessageFilter {
    boolean accept(String pkgName);
}
