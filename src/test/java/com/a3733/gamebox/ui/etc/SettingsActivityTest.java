/*
 * Drives SettingsActivity through three flows against a server started for each test: logging out,
 * opening the about page and clearing the cache. Logout and cache clearing each show a
 * confirmation dialog, which is taken as the latest AlertDialog and confirmed through its positive
 * button, so their assertions hold only after that tap. The about test waits for a text view to
 * fill, because its texts arrive from the server after the page is built.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import app.account.UserSession;
import server.StandInServer;

/** The settings: logging out once confirmed (the stored user is gone, the settings close); the about page; clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        Await.signIn("player01", "secret01");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(R.id.btnLogout));
        // getLatestAlertDialog returns the last AlertDialog shown in this test, here the
        // confirmation opened by the logout tap.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        Await.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Both the screen closing and the shared session losing its user are checked, since the
        // one confirmation leads to both.
        assertTrue(settings.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** The settings' "about" row opens the about page, which shows the texts the server gives. */
    @Test
    public void aboutShowsTheServersTexts() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(R.id.itemAboutUs));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        TextView text2 = about.findViewById(R.id.tvText2);
        // The test waits on the condition instead of asserting at once, because the about texts
        // are set only once the server's answer has arrived.
        Await.until(() -> "客服邮箱：service@portal.example".equals(text2.getText().toString()));
        // The slogan is searched across all texts in the window rather than by view id.
        assertTrue(Await.texts(about.getWindow().getDecorView()).contains("游戏盒子 — 好玩的游戏都在这里"));
    }

    /** Clearing the cache, once confirmed: the cached files are gone and the row shows an empty cache. */
    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        // A 2048-byte file in the app's cache directory gives a known cache size before the
        // settings screen is built and measures it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // 2048 bytes shows as 2048 / 1024 = 2.00KB with two decimals, while an empty cache later
        // shows as 0B with none.
        assertEquals("2.00KB", settings.itemClearCache.getTvRight().getText().toString());
        Await.tap(settings.findViewById(R.id.itemClearCache));
        Await.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // After the confirmation the file itself is gone, and the row has been refreshed to the
        // empty size.
        assertFalse(cached.exists());
        assertEquals("0B", settings.itemClearCache.getTvRight().getText().toString());
    }
}
