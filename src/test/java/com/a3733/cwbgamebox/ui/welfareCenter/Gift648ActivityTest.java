package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialogTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityRouter;
import com.a3733.gamebox.ui.account.Await;
import server.StandInServer;

/** The 648 gift page (action 20) lists the 648 packs; taking one gives the user a code the server then holds, and its
 * ticker tells who took one. A page of three coupons shows each row's key whole; a pack with a long content keeps its
 * game's name whole. Its coupon is claimed for one of the user's small accounts, the picker telling which of them holds
 * it already; reopened, the page tells that the user holds it. */
@RunWith(RobolectricTestRunner.class)
public class Gift648ActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** Opens the 648 page as its entry (action 20) does, the user signed in. */
    Gift648Activity open(String username, String password) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn(username, password);
        BeanAction action = new BeanAction();
        action.setActionCode(20);
        ActivityRouter.handleAction(host, action);
        return Robolectric.buildActivity(Gift648Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The coupon's key on the 648 page opened for the user, once it reads the text. */
    TextView couponKey(String username, String password, String text) throws Exception {
        Gift648Activity page = open(username, password);
        TradeScreens.waitForText(page, "仙侠奇缘满98减15");
        TextView key = page.findViewById(R.id.tvGetCoupon);
        assertTrue(TradeScreens.waitUntil(() -> text.contentEquals(key.getText())));
        return key;
    }

    @Test
    public void takingA648PackGivesItsCode() throws Exception {
        Gift648Activity page = open("player01", "secret01");

        List<String> texts = TradeScreens.waitForText(page, "VIP体验卡x1");
        assertTrue(texts.toString(), texts.contains("648充值卡") && texts.contains("领取"));
        TextView take = page.findViewById(R.id.btnGet);
        // The page scrolls down to the key, shown whole.
        take.requestRectangleOnScreen(new Rect(0, 0, take.getWidth(), take.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(take.getGlobalVisibleRect(shown) && shown.height() == take.getHeight());
        // The back arrow stands whole under the status bar's padding.
        ArrayList<View> back = new ArrayList<>();
        page.toolbar.findViewsWithText(back, page.toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(back.get(0).getGlobalVisibleRect(shown) && shown.height() == back.get(0).getHeight());
        Await.tap(take);

        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_cards").size() == 4));
        JsonObject mine = server.data.getAsJsonArray("user_cards").get(3).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("XJ-VIP-0001", mine.get("cardpass").getAsString());
        assertTrue(TradeScreens.waitUntil(() -> "去使用".contentEquals(take.getText())));

        // Reopened, the ticker tells the claims, names coloured, no tags; with a second claim it scrolls to it.
        JsonObject theirs = mine.deepCopy();
        theirs.addProperty("user_id", "10002");
        server.data.getAsJsonArray("user_cards").add(theirs);
        page.finish();
        TextSwitcher vst = open("player01", "secret01").findViewById(R.id.vst);
        assertTrue(TradeScreens.waitUntil(() -> ((TextView) vst.getCurrentView()).getText().toString().contains(" 领取了 ")));
        CharSequence line = ((TextView) vst.getCurrentView()).getText();
        assertTrue(line.toString(), line.toString().contains(" 领取了 ") && line.toString().contains("648充值卡") && !line.toString().contains("<font"));
        ForegroundColorSpan[] name = ((Spanned) line).getSpans(0, "玩家01".length(), ForegroundColorSpan.class);
        assertEquals(0xFFFFE08A, name[0].getForegroundColor());
        assertTrue(TradeScreens.waitUntil(() -> ((TextView) vst.getCurrentView()).getText().toString().startsWith("玩家02 领取了 ")));
    }

    @Test
    public void aPageWithoutItsBackgroundColourOpensWithNoError() throws Exception {
        server.data.getAsJsonObject("gift_648_page").getAsJsonObject("configs").remove("bg_color");
        Gift648Activity page = open("player01", "secret01");
        TextView number = page.findViewById(R.id.tvNumber);
        assertTrue(TradeScreens.waitUntil(() -> number.getText().toString().startsWith("今日已有")));
        Await.settle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theAccountPickerTellsWhichSmallAccountHoldsTheCoupon() throws Exception {
        XiaohaoCouponSelectDialogTest.addSecondAccount(server);
        Gift648Activity page = open("player01", "secret01");
        TradeScreens.waitForText(page, "仙侠奇缘满98减15");
        // Once the page is shown, 仙侠小号一 gets the coupon elsewhere.
        JsonObject held = new JsonObject();
        held.addProperty("user_id", "10001");
        held.addProperty("coupon_id", "702");
        held.addProperty("xh_id", "501");
        held.addProperty("state", 0);
        held.addProperty("expire_time", System.currentTimeMillis() / 1000 + 86400);
        server.data.getAsJsonArray("user_coupons").add(held);
        TextView take = page.findViewById(R.id.tvGetCoupon);
        take.requestRectangleOnScreen(new Rect(0, 0, take.getWidth(), take.getHeight()), true);
        Await.tap(take);

        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof XiaohaoCouponSelectDialog));
        XiaohaoCouponSelectDialog picker = (XiaohaoCouponSelectDialog) ShadowDialog.getLatestDialog();
        TextView get = picker.findViewById(R.id.btnGet);
        assertTrue(TradeScreens.waitUntil(() -> "已领取".contentEquals(get.getText()) && !get.isEnabled()));
        assertNull(ShadowToast.getLatestToast());
        XiaohaoCouponSelectDialogTest.pickSecondAccount(picker);
        assertTrue(TradeScreens.waitUntil(() -> "领取".contentEquals(get.getText()) && get.isEnabled()));
        Await.tap(get);

        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_coupons").size() == 2));
        assertEquals("504", server.data.getAsJsonArray("user_coupons").get(1).getAsJsonObject().get("xh_id").getAsString());
        assertTrue(TradeScreens.waitUntil(() -> "已领取".contentEquals(take.getText())));
        assertTrue(Await.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("代金券已放入您的账户，进入游戏充值时即可使用"));

        // Reopened, the page tells the held coupon: a tap shows the tip and sends no claim.
        page.finish();
        TextView taken = couponKey("player01", "secret01", "已领取");
        Await.tap(taken);
        assertTrue(TradeScreens.waitUntil(() -> Await.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你已领取过该游戏，\n仅限领取一次！")));
        Await.settle();
        assertEquals(2, server.data.getAsJsonArray("user_coupons").size());
        // Another user, who holds none, still claims it: for his one small account, with no picker.
        server.data.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("password", "secret02");
        TextView free = couponKey("player02", "secret02", "领取");
        Await.tap(free);
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_coupons").size() == 3));
        assertEquals("503", server.data.getAsJsonArray("user_coupons").get(2).getAsJsonObject().get("xh_id").getAsString());
        assertTrue(TradeScreens.waitUntil(() -> "已领取".contentEquals(free.getText())));
    }

    @Test
    public void aPageOfThreeCouponsShowsTheThirdKeyWhole() throws Exception {
        server.data.getAsJsonArray("coupon_648_ids").add("703");
        server.data.getAsJsonArray("coupon_648_ids").add("701");
        Gift648Activity page = open("player01", "secret01");

        View third = TradeScreens.row(page, "(满30可用)");
        TextView take = third.findViewById(R.id.tvGetCoupon);
        // The page scrolls down to the list of three, as a drag would; the list itself does not scroll.
        View list = (View) third.getParent();
        list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(take.getGlobalVisibleRect(shown) && shown.height() == take.getHeight());
        Await.tap(take);
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_coupons").size() == 1));
        assertEquals("701", server.data.getAsJsonArray("user_coupons").get(0).getAsJsonObject().get("coupon_id").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPackWithALongContentKeepsItsGameWhole() throws Exception {
        // Three packs, the third's content 24 characters long.
        server.data.getAsJsonArray("card_648_ids").add("9101");
        server.data.getAsJsonArray("card_648_ids").add("9103");
        server.data.getAsJsonArray("cards").get(2).getAsJsonObject().addProperty("cardtext", "元宝x6480，绑定元宝x648，名将碎片x10，铜钱x88万");
        Gift648Activity page = open("player01", "secret01");

        View row = TradeScreens.row(page, "元宝x6480，绑定元宝x648，名将碎片x10，铜钱x88万");
        View list = (View) row.getParent();
        list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
        // The game's name stands whole on its one line, its player count whole, and the row whole in the pager.
        TextView name = row.findViewById(R.id.tvName);
        assertTrue(name.getWidth() > 0 && name.getLayout().getLineCount() == 1);
        Rect shown = new Rect();
        View hot = row.findViewById(R.id.tvHot);
        assertTrue(hot.getGlobalVisibleRect(shown) && shown.width() == hot.getWidth());
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        Await.tap(row.findViewById(R.id.btnGet));
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_cards").size() == 4));
        assertEquals("SG-NEW-0001", server.data.getAsJsonArray("user_cards").get(3).getAsJsonObject().get("cardpass").getAsString());
    }
}
