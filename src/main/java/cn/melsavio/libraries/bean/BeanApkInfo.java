/*
 * Holds one installed app's identity for an update check: package name, version name and version
 * code are fixed at construction, and the signature is added afterwards through its setter.
 */
package cn.melsavio.libraries.bean;

import java.io.Serializable;

/**
 * An installed app as the update check sends it: package, version name and code, and signature.
 */
public class BeanApkInfo implements Serializable {

    public String package_name;
    public String version_name;
    public int version_code;
    /**
     * Not set by the constructor, so it stays null until setSignature is called.
     */
    public String signature;

    public BeanApkInfo(String packageName, String versionName, int versionCode) {
        this.package_name = packageName;
        this.version_name = versionName;
        this.version_code = versionCode;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
