/*
 * Routes action 28 with extra id 31 and a title to the collections list, taps a collection's row
 * and builds its page from the started intent. The page must list two games, the owner and the
 * count, show its title once in the toolbar, and show a game row fully in view. Tapping the game
 * starts BtGameDetailActivity. Tapping the toolbar's right icon must make the server store the
 * collect, raise the collection's count to 4 and select the icon.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/** The collections list (action 28) opens a collection's page, which lists its games and keeps the collection. */
@RunWith(RobolectricTestRunner.class)
public class UpCollectionDetailsActivityTest {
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
    public void collectionFromTheListShowsItsGamesAndIsKept() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(28);
        action.setExtraId("31");
        // text1 becomes the list page's heading, which the first assertion looks for.
        action.setText1("精选合集");
        ActivityRouter.handleAction(host, action);
        MoreCollectListActivity list = Robolectric.buildActivity(MoreCollectListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(TradeScreens.waitForText(list, "仙侠必玩合集").contains("精选合集"));
        View row = TradeScreens.findText(list.getWindow().getDecorView(), "仙侠必玩合集");
        // Climbs to the list's direct child, the view that takes the row tap.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row);
        Intent started = shadowOf(list).getNextStartedActivity();
        UpCollectionDetailsActivity page = Robolectric.buildActivity(UpCollectionDetailsActivity.class, started).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "仙剑奇缘");
        assertTrue(texts.toString(), texts.contains("仙侠奇缘") && texts.contains("收藏家：玩家02") && texts.contains("共2款游戏"));
        // The title bar shows its title once.
        assertEquals(1, Collections.frequency(Await.texts(page.toolbar), "仙侠必玩合集"));
        View game = TradeScreens.row(page, "仙剑奇缘");
        Rect shown = new Rect();
        // The visible rect must cover the row's full height, so the first game row is shown
        // without being cut off.
        assertTrue(game.getGlobalVisibleRect(shown) && shown.height() == game.getHeight());
        Await.tap(game);
        assertEquals(BtGameDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Await.tap(page.toolbar.iv_right);
        // Polled because the collect request is asynchronous; the stored object must contain
        // collection id 1 as a quoted string.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonObject("up_collection_collects") != null
                && server.data.getAsJsonObject("up_collection_collects").toString().contains("\"1\"")));
        // The count the first collection is expected to hold after this collect.
        assertEquals(4, server.data.getAsJsonArray("up_collections").get(0).getAsJsonObject().get("collects").getAsInt());
        // The selected state is how the icon shows the collection as kept.
        assertTrue(page.toolbar.iv_right.isSelected());
    }
}
