/*
 * Inflates its layout into itself and shows the game's activity text there, or hides itself when
 * there is no game or the text is empty.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

/**
 * A game page's block of the game's current activities (the server's text); hidden when there are
 * none.
 */
public class GameActivityLayout extends LinearLayout {

    public final TextView tvActivity;

    public GameActivityLayout(Context context) {
        this(context, null);
    }

    public GameActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_game_activity, this);
        tvActivity = findViewById(R.id.tvActivity);
    }

    public void initData(Activity activity, BeanGame game) {
        // A null game counts as no text, so one check covers both cases and hides the view.
        CharSequence text = game == null ? null : game.getActivity();
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        tvActivity.setText(text);
        setVisibility(VISIBLE);
    }
}
