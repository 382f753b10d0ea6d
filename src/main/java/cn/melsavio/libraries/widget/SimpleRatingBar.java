/*
 * A star rating bar set up in code for display only, with the small style, five stars and
 * half-star steps.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Read-only star rating of a game (five stars, halves shown).
 */
public class SimpleRatingBar extends AppCompatRatingBar {

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        // Indicator mode ignores touches, so the rating changes only through setRating.
        setIsIndicator(true);
        setNumStars(5);
        setStepSize(0.5f);
    }
}
