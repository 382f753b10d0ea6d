package push.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PushServer;
import server.StandInServer;

/**
 * The app's push service, started by the Application, connects to the push server; a game ad pushed while the
 * player is on the home screen reaches PushAdJumper, which opens that game's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAdTest {
    static PushServer push;

    /**
     * Before the Application is created, so the push service it starts connects to this server; the push client
     * (a process-wide singleton) is made anew, as at a process start.
     */
    @BeforeClass
    public static void startPushServer() throws Exception {
        push = PushServer.start();
        XmsfMessengerClient.sInstance = null;
    }

    @AfterClass
    public static void stopPushServer() throws Exception {
        push.stop();
    }

    @Test
    public void pushedGameAdOpensTheGamePageOverTheHomeScreen() throws Exception {
        StandInServer server = Await.startServer();
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            Await.until(() -> !push.clients.isEmpty());

            push.push(home.getPackageName(), home.getPackageName(), "ad-home-1",
                    "{\"tui_type\":\"1\",\"tui_type_id\":\"7\",\"tui_cate\":\"41\"}");
            Intent[] opened = new Intent[1];
            Await.until(() -> {
                for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                    if (GameDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                        opened[0] = next;
                    }
                }
                return opened[0] != null;
            });
            assertEquals("7", ((BeanGame) opened[0].getSerializableExtra("item")).getId());
        } finally {
            Await.stop(server);
        }
    }
}
