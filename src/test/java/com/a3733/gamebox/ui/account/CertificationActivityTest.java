/*
 * Certifies a signed-in user by real name and ID number, then reopens the screen to check it shows
 * the certified state. The flow waits for the result dialog with the success text, confirms it,
 * and checks that the server stored auth_status 2 and the name in the user's ex object. A second
 * screen, built after the first has finished, must show the certified label on its button and the
 * saved ID number.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Real-name certification by name and ID number: the server's answer is shown, and a new visit shows the form locked as certified. */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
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
    public void nameAndIdNumberCertifyTheUser() throws Exception {
        Await.signIn("player01", "secret01");
        CertificationActivity certify = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // Runs a second of main-looper work so the screen's startup answers are handled before the
        // fields are filled.
        Await.settle();
        ((EditText) certify.findViewById(R.id.etRealName)).setText("张三");
        ((EditText) certify.findViewById(R.id.etIdCard)).setText("110101199001011234");
        Await.tap(certify.findViewById(R.id.btnOk));

        // The condition checks that a dialog exists, that it is showing and that it holds the
        // success text, since any of these can be false while the answer is in flight.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证成功") != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        Await.tap(Await.withText(answer.getWindow().getDecorView(), certify.getString(R.string.account_confirm)));
        Await.until(certify::isFinishing);
        JsonObject ex = server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("ex");
        assertEquals(2, ex.get("auth_status").getAsInt());
        assertEquals("张三", ex.get("real_name").getAsString());

        // Built fresh, so its state comes only from what it loads and not from the finished
        // screen.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TextView button = again.findViewById(R.id.btnOk);
        // The button's label changes only once the status has loaded, so the test waits for it
        // rather than reading it at once.
        Await.until(() -> again.getString(R.string.certified).equals(button.getText().toString()));
        assertEquals("110101199001011234", ((EditText) again.findViewById(R.id.etIdCard)).getText().toString());
    }
}
