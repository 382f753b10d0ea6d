/*
 * Gson maps the top-level "data" array onto Permission entries, each with a name and a
 * description.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanPermissionList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<Permission> data;

    public List<Permission> getData() {
        return data;
    }

    /**
     * A permission the game asks for, and what it is used for.
     */
    public static class Permission implements Serializable {
        /**
         * The name is kept as the raw string from the JSON, and nothing here checks it against any
         * list of known permissions.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
