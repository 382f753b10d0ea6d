/*
 * Holds a user's extended profile as Gson reads it: auth status and message, real name, id card
 * and card image list, birthday, sex, qq, an is_adult flag and two hint texts. Only birthday, qq
 * and sex have setters, so those three can be edited on the object in place, while every other
 * field keeps what was read.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUserEx implements Serializable {
    @SerializedName("auth_msg")
    private String authMsg;
    @SerializedName("auth_status")
    private int authStatus;
    @SerializedName("birthday")
    private String birthday;
    /**
     * The getter returns the list itself, not a copy, and null when the key was absent.
     */
    @SerializedName("card_img_list")
    private List<String> cardImgList;
    @SerializedName("hint1")
    private String hint1;
    @SerializedName("hint2")
    private String hint2;
    @SerializedName("id_card")
    private String idCard;
    /**
     * is_adult, auth_status and sex are ints, so Gson needs JSON numbers for them; this class
     * assigns no meaning to any particular value.
     */
    @SerializedName("is_adult")
    private int isAdult;
    @SerializedName("qq")
    private String qq;
    @SerializedName("real_name")
    private String realName;
    @SerializedName("sex")
    private int sex;

    public String getAuthMsg() {
        return authMsg;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<String> getCardImgList() {
        return cardImgList;
    }

    public String getHint1() {
        return hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
