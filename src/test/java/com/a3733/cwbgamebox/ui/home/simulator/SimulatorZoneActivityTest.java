/*
 * Walks the simulator zone from a game row to the game's detail page and on to a ROM download,
 * against a local test server. The tapped row's intent must carry BeanGame 9001. The detail page
 * must load that game's record, whose download address is built on the server's base URL. With
 * storage mounted, the start key must drive DownloadService until task "9001" finishes and the
 * file is in the emulator's ROM folder.
 */
package com.a3733.cwbgamebox.ui.home.simulator;

import static com.a3733.gamebox.ui.account.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.okserver.download.DownloadService;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import server.StandInServer;

/**
 * The simulator zone: its tabs are the server's zones, a zone lists its games, and a game opens its simulator page, whose
 * start key downloads the game's ROM.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorZoneActivityTest {
    StandInServer server;

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void aZoneGameOpensItsSimulatorPage() throws Exception {
        server = Await.startServer();
        SimulatorZoneActivity zone = Robolectric.buildActivity(SimulatorZoneActivity.class).setup().get();
        // A one-slot array lets the lambda keep the view it found, which a captured local variable
        // could not do.
        View[] title = new View[1];
        until(() -> {
            // Each poll idles the main looper for 100 ms, so posted loads and list layout can run
            // before the search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (title[0] = Await.withText(zone.getWindow().getDecorView(), "像素冒险")) != null;
        });
        View row = title[0];
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row);

        Intent page = shadowOf(zone).getNextStartedActivity();
        assertEquals(SimulatorGameDetailActivity.class.getName(), page.getComponent().getClassName());
        // The game goes to the detail page as the serializable extra item.
        assertEquals("9001", ((BeanGame) page.getSerializableExtra("item")).getId());

        // The page has the server's record of the game, with the address of its ROM.
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class, page).setup().get();
        // The record comes from the server after the page is built, so getDataBean is polled
        // before the download address is read.
        until(() -> detail.getDataBean() != null);
        assertEquals(server.baseUrl() + "files/games/9001.nes", detail.getGame().getDownA());

        // Started (the phone's storage mounted), the ROM downloads into the emulator's folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Await.tap(detail.findViewById(R.id.llStart));
        until(() -> {
            DownloadInfo task = DownloadService.getDownloadManager().getDownloadInfo("9001");
            return task != null && task.getState() == DownloadInfo.FINISH;
        });
        // Success means the finished download wrote roms/nes/9001.nes under external files.
        assertTrue(new File(detail.getExternalFilesDir(null), "roms/nes/9001.nes").isFile());
    }
}
