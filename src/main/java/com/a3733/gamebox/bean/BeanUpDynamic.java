/*
 * Dynamic reply nested under "data": an is_hide int and a list of BeanComment items read from
 * JSON.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUpDynamic implements Serializable {
    @SerializedName("data")
    private BeanUpDynamic.BeanData data;

    public BeanUpDynamic.BeanData getData() {
        return data;
    }

    /**
     * Both fields are read-only; is_hide stays an int, not a boolean, and reads 0 when absent.
     */
    public static class BeanData implements Serializable {
        @SerializedName("is_hide")
        private int is_hide;
        @SerializedName("comment_list")
        private List<BeanComment> comment_list;

        public int getIs_hide() {
            return is_hide;
        }

        public List<BeanComment> getComment_list() {
            return comment_list;
        }
    }
}
