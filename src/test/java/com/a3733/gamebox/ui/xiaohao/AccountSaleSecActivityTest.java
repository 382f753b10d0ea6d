/*
 * Covers the second step of a sale, where screenshots, a title and a password are filled in and
 * the seller notice is agreed. The test builds the form from the intent that
 * AccountSaleSecActivity.start produced, sends it, and reads the stored listing on the local
 * server. It then follows the form to MyTradeActivity and opens the public trade list to confirm
 * both show the new title.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.util.PushAdJumper;
import server.StandInServer;

/** The sell form: screenshots, title, the seller notice agreed; the server holds the listing, the trade list and my trades (sold) show it. */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleSecActivityTest {
    /**
     * A new server is started for each test and stopped after it; the test reads its data field to
     * see what the form sent.
     */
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
     * The form, the notice and the listing pages are checked in order, each using the state the
     * step before it left.
     */
    @Test
    public void aSalePutUpIsListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PushAdJumper.initPreferences(host); // what the launcher stores once the privacy terms are agreed (the device's uuid)
        Await.signIn("player01", "secret01");
        // The five strings are passed straight to the form's start method, so the account and its
        // details are already set before the form opens.
        AccountSaleSecActivity.start(host, "501", "双线1区", "剑客", "100", "1");
        // The form is built from the intent that start queued on the host, so it receives the same
        // extras a real launch would.
        AccountSaleSecActivity form = Robolectric.buildActivity(AccountSaleSecActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Each of the three files gets different content through its last byte, and the stored
        // listing must hold all three.
        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot", ".jpg");
            Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) i});
            form.selectedImages.add(new GalleryMagic.BeanImage(shot.getPath(), shot.getPath()));
        }
        ((EditText) form.findViewById(R.id.etGameTitle)).setText("仙侠小号一 低价出售");
        ((EditText) form.findViewById(R.id.etGamePassWord)).setText("pass501");
        // btnSale opens the seller notice dialog first; nothing is sent until that dialog is
        // confirmed.
        Await.tap(form.findViewById(R.id.btnSale));

        TradeSellToKnowDialog notice = (TradeSellToKnowDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.cbCheck)).setChecked(true);
        ((EditText) notice.findViewById(R.id.etSecurityCode)).setText("123456");
        Await.tap(notice.findViewById(R.id.tvSure));

        JsonArray trades = server.data.getAsJsonArray("trades");
        // The form opens My Trades only after the server has accepted the sale, so waiting for
        // that launch also waits for the stored trade.
        assertTrue(TradeScreens.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null));
        // The newest trade is the last entry in the array.
        JsonObject listed = trades.get(trades.size() - 1).getAsJsonObject();
        assertEquals("仙侠小号一 低价出售", listed.get("title").getAsString());
        assertEquals(3, listed.getAsJsonArray("images").size());
        assertEquals("pass501", listed.get("secret").getAsString());
        Intent myTrades = shadowOf(form).getNextStartedActivity();
        assertEquals(MyTradeActivity.class.getName(), myTrades.getComponent().getClassName());
        // My Trades is built from the form's own intent, so it opens on the view the form chose.
        MyTradeActivity mine = Robolectric.buildActivity(MyTradeActivity.class, myTrades).setup().get();
        assertTrue(TradeScreens.waitForText(mine, "仙侠小号一 低价出售").toString().contains("仙侠小号一 低价出售"));

        // The public trade list is opened separately to show that others can see the listing as
        // well.
        AccountTransactionActivity.start(host);
        Intent list = shadowOf(host).getNextStartedActivity();
        AccountTransactionActivity page = Robolectric.buildActivity(AccountTransactionActivity.class, list).setup().get();
        assertTrue(TradeScreens.waitForText(page, "仙侠小号一 低价出售").toString().contains("仙侠小号一 低价出售"));
    }
}
