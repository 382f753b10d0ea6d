/*
 * Gson model of one question about a game, as parsed into JBeanGameQuestion's list. It carries the
 * question text, id, game id, answer count, the first answer's text and a nested BeanGame. Only
 * content, self and game have setters, so code can adjust those after parsing or fill them on a
 * question built locally.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanQuestion implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("id")
    private int id;
    /**
     * Parsed from the self key. It is false when the key is absent.
     */
    @SerializedName("self")
    private boolean self;
    @SerializedName("answer_count")
    private int answerCount;
    /**
     * Only the first answer's text comes with the question. The full list of answers is parsed by
     * JBeanGameQuestionDetail.
     */
    @SerializedName("first_answer")
    private String firstAnswer;
    @SerializedName("game")
    private BeanGame game;

    public String getContent() {
        return content;
    }

    public String getGameId() {
        return gameId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelf() {
        return self;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getFirstAnswer() {
        return firstAnswer;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }
}
