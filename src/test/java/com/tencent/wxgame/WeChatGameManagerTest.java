/*
 * Each test runs against a server from Await. The first test marks a user WeChat-bound, signs in,
 * installs a com.tencent.mm package and starts a class-130 game. It then waits for one click
 * report in the server's data and checks that the report and the manager's cached info match the
 * host's info for that game. The second test wraps the game-info endpoint with a counter, reports
 * one exposure, and checks that the endpoint was asked exactly once; the original handler is put
 * back in finally.
 */
package com.tencent.wxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServer;

/**
 * A WeChat mini game (classid 130) for a WeChat-bound user: the game's WeChat info comes from the mini-game host (the
 * stand-in) and its launch is reported there with the recommendation the info carried, before the OpenSDK is asked
 * (which, finding a WeChat not signed as WeChat's, sends nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatGameManagerTest {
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
    public void miniGameLaunchUsesTheHostsGameInfo() throws Exception {
        // Added to users[0] before signing in, so the data the session reads at sign-in already
        // carries it.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("wx_nickname", "微信用户01");
        Await.signIn("player01", "secret01");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // The package's signature is a single byte.
        wechat.signatures = new Signature[] {new Signature(new byte[] {1})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson's fromJson accepts the unquoted keys and single quotes. The bean carries only the
        // id, classid 130 and the WeChat app id, with no name and no recommendation.
        BeanGame game = new Gson().fromJson("{id:'1',classid:'130',we_chat_id:'wx5f3a0c01'}", BeanGame.class);

        WeChatGameManager.INSTANCE.startWxGame(host, game);

        JsonArray reports = server.data.getAsJsonArray("wx_game_reports");
        // The array is the server's live data, so waitUntil sees reports as they are added;
        // exactly one must arrive.
        assertTrue(TradeScreens.waitUntil(() -> reports.size() == 1));
        JsonObject click = reports.get(0).getAsJsonObject();
        assertEquals("wx5f3a0c01", click.get("appID").getAsString());
        // "rec-5f3a" does not appear in the bean, so it must have come from the game info the host
        // returned.
        assertEquals("rec-5f3a", click.get("recommendID").getAsString());
        // Read back from the manager after the launch, so the launch must have kept the host's
        // info for this app id.
        assertEquals("跳跳消消乐", WeChatGameManager.INSTANCE.findGameInfo("wx5f3a0c01").getAppName());
    }

    @Test
    public void exposureOfAGameTheHostHasNoInfoForAsksForItOnce() throws Exception {
        Await.signIn("player01", "secret01");
        // Built only for its side effects; the activity is not kept.
        Robolectric.buildActivity(Activity.class).setup();
        // The original handler is kept so the wrapper can delegate to it and finally can restore
        // it.
        StandInServer.Endpoint info = StandInServer.ENDPOINTS.get("dlwxgame/api/getgameinfolist");
        AtomicInteger asked = new AtomicInteger();
        // ENDPOINTS is shared through the class, so the counting wrapper would stay for later
        // tests without the restore in finally.
        StandInServer.ENDPOINTS.put("dlwxgame/api/getgameinfolist", request -> {
            asked.incrementAndGet();
            return info.answer(request);
        });
        try {
            BeanGame game = new Gson().fromJson("{id:'2',classid:'130',we_chat_id:'wx00000002'}", BeanGame.class);

            WeChatGameManager.INSTANCE.reportExposureGame(game);

            // Waits for the first request. settle then lets any further request arrive before the
            // count is checked, so a count of 2 fails.
            assertTrue(TradeScreens.waitUntil(() -> asked.get() > 0));
            Await.settle();
            assertEquals(1, asked.get());
        } finally {
            StandInServer.ENDPOINTS.put("dlwxgame/api/getgameinfolist", info);
        }
    }
}
