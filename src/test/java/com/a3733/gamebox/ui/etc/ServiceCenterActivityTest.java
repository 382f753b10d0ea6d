/*
 * Checks that Mine grid function 11 routes to ServiceCenterActivity and that the page it loads is
 * the server's service page. A server is started before each test and stopped after it, so the
 * expected URL and page content come from that run's server. The test drives the router from a
 * plain host activity and builds the started activity from the captured intent. It then reads the
 * WebView's last loaded URL through its Robolectric shadow and fetches that same URL with a plain
 * HTTP client to check the page body.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.util.ActivityRouter;
import server.StandInServer;

/** The Mine grid's service item (11) opens the service centre, which loads the server's service page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterActivityTest {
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
    public void serviceItemLoadsTheServicePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(11));
        // getNextStartedActivity pops the intent the router started; if nothing was started it is
        // null, and the next line then fails with a NullPointerException rather than an assertion.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceCenterActivity.class.getName(), started.getComponent().getClassName());
        ServiceCenterActivity page = Robolectric.buildActivity(ServiceCenterActivity.class, started).setup().get();

        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "#/kefu", url);
        // Robolectric's WebView records the loaded URL without rendering it, so the body is
        // fetched separately to check what the page serves.
        String html = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(html.contains("客服QQ：800012345"));
    }
}
