/*
 * Drives GameDetailActivity.start from a bare host activity and reads the Intent it queues through
 * Robolectric's shadow. It then builds the detail screen from that Intent and works it with
 * Await's polls and taps against the local server. The first test follows one BT game from routing
 * to its type tag, then to its share sheet, then fetches the shared link over HTTP, and ends by
 * checking the other two class ids. The second test first edits the server's game data and runs
 * the splash agreement, so the detail page opens only after the start config and share platforms
 * have arrived.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.account.IndexConfig;
import app.util.SharePlatformConfig;

import server.StandInServer;

/**
 * GameDetailActivity.start routes by class id: a BT game opens the BT detail showing its title (its type tag opens the
 * type's games, its share dialog copies the link of its page), 140 the simulator's, 40 the UP resource's.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    /**
     * The local HTTP server the screens talk to. Its server.data is the live JSON the tests edit
     * before opening a screen and read back afterwards.
     */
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
    public void startRoutesByClassIdAndBtDetailShowsTheGame() throws Exception {
        // The bare activity only serves as the caller whose next started Intent the shadow
        // records. Robolectric does not run the started screen, so each routed screen is built
        // from that Intent by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameDetailActivity.start(host, "1001", "1");
        Intent bt = shadowOf(host).getNextStartedActivity();
        assertEquals(BtGameDetailActivity.class.getName(), bt.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(BtGameDetailActivity.class, bt).setup().get();
        View root = detail.getWindow().getDecorView();
        // The title appears only after the detail request returns, so the test polls until it is
        // drawn instead of asserting straight after setup.
        Await.until(() -> Await.withText(root, "仙剑奇缘") != null);
        View tags = root.findViewById(R.id.tagGroup);
        Await.until(tags::isShown);
        View tag = Await.withText(tags, "角色扮演");
        // A tag is a line of text high.
        assertTrue(tag.getHeight() + " px", tag.getHeight() < 40 * tag.getResources().getDisplayMetrics().density);
        Await.tap(tag);
        Intent type = shadowOf(detail).getNextStartedActivity();
        assertEquals(SecondClassifyActivity.class.getName(), type.getComponent().getClassName());
        // The tag's id from the game's data reaches the type page as the "value" extra.
        assertEquals("11", type.getStringExtra("value"));
        Await.tap(root.findViewById(R.id.ivDetailMore));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Await.tap((View) Await.withText(sheet, "复制链接").getParent()); // the row
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        String shared = detail.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(shared, shared.startsWith("仙剑情缘，再续前缘"));
        // The shared text is the message followed by the link, so everything from the first "http"
        // on is taken as the URL. The JDK client fetches it to show that it serves this game's
        // page.
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(shared.substring(shared.indexOf("http")))).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(page, page.contains("仙剑奇缘") && page.contains("仙剑情缘，再续前缘"));

        // Class ids 140 and 40 bypass the BT screen. Only the started class is compared, because
        // these screens are not built here.
        GameDetailActivity.start(host, "5001", "140");
        assertEquals(SimulatorGameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GameDetailActivity.start(host, "2001", "40");
        assertEquals(UpGameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A game's page (the launcher's start config shows coupons): its coupon block sums the server's coupons of the game,
     * and no text joins a field it lacks ("null"); the game, without a yxftitle, shares its link alone to WeChat.
     */
    @Test
    public void gamePageShowsItsCouponSum() throws Exception {
        // Removing yxftitle before anything loads is what makes the share fall back to the bare
        // link checked at the end.
        server.data.getAsJsonArray("games").get(0).getAsJsonObject().remove("yxftitle");
        Application app = RuntimeEnvironment.getApplication();
        InviteFriendsActivityTest.installWechat();
        // The agreement dialog must be accepted before the start config and share-platform config
        // are fetched. The two waits below block until both are in, so the detail page reads them
        // already set.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree));
        Await.until(() -> IndexConfig.getInstance().isShowCoupon());
        Await.until(() -> SharePlatformConfig.getInstance().getEnabledPlatforms().contains("Wechat"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1", "1");
        View root = Robolectric.buildActivity(BtGameDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        Await.until(() -> root.findViewById(R.id.clCoupon).isShown());
        // 20 is the sum of the coupons the server holds for game 1.
        assertEquals("20", ((TextView) root.findViewById(R.id.tvCouponSum)).getText().toString());
        // Joining every drawn text catches any label that was built from a missing field.
        assertFalse(Await.texts(root).toString(), Await.texts(root).toString().contains("null"));

        // Splash and the screens before it queued their own starts on the application. Clearing
        // them makes the next started activity the share Intent.
        shadowOf(app).clearNextStartedActivities();
        Await.tap(root.findViewById(R.id.ivDetailMore));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Await.tap((View) Await.withText(sheet, "微信好友").getParent()); // the row
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // With no yxftitle, the extra text is the link alone, made from the server's base URL with
        // type=1 and the game's id.
        assertEquals(server.baseUrl() + "share?type=1&id=1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
