package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The Mine tab of the main screen: the signed-in user, the server's function groups (a row opens its screen: my recommendations), the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheUserAndFunctionsAndOpensTheReadMessages() throws Exception {
        Await.signIn("player01", "secret01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.tap(main.findViewById(R.id.tab_view_mine));
        List<String> texts = TradeScreens.waitForText(main, "我的发布");
        assertTrue(texts.toString(), texts.contains("玩家01") && texts.contains("联系客服"));

        Await.tap(TradeScreens.findText(main.getWindow().getDecorView(), "我的发布"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyRecommendListActivity.class.getName(), next.getComponent().getClassName());
        MyRecommendListActivity mine = Robolectric.buildActivity(MyRecommendListActivity.class, next).setup().get();
        texts = TradeScreens.waitForText(mine, "强烈推荐仙剑奇缘，剧情满分");
        assertTrue(texts.toString(), texts.contains("强烈推荐仙剑奇缘，剧情满分"));

        Await.tap(main.findViewById(R.id.ivMessageCenter));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        texts = TradeScreens.waitForText(messages, "签到提醒");
        assertTrue(texts.toString(), texts.contains("欢迎加入"));
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        Await.until(() -> user.has("message_read_time"));
    }
}
