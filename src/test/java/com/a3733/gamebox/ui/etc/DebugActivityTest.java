package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import api.GameApi;
import app.api.HttpCallback;
import app.account.PreferenceStore;
import server.StandInServer;
import util.ActivityLauncher;

/** The debug screen (the Mine page's debug button): its customer-service switch, saved, goes with the app's next request. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    static final String PATH = "v2024/index/extra";
    StandInServer server;
    StandInServer.Endpoint indexExtra;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
        indexExtra = StandInServer.ENDPOINTS.get(PATH);
    }

    @After
    public void stop() {
        StandInServer.ENDPOINTS.put(PATH, indexExtra);
        PreferenceStore.getInstance().setDebugIsKefu("0");
        Await.stop(server);
    }

    @Test
    public void kefuSwitchGoesWithRequests() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        StandInServer.ENDPOINTS.put(PATH, request -> {
            sent.set(request.param("is_kefu"));
            return indexExtra.answer(request);
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.start(host, DebugActivity.class);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        ((CheckBox) debug.findViewById(R.id.cbKefu)).setChecked(true);
        Await.tap(debug.findViewById(R.id.btnSave));

        GameApi.getInstance().getIndexExtra(host, true, false, null, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onOk(JBeanIndexExtra answer) {
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
        Await.until(() -> sent.get() != null);
        assertEquals("1", sent.get());
    }
}
