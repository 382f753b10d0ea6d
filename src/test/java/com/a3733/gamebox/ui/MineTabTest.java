package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.account.UserSession;
import server.StandInServer;

/**
 * The Mine tab of the main screen: signed out, its login entry, where a new phone signs up (its coins shown: none yet);
 * the signed-in user, the games it plays, the server's function groups (a row opens its screen: my recommendations), the
 * message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** The row a finger on the words lands on: the nearest view that takes taps. */
    static View tappedAt(View words) {
        View view = words;
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void signedOutOffersTheLoginThenShowsTheUserAndFunctionsAndOpensTheReadMessages() throws Exception {
        UserSession.getInstance().logout(Robolectric.buildActivity(Activity.class).setup().get(), null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Await.tap(main.findViewById(R.id.tab_view_mine));
        View minePage = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            minePage = page instanceof MainMySelfFragment ? page.getView() : minePage;
        }
        View login = Await.withText(minePage, "登录/注册");
        assertNotNull(Await.texts(minePage).toString(), login);
        assertTrue(Await.texts(minePage).toString(), Await.texts(minePage).contains(main.getString(R.string.please_log_in_and_check)));
        Await.tap(tappedAt(login));
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginVerifyCodeActivity.class.getName(), sms.getComponent().getClassName());

        // A new phone signs up there by its code, over the main screen, which then comes back.
        screen.pause();
        LoginVerifyCodeActivity code = Robolectric.buildActivity(LoginVerifyCodeActivity.class, sms).setup().get();
        ((EditText) code.findViewById(R.id.etPhone)).setText("13900000007");
        Await.tap(code.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13900000007"));
        ((EditText) code.findViewById(R.id.etSecurityCode)).setText(server.data.getAsJsonObject("codes")
                .getAsJsonObject("13900000007").get("code").getAsString());
        ((CheckBox) code.findViewById(R.id.cbCheck)).setChecked(true);
        // The tab asks for the user's info, and once it has it, for the balance: each info answer (it stores the
        // user it names) is in before another user signs in.
        StandInServer.Endpoint info = StandInServer.ENDPOINTS.get("api/user/info");
        StandInServer.Endpoint balance = StandInServer.ENDPOINTS.get("api/user/balance");
        AtomicInteger infos = new AtomicInteger();
        AtomicInteger balances = new AtomicInteger();
        StandInServer.ENDPOINTS.put("api/user/info", request -> {
            infos.incrementAndGet();
            return info.answer(request);
        });
        StandInServer.ENDPOINTS.put("api/user/balance", request -> {
            balances.incrementAndGet();
            return balance.answer(request);
        });
        List<String> texts;
        try {
            Await.tap(code.findViewById(R.id.btnLogin));
            Await.until(code::isFinishing);
            screen.resume();
            texts = TradeScreens.waitForText(main, "13900000007");
            Await.until(() -> infos.get() > 0 && balances.get() >= infos.get());
        } finally {
            StandInServer.ENDPOINTS.put("api/user/info", info);
            StandInServer.ENDPOINTS.put("api/user/balance", balance);
        }
        assertTrue(texts.toString(), texts.contains("13900000007"));
        assertEquals("0", ((TextView) minePage.findViewById(R.id.tvPtbNum)).getText().toString());

        // Then another user signs in on the login screen over the main screen.
        screen.pause();
        Await.signIn("player01", "secret01");
        screen.resume();
        texts = TradeScreens.waitForText(main, "玩家01");
        assertTrue(texts.toString(), texts.contains("玩家01") && texts.contains("我的发布") && texts.contains("联系客服"));
        // The games row (常玩) lists the game player01 plays, not the ask to sign in.
        View games = minePage.findViewById(R.id.layoutContainer);
        Await.until(() -> Await.texts(games).contains("仙剑奇缘"));
        assertTrue(Await.texts(minePage).toString(), !Await.texts(minePage).contains(main.getString(R.string.please_log_in_and_check)));
        Await.tap(tappedAt(Await.withText(minePage, main.getString(R.string.sign_in))));
        assertEquals(ClockInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The row as it stands once what the page has due within the tap's wait has run (a refresh rebinds the rows).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Await.tap(TradeScreens.findText(main.getWindow().getDecorView(), "我的发布"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyRecommendListActivity.class.getName(), next.getComponent().getClassName());
        MyRecommendListActivity mine = Robolectric.buildActivity(MyRecommendListActivity.class, next).setup().get();
        texts = TradeScreens.waitForText(mine, "强烈推荐仙剑奇缘，剧情满分");
        assertTrue(texts.toString(), texts.contains("强烈推荐仙剑奇缘，剧情满分"));

        Await.tap(minePage.findViewById(R.id.ivMessageCenter));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        texts = TradeScreens.waitForText(messages, "签到提醒");
        assertTrue(texts.toString(), texts.contains("欢迎加入"));
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        Await.until(() -> user.has("message_read_time"));
    }
}
