/*
 * Tests the NES game screen, opened directly with the intent the loading screen would send. The
 * helpers open the screen for a named ROM, send raw touches that idle the main looper after each
 * event, and tap rows of a RecyclerView by adapter position. The tests use these to drive the pad,
 * the fast key, key-layout editing and the saving and loading of a slot. A second screen is opened
 * to check that the layout persists, and a feedback form is checked for the data it posts to the
 * local server. The server is started and stopped around each test.
 */
package com.pelreno.lemuroid.app.mobile.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.a3733.gamebox.ui.account.Await.until;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyGameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import data.AccountManager;
import server.StandInServer;

/** The NES game screen as the loading screen opens it: its pad drives the core, the fast key, key editing and save slots. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /**
     * The default ROM name is 9001.nes.
     */
    MyGameActivity open() {
        return open("9001.nes");
    }

    MyGameActivity open(String romName) {
        // The ROM path sits under the internal files folder in roms/nes, and no file is created
        // there; the game info names system "nes" and user "10001".
        File rom = new File(RuntimeEnvironment.getApplication().getFilesDir(), "roms/nes/" + romName);
        AccountManager game = new AccountManager("9001", "像素冒险", "", "nes", rom.getAbsolutePath(), null, null,
                new AccountManager.UserInfo("10001", "player", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class)
                .putExtra("gameInfo", game).putExtra("gameId", 9001);
        MyGameActivity screen = Robolectric.buildActivity(MyGameActivity.class, intent).setup().get();
        // Idling the main looper lets setup work posted during creation run before the test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Builds one MotionEvent at view-local coordinates, with the same time for down and event,
     * sends it straight to the view, and then recycles it. The looper is idled afterwards so that
     * handlers posted by the touch run.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and then an up at the centre; a 100×60 view gets both at (50, 30).
     */
    static void tap(View view) {
        Await.assertTappable(view);
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps the row's child with the id in the row at position of the list. */
    static void clickRow(RecyclerView list, int position, int id) {
        // Idles 100 ms so the list lays out its rows, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out and itemView would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        Await.tap(id == 0 ? row : row.findViewById(id));
    }

    @Test
    public void padKeysReachTheCoreAndTheFastKeyTogglesSpeed() {
        MyGameActivity screen = open();
        assertEquals(R.id.myGameLayout, screen.padLayout.getId());
        View direction = screen.padLayout.findViewById(R.id.gameDirection);
        // x at width minus 1 is the right edge and y is mid-height, which presses right on the
        // direction pad.
        touch(direction, MotionEvent.ACTION_DOWN, direction.getWidth() - 1, direction.getHeight() / 2f);
        assertTrue(screen.retroGameView.pressedKeys.contains(KeyEvent.KEYCODE_DPAD_RIGHT));
        touch(direction, MotionEvent.ACTION_UP, direction.getWidth() - 1, direction.getHeight() / 2f);
        assertTrue(screen.retroGameView.pressedKeys.isEmpty());
        // The count of 2 is one key down and one key up.
        assertEquals(2, screen.retroGameView.keyEventCount);

        View fast = screen.padLayout.findViewById(R.id.gameKeyFast);
        tap(fast);
        // Each tap of the fast key flips the frame speed between 1 and 2.
        assertEquals(2, screen.retroGameView.getFrameSpeed());
        tap(fast);
        assertEquals(1, screen.retroGameView.getFrameSpeed());
    }

    @Test
    public void aMovedKeyIsSavedAndPlacedSoByTheNextScreen() {
        MyGameActivity screen = open();
        Await.tap(screen.padLayout.findViewById(R.id.stop));
        // Menu row 2 enters key editing, which hides the game menu.
        clickRow(screen.gameMenuTool.binding.rvTab, 2, 0);
        assertTrue(screen.isKeyEditIng());
        assertEquals(View.GONE, screen.binding.gameMenu.getVisibility());

        MyGameLayout pad = screen.padLayout;
        View direction = pad.findViewById(R.id.gameDirection);
        // The touches go to the pad, not the key, so the key's centre is taken in pad coordinates;
        // moving by +40 and -30 should give a translation of (40, -30).
        float x = direction.getLeft() + direction.getWidth() / 2f, y = direction.getTop() + direction.getHeight() / 2f;
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        touch(pad, MotionEvent.ACTION_MOVE, x + 40, y - 30);
        touch(pad, MotionEvent.ACTION_UP, x + 40, y - 30);
        assertEquals(View.VISIBLE, screen.binding.saveKey.getVisibility());
        Await.tap(screen.binding.saveKey);
        assertFalse(screen.isKeyEditIng());

        // A fresh screen must read the saved layout; each translation is checked within 0.5 px.
        View restored = open().padLayout.findViewById(R.id.gameDirection);
        assertEquals(40f, restored.getTranslationX(), 0.5f);
        assertEquals(-30f, restored.getTranslationY(), 0.5f);
    }

    @Test
    public void menuSavesAndLoadsASlot() {
        MyGameActivity screen = open();
        // A is held while saving, so the slot records it; loading after the release must bring the
        // pressed state back.
        screen.sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A);
        Await.tap(screen.padLayout.findViewById(R.id.stop));
        Await.tap(screen.gameMenuTool.binding.saveGame);
        // The state file lives under external files in states/fceumm and is named after the ROM
        // plus ".slot1".
        File state = new File(screen.getExternalFilesDir(""), "states/fceumm/9001.nes.slot1");
        assertTrue(state.isFile());

        // Releasing A first means a pressed A after loading can come only from the slot.
        screen.sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A);
        RecyclerView saves = screen.findViewById(R.id.rvList);
        clickRow(saves, 0, R.id.loadRecord);
        assertTrue(screen.retroGameView.pressedKeys.contains(KeyEvent.KEYCODE_BUTTON_A));
        assertEquals(View.GONE, screen.binding.gameMenu.getVisibility());

    }

    @Test
    public void aSlotOfARomNamedWithBracketsIsListed() {
        // The ROM name holds spaces, parentheses and square brackets; clickRow would throw if no
        // row were listed at position 0.
        MyGameActivity screen = open("Contra (J) [!].nes");
        Await.tap(screen.padLayout.findViewById(R.id.stop));
        Await.tap(screen.gameMenuTool.binding.saveGame);
        clickRow(screen.findViewById(R.id.rvList), 0, R.id.loadRecord);
        assertEquals(View.GONE, screen.binding.gameMenu.getVisibility());
    }

    @Test
    public void feedbackFromTheMenuReachesTheServer() throws Exception {
        MyGameActivity screen = open();
        Await.tap(screen.padLayout.findViewById(R.id.stop));
        clickRow(screen.gameMenuTool.binding.rvTab, 1, 0);
        // Row 2 of the feedback list is the reason that is sent as feedback_id "3" with content
        // "按键无反应".
        clickRow(screen.findViewById(R.id.feedbackList), 2, 0);
        ((EditText) screen.findViewById(R.id.contact)).setText("13800000001");
        Await.tap(screen.findViewById(R.id.feedbackSend));

        JsonArray sent = server.data.getAsJsonArray("simulator_feedback");
        // The success toast is polled as the sign that the request has completed before the server
        // data is read.
        until(() -> "反馈成功~".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject feedback = sent.get(0).getAsJsonObject();
        assertEquals("9001", feedback.get("game_id").getAsString());
        assertEquals("3", feedback.get("feedback_id").getAsString());
        assertEquals("按键无反应", feedback.get("content").getAsString());
        assertEquals("13800000001", feedback.get("contact").getAsString());
    }
}
