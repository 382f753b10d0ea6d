/*
 * Follows action code 29 through ActivityRouter to the device list, then into CloudPlayActivity
 * with the chosen device's id, and checks how the page reacts to the cloud-phone SDK. Each hop is
 * made by hand: the intent recorded by the previous screen is taken with getNextStartedActivity
 * and built with Robolectric. The two later tests reach the failed-connection state through
 * openFailedStream. They then drive the page by calling the SDK listener, read by reflection from
 * AppInfoManager's static callback field, as a stream would.
 */
package com.a3733.cwbgamebox.ui.mine.cloudOnHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ActivityRouter;
import cloud.AppInfoManager;
import server.StandInServer;

/**
 * Cloud play (action 29): the user's cloud devices are listed; opening one gets its stream login from the server
 * and hands it to the cloud-phone SDK, whose stand-in has no service, so the page tells that it could not connect.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlayActivityTest {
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
    public void deviceStreamStartsThroughTheSdk() throws Exception {
        // The device list is fetched for the signed-in user, so sign-in comes before routing.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(29);
        // handleAction only records an intent on host; the next line turns that intent into the
        // device list screen.
        ActivityRouter.handleAction(host, action);
        CloudOnHookActivity devices = Robolectric.buildActivity(CloudOnHookActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The list loads asynchronously, so the test waits for the device's title before looking
        // up its row to tap.
        TradeScreens.waitForText(devices, "云手机一号");
        Await.tap(TradeScreens.findText(devices.getWindow().getDecorView(), "云手机一号"));

        Intent play = shadowOf(devices).getNextStartedActivity();
        assertEquals(CloudPlayActivity.class.getName(), play.getComponent().getClassName());
        // The device id travels as a string extra; 71 is the id expected for the tapped device.
        assertEquals("71", play.getStringExtra("id"));
        CloudPlayActivity page = Robolectric.buildActivity(CloudPlayActivity.class, play).setup().get();
        // Polls until a dialog exists and is showing, since getLatestDialog is null until the
        // page's connection attempt has been reported.
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "云手机服务暂不可用"));
    }

    @Test
    public void landscapeStreamTurnsThePageToLandscape() throws Exception {
        CloudPlayActivity page = openFailedStream();
        // Passes rotation value 1, which the page is expected to treat as landscape; the main
        // looper is then idled so any posted orientation change runs before the check.
        sdkCallback().onScreenRotation(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
    }

    @Test
    public void cancelOfTheLeaveQuestionStaysOnTheStream() throws Exception {
        CloudPlayActivity page = openFailedStream();
        // Action code 30 sent through the listener should make the page ask before leaving, with
        // the question awaited below.
        BeanAction welfare = new BeanAction();
        welfare.setActionCode(30);
        sdkCallback().onAction(welfare);
        assertTrue(TradeScreens.waitUntil(() -> Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否关闭当前挂机画面前往福利中心？\n此操作不会影响您的挂机进程") != null));
        Await.tap(Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        // Cancel must leave the page open, so isFinishing stays false.
        assertFalse(page.isFinishing());
    }

    /** The device page once the SDK stand-in has told that it could not connect (its first tip). */
    private CloudPlayActivity openFailedStream() throws Exception {
        // Same route as the first test, repeated so each caller starts with the failure dialog
        // already up.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(29);
        ActivityRouter.handleAction(host, action);
        CloudOnHookActivity devices = Robolectric.buildActivity(CloudOnHookActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(devices, "云手机一号");
        Await.tap(TradeScreens.findText(devices.getWindow().getDecorView(), "云手机一号"));
        CloudPlayActivity page = Robolectric.buildActivity(CloudPlayActivity.class,
                shadowOf(devices).getNextStartedActivity()).setup().get();
        // Waits for the specific failure text rather than any dialog, so the SDK's first report
        // has been handled before the callback is used.
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "云手机服务暂不可用") != null));
        return page;
    }

    /** The page's listener that the SDK stand-in holds, through which the stream reports. */
    private static AppInfoManager.Callback sdkCallback() throws Exception {
        // A static field read with get(null); it must be read after the page is set up, once the
        // page has handed its listener to AppInfoManager.
        java.lang.reflect.Field field = AppInfoManager.class.getDeclaredField("callback");
        field.setAccessible(true);
        return (AppInfoManager.Callback) field.get(null);
    }
}
