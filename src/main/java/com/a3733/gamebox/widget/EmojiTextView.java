package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import expand.CommentStatus;

/**
 * Comment text with emoji, folded to a few lines with a tap to expand or fold it.
 */
public class EmojiTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;

    public interface OnExpandOrContractClickListener {
        void onClick(CommentStatus status);
    }

    private OnExpandOrContractClickListener expandOrContractClickListener;
    private boolean expanded;

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    /**
     * Shows the text folded; a tap unfolds it, another folds it again, and the listener hears which.
     */
    public void setContent(String content) {
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setText(content);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            if (expandOrContractClickListener != null) {
                expandOrContractClickListener.onClick(expanded ? CommentStatus.STATUS_EXPAND : CommentStatus.STATUS_CONTRACT);
            }
        });
    }
}
