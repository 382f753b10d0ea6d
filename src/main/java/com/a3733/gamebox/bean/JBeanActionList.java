/*
 * Parses data carrying the same BeanMySelfFunction items in two shapes: a flat list, and list_v2
 * as a list of lists. It also carries an int modular_version. Nothing here picks one shape over
 * the other, so the reader decides; modular_version is 0 when absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanActionList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanMySelfFunction> list;
        @SerializedName("list_v2")
        private List<List<BeanMySelfFunction>> listV2;
        @SerializedName("modular_version")
        private int modularVersion;

        public List<BeanMySelfFunction> getList() {
            return list;
        }

        public List<List<BeanMySelfFunction>> getListV2() {
            return listV2;
        }

        public int getModularVersion() {
            return modularVersion;
        }
    }
}
