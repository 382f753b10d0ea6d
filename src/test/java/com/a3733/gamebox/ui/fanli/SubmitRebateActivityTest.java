/*
 * Submits a rebate from a prepared BeanFanli and checks that the server keeps it and that the
 * my-rebates screen lists it. The bean carries the game, the small account, the pay day, the sum
 * and a contact, and the submit screen adds the role name and server name typed into its inputs.
 * After the tap, the test waits until the server holds exactly one rebate and the page is
 * finishing. It then opens MyFanliActivity from the same host.
 */
package com.a3733.gamebox.ui.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.InputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A rebate applied for (the day's payment in a game, checked and handed on): the server holds it and my rebates list it as pending. */
@RunWith(RobolectricTestRunner.class)
public class SubmitRebateActivityTest {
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
    public void anAppliedRebateIsListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanGame game = new BeanGame();
        game.setId("1");
        game.setTitle("仙侠奇缘");
        JBeanFanli.BeanFanli fanli = new JBeanFanli.BeanFanli();
        fanli.setGame(game);
        fanli.setXhId("501");
        fanli.setXiaoHaoNickName("仙侠小号一");
        fanli.setPayDate("2026-12-13");
        fanli.setSum("98");
        fanli.setContact("10001");
        // The page is built from the intent that SubmitRebateActivity.start sent from the host.
        SubmitRebateActivity.start(host, fanli);
        SubmitRebateActivity page = Robolectric.buildActivity(SubmitRebateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((InputLayout) page.findViewById(R.id.inputRoleName)).etInput.setText("剑客");
        ((InputLayout) page.findViewById(R.id.inputServer)).etInput.setText("双线1区");
        Await.tap(page.findViewById(R.id.btnSubmit));

        // Both conditions are polled together, because the save and the page closing need not
        // happen at the same moment.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("rebates").size() == 1 && page.isFinishing()));
        JsonObject rebate = server.data.getAsJsonArray("rebates").get(0).getAsJsonObject();
        // The small-account id set on the bean and the typed role name both reach the stored
        // rebate.
        assertEquals("501", rebate.get("xh_id").getAsString());
        assertEquals("剑客", rebate.get("game_role_name").getAsString());

        MyFanliActivity.start(host);
        MyFanliActivity mine = Robolectric.buildActivity(MyFanliActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The row is found by the pay day set on the bean, and the screen's text must also name
        // the game.
        assertTrue(TradeScreens.waitForText(mine, "2026-12-13").toString().contains("仙侠奇缘"));
    }
}
