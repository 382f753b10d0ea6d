package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a list sorted by pinyin: "热" (the hot group) then A to Z. Touching a
 * letter reports it; the list reports back the letter of its first visible row, which is then
 * highlighted.
 */
public class LetterSideBar extends View {

    public static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int selected = -1;
    public OnLetterChangedListener listener;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the letter of the list's first visible row.
     */
    public void setUserScrollIndex(String letter) {
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(letter) && selected != i) {
                selected = i;
                invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? 0xFF686EFF : 0xFF666666);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.7f, paint);
        }
    }

    /**
     * Down reports state 0, moves state 2 and the lift state 1; every letter touched is reported.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        int action = event.getActionMasked();
        if (listener != null) {
            listener.onStateChanged(action == MotionEvent.ACTION_DOWN ? 0
                    : action == MotionEvent.ACTION_MOVE ? 2 : 1);
        }
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL && index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);

        void onStateChanged(int state);
    }
}
