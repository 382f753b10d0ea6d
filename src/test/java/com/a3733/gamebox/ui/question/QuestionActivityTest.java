/*
 * Signs in and opens QuestionActivity for game 1, then checks that an existing question is listed.
 * A new question is asked through the tvAsk dialog, and the server's questions array must gain one
 * entry with that content and the signed-in user's id. A second page opened for the same game must
 * list the new question.
 */
package com.a3733.gamebox.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A game's Q&A: the questions are listed; a question asked is held by the server and listed when the page opens again. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    /**
     * Starts the page through its own start method and builds it from the recorded intent. Each
     * call gives a new page that loads its questions again.
     */
    QuestionActivity open(Activity host, BeanGame game) {
        QuestionActivity.start(host, game);
        return Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anAskedQuestionIsListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Asking needs a signed-in user, and the stored question must carry that user's id.
        Await.signIn("player01", "secret01");
        BeanGame game = new BeanGame();
        game.setId("1");
        game.setTitle("仙侠奇缘");
        QuestionActivity page = open(host, game);
        assertTrue(TradeScreens.waitForText(page, "新手先练什么职业？").toString().contains("新手先练什么职业？"));

        JsonArray questions = server.data.getAsJsonArray("questions");
        // The size is taken before asking, so the wait below detects exactly one new entry.
        int before = questions.size();
        Await.tap(page.findViewById(R.id.tvAsk));
        // The ask dialog appears after the tap, and its etContent and tvSend are looked up on the
        // latest dialog.
        TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.etContent).setText("哪个副本掉落最好？");
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSend));

        // Polls the server's live array, so the check passes only once the send request has been
        // handled.
        assertTrue(TradeScreens.waitUntil(() -> questions.size() == before + 1));
        // A new question is appended, so the last entry is the one just asked.
        JsonObject asked = questions.get(questions.size() - 1).getAsJsonObject();
        assertEquals("哪个副本掉落最好？", asked.get("content").getAsString());
        // user_id must be the signed-in player's id, which is 10001 in the server data.
        assertEquals("10001", asked.get("user_id").getAsString());

        // A fresh page for the same game shows that the question comes back from the server, not
        // just from the first page's memory.
        QuestionActivity again = open(host, game);
        assertTrue(TradeScreens.waitForText(again, "哪个副本掉落最好？").toString().contains("哪个副本掉落最好？"));
    }
}
