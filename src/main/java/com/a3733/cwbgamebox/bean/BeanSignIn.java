/*
 * Gson model of a response whose data holds one list of BeanSignInList entries.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanSignIn implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the key is missing, empty for an empty array.
         */
        @SerializedName("list")
        private List<BeanSignInList> list;

        public List<BeanSignInList> getList() {
            return list;
        }
    }
}
