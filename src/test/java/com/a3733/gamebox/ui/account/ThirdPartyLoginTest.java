package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.a3733.cwbgamebox.ui.login.HwLoginActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.account.IndexConfig;
import app.account.UserSession;
import app.util.SharePlatformConfig;
import server.StandInServer;

/**
 * Logins that need an outside party here unavailable: one-key login (no carrier: the stand-in answers unavailable)
 * falls back to the SMS login screen, and QQ login (its row shown as the start config names the platforms) shows the
 * server's QQ page, which says QQ can't be had.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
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
    public void oneKeyLoginFallsBackToTheLoginScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.getInstance().logout(host, null);
        LoginActivity.lastOneKeyLoginTime = 0;
        LoginActivity.startForResult(host);
        Await.settle();

        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1001, next.requestCode);
        String screen = next.intent.getComponent().getClassName();
        assertTrue(screen, screen.equals(LoginVerifyCodeActivity.class.getName()) || screen.equals(HwLoginActivity.class.getName()));
    }

    @Test
    public void qqLoginShowsTheServersQqPage() throws Exception {
        // The start config (as the launcher loads it) names the WeChat and QQ apps: the SMS login shows their row.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IndexConfig.getInstance().loadIndex(host, false, "", null);
        Await.until(() -> !SharePlatformConfig.getInstance().getQqAppId().isEmpty());
        assertEquals("wx5a1c0e2f7b3d9a64", SharePlatformConfig.getInstance().getWxAppId());
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutTPLogin).getVisibility());
        Await.tap(login.findViewById(R.id.btnTPLoginQQ));
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        String shown = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("QQ登录暂不可用"));
    }
}
