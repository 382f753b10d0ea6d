package com.a3733.gamebox.bean.error;

/**
 * Reported when a downloaded apk's package name differs from the one the server gave.
 */
public class PackageError extends Exception {
    public PackageError(String taskKey, String gameTitle, String serverPackage, String apkPackage) {
        super(gameTitle + " (" + taskKey + "): package " + apkPackage + ", expected " + serverPackage);
    }
}
