/*
 * Drives the transfer application form against a local server. A host activity starts the submit
 * screen through its static starter, and the test rebuilds that screen from the intent the host
 * recorded. It then fills six input fields and taps submit. Finally it polls until the server's
 * "transfer_records" array has grown by one and the screen has set RESULT_OK, and reads the newest
 * record. The server is started before and stopped after each test, so it lives for one test only.
 */
package com.a3733.gamebox.ui.zhuanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.InputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Game transfer: the form of a chosen scheme filled and sent; the server holds the application and the screen answers it is sent. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanyouSubmitActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    /**
     * Writes into the EditText that the InputLayout with this id holds; the cast throws
     * ClassCastException if the id belongs to another view type.
     */
    static void fill(Activity page, int id, String text) {
        ((InputLayout) page.findViewById(id)).etInput.setText(text);
    }

    @Test
    public void aTransferApplicationIsHeld() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanGame game = new BeanGame();
        game.setId("2");
        game.setTitle("三国战记");
        // The rule is parsed from JSON that carries only its id, so every other field keeps Gson's
        // defaults.
        JBeanZhuanyouRule.DataBean.ListBean rule = new Gson().fromJson("{\"id\":\"1\"}", JBeanZhuanyouRule.DataBean.ListBean.class);
        ZhuanyouSubmitActivity.start(host, game, rule);
        // The starter opens the page for a result, so the intent is taken from the host's record
        // of activities started for a result; taking it also removes it from that record.
        ZhuanyouSubmitActivity page = Robolectric.buildActivity(ZhuanyouSubmitActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        fill(page, R.id.inputAccount, "player01");
        fill(page, R.id.inputGame, "三国战记");
        fill(page, R.id.inputServer, "一区");
        fill(page, R.id.inputRoleName, "赵云");
        fill(page, R.id.inputRoleId, "9001");
        fill(page, R.id.inputQQ, "10001");
        JsonArray records = server.data.getAsJsonArray("transfer_records");
        // The count is taken before the tap, so the check below asks for exactly one new record
        // rather than a fixed size.
        int before = records.size();
        Await.tap(page.findViewById(R.id.tvSubmit));

        // Both conditions are polled together because the request is asynchronous; with 3 stored
        // records beforehand, the wait ends once there are 4 and the result code is set.
        assertTrue(TradeScreens.waitUntil(() -> records.size() == before + 1 && shadowOf(page).getResultCode() == Activity.RESULT_OK));
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();
        // The mem_id checked is the value typed into the QQ field, "10001", not the account name.
        assertEquals("10001", record.get("mem_id").getAsString());
        assertEquals("赵云", record.get("game_role_name").getAsString());
    }
}
