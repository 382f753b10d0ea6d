/*
 * Response that Gson fills from JSON; its "data" object carries two integer codes,
 * collection_status and status, read through getData() and then the nested getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGameStars extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A missing key leaves an int at 0, so an absent value reads the same as an explicit 0.
         */
        @SerializedName("collection_status")
        private int collectionStatus;
        @SerializedName("status")
        private int status;

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public int getStatus() {
            return status;
        }
    }
}
