package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a3733.cwbgamebox.ui.mine.BindEmailActivity;
import com.a3733.cwbgamebox.ui.mine.SetSecurityActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.IndexConfig;
import server.StandInServer;

/** Account safety, opened from the settings: bind an e-mail, set a security question, close the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    StandInServer server;
    JsonObject user;

    /** A user with a phone and no e-mail, signed in. */
    @Before
    public void signIn() throws Exception {
        server = Await.startServer();
        user = JsonParser.parseString("{user_id:'10004',username:'player04',password:'secret04',nickname:'玩家04',"
                + "mobile:'13900000004',email:''}").getAsJsonObject();
        server.data.getAsJsonArray("users").add(user);
        Await.signIn("player04", "secret04");
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** Settings, then its account-safety row, then the row of the safety page. */
    Intent openFromAccountSafety(int row) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(R.id.itemAccountSafe));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSafeActivity.class.getName(), next.getComponent().getClassName());
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, next).setup().get();
        Await.tap(safe.findViewById(row));
        return shadowOf(safe).getNextStartedActivity();
    }

    String codeSentTo(String address) throws InterruptedException {
        Await.until(() -> server.data.getAsJsonObject("codes").has(address));
        return server.data.getAsJsonObject("codes").getAsJsonObject(address).get("code").getAsString();
    }

    @Test
    public void bindsAnEmailWithTheMailedCode() throws Exception {
        // The safety page offers the email row when the server's start config says so.
        server.data.getAsJsonObject("index_extra").addProperty("access_adjust_io", true);
        IndexConfig.getInstance().loadIndex(Robolectric.buildActivity(Activity.class).setup().get(), false, "", null);
        Await.until(IndexConfig.getInstance()::isAccessAdjustIo);
        Intent next = openFromAccountSafety(R.id.itemBindEmail);
        assertEquals(BindEmailActivity.class.getName(), next.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindEmailActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.etEmail)).setText("player04@mail.example");
        Await.tap(bind.findViewById(R.id.btnGetCode));
        ((EditText) bind.findViewById(R.id.etCode)).setText(codeSentTo("player04@mail.example"));
        Await.tap(bind.findViewById(R.id.btn));
        assertTrue(TradeScreens.waitUntil(bind::isFinishing));
        assertEquals("player04@mail.example", user.get("email").getAsString());
    }

    @Test
    public void setsASecurityQuestion() throws Exception {
        server.data.getAsJsonObject("index_extra").add("question_list",
                JsonParser.parseString("[{id:'1',title:'您母亲的姓名是？'},{id:'2',title:'您的小学校名是？'}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IndexConfig.getInstance().loadIndex(host, false, "", null);
        Await.until(() -> IndexConfig.getInstance().getQuestionList() != null
                && IndexConfig.getInstance().getQuestionList().size() == 2);

        Intent next = openFromAccountSafety(R.id.itemSetSecurity);
        assertEquals(SetSecurityActivity.class.getName(), next.getComponent().getClassName());
        Activity security = Robolectric.buildActivity(SetSecurityActivity.class, next).setup().get();
        Await.tap(security.findViewById(R.id.miv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TradeScreens.waitForText(popup.getContentView(), "您的小学校名是？");
        Await.tap((View) TradeScreens.findText(popup.getContentView(), "您的小学校名是？").getParent());
        ((EditText) security.findViewById(R.id.etMyitbo)).setText("实验小学");
        Await.tap(security.findViewById(R.id.btnOk));
        Await.until(security::isFinishing);
        assertEquals("2", user.get("security_question").getAsString());
        assertEquals("实验小学", user.get("security_answer").getAsString());
    }

    @Test
    public void closesTheAccountWithThePhoneCode() throws Exception {
        Intent next = openFromAccountSafety(R.id.itemAccountLogout);
        assertEquals(CloseAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity close = Robolectric.buildActivity(CloseAccountActivity.class, next).setup().get();
        TextView tips = close.findViewById(R.id.tvTips);
        Await.until(() -> tips.getText().toString().startsWith("注销后"));
        Await.tap(close.findViewById(R.id.btnGetCode));
        ((EditText) close.findViewById(R.id.etSecurityCode)).setText(codeSentTo("13900000004"));
        Await.tap(close.findViewById(R.id.btnOk));
        Await.until(close::isFinishing);
        assertFalse(server.data.getAsJsonArray("users").contains(user));
        assertTrue(server.data.getAsJsonArray("users").size() > 0);
    }
}
