/*
 * Gson reads data.list as BeanGame entries. The list has no initializer, so it is null rather than
 * empty when the response lacks it.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a category's games (cwb/index/getCateGame).
 */
public class BeanClassifyCateGames implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanGame> list;

        public List<BeanGame> getList() {
            return list;
        }
    }
}
