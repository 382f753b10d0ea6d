package com.a3733.gamebox.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.account.UserSession;
import bus.RxBus;
import io.reactivex.subjects.PublishSubject;
import server.StandInServer;

/** WeChat answers the login page's sign-in request: the code it returns logs the WeChat-bound user in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    StandInServer server;

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void wechatCodeLogsTheBoundUserIn() throws Exception {
        server = com.a3733.gamebox.ui.account.Await.startServer();
        // Login pages of earlier tests (never destroyed) still listen on the app-wide bus and would spend the one-time
        // code first: a fresh bus leaves this test's page the only listener.
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getInstance(), PublishSubject.create().toSerialized());
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();

        // WeChat's reply, as the OpenSDK sends it to the app's .wxapi.WXEntryActivity.
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-player02";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();

        for (int i = 0; i < 500 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("player02", UserSession.getInstance().getCurrentUser().getUsername());
    }
}
