package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of a row in the recommended-video feed: the standard player with the video's cover
 * picture filling it.
 */
public class RecommendVideo extends StandardGSYVideoPlayer {

    public final ImageView coverImage;

    public RecommendVideo(Context context) {
        this(context, null);
    }

    public RecommendVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the cover at url, with the placeholder res while it loads or when it fails. */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(res)
                .error(res)
                .centerCrop()
                .into(coverImage);
    }
}
