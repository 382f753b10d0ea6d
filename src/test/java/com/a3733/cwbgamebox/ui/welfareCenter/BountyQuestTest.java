/*
 * Seeds the welfare center with a bounty module and runs the take-and-hand-in cycle through
 * MainActivity's welfare tab. Results are read from the server JSON: a new record for user 10001,
 * the task's residue, the record's status and the first user's gold. A second test shows the
 * not-installed notice through CommentManager and taps its confirm button. It then follows the
 * resulting intent to BtGameDetailActivity, where a download for game 2 is expected to be
 * registered once storage and Wi-Fi have been faked.
 */
package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.util.CommentManager;

import server.StandInServer;

/**
 * A bounty task in the welfare tab: taking it gives the user a record of it on the server and the button turns to
 * hand it in; handing it in marks it done and adds its gold.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyQuestTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        // Download tasks live in a singleton, so they are cleared before the server stops to keep
        // one test's download out of the next.
        GameDownloadHelper.getInstance().clearTasks(false);
        Await.stop(server);
    }

    @Test
    public void takingAndHandingInATaskGivesItsGold() throws Exception {
        // deepCopy keeps the added detail off the bounty_tasks entry, whose residue is read from
        // the server later.
        JsonObject task = server.data.getAsJsonArray("bounty_tasks").get(0).getAsJsonObject().deepCopy();
        task.add("detail", server.data.getAsJsonArray("games").get(1));
        JsonObject module = new JsonObject();
        // view_type 46 is the module type the welfare tab shows as bounty tasks; set(1, …)
        // replaces the second entry, so welfare_center must already hold at least two.
        module.addProperty("view_type", 46);
        module.add("bounty_task_list", new JsonArray());
        module.getAsJsonArray("bounty_task_list").add(task);
        server.data.getAsJsonArray("welfare_center").set(1, module);
        Await.signIn("player01", "secret01");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.tap(main.findViewById(R.id.tab_view_fuli));
        // waitForText returns the texts on screen once the label appears, so the requirement line
        // is checked from that same snapshot.
        assertTrue(TradeScreens.waitForText(main, "领取任务").contains("任务要求：角色等级达到30级"));
        View take = TradeScreens.findText(main.getWindow().getDecorView(), "领取任务");
        Await.tap(take);

        JsonArray records = server.data.getAsJsonArray("bounty_records");
        // The take request is asynchronous; exactly one record is expected once it lands.
        assertTrue(TradeScreens.waitUntil(() -> records.size() == 1));
        assertEquals("10001", records.get(0).getAsJsonObject().get("user_id").getAsString());
        // The server lowers residue on the stored task when one is taken; 4 is the count expected
        // afterwards.
        assertEquals(4, server.data.getAsJsonArray("bounty_tasks").get(0).getAsJsonObject().get("residue").getAsInt());
        TradeScreens.waitForText(main, "提交任务");
        Await.tap(TradeScreens.findText(main.getWindow().getDecorView(), "提交任务"));

        // Status 2 is the value the record is expected to hold after hand-in.
        assertTrue(TradeScreens.waitUntil(() -> records.get(0).getAsJsonObject().get("status").getAsInt() == 2));
        // 170 is the first user's gold expected once the task's reward has been added.
        assertEquals(170, server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());
        assertTrue(TradeScreens.waitForText(main, "已完成").contains("已完成"));
    }

    @Test
    public void downloadButtonOfANotInstalledNoticeDownloadsTheGame() throws Exception {
        // Storage is mounted and a connected Wi-Fi network is set so the download has somewhere to
        // go and a network to use.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The second game in the data, which the download is later checked under as id "2".
        BeanGame game = new Gson().fromJson(server.data.getAsJsonArray("games").get(1), BeanGame.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentManager.getInstance().showDialog(host, game, 1, "请先下载游戏", null,
                R.drawable.shape_gradient_0fb089_5be06f_co29, null);
        // The dialog's confirm button is tapped directly, since showDialog only puts the notice on
        // screen.
        Await.tap(((CommonDialog) ShadowDialog.getLatestDialog()).btnOk);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the download button opened nothing", next);
        BtGameDetailActivity page = Robolectric.buildActivity(BtGameDetailActivity.class, next).setup().get();
        // Waits until the detail page holds the game with its download address before asking the
        // helper for a task.
        Await.until(() -> page.downloadButton.game != null && page.downloadButton.game.getDownA() != null);
        assertTrue(TradeScreens.waitUntil(() -> GameDownloadHelper.getInstance().getDownloadInfo("2") != null));
    }
}
