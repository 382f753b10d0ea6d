package com.a3733.gamebox.ui.zhuanyou;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** The transfer centre from the Mine page: the games to transfer from, the user's applications; one opens with what was paid in. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanyouMainActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anApplicationOpensFromTheRecords() throws Exception {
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
        record.addProperty("create_time", System.currentTimeMillis() / 1000);
        server.data.getAsJsonArray("transfer_records").add(record);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ActivityLauncher.start(host, ZhuanyouMainActivity.class);
        ZhuanyouMainActivity main = TradeScreens.open(host, ZhuanyouMainActivity.class);
        assertTrue(TradeScreens.waitForText(main, "三国战记").stream().anyMatch(t -> t.contains("三国战记")));

        main.viewPager.setCurrentItem(1);
        Await.tap(TradeScreens.row(main, "赵云"));
        ZhuanyouDetailActivity detail = TradeScreens.open(main, ZhuanyouDetailActivity.class);
        List<String> texts = TradeScreens.waitForText(detail, "累计充值");
        assertTrue(texts.toString(), texts.contains("赵云") && texts.contains("player01"));
    }
}
