/*
 * Holds only the "notice_word" string; JBeanHomePage reads it from "first_service_alert", and it
 * is null when absent.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanHomeSubscribeGame implements Serializable {
    @SerializedName("notice_word")
    private String noticeWord;

    public String getNoticeWord() {
        return noticeWord;
    }
}
