/*
 * Covers the transfer centre. The first test adds an earlier application to the server's
 * transfer_records, opens the centre, and follows that record into its detail page. The second
 * test goes from a game to a scheme and then to the form, sends an application, and checks that it
 * was stored under the scheme's rule and shows exactly once in the records.
 */
package com.a3733.gamebox.ui.zhuanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;
import util.ActivityLauncher;

/**
 * The transfer centre from the Mine page: the games to transfer from, the user's applications; one opens with what was
 * paid in. A game leads to its schemes and the form; the application sent shows in the records.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhuanyouMainActivityTest {
    /**
     * Started for each test; transfer_records starts empty, which the second test depends on.
     */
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
    public void anApplicationOpensFromTheRecords() throws Exception {
        // The record is added to the store before the centre opens, so the centre's first load of
        // the records includes it.
        JsonObject record = new JsonObject(); // an application made earlier
        record.addProperty("id", "1");
        record.addProperty("mem_id", "10001");
        record.addProperty("username", "player01");
        record.addProperty("game_id", "2");
        record.addProperty("game_area", "一区");
        record.addProperty("game_role_name", "赵云");
        record.addProperty("game_role_id", "9001");
        record.addProperty("contact", "10001");
        record.addProperty("rule_id", "1");
        record.addProperty("status", 0);
        record.addProperty("editor_remark", "");
        // The time is stored in seconds, matching the record's other time fields.
        record.addProperty("create_time", System.currentTimeMillis() / 1000);
        server.data.getAsJsonArray("transfer_records").add(record);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // The centre is launched directly here, not through the Mine page.
        ActivityLauncher.start(host, ZhuanyouMainActivity.class);
        ZhuanyouMainActivity main = TradeScreens.open(host, ZhuanyouMainActivity.class);
        assertTrue(TradeScreens.waitForText(main, "三国战记").stream().anyMatch(t -> t.contains("三国战记")));

        // Page 1 holds the user's applications; the record is found there by its role name.
        main.viewPager.setCurrentItem(1);
        Await.tap(TradeScreens.row(main, "赵云"));
        ZhuanyouDetailActivity detail = TradeScreens.open(main, ZhuanyouDetailActivity.class);
        List<String> texts = TradeScreens.waitForText(detail, "累计充值");
        // The detail shows the role and the username from the record, next to the paid-in total
        // under 累计充值.
        assertTrue(texts.toString(), texts.contains("赵云") && texts.contains("player01"));
        // The game's name stands in the page, not in the title bar.
        assertFalse(Await.texts(detail.toolbar).toString(), Await.texts(detail.toolbar).contains("三国战记"));
    }

    @Test
    public void aGameLeadsToTheFormWhoseApplicationTheRecordsShowOnce() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ActivityLauncher.start(host, ZhuanyouMainActivity.class);
        ZhuanyouMainActivity main = TradeScreens.open(host, ZhuanyouMainActivity.class);
        Await.tap(TradeScreens.row(main, "三国战记"));
        ZhuanyouChooseSchemeActivity schemes = TradeScreens.open(main, ZhuanyouChooseSchemeActivity.class);
        // The scheme is picked by its full title; this tap is what opens the form.
        Await.tap(TradeScreens.row(schemes, "三国战记累计充值满500元，可得600转游点"));
        // The game's name stands in the page, not in the title bar.
        assertFalse(Await.texts(schemes.toolbar).toString(), Await.texts(schemes.toolbar).contains("三国战记"));
        ZhuanyouSubmitActivity form = TradeScreens.open(schemes, ZhuanyouSubmitActivity.class);
        // Each input is filled through the helper from ZhuanyouSubmitActivityTest, so both tests
        // fill the form the same way.
        ZhuanyouSubmitActivityTest.fill(form, R.id.inputServer, "一区");
        ZhuanyouSubmitActivityTest.fill(form, R.id.inputRoleName, "赵云");
        ZhuanyouSubmitActivityTest.fill(form, R.id.inputQQ, "10001");
        Await.tap(form.findViewById(R.id.tvSubmit));
        // The store started empty, so a size of one means a single application was sent.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("transfer_records").size() == 1));

        // The centre turns to its records, where the application is listed (loaded once)
        assertEquals("2", server.data.getAsJsonArray("transfer_records").get(0).getAsJsonObject().get("rule_id").getAsString());
        // The records are given time to settle before the page and the row count are read, so a
        // late second load would have been counted.
        TradeScreens.waitForText(main, "赵云");
        Await.settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        // Exactly one row reads 赵云; if the records were loaded twice, the count would be two.
        assertEquals(1, TradeScreens.waitForText(main, "赵云").stream().filter("赵云"::equals).count());
    }
}
