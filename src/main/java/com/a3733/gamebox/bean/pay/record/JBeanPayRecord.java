/*
 * Gson wrapper for the pay-record response. It adds to JBeanBase a data array that is parsed into
 * BeanPayRecord items, and data is null if the key is absent.
 */
package com.a3733.gamebox.bean.pay.record;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanPayRecord extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<BeanPayRecord> data;

    public List<BeanPayRecord> getData() {
        return data;
    }
}
