package com.pelreno.lemuroid.app.mobile.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.a3733.gamebox.bean.BeanGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;

import app.account.GameStatusChecker;
import data.AccountManager;
import server.StandInServer;

/** An emulator game (class 140) with its ROM downloaded: the server's simulator config, the core download, then the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadGameIngActivityTest {
    StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    static Intent waitForStart(ShadowActivity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = activity.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void launchDownloadsTheCoreAndOpensTheGame() throws Exception {
        server = StandInServer.start();
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a", "armeabi-v7a"});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("9001");
        game.setClassid("140");
        game.setTitle("像素冒险");

        GameStatusChecker.INSTANCE.launch(host, game);
        Intent loading = waitForStart(shadowOf(host));
        // without the ROM the game's page opens to download it
        assertEquals("com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity", loading.getComponent().getClassName());

        File rom = new File(GameStatusChecker.INSTANCE.getSimulatorDir(host, game), "9001.nes");
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{'N', 'E', 'S', 0x1a});
        GameStatusChecker.INSTANCE.launch(host, game);
        loading = waitForStart(shadowOf(host));
        assertEquals(LoadGameIngActivity.class.getName(), loading.getComponent().getClassName());
        AccountManager info = (AccountManager) loading.getSerializableExtra("gameInfo");
        assertEquals("nes", info.system);
        assertEquals(rom.getAbsolutePath(), info.romPath);

        LoadGameIngActivity screen = Robolectric.buildActivity(LoadGameIngActivity.class, loading).setup().get();
        Intent gameScreen = waitForStart(shadowOf(screen));
        assertNotNull(gameScreen);
        assertEquals(MyGameActivity.class.getName(), gameScreen.getComponent().getClassName());
        assertEquals(9001, gameScreen.getIntExtra("gameId", 0));
        assertTrue(screen.isFinishing());
        File core = new File(screen.getFilesDir(), "cores/1.16.1/libfceumm_libretro_android.so");
        assertTrue(Files.readAllBytes(core.toPath()).length > 0);
        assertEquals(new File("stubs/server/server/files/cores/arm64-v8a/libfceumm_libretro_android.so").length(), core.length());
    }
}
