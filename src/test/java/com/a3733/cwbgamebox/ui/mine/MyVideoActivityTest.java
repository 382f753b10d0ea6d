/*
 * Fills the recorder's save folder with two mp4 files carrying fixed timestamps and one text file,
 * and registers a video player activity for ACTION_VIEW of video/mp4. It then opens
 * MyVideoActivity and checks three things: the row order, that the non-video file is left out, and
 * the play intent sent when a row is tapped. Before the screen opens, the FileProvider root cache
 * is cleared by reflection.
 */
package com.a3733.cwbgamebox.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.a3733.gamebox.ui.account.Await;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.screenrecord.ScreenRecorder;

/** The screen recordings (the recorder's folder) are listed newest first; a tap plays one in the device's video player. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {
    @After
    public void closeScreens() {
        Await.stop();
    }

    @Test
    public void recordingsAreListedNewestFirstAndPlayOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mounted storage and the write permission are granted before the recorder's directory is
        // asked for and before the screen lists it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(ScreenRecorder.getInstance().getSaveDirectory());
        File older = new File(folder, "boss-fight.mp4");
        File newer = new File(folder, "speed-run.mp4");
        // Files.write does not create parent folders, so these writes succeed only if the save
        // directory already exists.
        Files.write(older.toPath(), new byte[]{1});
        Files.write(newer.toPath(), new byte[]{2});
        // Timestamps are fixed so the order comes from the modification time, not the write order:
        // speed-run at 2,000,000 ms is newer than boss-fight at 1,000,000 ms, so speed-run is
        // expected first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        // A non-video file in the same folder, which must not appear among the rows.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{3});
        // A video player app on the device.
        ComponentName player = new ComponentName("com.example.player", "com.example.player.PlayActivity");
        // Without an activity that matches the view intent, the tap would have nothing to start;
        // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity are resolved
        // with it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter videos = new IntentFilter(Intent.ACTION_VIEW);
        videos.addCategory(Intent.CATEGORY_DEFAULT);
        videos.addDataType("video/mp4");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, videos);

        // FileProvider keeps the file roots it first read, those of an earlier test's files dir (each test has its own).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MyVideoActivity screen = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Waits for the asynchronous folder scan; only the older file's row is awaited, and the
        // order check below covers the other row.
        Await.until(() -> Await.texts(screen.recyclerView).contains("boss-fight.mp4"));
        List<String> rows = Await.texts(screen.recyclerView);
        // subList(0, 2) checks only the first two rows, so extra rows after them would not fail
        // this assertion.
        assertEquals(Arrays.asList("speed-run.mp4", "boss-fight.mp4"), rows.subList(0, 2));
        assertFalse(rows.contains("notes.txt"));

        Await.tap(Await.withText(screen.recyclerView, "boss-fight.mp4"));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // The data Uri must come from the app's FileProvider authority, the package name plus
        // .fileprovider, and its path must end with the tapped file's name.
        assertEquals(app.getPackageName() + ".fileprovider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("/boss-fight.mp4"));
    }
}
