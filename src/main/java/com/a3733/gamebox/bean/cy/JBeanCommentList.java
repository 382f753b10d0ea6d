/*
 * Gson-mapped response for a comment listing, whose "data" object is read into DataBean: a total
 * count, three separate BeanComment lists and a BeanRating. The getters return the parsed fields
 * directly, so each list handed out is the bean's own list and not a copy.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanCommentList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanCommentList.DataBean data;

    public JBeanCommentList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive int, so a missing "cmt_sum" key leaves 0 rather than null.
         */
        @SerializedName("cmt_sum")
        private int cmtSum;
        /**
         * comments, hots and tops are parsed independently from three keys; any one of them is
         * null when its key is absent.
         */
        @SerializedName("comments")
        private List<BeanComment> comments;
        @SerializedName("hots")
        private List<BeanComment> hots;
        @SerializedName("rating")
        private BeanRating rating;
        @SerializedName("tops")
        private List<BeanComment> tops;

        public int getCmtSum() {
            return cmtSum;
        }

        public List<BeanComment> getComments() {
            return comments;
        }

        public List<BeanComment> getHots() {
            return hots;
        }

        public BeanRating getRating() {
            return rating;
        }

        public List<BeanComment> getTops() {
            return tops;
        }
    }
}
