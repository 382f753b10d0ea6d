/*
 * Checks that home-module action codes, routed through ActivityRouter.handleAction from a bare
 * host activity, start the expected list screens and that each screen shows the games held in
 * server.data. The route helper builds a BeanAction, dispatches it and returns the intent the host
 * recorded, and each test builds that intent into a Robolectric activity. A new server and a new
 * host are made before every test. Some tests sign in or add entries to server.data first, because
 * the pages read that data when they load.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.qqminisdk.manager.QQMiniGameManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util.ActivityRouter;
import server.StandInServer;

/** The game-list pages the home modules' actions open, each listing the stand-in's games. */
@RunWith(RobolectricTestRunner.class)
public class UpGameListPagesTest {
    StandInServer server;
    /**
     * The host is rebuilt before each test, so its queue of started intents holds only what the
     * current test routed.
     */
    Activity host;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** Routes the action as a home module hands it and returns the screen it started. */
    Intent route(int code, String extraId, String text1) {
        BeanAction action = new BeanAction();
        action.setActionCode(code);
        action.setExtraId(extraId);
        action.setText1(text1);
        ActivityRouter.handleAction(host, action);
        // getNextStartedActivity takes the intent off the host's queue, so each route call yields
        // only the screen its own action started. It is null if the code started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void onlineIndexShowsItsModules() throws Exception {
        // Code 1 opens UpIndexActivity. Waiting for one game's title means the module list has
        // loaded, and then the page title and module names are checked.
        UpIndexActivity page = Robolectric.buildActivity(UpIndexActivity.class, route(1, null, "在线玩")).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "像素冒险");
        assertTrue(texts.toString(), texts.contains("在线玩") && texts.contains("在线玩精选") && texts.contains("三国战记"));
    }

    /**
     * The QQ mini-game page (action 18) lists the server's mini games; the launcher's start config (its SDK id) has set
     * the mini-game SDK up, so the featured one starts: the box asks the server for the login it hands the SDK (the
     * SDK's stand-in runs no game, and on this page nothing follows).
     */
    @Test
    public void qqMiniGamePageListsTheServersMiniGamesAndStartsOne() throws Exception {
        // Clearing the flag makes the wait below prove that the splash startup in this test set
        // the SDK up, not an earlier test.
        QQMiniGameManager.get().initialized = false;
        Await.signIn("player01", "secret01");
        // Splash shows an agreement dialog, and startup only goes on to SDK setup after the agree
        // button is tapped.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree));
        Await.until(() -> QQMiniGameManager.get().initialized);

        UpIndexActivity page = Robolectric.buildActivity(UpIndexActivity.class, route(18, null, "QQ小游戏")).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "欢乐斗地主");
        assertTrue(texts.toString(), texts.contains("今日推荐") && texts.contains("开心消消乐"));
        View featured = TradeScreens.findText(page.getWindow().getDecorView(), "今日推荐");
        // Climbs from the text to the RecyclerView's direct child, which is the whole featured
        // card, so the tap lands on the card itself.
        while (!(featured.getParent() instanceof RecyclerView)) {
            featured = (View) featured.getParent();
        }
        // The featured card names its game.
        Await.assertTappable(Await.withText(featured, "开心消消乐"));
        // The login endpoint is wrapped to record the app_id it receives, while still answering
        // through the original handler.
        StandInServer.Endpoint login = StandInServer.ENDPOINTS.get("api/game/qqGameFCM");
        AtomicReference<String> asked = new AtomicReference<>();
        StandInServer.ENDPOINTS.put("api/game/qqGameFCM", request -> {
            asked.set(request.param("app_id"));
            return login.answer(request);
        });
        try {
            Await.tap(featured);
            Await.until(() -> asked.get() != null);
        } finally {
            // ENDPOINTS is a static map, so the original handler is put back even if the wait
            // fails; otherwise the wrapper would stay in place for later tests.
            StandInServer.ENDPOINTS.put("api/game/qqGameFCM", login);
        }
        // The app_id sent must match the one the launcher's start config supplied.
        assertEquals("1108291530", asked.get());
    }

    /** The gift-bag index (action 10) has a "我的礼包" title button that opens a signed-in user's gift bag. */
    @Test
    public void giftBagIndexOpensMyGiftBag() throws Exception {
        Await.signIn("player01", "secret01");
        UpIndexActivity page = Robolectric.buildActivity(UpIndexActivity.class, route(10, null, "礼包")).setup().get();

        // The title button needs a signed-in user, and only the class of the started screen is
        // checked.
        Await.tap(TradeScreens.findText(page.getWindow().getDecorView(), "我的礼包"));
        assertEquals(MyGiftActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specialListShowsItsGames() throws Exception {
        // Code 3 with extra id 31 opens special 31. Its games must be listed, and 像素冒险 must be
        // missing because it is not in that special.
        UpGameListActivity page = Robolectric.buildActivity(UpGameListActivity.class, route(3, "31", "热门")).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "三国战记");
        assertTrue(texts.toString(), texts.contains("热门") && texts.contains("仙侠奇缘"));
        assertFalse(texts.toString(), texts.contains("像素冒险"));
    }

    @Test
    public void rankPageShowsTheServersTabsAndRanking() throws Exception {
        UpRankActivity page = Robolectric.buildActivity(UpRankActivity.class, route(5, null, "排行")).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "仙侠奇缘");
        assertTrue(texts.toString(), texts.contains("热门榜") && texts.contains("新游榜") && texts.contains("星际远征"));
    }

    @Test
    public void onlineCategoryThemeOpensItsGames() throws Exception {
        UpOnlineClassifyActivity page = Robolectric.buildActivity(UpOnlineClassifyActivity.class, route(6, "0", "网游分类")).setup().get();
        TradeScreens.waitForText(page, "策略");
        // The tap goes to the category text's parent, the whole item, and the list screen is built
        // from the intent that tap started.
        Await.tap((View) TradeScreens.findText(page.getWindow().getDecorView(), "策略").getParent());
        UpOnlineClassifyListActivity list = Robolectric.buildActivity(UpOnlineClassifyListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        List<String> texts = TradeScreens.waitForText(list, "三国战记");
        assertTrue(texts.toString(), texts.contains("策略") && texts.contains("星际远征"));
        assertFalse(texts.toString(), texts.contains("仙侠奇缘"));
    }

    @Test
    public void reservationListShowsTheGamesIReserved() throws Exception {
        Await.signIn("player01", "secret01");
        // Subscriptions map a user id to the ids of reserved games. Here user 10001 reserves only
        // game 3, so the list must show 像素冒险 and not 三国战记.
        JsonArray reserved = new JsonArray();
        reserved.add("3");
        JsonObject subscriptions = new JsonObject();
        subscriptions.add("10001", reserved);
        server.data.add("subscriptions", subscriptions);
        UpSubscribeGameListActivity page = Robolectric.buildActivity(UpSubscribeGameListActivity.class, route(9, null, null)).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "像素冒险");
        assertFalse(texts.toString(), texts.contains("三国战记"));
    }
}
