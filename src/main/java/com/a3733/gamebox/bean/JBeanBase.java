/*
 * Shared reply envelope that Gson fills from the top-level "code", "msg", "points" and "time"
 * keys; the other JBean classes extend it and add their own "data" field.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanBase implements Serializable {
    /**
     * Absent keys leave code and time at zero and msg and points null, since no field here has an
     * initializer.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("points")
    private List<BeanPoints> points;
    @SerializedName("time")
    private long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BeanPoints> getPoints() {
        return points;
    }

    public long getTime() {
        return time;
    }
}
