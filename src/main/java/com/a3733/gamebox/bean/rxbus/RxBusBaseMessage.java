package com.a3733.gamebox.bean.rxbus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An event on the RxBus: a code saying what happened and an optional value.
 */
public class RxBusBaseMessage implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("object")
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
