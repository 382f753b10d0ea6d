package com.a3733.gamebox.ui.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import o00OooOo.CacheFolder;
import server.StandInServer;

/**
 * A tapped recommended video plays through the video cache: the player is given the cache's proxy on 127.0.0.1,
 * which streams the server's video and keeps it in the cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecommendActivityTest {

    @Test
    public void aTappedVideoPlaysThroughTheCacheAndIsKept() throws Exception {
        StandInServer server = Await.startServer();
        try {
            // The games' videos: a file the server hands out (its bytes stand for a video's), its host named as a
            // video host's is (the cache leaves loopback addresses to the player).
            String videoUrl = server.baseUrl().replace("127.0.0.1", "localhost") + "files/games/sanguozhanji.apk";
            for (JsonElement video : server.data.getAsJsonArray("game_videos")) {
                video.getAsJsonObject().addProperty("video_url", videoUrl);
            }
            byte[] video = Files.readAllBytes(Paths.get(StandInServer.FILES_DIR, "games", "sanguozhanji.apk"));
            VideoRecommendActivity screen = Robolectric.buildActivity(VideoRecommendActivity.class).setup().get();
            Await.until(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null);

            View likeLayout = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeLayout);
            Await.assertTappable(likeLayout);
            Await.assertTappable(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeBtn));
            long now = SystemClock.uptimeMillis();
            likeLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            likeLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            Uri source = GSYVideoManager.instance().getDataSource();
            assertEquals("127.0.0.1", source.getHost());
            try (InputStream played = new URL(source.toString()).openStream()) {
                assertArrayEquals(video, played.readAllBytes());
            }
            File folder = CacheFolder.getCacheFolder(screen);
            Await.until(() -> folder.listFiles() != null && Arrays.stream(folder.listFiles()).anyMatch(file -> {
                try {
                    return !file.getName().endsWith(".download") && Arrays.equals(video, Files.readAllBytes(file.toPath()));
                } catch (Exception e) {
                    return false;
                }
            }));

            // The row's share key, tapped by its word, shows the share dialog, whose copy link copies the game's share page.
            Await.tap(Await.withText(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView, "分享"));
            Await.until(() -> ShadowDialog.getLatestDialog() != null
                    && Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接") != null);
            Await.tap((View) Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接").getParent());
            assertTrue(screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().contains(server.baseUrl()));
        } finally {
            Await.stop(server);
        }
    }
}
