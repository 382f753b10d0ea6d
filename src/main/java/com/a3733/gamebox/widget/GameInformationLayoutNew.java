/*
 * Rebuilds a vertical list of "label：value" text lines from a BeanGame each time initData runs,
 * and clears earlier lines first so repeated calls don't stack. addLine decides which lines
 * appear: it drops any value that is null or empty, so a game missing all four fields leaves the
 * layout with no children.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import util.TimeFormatter;

/**
 * A game's particulars on its page: version, size, update time and developer, a line each for
 * those it has.
 */
public class GameInformationLayoutNew extends LinearLayout {

    public GameInformationLayoutNew(Context context) {
        this(context, null);
    }

    public GameInformationLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initData(BeanGame game) {
        removeAllViews();
        addLine(R.string.game_version, game.getVersion());
        addLine(R.string.game_size, game.getSizeA());
        // A null or empty newstime becomes null here, so addLine skips the line and TimeFormatter
        // is never given an empty time.
        addLine(R.string.game_update_time, game.getNewstime() == null || game.getNewstime().isEmpty() ? null
                : TimeFormatter.format(game.getNewstime(), TimeFormatter.DATE_FORMAT));
        addLine(R.string.game_developer, game.getCompanyName());
    }

    public final void addLine(int label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        TextView line = new TextView(getContext());
        // The label's resource text, a full-width colon and the value are joined; a version "1.2"
        // gives the version label, then "：1.2".
        line.setText(getContext().getString(label) + "：" + value);
        addView(line);
    }
}
