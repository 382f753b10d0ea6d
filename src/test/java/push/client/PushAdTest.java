package push.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xiaomi.push.service.XMPushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PushServer;

/** A push ad from the push server reaches PushAdJumper, which opens the game it names over the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class PushAdTest {
    PushServer server;

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void pushedGameAdOpensTheGamePage() throws Exception {
        server = PushServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();

        XMPushService service = Robolectric.setupService(XMPushService.class);
        Intent start = new Intent(app, XMPushService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XMPushService.class),
                service.onBind(start));
        assertTrue(XmsfMessengerClient.getInstance(app).sendIntent(start));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.awaitClient(5000));

        server.push(app.getPackageName(), app.getPackageName(), "ad1",
                "{\"tui_type\":\"1\",\"tui_type_id\":\"7\",\"tui_cate\":\"41\"}");
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(front).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", ((BeanGame) opened.getSerializableExtra("item")).getId());
    }
}
