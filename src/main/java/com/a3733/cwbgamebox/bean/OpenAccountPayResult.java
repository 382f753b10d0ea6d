package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountPayResult extends JBeanBase implements Serializable {
    /** The game of the bought account, which the done page offers to download. */
    @SerializedName("data")
    private BeanGame data;

    public BeanGame getData() {
        return data;
    }
}
