/*
 * A Gson data object describing an APK: its package name, signature string and integer version
 * code. The getters are named after the JSON keys, and there are no setters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCloudApkInfo implements Serializable {
    @SerializedName("package_name")
    private String package_name;
    @SerializedName("signature")
    private String signature;
    @SerializedName("version_code")
    private int version_code;

    public String getPackage_name() {
        return package_name;
    }

    public String getSignature() {
        return signature;
    }

    public int getVersion_code() {
        return version_code;
    }
}
