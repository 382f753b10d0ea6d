/*
 * Gson-mapped reply whose "data" is an array. An article is reached by three steps: the element's
 * "data" object, then its "article" object, then that article's id, title and has_video. Callers
 * chain getData().get(i).getData().getArticle(), and each step may yield null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanZybNews extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<JBeanZybNews.DataBeanX> data;

    public List<JBeanZybNews.DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        @SerializedName("data")
        private JBeanZybNews.DataBeanX.DataBean data;

        public JBeanZybNews.DataBeanX.DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            @SerializedName("article")
            private JBeanZybNews.DataBeanX.DataBean.ArticleBean article;

            public JBeanZybNews.DataBeanX.DataBean.ArticleBean getArticle() {
                return article;
            }

            public static class ArticleBean implements Serializable {
                /**
                 * This is a primitive boolean, so a missing "has_video" key reads as false. Its
                 * getter is named isHasVideo.
                 */
                @SerializedName("has_video")
                private boolean hasVideo;
                @SerializedName("id")
                private String id;
                @SerializedName("title")
                private String title;

                public boolean isHasVideo() {
                    return hasVideo;
                }

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
