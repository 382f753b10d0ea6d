/*
 * Covers starting an emulator game from the game box against a local server. The first test fakes
 * an arm64 device with mounted storage and calls launch once to download the ROM, checking its
 * bytes against the served file. A second launch opens the loading screen, which fetches the
 * matching core and starts the game screen. The second test writes the ROM and core first, walks
 * the same chain of started intents into the game screen and checks its cheat menu for a signed-in
 * player. Build.CPU_ABI is saved when the test object is made and written back after each test, so
 * the faked ABI does not outlast the test.
 */
package com.pelreno.lemuroid.app.mobile.feature.game;

import static com.a3733.gamebox.ui.account.Await.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Build;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Environment;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.okserver.download.DownloadService;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.pelreno.lemuroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.account.GameStatusChecker;
import data.AccountManager;
import server.StandInServer;

/** An emulator game (class 140) started from the game box: its ROM and then its core come from the server, then the game screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoadGameIngActivityTest {
    StandInServer server;
    String cpuAbi = Build.CPU_ABI;

    @After
    public void stopServer() {
        // Runs in @After, so the original ABI is restored even when a test fails.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", cpuAbi);
        Await.stop(server);
    }

    /**
     * Polls until a start has been recorded, then takes it off the record; starts happen
     * asynchronously, so reading at once could return null.
     */
    static Intent nextStarted(ShadowActivity activity) throws InterruptedException {
        until(() -> activity.peekNextStartedActivity() != null);
        return activity.getNextStartedActivity();
    }

    @Test
    public void launchGetsTheRomThenTheCoreAndOpensTheGame() throws Exception {
        server = Await.startServer();
        // an arm64 phone
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
        // Both the legacy CPU_ABI field and the supported ABI list are set, so either lookup
        // yields arm64-v8a.
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a", "armeabi-v7a"});
        // External storage is reported mounted because the ROM is stored under
        // getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("9001");
        game.setClassid("140");
        game.setTitle("像素冒险");
        game.setPackageName("com.example.pixel");
        game.setDownA(server.baseUrl() + "files/games/9001.nes");
        // The expected bytes are read straight from the stub file under the server's games folder.
        byte[] romOnServer = Files.readAllBytes(Paths.get("stubs/server/server/files/games/9001.nes"));

        // the first start downloads the ROM into the emulator's folder for the system the server names
        GameStatusChecker.INSTANCE.launch(host, game);
        File rom = new File(host.getExternalFilesDir(null), "roms/nes/9001.nes");
        // The download task is keyed by the game id "9001", and only the FINISH state satisfies
        // the wait, so a failed download never does.
        until(() -> {
            DownloadInfo task = DownloadService.getDownloadManager().getDownloadInfo("9001");
            return task != null && task.getState() == DownloadInfo.FINISH;
        });
        assertArrayEquals(romOnServer, Files.readAllBytes(rom.toPath()));

        // the next start opens the loading screen, which downloads the core for this ABI and opens the game
        GameStatusChecker.INSTANCE.launch(host, game);
        Intent loading = nextStarted(shadowOf(host));
        assertEquals(LoadGameIngActivity.class.getName(), loading.getComponent().getClassName());
        // The loading intent carries an AccountManager as a Serializable under "gameInfo", naming
        // the system and the ROM's full path.
        AccountManager info = (AccountManager) loading.getSerializableExtra("gameInfo");
        assertEquals("nes", info.system);
        assertEquals(rom.getAbsolutePath(), info.romPath);

        LoadGameIngActivity screen = Robolectric.buildActivity(LoadGameIngActivity.class, loading).setup().get();
        // The loading screen starts the game screen itself and then finishes, which the checks
        // below confirm.
        Intent gameScreen = nextStarted(shadowOf(screen));
        assertEquals(MyGameActivity.class.getName(), gameScreen.getComponent().getClassName());
        assertEquals(9001, gameScreen.getIntExtra("gameId", 0));
        assertTrue(screen.isFinishing());
        // The core is stored under the internal files folder in a version-named directory and must
        // match the arm64-v8a build, which proves the ABI choice.
        File core = new File(screen.getFilesDir(), "cores/1.16.1/libfceumm_libretro_android.so");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/server/files/cores/arm64-v8a/libfceumm_libretro_android.so")),
                Files.readAllBytes(core.toPath()));
    }

    @Test
    public void cheatsAskAPlayerWhoIsNoSvipToBuyIt() throws Exception {
        server = Await.startServer();
        // The player is signed in before launching, since the cheat hint depends on the account's
        // membership.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("9001");
        game.setClassid("140");
        // the ROM and the core are here from an earlier game
        File rom = new File(host.getExternalFilesDir(null), "roms/nes/9001.nes");
        File core = new File(host.getFilesDir(), "cores/1.16.1/libfceumm_libretro_android.so");
        // A file is written at each path, so launch finds both the ROM and the core and reaches
        // the loading screen without downloading.
        for (File file : new File[]{rom, core}) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1});
        }

        GameStatusChecker.INSTANCE.launch(host, game);
        // Each screen in the chain is rebuilt from the intent that the previous one started.
        LoadGameIngActivity loading = Robolectric.buildActivity(LoadGameIngActivity.class, nextStarted(shadowOf(host))).setup().get();
        MyGameActivity screen = Robolectric.buildActivity(MyGameActivity.class, nextStarted(shadowOf(loading))).setup().get();
        Await.tap(screen.padLayout.findViewById(R.id.stop));
        // Menu row 3 opens the cheat list; an id of 0 makes clickRow tap the whole row.
        MyGameActivityTest.clickRow(screen.gameMenuTool.binding.rvTab, 3, 0);
        RecyclerView cheats = screen.findViewById(R.id.rvCheatsList);
        MyGameActivityTest.clickRow(cheats, 0, 0);
        assertEquals("无限生命", ((TextView) cheats.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping the first cheat leaves the view's cheat list empty for this player.
        assertTrue(screen.retroGameView.cheats.isEmpty());

        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        Await.tap(hint.findViewById(R.id.openVip));
        // The hint's openVip button must lead to a WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), nextStarted(shadowOf(screen)).getComponent().getClassName());
    }
}
