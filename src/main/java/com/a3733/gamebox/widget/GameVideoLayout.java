/*
 * The constructor creates a single JCVideoPlayerInner with a fixed height. init either hides the
 * frame or gives the player the video URL, title and thumbnail. A missing detail, game or video
 * URL all lead to GONE.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * A game's video on its page, in the app's player over its thumbnail. Hidden when the game has no
 * video.
 */
public class GameVideoLayout extends FrameLayout {

    public final JCVideoPlayerInner videoPlayer;

    public GameVideoLayout(Context context) {
        this(context, null);
    }

    public GameVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoPlayer = new JCVideoPlayerInner(context);
        // 200dp turned into pixels by the display density; at density 3 the player is 600px high.
        addView(videoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (200 * context.getResources().getDisplayMetrics().density)));
    }

    public void init(Activity activity, JBeanGameDetail.DataBean detail) {
        BeanGame game = detail == null ? null : detail.getDetail();
        if (game == null || game.getVideoUrl() == null || game.getVideoUrl().isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        videoPlayer.setUp(game.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, game.getTitle());
        videoPlayer.setThumb(game.getVideoThumb());
    }
}
