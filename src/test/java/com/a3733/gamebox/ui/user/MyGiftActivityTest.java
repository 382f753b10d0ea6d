/*
 * Checks the my-gift-codes screen against a server recreated around each test. After sign-in, two
 * of the user's codes must be listed and one held in the recycle bin must be absent. Tapping a
 * code's tvCode view must then raise the toast the last assertion reads.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** My gift codes: the signed-in user's codes are listed, the ones in the recycle bin not. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {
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
    public void listsTheUsersGiftCodes() throws Exception {
        Await.signIn("player01", "secret01");
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        android.view.View root = gifts.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙剑奇缘新手礼包") != null);
        assertNotNull(Await.withText(root, "三国霸业每日礼包"));
        // Absence is checked against the full list of texts, after the first code has been
        // awaited, so the list has already loaded when the bin's code is found missing.
        assertFalse(Await.texts(root).contains("西游降魔周礼包"));
        // The tap goes to the tvCode view inside the row that TradeScreens.row finds for the
        // title, not to the title text. The copy is confirmed only through the latest toast's
        // text.
        Await.tap(TradeScreens.row(gifts, "仙剑奇缘新手礼包").findViewById(R.id.tvCode));
        assertEquals("礼包码已复制", ShadowToast.getTextOfLatestToast());
    }
}
