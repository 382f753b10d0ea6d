/*
 * Opens a game's gift list through GiftHelper, using a bean that carries only an id and a title.
 * It builds GameDetailGiftActivity from the Intent the host recorded and checks the drawn packs
 * against the ones the server holds for that id.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import helper.GiftHelper;
import server.StandInServer;

/** A game's gift list shows the gift packs the server holds for that game, not another game's. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailGiftActivityTest {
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
    public void listsTheGamesGiftPacks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the id and title are set, so the list has to fetch its packs by that id.
        BeanGame game = new BeanGame();
        game.setId("1001");
        game.setTitle("仙剑奇缘");
        GiftHelper.openGiftList(host, game);
        Activity page = Robolectric.buildActivity(GameDetailGiftActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // Waiting on one pack's title shows that the list has loaded. After that, the second pack
        // needs no wait, and a pack of another game must be absent.
        Await.until(() -> Await.withText(root, "仙剑奇缘豪华礼包") != null);
        assertNotNull(Await.withText(root, "仙剑奇缘VIP礼包"));
        assertNull(Await.withText(root, "三国霸业新手礼包"));
    }
}
