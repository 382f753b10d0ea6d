/*
 * Gson target whose data object holds a list of id and title items. BeanUpCateItem sits directly
 * in the outer class rather than inside BeanUpCate. It is the only type here with setters, so only
 * its fields can be changed after parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanUpCate extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanUpCate.BeanUpCate data;

    public JBeanUpCate.BeanUpCate getData() {
        return data;
    }

    public static class BeanUpCate implements Serializable {
        @SerializedName("list")
        private List<JBeanUpCate.BeanUpCateItem> list;

        public List<JBeanUpCate.BeanUpCateItem> getList() {
            return list;
        }
    }

    public static class BeanUpCateItem implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        /**
         * With these setters an item can be built or edited outside Gson, not only filled from a
         * response.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
