package com.a3733.gamebox.bean.error;

/**
 * Reported when a downloaded apk's signature MD5 differs from the one the server gave.
 */
public class SignError extends Exception {
    public SignError(String taskKey, String gameTitle, String serverSignature, String apkSignature) {
        super(gameTitle + " (" + taskKey + "): signature " + apkSignature + ", expected " + serverSignature);
    }
}
