/*
 * Response whose "data" object wraps a "list" array of BeanH5Game entries, reached as
 * getData().getList(). Either step can be null when its key is missing, while an empty array gives
 * an empty list.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanH5Game extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanH5Game> list;

        public List<BeanH5Game> getList() {
            return list;
        }
    }
}
