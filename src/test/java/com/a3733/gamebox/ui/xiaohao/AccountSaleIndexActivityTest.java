/*
 * Walks a signed-in user through selling a small account, with each step driven by taps on real
 * activities against the local server from Await.startServer. The first test starts from the
 * manager's dialog, switches to another game, its platform and its account, fills the sale form,
 * and sends it to a designated player; it then reads the listing the server stored. The second
 * test checks that a price of only a point is refused before any screen opens. The third test
 * checks that rapid edits to the game search are searched by the last text typed.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageHomeActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.XiaoHaoManageDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.util.PushAdJumper;
import server.StandInServer;
import util.ClickUtil;

/**
 * Selling from the small-account manager: its dialog opens the sale index, where another game and its account are
 * chosen (an H5 game: and the role's platform); the sale form then goes to a designated player, whom the server checks; the listing names that player.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleIndexActivityTest {
    /**
     * Set fresh for each test by start and closed by stop; its data field is the JSON store the
     * assertions read back.
     */
    StandInServer server;

    /**
     * Runs before every test, so each test begins with the server's initial data rather than the
     * records an earlier test left.
     */
    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    /**
     * The steps depend on each other: each screen is opened from the one before, and each choice
     * must be answered back to the index before the next choice is made.
     */
    @Test
    public void sellToADesignatedPlayer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PushAdJumper.initPreferences(host);
        // Signs in before any screen opens, because the manager and the sale index load the
        // player's own accounts.
        Await.signIn("player01", "secret01");
        XiaoHaoManageHomeActivity.start(host);
        XiaoHaoManageHomeActivity manager = TradeScreens.open(host, XiaoHaoManageHomeActivity.class);
        Await.tap(TradeScreens.row(manager, "仙侠小号一"));
        // Tapping an account row shows the manage dialog; its transaction entry is what starts the
        // sale index for that account.
        XiaoHaoManageDialog dialog = (XiaoHaoManageDialog) ShadowDialog.getLatestDialog();
        Await.tap(dialog.findViewById(R.id.tvTransaction));

        AccountSaleIndexActivity index = TradeScreens.open(manager, AccountSaleIndexActivity.class);
        // The index opens with the account that was tapped already chosen.
        assertEquals("仙侠小号一", index.tvChooseXiaohao.getText().toString());
        Await.tap(index.findViewById(R.id.llChooseGame));
        AccountSaleChooseGameActivity games = TradeScreens.open(index, AccountSaleChooseGameActivity.class);
        Await.tap(TradeScreens.row(games, "三国战记"));
        TradeScreens.answer(index, games);
        // Picking a different game clears the chosen account, since the old account belongs to the
        // old game.
        assertEquals("", index.tvChooseXiaohao.getText().toString());
        Await.tap(index.llChooseGamePlayFrom); // an H5 game: the role's platform
        AccountSaleRolePlatformActivity platforms = TradeScreens.open(index, AccountSaleRolePlatformActivity.class);
        Await.tap(TradeScreens.row(platforms, "iOS"));
        // The platform picked here, iOS, is what the stored listing later carries as play_from
        // "2".
        TradeScreens.answer(index, platforms);

        Await.tap(index.findViewById(R.id.llChooseXiaohao));
        AccountSaleChooseXiaohaoActivity accounts = TradeScreens.open(index, AccountSaleChooseXiaohaoActivity.class);
        Await.tap(TradeScreens.row(accounts, "三国小号一"));
        // The account picker must finish before its result is answered back to the index;
        // otherwise the index would still show an empty account.
        assertTrue(TradeScreens.waitUntil(accounts::isFinishing));
        TradeScreens.answer(index, accounts);
        assertEquals("三国小号一", index.tvChooseXiaohao.getText().toString());
        // Fields are set directly rather than typed, so the area and price are in place before
        // btnNext is tapped.
        index.etGameArea.setText("双线2区");
        index.etPrice.setText("30");
        Await.tap(index.findViewById(R.id.btnNext));

        AccountSaleSecActivity form = TradeScreens.open(index, AccountSaleSecActivity.class);
        // Adds three small temp files straight to selectedImages, so the form has its screenshots
        // without going through a gallery picker.
        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot", ".jpg");
            Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) i});
            form.selectedImages.add(new GalleryMagic.BeanImage(shot.getPath(), shot.getPath()));
        }
        ((EditText) form.findViewById(R.id.etGameTitle)).setText("三国小号 指定出售");
        // btnSaleAppointed leads to the designated-player screen instead of listing for everyone.
        Await.tap(form.findViewById(R.id.btnSaleAppointed));
        AccountSaleDesignatedUserActivity designated = TradeScreens.open(form, AccountSaleDesignatedUserActivity.class);
        designated.etUserName.setText("player02");
        // The commit button is enabled only once the name has been checked with the server, and
        // tvUserName then echoes the player it found.
        assertTrue(TradeScreens.waitUntil(designated.btnCommit::isEnabled));
        assertEquals("player02", ((TextView) designated.findViewById(R.id.tvUserName)).getText().toString());
        Await.tap(designated.btnCommit);

        // The seller notice must be ticked and given the security code before tvSure sends the
        // listing.
        TradeSellToKnowDialog notice = (TradeSellToKnowDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.cbCheck)).setChecked(true);
        ((EditText) notice.findViewById(R.id.etSecurityCode)).setText("123456");
        Await.tap(notice.findViewById(R.id.tvSure));
        JsonArray trades = server.data.getAsJsonArray("trades");
        // The store starts with one trade, so a count of two means this sale was added, and it is
        // the entry at index 1.
        assertTrue(TradeScreens.waitUntil(() -> trades.size() == 2));
        JsonObject listed = trades.get(1).getAsJsonObject();
        // 502 is the id the server keeps for 三国小号一, so this shows the account chosen on the
        // picker, not the one first tapped, was listed.
        assertEquals("502", listed.get("xh_id").getAsString());
        assertEquals("双线2区", listed.get("game_area").getAsString());
        assertEquals("player02", listed.get("specify_username").getAsString());
        assertEquals("2", listed.get("play_from").getAsString());
    }

    /**
     * Shows that a price field holding only "." is treated as having no price.
     */
    @Test
    public void aLonePointAsThePriceAsksForThePrice() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PushAdJumper.initPreferences(host);
        Await.signIn("player01", "secret01");
        XiaoHaoManageHomeActivity.start(host);
        XiaoHaoManageHomeActivity manager = TradeScreens.open(host, XiaoHaoManageHomeActivity.class);
        Await.tap(TradeScreens.row(manager, "仙侠小号一"));
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvTransaction));
        AccountSaleIndexActivity index = TradeScreens.open(manager, AccountSaleIndexActivity.class);
        // Waits for the index's data to arrive, so the fields set below are not reset when the
        // load completes.
        assertTrue(TradeScreens.waitUntil(() -> index.tradeIndex != null));

        index.etGameArea.setText("双线2区");
        index.etPrice.setText(".");
        // A lone point does not bring up the price tip under the field.
        assertEquals(View.GONE, index.tvPriceTips.getVisibility());
        Await.tap(index.findViewById(R.id.btnNext));
        assertEquals(index.getString(R.string.please_enter_the_selling_price), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the form never moved on to the next step.
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    /** A keyword typed quickly is searched as last typed: a game the user has no account in lists nothing. */
    @Test
    public void aQuicklyTypedKeywordIsSearchedInFull() throws Exception {
        // Only the preferences and the sign-in are needed here; the game picker is built on its
        // own, without the sale index.
        PushAdJumper.initPreferences(Robolectric.buildActivity(Activity.class).setup().get());
        Await.signIn("player01", "secret01");
        AccountSaleChooseGameActivity games = Robolectric.buildActivity(AccountSaleChooseGameActivity.class).setup().get();
        TradeScreens.waitForText(games, "三国战记");
        ClickUtil.isFastClick(200); // the keys below come within the throttle window of this moment
        games.etSearch.setText("三");
        games.etSearch.setText("三国");
        games.etSearch.setText("三国志");
        // The player has an account in 三国战记 but not in 三国志, so an empty list shows the full last
        // keyword was searched; had only "三" or "三国" been searched, 三国战记 would still be listed.
        assertTrue(TradeScreens.waitUntil(() -> games.adapter.getItems().isEmpty()));
    }
}
