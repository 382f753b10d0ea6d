/*
 * Sends game feedback through UserFeedbackActivity against a server set up for each test. The
 * screen is built with a game id and name, a problem kind loaded from the server is tapped, and a
 * description and contact are typed. After submit finishes the screen, the first stored report
 * must carry the id, the kind and the description.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Feedback on a game: the server's problem kinds are offered; the chosen one and the text reach the server. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackActivityTest {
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
    public void feedbackIsSent() throws Exception {
        // No sign-in here; the game id and name reach the screen only as intent extras.
        Intent intent = new Intent().putExtra(UserFeedbackActivity.EXTRA_GAME_ID, "1001")
                .putExtra(UserFeedbackActivity.EXTRA_GAME_NAME, "仙剑奇缘");
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class, intent).setup().get();
        View root = feedback.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "闪退卡顿") != null);
        // The kind is chosen by tapping its text, which must first arrive from the server.
        Await.tap(Await.withText(root, "闪退卡顿"));
        ((EditText) feedback.findViewById(R.id.etProblemDesc)).setText("进入第二关就闪退");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("13800000009");
        Await.tap(feedback.findViewById(R.id.tvSubmit));

        Await.until(feedback::isFinishing);
        // Index 0 is read as the report this submit made. Its gameId, reportCate and content must
        // equal the extra, the tapped kind and the typed description.
        JsonObject report = server.data.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("1001", report.get("gameId").getAsString());
        assertEquals("闪退卡顿", report.get("reportCate").getAsString());
        assertEquals("进入第二关就闪退", report.get("content").getAsString());
    }
}
