/*
 * Follows a gift code from the list into the recycle bin against a server set up for each test.
 * The code's row is found from its title and deleted, and the test waits for the code to leave the
 * list. The toolbar's recycle_bin text is then tapped, the started intent must name
 * MyGiftRecycleBinActivity, and that activity is built from the intent to check which codes it
 * lists.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My gift codes: a code deleted from the list goes to the recycle bin, which the toolbar opens and which lists it. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftRecycleBinActivityTest {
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
    public void deletedCodeShowsInTheRecycleBin() throws Exception {
        Await.signIn("player01", "secret01");
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        View root = gifts.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙剑奇缘新手礼包") != null);
        View row = Await.withText(root, "仙剑奇缘新手礼包");
        // Climbs from the title's view up through its parents until one holds a tvDelete view,
        // which is taken as the row whose delete key belongs to this code.
        while (row.findViewById(R.id.tvDelete) == null) {
            row = (View) row.getParent();
        }
        Await.tap(row.findViewById(R.id.tvDelete));
        // Waiting for the title to vanish means the delete has finished before the bin is opened,
        // so the bin's first load already includes the code.
        Await.until(() -> Await.withText(root, "仙剑奇缘新手礼包") == null);

        Await.tap(Await.withText(root, gifts.getString(R.string.recycle_bin)));
        // Robolectric only records the start, so the bin activity is built by hand from that same
        // intent.
        Intent next = shadowOf(gifts).getNextStartedActivity();
        assertEquals(MyGiftRecycleBinActivity.class.getName(), next.getComponent().getClassName());
        MyGiftRecycleBinActivity bin = Robolectric.buildActivity(MyGiftRecycleBinActivity.class, next).setup().get();
        View binRoot = bin.getWindow().getDecorView();
        Await.until(() -> Await.withText(binRoot, "仙剑奇缘新手礼包") != null);
        assertNotNull(Await.withText(binRoot, "西游降魔周礼包"));
        // The bin must list the deleted code and the code already there, but not the daily code
        // that stayed in the list.
        assertFalse(Await.texts(binRoot).contains("三国霸业每日礼包"));
    }
}
