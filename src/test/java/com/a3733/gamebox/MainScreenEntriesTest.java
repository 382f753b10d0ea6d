/*
 * Walks the server's entries on the main screen from a signed-in start through SplashActivity,
 * with a StandInServer per test. For each tab, walk taps every entry found by entry and checks
 * through opened what the tap led to. That can be an activity's simple class name, the
 * customer-service chat, or the fragment now shown. After each entry, walk returns to the tab it
 * came from. Tests that stub an endpoint in the static StandInServer.ENDPOINTS map restore it in a
 * finally block.
 */
package com.a3733.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.cwbgamebox.ui.MainTabsTest;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

/**
 * The server's entries on the main screen (home grid and tabs, game library, welfare tab, Mine rows), each found by
 * its text, brought on screen as a user would and tapped: the screen it names opens (or the tab, or the chat); the
 * welfare tab's user card opens the mission centre, the user's tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenEntriesTest {
    StandInServer server;
    /**
     * Built from the Intent the splash screen starts, so it gets the same extras a launch from the
     * launcher would.
     */
    MainActivity main;

    /** Signed in (several entries need a login), the main screen as the launcher opens it. */
    @Before
    public void openMainScreen() throws Exception {
        server = Await.startServer();
        Await.signIn("player01", "secret01");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog may or may not be showing; agreeing lets the splash screen go on to
        // the main screen.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.tvAgree).performClick();
        }
        Intent intent = StartApp.waitForNextActivity(splash);
        assertNotNull("the launcher opens the main screen", intent);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void homeGridAndTabsOpenTheirScreens() throws Exception {
        Await.tap(main.findViewById(R.id.tab_view_main));
        MainUpHomeFragment home = (MainUpHomeFragment) main.getHomeFragment();
        // The home tabs fill in after the server answers, and the walk uses the first tab's page.
        TradeScreens.waitUntil(() -> !home.getTabFragments().isEmpty());
        walk(R.id.tab_view_main, home.getTabFragments().get(0).getView(), new String[][]{
                {"热门", "UpGameListActivity"}, {"新游", "UpIndexActivity"}, {"礼包", "UpGiftBagActivity"},
                {"648", "Gift648Activity"}, {"签到", "MoreGameSignInActivity"}, {"新游上线", "GameNewGameActivity"},
                {"分类", "ClassifyActivity"}, {"排行榜", "GameRankMainActivity"}, {"模拟器", "SimulatorZoneActivity"},
                {"小游戏", "UpIndexActivity"}, {"交易中心", "TransactionActivity"}, {"账号交易", "AccountTransactionActivity"},
                {"游戏预约", "BtnSubscribeGameActivity"}, {"新游预约", "UpSubscribeGameListActivity"},
                {"游戏动态", "DynamicMainActivity"}, {"玩家推荐", "PlayerRecommendActivity"},
                {"礼包中心", "GiftCenterHomeActivity"}, {"UP资源", "UpResourcesActivity"}, {"UP榜单", "UpRankActivity"},
                {"工具箱", "ToolBoxActivity"}});

        // The video tab starts an activity instead of switching the page.
        Await.tap(MainTabsTest.tabView(main.getWindow().getDecorView(), "视频"));
        assertEquals("VideoRecommendActivity", opened());
        Await.tap(MainTabsTest.tabView(main.getWindow().getDecorView(), "小游戏"));
        ViewPager pages = home.getView().findViewById(R.id.viewPager);
        // The pager must have settled on the tab whose server id is 101.
        assertEquals("the mini-game page", "101", home.getTabInfos().get(pages.getCurrentItem()).getId());

        // A mini game's row starts it through the mini-game SDK (the box asks the server for the login it hands the
        // SDK; the SDK's stand-in runs no game, and on this page nothing follows), not a game page.
        StandInServer.Endpoint login = StandInServer.ENDPOINTS.get("api/game/qqGameFCM");
        AtomicReference<String> asked = new AtomicReference<>();
        // Records the app_id the box sends, then answers as before, so the app's flow is
        // unchanged.
        StandInServer.ENDPOINTS.put("api/game/qqGameFCM", request -> {
            asked.set(request.param("app_id"));
            return login.answer(request);
        });
        try {
            View page = home.getTabFragments().get(pages.getCurrentItem()).getView();
            Await.until(() -> TradeScreens.findText(page, "欢乐斗地主") != null);
            View row = TradeScreens.findText(page, "欢乐斗地主");
            // The name's text view is not clickable itself, so the loop climbs to the ancestor
            // that holds the click listener.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            Await.tap(row);
            Await.until(() -> asked.get() != null);
            // Lets anything the tap set off run to its end, so a started activity would be seen by
            // opened().
            Await.settle();
        } finally {
            // ENDPOINTS is a static map, so leaving the wrapper in place would change it for every
            // later test.
            StandInServer.ENDPOINTS.put("api/game/qqGameFCM", login);
        }
        // The login request carries this game's app_id.
        assertEquals("1104466820", asked.get());
        // No activity started and no chat opened, so opened() names the home fragment still shown.
        assertEquals("MainUpHomeFragment", opened());
    }

    @Test
    public void gameLibraryOpensTheGameKindsAndUnfoldsTheSandbox() throws Exception {
        Await.tap(main.findViewById(R.id.rlMainGold));
        View library = main.getGameLibraryFragment().getView();
        walk(R.id.rlMainGold, library, new String[][]{
                {"BT游戏", "BtnBtGameListActivity"}, {"破解游戏", "BtnCrackGameListActivity"}, {"GM游戏", "BtnGMListActivity"},
                {"加速游戏", "BtnSpeedupGameListActivity"}, {"魔改游戏", "ModGameListActivity"},
                {"BT转UP", "BtUpGameListActivity"}, {"其他游戏", "OtherGameActivity"}, {"网游", "OnlineGameActivity"},
                {"网游分类", "UpOnlineClassifyActivity"}, {"在线玩", "OnlinePlaySynthesisActivity"},
                {"精品网游", "UpIndexActivity"}, {"加速专区", "UpIndexActivity"}, {"BT专区", "UpIndexActivity"},
                {"模拟器新游", "UpGameListActivity"}, {"策略游戏", "SecondClassifyActivity"}});

        // The sandbox entry unfolds a module in place instead of opening a screen.
        Await.tap(entry(library, "我的沙盒游戏"));
        assertTrue("the sandbox module unfolds", library.findViewById(R.id.ivUnfold).isShown());
    }

    @Test
    public void welfareEntriesOpenTheirScreens() throws Exception {
        Await.tap(main.findViewById(R.id.tab_view_fuli));
        walk(R.id.tab_view_fuli, main.getWelfareFragmentInstance().getView(), new String[][]{
                {"每日签到", "ClockInActivity"}, {"金币商城", "GoldShopActivity"}, {"幸运转盘", "GoldTurnTableActivity"},
                {"领券中心", "UpCouponCenterActivity"}, {"礼包捡漏", "PickUpHomeActivity"}, {"0元购", "GameZeroMainActivity"},
                {"试玩赚金", "TrialPlayActivity"}, {"内测招募", "ClosedBetaActivity"}, {"转游中心", "GameTransformMainActivity"},
                {"赚金币", "MainUpGameLibraryFragment"}, {"小号回收", "XiaoHaoRecycleActivity"},
                {"代金券", "UpCouponCenterActivity"}, {"实名认证", "CertificationActivity"}, {"绑定手机", "BindPhoneActivity"},
                {"绑定邮箱", "BindEmailActivity"}, {"仙侠合集", "GameCollectMainActivity"},
                {"精选合集", "MoreCollectListActivity"}, {"仙侠必玩合集", "UpCollectionDetailsActivity"},
                {"仙侠奇缘开局号", "GameDetailOpenAccountActivity"}, {"三国霸业签到领元宝", "GameDetailSignDetailActivity"},
                {"仙剑奇缘豪华礼包", "GameGiftDetailActivity"}, {"仙侠奇缘代金券", "CouponListActivity"},
                {"仙侠奇缘累充返利", "RebateApplyActivity"}, {"仙剑奇缘新服开启", "BtGameDetailActivity"}});

        // The user card shows the signed-in player's name and opens a web page.
        Await.tap(entry(main.getWelfareFragmentInstance().getView(), "玩家01"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl() + "?account=player01"; // its form
        String tasks = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // The page the card opens lists the user's tasks with their gold and their done state,
        // taken from the server.
        assertTrue(tasks, tasks.contains("绑定手机：20金币（已完成）") && tasks.contains("实名认证：50金币（未完成）"));
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        Await.tap(main.findViewById(R.id.tab_view_mine));
        walk(R.id.tab_view_mine, main.getMySelfFragmentInstance().getView(), new String[][]{
                {"我的发布", "MyRecommendListActivity"}, {"我的收藏", "MyStarsActivity"}, {"我的游戏", "MyGameTabActivity"},
                {"我的礼包", "MyGiftActivity"}, {"我的问答", "MyQuestionActivity"}, {"我的视频", "MyVideoActivity"},
                {"充值记录", "MyPayRecordActivity"}, {"客服中心", "ServiceCenterActivity"}, {"在线客服", "Unicorn"},
                {"投诉反馈", "WebViewActivity"}, {"返利申请", "FanliMainActivity"}, {"我的返利", "MyFanliActivity"},
                {"小号回收", "XiaoHaoRecycleActivity"}, {"小号管理", "XiaoHaoManageHomeActivity"},
                {"转游中心", "GameTransformMainActivity"}, {"云挂机", "CloudOnHookActivity"}, {"SVIP会员", "WebViewActivity"},
                {"邀请好友", "InviteFriendsActivity"}, {"我要UP", "GoToUpActivity"}, {"关注的UP主", "FocusUpActivity"},
                {"我的主页", "UpUserPageActivity"}});
    }

    /** Taps each entry (text, what opens) of the tab's page in turn, back on that tab after each. */
    void walk(int tab, View page, String[][] entries) throws InterruptedException {
        // The fragment shown on arrival, which the loop below brings back after each entry.
        String shown = StartApp.shownFragment(main);
        for (String[] entry : entries) {
            // Each call pops one recorded start, so the empty loop drains them all.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what an earlier tap or the start left
            }
            // Cleared so opened() reports the chat only if this tap opened it.
            Unicorn.openedTitle = null;
            Await.tap(entry(page, entry[0]));
            // The entry's text is the failure message, naming the entry that led elsewhere.
            assertEquals(entry[0], entry[1], opened());
            // The bottom bar's buttons drop a second tap within a second.
            for (int i = 0; i < 10 && !shown.equals(StartApp.shownFragment(main)); i++) {
                Thread.sleep(300);
                Await.tap(main.findViewById(tab));
            }
        }
    }

    /** What the last tap opened: the started screen's class, the customer-service chat, or else the tab shown. */
    String opened() {
        // Pops the started Intent and reduces its class name to the simple name, so
        // ...ui.MainActivity becomes MainActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) {
            String name = next.getComponent().getClassName();
            return name.substring(name.lastIndexOf('.') + 1);
        }
        return Unicorn.openedTitle != null ? "Unicorn" : StartApp.shownFragment(main);
    }

    /**
     * The view a user taps to run the entry showing the text under the page, once on screen: the list scrolled to it
     * (further down while its row is not built yet), the grid's pages swiped to it.
     */
    static View entry(View page, String text) throws InterruptedException {
        // Counts the rounds in which the view was found but only partly visible.
        int partly = 0;
        // Up to 100 rounds, each running 2 s of main-looper time before the test looks again.
        for (int i = 0; i < 100; i++) {
            // As long as the tap waits (Await.tap): what the page has due by then (a refresh rebinding its rows) runs first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View view = TradeScreens.findText(page, text);
            if (view == null) {
                // The row may not be built yet. The list scrolls down half its height, and from
                // the bottom it jumps back to the top so recycled rows get rebuilt.
                RecyclerView list = first(page, RecyclerView.class);
                if (list != null && list.canScrollVertically(1)) {
                    list.scrollBy(0, list.getHeight() / 2);
                } else if (list != null) {
                    list.scrollToPosition(0);
                }
                Thread.sleep(20);
                continue;
            }
            Rect shown = new Rect();
            boolean onScreen = view.isShown() && view.getGlobalVisibleRect(shown);
            // Wholly on screen, or still partly once the list has scrolled all it can (its last row).
            if (onScreen && (shown.height() == view.getHeight() || ++partly > 3)) {
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                return view;
            }
            View onPage = view;
            // Climbs to the ancestor that is a direct child of a ViewPager, which is the page
            // holding the view.
            while (onPage.getParent() instanceof View && !(onPage.getParent() instanceof ViewPager)) {
                onPage = (View) onPage.getParent();
            }
            ViewPager pager = onPage.getParent() instanceof ViewPager ? (ViewPager) onPage.getParent() : null;
            // A page's left edge divided by the pager width gives its index. For example, a left
            // of 2160 in a 1080-px pager gives page 2, which becomes current if the pager isn't
            // already scrolled there.
            if (pager != null && onPage.getLeft() != pager.getScrollX()) {
                pager.setCurrentItem(onPage.getLeft() / pager.getWidth(), false);
            } else {
                // Not inside a pager page: the view asks its scrolling ancestors to bring its
                // whole rectangle on screen, without animation.
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            }
        }
        // fail throws, so the return below is reached only to satisfy the compiler.
        fail("no entry " + text);
        return null;
    }

    /**
     * Depth-first and pre-order: it checks the view itself first, then each child's subtree in
     * order, and returns null when nothing matches.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
