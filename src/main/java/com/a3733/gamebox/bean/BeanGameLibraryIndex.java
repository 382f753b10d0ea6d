/*
 * Carries a data array of BeanGame entries; data stays null when the key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGameLibraryIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<BeanGame> data;

    public List<BeanGame> getData() {
        return data;
    }
}
