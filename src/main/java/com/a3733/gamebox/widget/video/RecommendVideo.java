package com.a3733.gamebox.widget.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import image.ImageLoader;

/**
 * The player of the recommend-video feed: a GSY player with a cover image (the video's thumbnail)
 * shown until it plays. The list resets it on each bind (initUIState) before its options are applied.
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

    /** The cover: the image at url, placeholderRes while it loads or when there is none. */
    public void loadCoverImage(String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url) && getContext() instanceof Activity) {
            ImageLoader.loadUrlWithPlaceholder((Activity) getContext(), url, coverImage, placeholderRes);
        } else {
            coverImage.setImageResource(placeholderRes);
        }
    }

    @Override
    public void initUIState() {
        super.initUIState();
        coverImage.setVisibility(VISIBLE);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (coverImage != null) {
            coverImage.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        }
    }
}
