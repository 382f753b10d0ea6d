/*
 * Gson target for a list of resources. Each has an id, a title, a picture, a numeric status paired
 * with a display string, and a creation time. Only getters are declared, so every field keeps the
 * value parsed from the JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanUpMyResource extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanUpMyResource.DataBean data;

    public JBeanUpMyResource.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanUpMyResource.DataBean.BeanResource> list;

        public List<JBeanUpMyResource.DataBean.BeanResource> getList() {
            return list;
        }

        public static class BeanResource implements Serializable {
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("titlepic")
            private String titlepic;
            /**
             * status and status_str arrive as separate keys. Nothing here ties one to the other,
             * so each keeps whatever the server sent, even if they disagree.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("status_str")
            private String statusStr;
            /**
             * create_time is read into a long; a value absent from the JSON leaves it 0.
             */
            @SerializedName("create_time")
            private long createTime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
