package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import api.GameApi;
import app.account.IndexConfig;
import app.api.HttpCallback;
import app.util.ActivityRouter;
import server.StandInServer;

/** Action 1015 opens the gold shop, which loads the shop page the server's index config names. */
@RunWith(RobolectricTestRunner.class)
public class GoldShopActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
        IndexConfig.getInstance().goldCoinCenter = null;
    }

    @After
    public void stop() {
        IndexConfig.getInstance().goldCoinCenter = null;
        Await.stop(server);
    }

    @Test
    public void shopActionLoadsTheConfiguredShop() throws Exception {
        String shopUrl = server.baseUrl() + "#/gold_shop";
        server.data.getAsJsonObject("index_extra").addProperty("gold_coin_center", shopUrl);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The start configuration, taken as the splash screen takes it.
        AtomicBoolean loaded = new AtomicBoolean();
        GameApi.getInstance().getIndexExtra(host, true, false, null, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onOk(JBeanIndexExtra answer) {
                IndexConfig.getInstance().applyData(host, answer.getData(), true);
                loaded.set(true);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
        Await.until(loaded::get);

        ActivityRouter.handleAction(host, new BeanAction(1015));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GoldShopActivity.class.getName(), started.getComponent().getClassName());
        GoldShopActivity shop = Robolectric.buildActivity(GoldShopActivity.class, started).setup().get();
        assertEquals(shopUrl, shadowOf((WebView) shop.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
