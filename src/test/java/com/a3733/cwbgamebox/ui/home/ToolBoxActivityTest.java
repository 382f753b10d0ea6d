/*
 * Routes actions 25 and 26 through ActivityRouter from a plain host and builds the started screens
 * from the recorded intents. The tool box test checks the title, a category and listed tools, and
 * that the app name is not shown. It then types a search term and expects only matching tools. The
 * second test checks that the play-online screen shows its heading and a game.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/** The tool box (action 25) lists the server's tools by category and finds them by name; play online (action 26) shows its feed. */
@RunWith(RobolectricTestRunner.class)
public class ToolBoxActivityTest {
    StandInServer server;
    /**
     * Built fresh before each test; each route call records its started intent on this activity.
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

    /**
     * Builds an action with the code and title text, lets the router start it on the host and
     * returns the recorded intent; a null text1 is passed through as is.
     */
    Intent route(int code, String text1) {
        BeanAction action = new BeanAction();
        action.setActionCode(code);
        action.setText1(text1);
        ActivityRouter.handleAction(host, action);
        // getNextStartedActivity consumes the recorded intent, so each call returns only the one
        // just started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void toolBoxListsAndFindsTools() throws Exception {
        ToolBoxActivity page = Robolectric.buildActivity(ToolBoxActivity.class, route(25, "工具箱")).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "星际远征");
        assertTrue(texts.toString(), texts.contains("工具箱") && texts.contains("辅助工具") && texts.contains("像素冒险"));
        assertFalse("the title bar shows no app name beside the title", texts.contains(page.getString(R.string.app_name)));

        ((EditText) page.findViewById(R.id.edSearch)).setText("星际");
        texts = TradeScreens.waitForText(page, "星际远征");
        assertTrue(texts.toString(), texts.contains("攻略助手"));
        // Tools without the term must drop out, showing the list was replaced by the search result
        // rather than added to.
        assertFalse(texts.toString(), texts.contains("像素冒险") || texts.contains("三国战记"));
    }

    @Test
    public void playOnlineShowsItsFeed() throws Exception {
        OnlinePlaySynthesisActivity page = Robolectric.buildActivity(OnlinePlaySynthesisActivity.class, route(26, null)).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "在线畅玩");
        assertTrue(texts.toString(), texts.contains("在线玩") && texts.contains("星际远征"));
    }
}
