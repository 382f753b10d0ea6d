/*
 * Drafts reply nested as data, holding a count and a list of ItemBean drafts. Each item carries an
 * id, content, a creation time string, image strings and an is_select flag that code can change
 * through setIsSelect.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUpDrafts implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One draft; declared before DataBean, which lists items of this type.
     */
    public static class ItemBean implements Serializable {
        @SerializedName("id")
        private String id;
        /**
         * Read from JSON when present, else false; setIsSelect can change it afterwards.
         */
        @SerializedName("is_select")
        private boolean isSelect;
        @SerializedName("content")
        private String content;
        @SerializedName("create_time")
        private String create_time;
        @SerializedName("imgs")
        private List<String> imgs;

        public String getId() {
            return id;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }

    /**
     * The count and the list come as separate keys; nothing here makes count equal to the list
     * size.
     */
    public static class DataBean implements Serializable {
        @SerializedName("count")
        private int count;
        @SerializedName("list")
        private List<BeanUpDrafts.ItemBean> list;

        public int getCount() {
            return count;
        }

        public List<BeanUpDrafts.ItemBean> getList() {
            return list;
        }
    }
}
