package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import app.util.PushAdJumper;
import server.StandInServer;

/** A quick-login push (10) signs the user in by its token, then the stand-in login screen answers OK and closes. */
@RunWith(RobolectricTestRunner.class)
public class FakeLoginActivityTest {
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
    public void quickLoginPushSignsInAndAnswersOk() throws Exception {
        server.data.getAsJsonObject("tokens").addProperty("quick", "10001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanPushAd push = new BeanPushAd();
        push.setTuiType("10");
        push.setUrl("quick");
        PushAdJumper.goJumpByFlag(host, push, null, null, null, null, false);
        Await.until(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FakeLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10001", UserSession.getInstance().getCurrentUser().getUserId());
        FakeLoginActivity fake = Robolectric.buildActivity(FakeLoginActivity.class, started).setup().get();
        assertTrue(fake.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fake).getResultCode());
    }
}
