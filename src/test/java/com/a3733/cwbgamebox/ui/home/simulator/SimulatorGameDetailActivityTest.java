/*
 * Opens a simulator game's detail page through GameStatusChecker.openSimulatorGame and checks the
 * page's title, share action and start key. A ROM file is written under external files before the
 * page opens. The share sheet's copy-link option must put a link that contains the server's base
 * URL on the clipboard. The start key must then start LoadGameIngActivity with the game's numeric
 * id. The server is started inside the test and stopped after it.
 */
package com.a3733.cwbgamebox.ui.home.simulator;

import static com.a3733.gamebox.ui.account.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.Await;
import com.pelreno.lemuroid.app.mobile.feature.game.LoadGameIngActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.account.GameStatusChecker;
import server.StandInServer;

/** A simulator game's own page, as the game box opens it: it names the game, and its start key hands the game on to the emulator. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorGameDetailActivityTest {
    StandInServer server;

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void theStartKeyStartsTheEmulator() throws Exception {
        server = Await.startServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("9001");
        game.setClassid("140");
        game.setTitle("像素冒险");
        // Writes a small file at roms/nes/<id>.nes under external files, the same path the zone
        // test expects a downloaded ROM at, before the page is opened.
        File rom = new File(host.getExternalFilesDir(null), "roms/nes/9001.nes");
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{'N', 'E', 'S', 0x1a});

        GameStatusChecker.INSTANCE.openSimulatorGame(host, game);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(SimulatorGameDetailActivity.class.getName(), page.getComponent().getClassName());
        SimulatorGameDetailActivity screen = Robolectric.buildActivity(SimulatorGameDetailActivity.class, page).setup().get();
        Await.settle();
        assertEquals("像素冒险", ((TextView) screen.findViewById(R.id.tvGameName)).getText().toString());
        // The share key lies under its word and is as large: a tap on the word shares the game's page.
        View word = Await.withText(screen.getWindow().getDecorView(), "分享");
        View share = screen.findViewById(R.id.ivDetailMore);
        // The share icon must share a parent with its label and be at least as large, so a tap on
        // the label's area can land on the icon.
        assertTrue(share.getParent() == word.getParent() && share.getWidth() >= word.getWidth() && share.getHeight() >= word.getHeight());
        Await.tap(share);
        until(() -> ShadowDialog.getLatestDialog() != null
                && Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接") != null);
        // The option's text sits inside a clickable item, so its parent is tapped.
        Await.tap((View) Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接").getParent());
        assertTrue(screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().contains(server.baseUrl()));
        Await.tap(screen.findViewById(R.id.llStart));

        // The start key launches the next screen asynchronously, so the test peeks without taking
        // until an intent is queued.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent loading = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadGameIngActivity.class.getName(), loading.getComponent().getClassName());
        // The string id "9001" must arrive as the int extra gameId, which shows the page converts
        // it.
        assertEquals(9001, loading.getIntExtra("gameId", 0));
    }
}
