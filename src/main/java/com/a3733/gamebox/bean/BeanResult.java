/*
 * Top-level reply envelope: an int code, a msg, a data string, an iv and key string, an ip and a
 * long time. Every field has a getter and a setter, so the envelope can be filled by Gson or built
 * in code.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanResult implements Serializable {
    @SerializedName("code")
    private int code;
    /**
     * The payload is a plain string, not a parsed object; turning it into a typed bean is left to
     * the caller.
     */
    @SerializedName("data")
    private String data;
    @SerializedName("iv")
    private String iv;
    @SerializedName("key")
    private String key;
    @SerializedName("msg")
    private String msg;
    @SerializedName("ip")
    private String ip;
    /**
     * A long; if the key is absent it reads as 0.
     */
    @SerializedName("time")
    private long time;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getIv() {
        return iv;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
