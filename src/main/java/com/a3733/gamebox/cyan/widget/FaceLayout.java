/*
 * Shows EMOJI in a seven-column grid and writes the tapped entry into the attached EditText. A
 * tap's grid position indexes the same array the adapter shows and goes to onFaceClick.
 * onFaceClick either sends a delete key event or puts the emoji in place of the current selection.
 * Until setEditText is called, taps do nothing.
 */
package com.a3733.gamebox.cyan.widget;

import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The emoji panel under a text box: a grid of emoji, a tap puts one in at the cursor; the last key deletes the
 * character before the cursor.
 */
public class FaceLayout extends FrameLayout {

    /**
     * Placed last in EMOJI so it shows as a key; onFaceClick matches it with equals and sends a
     * delete key instead of inserting text.
     */
    public static final String DELETE = "\u232B";
    /**
     * 35 emoji plus DELETE make 36 cells, so the 7-column grid has five full rows and DELETE alone
     * on a sixth.
     */
    public static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE12",
            "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE21", "\uD83D\uDE22",
            "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83D\uDC4D", "\uD83D\uDC4E",
            "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25",
            DELETE
    };

    public EditText editText;

    public FaceLayout(Context context) {
        super(context);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> onFaceClick(EMOJI[position]));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The text box the emoji go into. */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void onFaceClick(String face) {
        if (editText == null) {
            return;
        }
        if (DELETE.equals(face)) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return;
        }
        Editable text = editText.getText();
        // A selection index of -1 (no cursor) is clamped to 0, so the emoji then goes at the start
        // of the text.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Ordering the two ends handles a backwards selection, e.g. start 5 and end 2 becomes
        // replace(2, 5); equal ends insert at the cursor without removing anything.
        text.replace(Math.min(start, end), Math.max(start, end), face);
    }
}
