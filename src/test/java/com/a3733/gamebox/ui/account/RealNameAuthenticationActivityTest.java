/*
 * Plays the deep link that a game would send to RealNameAuthenticationActivity. That activity is
 * expected to start CertificationActivity for a result. The test enters a name and an ID number
 * there, confirms the success dialog and then hands RESULT_OK back to the bridge by hand. The
 * bridge must then finish and send a broadcast to the game's package, using the action named in
 * the link, with the status and the values that were entered.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;

/**
 * Real-name check for an outside game (its deep link): an uncertified user is sent to certification, and once certified
 * as a minor the game's package gets status 4 with the name and ID number by broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationActivityTest {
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
    public void certifiedMinorIsReportedToTheGame() throws Exception {
        Await.signIn("player01", "secret01");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "a3733://real_name_authentication?action=com.example.game.REAL_NAME&packageName=com.example.game"));
        RealNameAuthenticationActivity bridge = Robolectric.buildActivity(RealNameAuthenticationActivity.class, link).setup().get();
        // Certification may be started only after the bridge's own checks, so the test waits for
        // the started-for-result intent before taking it.
        Await.until(() -> shadowOf(bridge).peekNextStartedActivityForResult() != null);
        Intent toCertify = shadowOf(bridge).getNextStartedActivityForResult().intent;
        assertEquals(CertificationActivity.class.getName(), toCertify.getComponent().getClassName());

        CertificationActivity certify = Robolectric.buildActivity(CertificationActivity.class, toCertify).setup().get();
        // Lets the certification screen's start-up work settle before the fields are typed into.
        Await.settle();
        ((EditText) certify.findViewById(R.id.etRealName)).setText("李四");
        ((EditText) certify.findViewById(R.id.etIdCard)).setText("110101201501011234");
        Await.tap(certify.findViewById(R.id.btnOk));
        // Success is judged by the dialog's text. The confirm button is then found by the app's
        // own account_confirm string, so the tap matches its label.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证成功") != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        Await.tap(Await.withText(answer.getWindow().getDecorView(), certify.getString(R.string.account_confirm)));
        Await.until(certify::isFinishing);

        // Robolectric does not pass results between activities here, so this feeds the
        // certification result to the bridge, matched by the intent it started.
        shadowOf(bridge).receiveResult(toCertify, Activity.RESULT_OK, null);
        Await.until(bridge::isFinishing);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The application's last broadcast is taken as the bridge's answer to the game.
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.example.game.REAL_NAME", result.getAction());
        assertEquals("com.example.game", result.getPackage());
        assertEquals(4, result.getIntExtra("auth_status", 0));
        assertEquals("李四", result.getStringExtra("rn"));
        assertEquals("110101201501011234", result.getStringExtra("ic"));
    }
}
