package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** An H5 game's page: its start button opens the H5 game screen, which loads the game's URL from the server. */
@RunWith(RobolectricTestRunner.class)
public class H5GamePipActivityTest {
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
    public void h5StartButtonOpensTheGamesUrl() throws Exception {
        String url = server.baseUrl() + "h5/game/play?id=1001";
        for (JsonElement game : server.data.getAsJsonArray("games")) {
            if ("1001".equals(game.getAsJsonObject().get("id").getAsString())) {
                game.getAsJsonObject().addProperty("h5Url", url);
                game.getAsJsonObject().addProperty("down_a", server.baseUrl() + "down/1001.apk");
            }
        }
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // the page first shows the game its intent carries; the server's detail brings the H5 address, then its key
        Await.until(() -> detail.game != null && detail.game.getH5Url() != null
                && detail.findViewById(R.id.btnH5Start).isShown());

        Await.tap(detail.findViewById(R.id.btnH5Start));
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(H5GamePipActivity.class.getName(), next.getComponent().getClassName());
        H5GamePipActivity pip = Robolectric.buildActivity(H5GamePipActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) pip.webView).getLastLoadedUrl());
        assertEquals("仙剑奇缘", pip.title);
    }
}
