package com.a3733.gamebox.ui.collect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/**
 * A game collection (router 1034) shows its title and games; the zero-price games (router 1030) only those with a worth;
 * a home collection's page (HomeCollectionDetailsActivity) takes a follow tap.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCollectionsTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    @Test
    public void collectionAndZeroPriceGamesAreListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction collection = new BeanAction();
        collection.setActionCode(1034);
        // The hejiId picks collection 11 in the server's data. The page must show its title and
        // both of its games.
        collection.setHejiId("11");
        ActivityRouter.handleAction(host, collection);
        GameCollectMainActivity collect = Robolectric.buildActivity(GameCollectMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the last expected game to appear, then checks the whole list of texts shown.
        List<String> shown = TradeScreens.waitForText(collect, "像素冒险");
        assertTrue(shown.toString(), shown.containsAll(List.of("仙侠合集", "仙侠奇缘", "像素冒险")));

        BeanAction zero = new BeanAction();
        zero.setActionCode(1030);
        Await.tap(host.getWindow().getDecorView()); // the router's fast-click guard: a second later
        ActivityRouter.handleAction(host, zero);
        GameZeroMainActivity zeroPage = Robolectric.buildActivity(GameZeroMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shown = TradeScreens.waitForText(zeroPage, "像素冒险");
        assertTrue(shown.toString(), shown.containsAll(List.of("0元购 零元畅玩", "像素冒险")));
        // 仙侠奇缘 is listed in collection 11 but must be absent from the zero-price page.
        assertFalse(shown.toString(), shown.contains("仙侠奇缘"));
    }

    /** A zero-price page without a background colour still lists its games. */
    @Test
    public void zeroPricePageWithoutColourListsGames() throws Exception {
        // The "color" field is removed before the page is built, so the page's first load sees no
        // colour.
        server.data.getAsJsonObject("zero_collect").remove("color");
        // Built with no intent, unlike the routed zero page in the test above.
        GameZeroMainActivity zeroPage = Robolectric.buildActivity(GameZeroMainActivity.class).setup().get();
        List<String> shown = TradeScreens.waitForText(zeroPage, "像素冒险");
        assertTrue(shown.toString(), shown.containsAll(List.of("0元购 零元畅玩", "像素冒险")));
    }

    /** Follow on a collection whose maker the server does not name leaves no loading dialog over the page. */
    @Test
    public void followWithoutTheMakerLeavesNoLoading() throws Exception {
        // Sets up_id to "0" on the first UP collection before signing in and building the page, so
        // the page loads that value.
        server.data.getAsJsonArray("up_collections").get(0).getAsJsonObject().addProperty("up_id", "0");
        Await.signIn("player01", "secret01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeCollectionDetailsActivity.class).putExtra("id", "1");
        HomeCollectionDetailsActivity page = Robolectric.buildActivity(HomeCollectionDetailsActivity.class, intent).setup().get();
        // Waits until the collection's title is shown, so the follow tap hits a page that has
        // finished loading.
        TradeScreens.waitForText(page, "仙侠必玩合集");
        Await.tap(page.findViewById(R.id.tvFocus));
        Await.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The check passes if no dialog was ever shown or if the latest one is no longer showing.
        assertFalse(latest + " stays shown", latest != null && latest.isShowing());
    }
}
