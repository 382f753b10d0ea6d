/*
 * Plays a video through VideoPlayerActivity: the start helper first asks for confirmation in a
 * dialog, then starts the player with the video's URL. Media info for that URL is registered with
 * ShadowMediaPlayer so the shadow player can prepare it. The surface-available callback is then
 * fired by hand, because Robolectric draws no TextureView. The test checks that the player reaches
 * the playing state on that URL and that destroying the activity returns the view to its normal
 * state.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import server.StandInServer;

/** The video player screen (the platform introduction): off Wi-Fi it asks first, then plays the video's URL. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        // Videos are released through the library's static call before the server stops, since
        // JCMediaManager keeps its current URL and texture view in static fields that would
        // outlive the test.
        JCVideoPlayer.releaseAllVideos();
        Await.stop(server);
    }

    @Test
    public void theVideoPlaysItsUrl() throws Exception {
        String url = server.baseUrl() + "files/videos/introduce.mp4";
        // Without registered media info, ShadowMediaPlayer cannot prepare the data source; 30000
        // is the duration in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        BeanGame.VideoBean video = new BeanGame.VideoBean();
        video.setTitle("平台介绍");
        video.setUrl(url);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With these arguments, start shows a confirmation dialog before starting anything, so the
        // intent is read only after its positive button has been tapped.
        VideoPlayerActivity.start(host, null, video, true);
        AlertDialog notWifi = (AlertDialog) ShadowDialog.getLatestDialog();
        Await.tap(notWifi.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity player = screen.get();
        JCVideoPlayerHM view = player.findViewById(R.id.videoPlayer);
        // Both the player view and the library's static manager hold the URL before any surface
        // exists.
        assertEquals(url, view.url);
        assertEquals(url, JCMediaManager.CURRENT_PLAYING_URL);

        // The surface a drawn TextureView gets: the player then prepares the URL and plays.
        JCMediaManager.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        // The playing state follows the surface callback above, which makes the manager prepare
        // the URL, so the test polls for it instead of asserting at once.
        assertTrue(TradeScreens.waitUntil(() -> view.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING));
        // The shadow player's data source shows that the exact URL was handed to the media player.
        assertEquals(DataSource.toDataSource(url), shadowOf(JCMediaManager.instance().mediaPlayer).getDataSource());
        assertTrue(JCMediaManager.instance().mediaPlayer.isPlaying());

        // Leaving the screen stops and releases the player.
        screen.pause().stop().destroy();
        // Pausing, stopping and destroying the screen in that order drives the player view back to
        // CURRENT_STATE_NORMAL.
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, view.currentState);
    }
}
