// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served by Maven Central): the heart toggle; its
// liked state is the view's selected state (no animation).
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout {

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setLiked(Boolean liked) {
        setSelected(liked != null && liked);
    }

    public boolean isLiked() {
        return isSelected();
    }
}
