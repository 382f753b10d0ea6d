/*
 * Builds the main screen with an extra home tab of id 5 appended to the server's "home_tabs" data,
 * then checks the page the home makes from that tab's act object. act_type 1 and 2 give the two
 * download-activity fragments, and act_type 3 gives a web-view fragment. actTab must run before
 * anything reads main, because it creates the main activity and stores it in the field that the
 * download-key check reads. The download cases also check that the download key covers its word
 * and opens the game detail screen. Two cases pass a three-digit colour and check that the page
 * still shows its text.
 */
package com.a3733.gamebox.ui.gamehall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainWebViewFragment;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The home's activity tab (id "5"), built by the kind the server names: a download activity (its rewards, or in its second form a
 * coupon draw, tasks and invites), or an H5 page. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActTabsTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** The home page with the server's tabs and the activity tab shown. */
    MainActivity main;

    /** The activity tab's page, shown on the home page once the server has named the tabs. */
    Fragment actTab(String act) throws Exception {
        // The tab is appended last, so its page is the last of the home's tab fragments once the
        // count matches.
        server.data.getAsJsonArray("home_tabs").add(JsonParser.parseString(
                "{id:'5',name:'活动',is_select:false,is_full_screen:false,act:" + act + "}"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainUpHomeFragment home = (MainUpHomeFragment) main.getHomeFragment();
        // The count is taken after the append, so the wait ends only when the home has built a
        // page for every tab, the new one included.
        int tabs = server.data.getAsJsonArray("home_tabs").size();
        Await.until(() -> home.getTabFragments().size() == tabs);
        // Selecting the tab by id brings its page into the pager so it gets a view.
        home.checkTabById("5");
        Fragment page = home.getTabFragments().get(tabs - 1);
        // The pager adds its pages when it is laid out, in a frame, which comes as the clock moves.
        assertTrue(TradeScreens.waitUntil(() -> page.getView() != null));
        return page;
    }

    @Test
    public void downloadActivityTabShowsItsRewards() throws Exception {
        MainHomeDownActFragment page = (MainHomeDownActFragment) actTab(
                "{id:1,game_id:'1001',class_id:'1',act_type:1,bg_color:'#FFF3E0',scale:2.5}");
        // This act is expected to yield four reward rows; waiting on the count keeps the text
        // check from running before they load.
        Await.until(() -> page.adapter.getItemCount() == 4);
        List<String> texts = TradeScreens.waitForText(main, "累计下载10次");
        assertTrue(texts.toString(), texts.contains("下载得100金币"));
        assertDownloadKeyOpensTheGame(page.getView());
    }

    @Test
    public void downloadActivityTabTakesAShortColour() throws Exception {
        // #FFF is the short colour form; the same rows showing as with the six-digit colour means
        // the short form is accepted.
        MainHomeDownActFragment page = (MainHomeDownActFragment) actTab(
                "{id:1,game_id:'1001',class_id:'1',act_type:1,bg_color:'#FFF',scale:2.5}");
        Await.until(() -> page.adapter.getItemCount() == 4);
        assertTrue(TradeScreens.waitForText(main, "累计下载10次").contains("下载得100金币"));
    }

    @Test
    public void secondFormTakesAShortColour() throws Exception {
        MainHomeDownActSecFragment page = (MainHomeDownActSecFragment) actTab("{id:2,game_id:'1001',class_id:'1',act_type:2,bg_color:'#FFF'}");
        // The check only needs text holding 下载 to show, which means the page was built with the
        // short colour.
        assertTrue(TradeScreens.waitForText(page.getView(), "下载").contains("下载"));
    }

    @Test
    public void secondFormShowsTheDrawTheTasksAndTheInvites() throws Exception {
        // The full second-form activity goes into "down_activities", while the tab's act carries
        // only its id and type, so the draw, task and invite texts can come only from this data.
        server.data.getAsJsonArray("down_activities").add(JsonParser.parseString("{id:2,game_id:'1001',class_id:'1',act_type:2,"
                + "login:{id:91,card_type:3,coupon_list:[{title:'满50减5',money:'5'}]},"
                + "task:[{id:92,level:'1',control:'登录游戏领取',card_type:1,code:'DL-TASK-1'}],"
                + "invite:[{id:93,level:'邀请2人',card_type:1,code:'DL-INVITE-2'}]}"));
        MainHomeDownActSecFragment page = (MainHomeDownActSecFragment) actTab("{id:2,game_id:'1001',class_id:'1',act_type:2}");
        // couponList holds the login entry's coupons; exactly one was given, so a size of 1 means
        // the data arrived.
        Await.until(() -> page.couponList.size() == 1);
        List<String> texts = TradeScreens.waitForText(page.getView(), "满50减5");
        // 任务1/1 is expected from the single task, and 邀请2人 from the invite's level.
        assertTrue(texts.toString(), texts.containsAll(List.of("抽奖", "任务1/1", "直接领取", "邀请2人", "邀请好友下载游戏，领取礼包")));
        assertDownloadKeyOpensTheGame(page.getView());
    }

    /** The 下载 key lies under its word and is as large: a tap on it opens the activity's game. */
    void assertDownloadKeyOpensTheGame(View page) {
        View key = page.findViewById(com.a3733.gamebox.R.id.ivDownload);
        // The word is searched for within the key's parent, so the key and the word are compared
        // inside the same container.
        View word = Await.withText((View) key.getParent(), "下载");
        // The key must be at least as wide and as tall as its word.
        assertTrue(key.getWidth() >= word.getWidth() && key.getHeight() >= word.getHeight());
        Await.tap(key);
        // main, set by actTab, is where the tap's started Intent is read, and it must name the
        // game detail screen.
        assertEquals(BtGameDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h5TabLoadsItsPageWithTheBridge() throws Exception {
        String url = server.baseUrl() + "h5/act";
        // act_type 3 with a jump_url yields a web-view page. The URL is on the test server's own
        // base, so the load stays local.
        MainWebViewFragment page = (MainWebViewFragment) actTab("{id:2,act_type:3,jump_url:'" + url + "'}");
        WebView webView = page.getView().findViewById(com.a3733.gamebox.R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A JavaScript interface named BOX must be registered on the WebView, which lets the tab's
        // page call into the app.
        assertNotNull(shadowOf(webView).getJavascriptInterface("BOX"));
    }
}
