package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityRouter;
import com.a3733.gamebox.ui.account.Await;
import server.StandInServer;

/** The 648 gift page (action 20) lists the 648 packs; taking one gives the user a code the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class Gift648ActivityTest {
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
    public void takingA648PackGivesItsCode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(20);
        ActivityRouter.handleAction(host, action);
        Intent started = shadowOf(host).getNextStartedActivity();
        Gift648Activity page = Robolectric.buildActivity(Gift648Activity.class, started).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "VIP体验卡x1");
        assertTrue(texts.toString(), texts.contains("648充值卡") && texts.contains("领取"));
        TextView take = page.findViewById(R.id.btnGet);
        // The page scrolls down to the key, shown whole.
        take.requestRectangleOnScreen(new Rect(0, 0, take.getWidth(), take.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(take.getGlobalVisibleRect(shown) && shown.height() == take.getHeight());
        // The back arrow stands whole under the status bar's padding.
        ArrayList<View> back = new ArrayList<>();
        page.toolbar.findViewsWithText(back, page.toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(back.get(0).getGlobalVisibleRect(shown) && shown.height() == back.get(0).getHeight());
        Await.tap(take);

        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_cards").size() == 4));
        JsonObject mine = server.data.getAsJsonArray("user_cards").get(3).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("XJ-VIP-0001", mine.get("cardpass").getAsString());
        assertTrue(TradeScreens.waitUntil(() -> "去使用".contentEquals(take.getText())));
    }
}
