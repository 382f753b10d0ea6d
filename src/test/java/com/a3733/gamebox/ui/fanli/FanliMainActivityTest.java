/*
 * Walks a rebate application from the rebate main screen through the check screen and the submit
 * screen, then checks the rebate the server stored. A payment dated yesterday is first added to
 * the server data, so that picking that day makes the server report the amount. TradeScreens.open
 * is called after each tap that starts a screen, and TradeScreens.answer after each choice in a
 * chooser, so that the check screen receives the chosen game or account. A second test clears the
 * game search before the first search has answered and checks that the full list comes back.
 */
package com.a3733.gamebox.ui.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import server.StandInServer;
import util.ActivityLauncher;

/**
 * Rebates from the Mine page's grid: a rebate game, then on the check screen another game, the pay day (the server
 * tells what was paid), the small account, a QQ; the application then reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FanliMainActivityTest {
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
    public void aRebateAppliedThroughTheCheckScreen() throws Exception {
        // Taken from the machine's clock, yesterday stays inside the allowed week whatever day the
        // test runs.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonObject payment = new JsonObject(); // paid yesterday: the pay day may be at most a week back
        payment.addProperty("user_id", "10001");
        payment.addProperty("game_id", "1");
        payment.addProperty("date", yesterday.toString());
        payment.addProperty("amount", 45);
        // The payment belongs to user 10001, the account signed in below, and to game 1, the game
        // chosen later; its amount of 45 shows as 45.0 once that day is picked.
        server.data.getAsJsonArray("payments").add(payment);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // ActivityLauncher starts the rebate main screen from the host, and open then builds it
        // from that start.
        ActivityLauncher.start(host, FanliMainActivity.class);
        FanliMainActivity main = TradeScreens.open(host, FanliMainActivity.class);
        Await.tap(TradeScreens.row(main, "三国战记"));

        CheckRebateActivity check = TradeScreens.open(main, CheckRebateActivity.class);
        // The check screen starts with the game tapped on the main screen; the chooser replaces it
        // afterwards.
        assertEquals("三国战记", check.inputGame.getText());
        Await.tap(check.inputGame);
        ChooseGameActivity games = TradeScreens.open(check, ChooseGameActivity.class);
        Await.tap(TradeScreens.row(games, "仙侠奇缘"));
        TradeScreens.answer(check, games);
        assertEquals("仙侠奇缘", check.inputGame.getText());

        Await.tap(check.inputTime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the LocalDate month value is reduced by one.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        Await.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Submit is checked only after the day's amount, 45.0, has appeared on the check screen.
        assertTrue(TradeScreens.waitForText(check, "45.0").toString(), check.btnSubmit.isEnabled());

        Await.tap(check.inputGameXiaoHao);
        XiaoHaoAllPayerChooseAccountActivity accounts = TradeScreens.open(check, XiaoHaoAllPayerChooseAccountActivity.class);
        Await.tap(TradeScreens.row(accounts, "仙侠小号一"));
        TradeScreens.answer(check, accounts);
        assertEquals("仙侠小号一", check.inputGameXiaoHao.getText());
        check.inputQQ.etInput.setText("800012345");
        // Choosing the account sends another request for that day's payments, and submit is tapped
        // only after it finishes.
        assertTrue(TradeScreens.waitUntil(() -> !check.requesting)); // the day's payments asked again for the account
        Await.tap(check.btnSubmit);

        SubmitRebateActivity submit = TradeScreens.open(check, SubmitRebateActivity.class);
        ((InputLayout) submit.findViewById(R.id.inputRoleName)).etInput.setText("剑客");
        ((InputLayout) submit.findViewById(R.id.inputServer)).etInput.setText("双线1区");
        Await.tap(submit.findViewById(R.id.btnSubmit));
        // The stored rebate carries small account 501, chosen by its nickname, and the id of the
        // game chosen on the check screen.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("rebates").size() == 1));
        JsonObject rebate = server.data.getAsJsonArray("rebates").get(0).getAsJsonObject();
        assertEquals("501", rebate.get("xh_id").getAsString());
        assertEquals("1", rebate.get("game_id").getAsString());
    }

    @Test
    public void clearingTheSearchWhileItRunsListsAllGamesAgain() throws Exception {
        // ChooseGameActivity is built without an intent and first lists all games.
        ChooseGameActivity games = Robolectric.buildActivity(ChooseGameActivity.class).setup().get();
        TradeScreens.waitForText(games, "三国战记");
        EditText search = games.findViewById(R.id.etSearch);
        search.setText("仙侠");
        // Clearing the box right after typing races the pending search; the list must end with an
        // empty key, no load running and all games shown again.
        search.setText(""); // before the search for 仙侠 is answered
        assertTrue(TradeScreens.waitUntil(() -> "".equals(games.searchKey) && !games.loading));
        assertTrue(TradeScreens.waitForText(games, "三国战记").contains("三国战记"));
    }
}
