/*
 * Gson target where data is a JSON array read straight into a list of BeanIdTitle, with no
 * wrapping object.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTradeCate extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<BeanIdTitle> data;

    public List<BeanIdTitle> getData() {
        return data;
    }
}
