/*
 * Gson response whose "data" key is a bare array parsed into BeanReportCate items.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanReportCate extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<BeanReportCate> data;

    public List<BeanReportCate> getData() {
        return data;
    }
}
