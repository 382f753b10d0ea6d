package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

/** "Log in with the box" for an outside game (its deep link): once allowed, the game's package gets the user's token by broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {
    /**
     * The test server is replaced for each test. Its data JSON holds the users, issued tokens and
     * sent codes, and the assertions read it directly.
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
    public void allowedGameGetsTheToken() throws Exception {
        Await.signIn("player01", "secret01");
        // The query's action and packageName become the answer broadcast's action and target
        // package, as checked below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "a3733://authorization?action=com.example.game.AUTH&packageName=com.example.game&gameName=%E4%BB%99%E5%89%91"));
        AuthorizationActivity authorize = Robolectric.buildActivity(AuthorizationActivity.class, link).setup().get();
        assertEquals("玩家01", ((TextView) authorize.findViewById(R.id.tvName)).getText().toString());
        Await.tap(authorize.findViewById(R.id.tvBtn));

        assertTrue(authorize.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is examined, because the list holds every broadcast sent
        // in this test's application.
        Intent answer = sent.get(sent.size() - 1);
        assertEquals("com.example.game.AUTH", answer.getAction());
        assertEquals("com.example.game", answer.getPackage());
        // The token is a key in the server's tokens map, and its value is a user id, so "10001"
        // ties it to player01's account.
        assertEquals("10001", server.data.getAsJsonObject("tokens").get(answer.getStringExtra("token")).getAsString());
    }
}
