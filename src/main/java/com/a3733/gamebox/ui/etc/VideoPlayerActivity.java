/*
 * Full-screen player for one game video, handed over either as a serialized video object or as a
 * url plus title. The static entry points open it directly on Wi-Fi, or after a confirmation
 * dialog otherwise, with a scale-up animation from the tapped view when one is given. Playback is
 * released on pause and started on resume. On back, the completion flag and the playing position
 * decide whether a mission reward is claimed for logged-in viewers who came from the platform
 * introduction.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;

import util.DialogUtil;
import utils.NetworkUtil;

import api.GameApi;

import app.account.UserSession;

public class VideoPlayerActivity extends BaseActivity {
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FROM_PLAT_FORM_INTRODUCE = "is_from_plat_form_introduce";
    public static final String EXTRA_VOLUME = "volume";
    @BindView(R.id.videoPlayer)
    JCVideoPlayerHM videoPlayer;

    public BeanGame.VideoBean video;
    public boolean isFromPlatFormIntroduce;
    /**
     * Set by the player's completion callback and never cleared here; it lets a video shorter than
     * the position threshold still count on back.
     */
    public boolean completed;
    /**
     * Read from the volume extra; 0, also the default when the extra is absent, leaves the
     * player's own volume alone.
     */
    public int volume;

    public static void launch(Activity activity, View view, BeanGame.VideoBean video, boolean isFromPlatFormIntroduce) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_FROM_PLAT_FORM_INTRODUCE, isFromPlatFormIntroduce);

        if (view != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                    view.getWidth(), view.getHeight());
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else
            activity.startActivity(intent);
    }

    /**
     * Same as launch; used as the dialog's confirm action, so that path skips the Wi-Fi check.
     */
    public static void launchAnyway(Activity activity, View view, BeanGame.VideoBean video, boolean isFromPlatFormIntroduce) {
        launch(activity, view, video, isFromPlatFormIntroduce);
    }

    public static void start(Activity activity, View view, BeanGame.VideoBean video, boolean isFromPlatFormIntroduce) {
        if (NetworkUtil.isWifi(activity))
            launch(activity, view, video, isFromPlatFormIntroduce);
        else
            DialogUtil.showConfirm(activity, activity.getString(R.string.you_are_not_using_wifi_network_connection2),
                    (i, j) -> launchAnyway(activity, view, video, isFromPlatFormIntroduce));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        video = (BeanGame.VideoBean) intent.getSerializableExtra(EXTRA_VIDEO);
        isFromPlatFormIntroduce = intent.getBooleanExtra(EXTRA_FROM_PLAT_FORM_INTRODUCE, false);
        volume = intent.getIntExtra(EXTRA_VOLUME, 0);
        // The url and title fallback applies only when no video object was passed, and it needs
        // both strings non-empty; with either missing, video stays null and onCreate closes the
        // screen.
        if (video == null) {
            String url = intent.getStringExtra(EXTRA_URL);
            String title = intent.getStringExtra(EXTRA_TITLE);
            if (!isEmpty(url) && !isEmpty(title)) {
                video = new BeanGame.VideoBean();
                video.setUrl(url);
                video.setTitle(title);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isFromPlatFormIntroduce && UserSession.getInstance().isLoggedIn()) {
            // Either a position past 10000 ms or a finished video qualifies. For example, an
            // 8-second clip that plays to the end still claims.
            if (videoPlayer.getCurrentPositionWhenPlaying() > 10000 || completed) {  // 播放 10 秒以上的才算播放过视频
                GameApi.getInstance().claimMissionReward(mActivity, "3");
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // video is only assigned in initData, so this check sees null unless that ran first;
        // finishing here returns before the player is set up.
        if (video == null) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        if (isFromPlatFormIntroduce) {
            // SAVE_PROGRESS is a static flag on the player class, so turning it off also affects
            // later players; nothing here turns it back on.
            JCVideoPlayer.SAVE_PROGRESS = false;
        }

        videoPlayer.setUp(video.getUrl(), 2, video.getTitle());
        if (volume != 0)
            videoPlayer.setVolume(volume);

        videoPlayer.setOnVideoCompleteListener(new JCVideoPlayerHM.OnCompleteListener() {
            @Override
            public void onComplete() {
                completed = true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every API level except 26 asks for portrait again as the screen goes away.
        if (Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases every player, and onResume calls startVideo again each time the screen
        // comes back.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.startVideo();
    }


}
