// Stand-in for jd-alexander's LikeButton (com.like, not served by Maven Central): a heart that shows liked or not.
// Here a plain image view; its liked state picks the pressed-heart look (selected).
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {

    private boolean liked;

    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }
}
