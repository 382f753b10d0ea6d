/*
 * Reply whose "data" object holds only the "size_cate" list of BeanIdTitle entries, the same key
 * JBeanGameCateNav.DataBean also reads.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameCateSimple extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("size_cate")
        private List<BeanIdTitle> sizeCate;

        public List<BeanIdTitle> getSizeCate() {
            return sizeCate;
        }
    }
}
