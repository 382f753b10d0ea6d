/*
 * Clears the push client singleton once for the class and starts a push server in the test,
 * stopping it after each test. The dispatcher gets a handler that queues each delivery. Sending
 * the XMPushService intent starts the client, and the test waits for it to connect before pushing
 * the same message id twice, expecting exactly one delivery.
 */
package push.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.push.service.XMPushService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.connection.MessageDispatcher;
import server.PushServer;

/** The push client, started the way XmsfMessengerClient starts it, receives a notification from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest {
    PushServer server;

    /** The push client is a process-wide singleton: made anew, as at a process start. */
    @BeforeClass
    public static void freshClient() {
        // Runs once, before any test in the class, so getInstance builds a new client.
        XmsfMessengerClient.sInstance = null;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void notificationFromServerIsHandedToTheDispatcherOnce() throws Exception {
        server = PushServer.start();
        Application app = RuntimeEnvironment.getApplication();
        BlockingQueue<String> delivered = new LinkedBlockingQueue<>();
        // The handler queues "packageName content"; the app id "app1" matches the pushes below.
        MessageDispatcher.getInstance(app).configure("app1", "token", 1,
                (context, packageName, appId, content) -> delivered.add(packageName + " " + content));

        assertTrue(XmsfMessengerClient.getInstance(app).sendIntent(new Intent(app, XMPushService.class)));
        // Runs work that sendIntent posted to the main looper, so the client can start connecting.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 5000 ms for the client to connect.
        assertTrue(server.awaitClient(5000));

        server.push(app.getPackageName(), "app1", "m1", "{\"tuiType\":\"1\",\"tuiId\":\"7\"}");
        // Same message id "m1" as the push above, so this one is a duplicate.
        server.push(app.getPackageName(), "app1", "m1", "{\"tuiType\":\"1\",\"tuiId\":\"7\"}");
        assertEquals(app.getPackageName() + " {\"tuiType\":\"1\",\"tuiId\":\"7\"}", delivered.poll(5, TimeUnit.SECONDS));
        // Nothing may arrive within 500 ms; a second delivery of the duplicate would fail here.
        assertEquals(null, delivered.poll(500, TimeUnit.MILLISECONDS));
    }
}
