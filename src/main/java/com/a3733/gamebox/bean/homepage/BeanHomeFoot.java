/*
 * Gson-mapped block pairing a title and a class_id string with a list of BeanGame;
 * JBeanHomePage.DataBean reads a list of these from "foot_list".
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanHomeFoot implements Serializable {
    @SerializedName("class_id")
    private String classId;
    @SerializedName("games")
    private List<BeanGame> games;
    @SerializedName("title")
    private String title;

    public String getClassId() {
        return classId;
    }

    public List<BeanGame> getGames() {
        return games;
    }

    public String getTitle() {
        return title;
    }
}
