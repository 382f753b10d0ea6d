/*
 * Adds a game to the server's games, opens the add-collection form from the UP collections page
 * and picks that game through a select screen started for a result. The select screen's result is
 * passed back to the form by hand. The form's selectedGames and its tag view must then show the
 * pick. Sending with only one game must end in the toast for too few games.
 */
package com.a3733.gamebox.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.a3733.cwbgamebox.ui.home.UpCollectionActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The collections page's add button: a new collection's form, a game searched and picked for it, then sent. */
@RunWith(RobolectricTestRunner.class)
public class AddCollectionActivityTest {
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
    public void searchedGameIsPickedIntoTheForm() throws Exception {
        // The added game's title contains the search text 山海, so the search below must find it.
        server.data.getAsJsonArray("games").add(JsonParser.parseString(
                "{id:'1040',title:'山海异兽录',titlepic:'',classid:'40',size_a:'80MB',totaldown:'500'}"));
        Await.signIn("player01", "secret01");
        Activity collections = Robolectric.buildActivity(UpCollectionActivity.class).setup().get();
        Await.tap(collections.findViewById(R.id.ivAdd));
        AddCollectionActivity form = TradeScreens.open(collections, AddCollectionActivity.class);

        Await.tap(form.findViewById(R.id.llSelectGame));
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The select screen must be started with AddCollectionSelectActivity.REQUEST_CODE_ADD, the
        // request code that the form's result handling receives.
        assertEquals(AddCollectionSelectActivity.REQUEST_CODE_ADD, started.requestCode);
        AddCollectionSelectActivity select = Robolectric.buildActivity(AddCollectionSelectActivity.class,
                started.intent).setup().get();
        ((EditText) select.findViewById(R.id.etSearch)).setText("山海");
        Await.tap(select.findViewById(R.id.tvSearch));
        // Tapping the row of the found game picks it as the select screen's result.
        Await.tap(TradeScreens.row(select, "山海异兽录"));
        // Finishing the select screen makes its result code and data readable from its shadow.
        // They are then handed to the form, because Robolectric does not deliver the result by
        // itself.
        select.finish();
        shadowOf(form).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The picked game's id must be 1040, the one given to the added game.
        assertEquals("1040", form.selectedGames.get(0).getId());
        assertNotNull(Await.withText(form.findViewById(R.id.tagGame), "山海异兽录"));
        ((EditText) form.findViewById(R.id.etTitle)).setText("我的合集");
        // tv_right_title sends the form. With a single picked game it must refuse and show
        // toast_game_insufficient.
        Await.tap(form.toolbar.tv_right_title);
        assertEquals(form.getString(R.string.toast_game_insufficient), ShadowToast.getTextOfLatestToast());
    }
}
