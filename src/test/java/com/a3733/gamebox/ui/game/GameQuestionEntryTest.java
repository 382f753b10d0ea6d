/*
 * Builds the BT detail of game 1001 from the Intent GameDetailActivity.start records and waits
 * until the question entry has a click listener. It then taps the entry and reads the
 * QuestionActivity Intent. That Intent's game bean must carry the title the server supplied, which
 * ties the entry to the loaded detail.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.question.QuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A game page's Q&A entry: once the game's detail has come, a tap opens the game's questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class GameQuestionEntryTest {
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
    public void entryOpensTheGamesQuestions() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The entry's listener is polled for before tapping, because a tap on an entry without one
        // would start nothing.
        Await.until(() -> detail.gameQuestionLayout.hasOnClickListeners());

        Await.tap(detail.gameQuestionLayout);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        // The game goes across as a Serializable extra under QuestionActivity.BEAN_GAME.
        BeanGame game = (BeanGame) next.getSerializableExtra(QuestionActivity.BEAN_GAME);
        assertEquals("仙剑奇缘", game.getTitle());
    }
}
