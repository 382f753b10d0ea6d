package com.pelreno.lemuroid.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelreno.lemuroid.app.base.BaseKeyView;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * The on-screen direction pad: the touch point's side of the centre holds the d-pad keys down (two at
 * once on a diagonal), lifting releases them. In key editing it is dragged like the other keys.
 */
public class GameDirection2View extends BaseKeyView {
    public final Set<Integer> pressed = new HashSet<>();

    public GameDirection2View(Context context) {
        this(context, null);
    }

    public GameDirection2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(placeholderColor());
        setBackground(shape);
    }

    public int placeholderColor() {
        return 0x80607D8B;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getContext() instanceof MyGameActivity)) {
            return super.onTouchEvent(event);
        }
        MyGameActivity activity = (MyGameActivity) getContext();
        if (activity.isKeyEditIng()) {
            setEditStyle(true);
            return super.onTouchEvent(event);
        }
        Set<Integer> keys = new HashSet<>();
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            keys = keysAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        }
        for (int key : new HashSet<>(pressed)) {
            if (!keys.contains(key)) {
                activity.sendKeyEvent(KeyEvent.ACTION_UP, key);
                pressed.remove(key);
            }
        }
        for (int key : keys) {
            if (pressed.add(key)) {
                activity.sendKeyEvent(KeyEvent.ACTION_DOWN, key);
            }
        }
        return true;
    }

    /**
     * The keys for a point dx, dy from the centre: nothing in the middle fifth, else the sides it
     * lies beyond (by more than half the other axis, so diagonals hold two).
     */
    public Set<Integer> keysAt(float dx, float dy) {
        Set<Integer> keys = new HashSet<>();
        float dead = Math.min(getWidth(), getHeight()) / 10f;
        if (Math.abs(dx) < dead && Math.abs(dy) < dead) {
            return keys;
        }
        if (Math.abs(dx) > Math.abs(dy) / 2) {
            keys.add(dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
        }
        if (Math.abs(dy) > Math.abs(dx) / 2) {
            keys.add(dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
        }
        return keys;
    }
}
