/*
 * Gson model of one answer to a game question: its text and the answerer's nickname, listed in
 * JBeanGameQuestionDetail. Setters let code build or edit one locally.
 */
package com.a3733.gamebox.bean.question;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanAnswerDetail implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("nickname")
    private String nickname;

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
