/*
 * Inflates a fixed layout; init decides, per game detail, whether the entry shows and what a tap
 * opens.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.question.QuestionActivity;

/**
 * A game page's entry to the players' questions and answers about the game.
 */
public class GameQuestionLayout extends LinearLayout {

    public GameQuestionLayout(Context context) {
        this(context, null);
    }

    public GameQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_game_question, this);
    }

    public void init(Activity activity, JBeanGameDetail.DataBean detail) {
        BeanGame game = detail == null ? null : detail.getDetail();
        // A null detail and a detail without a game both hide the whole entry, so the page needs
        // no check of its own.
        if (game == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Starts QuestionActivity from the page's activity passed to init, with this game.
        setOnClickListener(v -> QuestionActivity.start(activity, game));
    }
}
