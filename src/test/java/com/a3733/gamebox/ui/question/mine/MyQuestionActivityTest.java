/*
 * Drives function 14 of the Mine page against a local server. A signed-in user is routed from a
 * bare host activity to MyQuestionActivity, taps the row of a question they answered, and expects
 * QuestionDetailActivity to show both that question and an answer. The server is started before
 * each test and stopped after it, so no data carries over between tests.
 */
package com.a3733.gamebox.ui.question.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/** My Q&A from the Mine page's grid (14): the questions the user answered; one opens with its answers. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionActivityTest {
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
    public void anAnsweredQuestionOpens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(14));
        MyQuestionActivity mine = TradeScreens.open(host, MyQuestionActivity.class);
        Await.tap(TradeScreens.row(mine, "新手先练什么职业？"));

        QuestionDetailActivity detail = TradeScreens.open(mine, QuestionDetailActivity.class);
        List<String> texts = TradeScreens.waitForText(detail, "剑仙输出高，适合新手。");
        // The whole list of texts is the assertion message, so a failure shows what the detail
        // page did display.
        assertTrue(texts.toString(), texts.contains("新手先练什么职业？") && texts.contains("剑仙输出高，适合新手。"));
    }
}
