/*
 * Forces the SDK level to Android 12 and builds the bar on a host activity so that it registers
 * its receivers. It then plants a callback on the static OpenSdkLoginReceiver.asyncResult and
 * hands a login-result intent directly to every registered receiver whose action and permission
 * match. It checks that the pay open id reaches the callback, and restoreSdk puts the runner's
 * level back after each test.
 */
package com.tencent.qqminisdk.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqminisdk.manager.QQMiniGameManager;
import com.tencent.qqminisdk.receiver.OpenSdkLoginReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The mini game's bar on Android 12: the box's login result (QQMiniGameManager.sendLoginResult) answers the mini game's
 * waiting login request. The result is handed to each receiver the box's broadcast would reach (the test class path
 * lacks what Robolectric's own delivery needs).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomNavigationBarTest {
    /**
     * Read when the test instance is built, before the test changes it, so restoreSdk has the
     * runner's own level to put back.
     */
    final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        // Without this, the forced level would stay in the static field for the tests that run
        // after this one.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void loginResultAnswersTheWaitingMiniGame() {
        // Set before the bar is built, so any version check made while it is built or registering
        // sees Android 12.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The instance is not kept; the test relies only on the receivers it leaves registered on
        // the application.
        new CustomNavigationBar(host);
        // A one-element array lets the lambda hand the result out, since a local captured by a
        // lambda must be effectively final.
        JSONObject[] answer = new JSONObject[1];
        // The field is static, so this replaces any callback set before it.
        OpenSdkLoginReceiver.asyncResult = (ok, result) -> answer[0] = result;

        OpenSdkLoginInfo info = new OpenSdkLoginInfo();
        info.setPayOpenId("openid-10001");
        // The "content" extra carries the login info as a JSON string, under the same action the
        // manager broadcasts on.
        Intent result = new Intent(QQMiniGameManager.ACTION_QQ_MINI_GAME_LOGIN)
                .putExtra("content", info.toLoginInfoJson().toString());
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            // This follows broadcast rules: the action must match, and a receiver registered with
            // a permission only gets the intent if the app's own package holds that permission. A
            // receiver with no permission always gets it.
            if (receiver.intentFilter.matchAction(result.getAction()) && (receiver.broadcastPermission == null
                    || app.getPackageManager().checkPermission(receiver.broadcastPermission, app.getPackageName())
                    == PackageManager.PERMISSION_GRANTED)) {
                // Called on the test thread, so whatever the receiver does synchronously is done
                // before the assertion.
                receiver.broadcastReceiver.onReceive(app, result);
            }
        }
        // The id set through setPayOpenId comes back under the key "payOpenId". If no receiver
        // answered, answer[0] is null and this line throws.
        assertEquals("openid-10001", answer[0].optString("payOpenId"));
    }
}
