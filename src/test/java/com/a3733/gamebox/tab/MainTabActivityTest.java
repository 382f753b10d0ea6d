package com.a3733.gamebox.tab;

import static com.a3733.gamebox.ui.account.Await.tap;
import static com.a3733.gamebox.ui.account.Await.texts;
import static com.a3733.gamebox.ui.account.Await.until;
import static com.a3733.gamebox.ui.account.Await.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.tab.activity.StrategyDetailActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.account.HomeTabStyler;
import server.StandInServer;
import util.GsonHolder;
import util.TimeFormatter;

/**
 * The vest build: the server's start config names flavor 2 and its bottom tabs; the launcher then opens the tab home,
 * with the tabs it names: news (a row opens its article), video (the video host's feed), mine, welfare and strategy.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Started as a proxy here and stopped with the matching stopProxy, so the two calls stay
        // paired.
        server = Await.startServerAsProxy();
    }

    @After
    public void tearDown() {
        Await.stopProxy(server);
    }

    /** The launcher, with the server's start config naming flavor 2 and these bottom tabs, opens the tab home. */
    MainTabActivity openHome(String styleData) throws Exception {
        return openHome(server, styleData);
    }

    /**
     * The config is edited before the splash screen is built, so the start config the launcher
     * fetches already carries flavor 2 and the given tabs.
     */
    static MainTabActivity openHome(StandInServer server, String styleData) throws Exception {
        JsonObject configs = server.data.getAsJsonObject("index_extra").getAsJsonObject("configs");
        configs.addProperty("flavor", "2");
        configs.addProperty("style_data", styleData);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Expects the latest dialog to be the privacy dialog and agrees to it, since the launcher
        // waits on it.
        Await.tap(privacy.findViewById(R.id.tvAgree));
        Intent[] next = new Intent[1];
        // Stops at the first started activity or after 300 rounds of 100 ms of looper time; that
        // first intent must be the tab home.
        for (int i = 0; i < 300 && next[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the launcher opens a home", next[0]);
        assertEquals(MainTabActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainTabActivity.class, next[0]).setup().get();
    }

    /** The list row that shows the text. */
    static View itemOf(View root, String text) {
        View item = withText(root, text);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    @Test
    public void newsTabOpensTheServersNewsAndVideoTabListsTheFeed() throws Exception {
        // Three tabs in the style data give three radio buttons in rgTab.
        MainTabActivity home = openHome("{\"color\":1,\"tab\":[{\"name\":\"news\",\"style\":1},"
                + "{\"name\":\"video\",\"style\":1},{\"name\":\"mine\",\"style\":1}]}");
        View root = home.getWindow().getDecorView();
        assertEquals(3, home.rgTab.getChildCount());
        until(() -> texts(root).contains("仙剑奇缘充值返利活动"));
        // Tapping the news row must start NewsDetailActivity, which is then built and must load
        // the same article.
        tap(itemOf(root, "仙剑奇缘充值返利活动"));
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        View page = Robolectric.buildActivity(NewsDetailActivity.class, news).setup().get().getWindow().getDecorView();
        until(() -> texts(page).contains("仙剑奇缘充值返利活动"));

        tap(withText(root, home.getString(R.string.tab_video)));
        until(() -> texts(root).contains("三国战记 试玩"));
    }

    @Test
    public void mineTabShowsTheSignedInUser() throws Exception {
        Await.signIn("player01", "secret01");
        MainTabActivity home = openHome("{\"color\":1,\"tab\":[{\"name\":\"mine\",\"style\":1}]}");
        View root = home.getWindow().getDecorView();
        until(() -> texts(root).contains("玩家01"));
    }

    /** The welfare tab: the user's gold and tasks; the check-in task, done today, gives its gold once taken. */
    @Test
    public void welfareTabShowsGoldAndTasks() throws Exception {
        Await.signIn("player01", "secret01");
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // Adds today's date, taken in the Asia/Shanghai zone, to the user's check-ins, so the
        // check-in task counts as done today and its reward can be taken.
        user.getAsJsonArray("clock_in").add(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).toString());
        MainTabActivity home = openHome("{\"color\":2,\"tab\":[{\"name\":\"welfare\",\"style\":1}]}");
        View root = home.getWindow().getDecorView();
        until(() -> texts(root).contains("每日任务") && texts(root).contains("分享游戏"));
        assertEquals(user.get("gold").getAsString(), ((android.widget.TextView) root.findViewById(R.id.tvCoin)).getText().toString());

        String take = home.getString(R.string.welfare_take);
        until(() -> withText(root, take) != null);
        tap(withText(root, take));
        // After the reward is taken, the coin text must reach 130 and the task's label must change
        // to the taken string.
        until(() -> "130".contentEquals(((android.widget.TextView) root.findViewById(R.id.tvCoin)).getText()));
        until(() -> texts(root).contains(home.getString(R.string.welfare_taken)));
    }

    @Test
    public void strategyTabListsACategoryAndOpensAnArticle() throws Exception {
        // The tab named gl is the strategy tab.
        MainTabActivity home = openHome("{\"color\":1,\"tab\":[{\"name\":\"gl\",\"style\":1}]}");
        View root = home.getWindow().getDecorView();
        until(() -> texts(root).contains("进阶技巧") && texts(root).contains("三国战记新手七日攻略"));

        tap(itemOf(root, "三国战记新手七日攻略"));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), detail.getComponent().getClassName());
        View article = Robolectric.buildActivity(StrategyDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        // The article body is checked through the joined text with contains, because the body text
        // is only part of one view's text.
        until(() -> texts(article).toString().contains("第一天先完成主线任务") && texts(article).contains("仙剑奇缘职业选择"));
        // the related article's views and date (its newsdate 1733800000, in seconds)
        assertTrue(texts(article).toString(), texts(article).contains(home.getString(R.string.how_many_people_have_seen_it,
                "80", TimeFormatter.format(1733800000L, TimeFormatter.DATE_FORMAT))));
    }

    /** The trade tab's top bar takes the home config's theme each time the tab is shown again. */
    @Test
    public void tradeTabTopBarFollowsTheThemeWhenShownAgain() throws Exception {
        JsonObject configs = server.data.getAsJsonObject("index_extra").getAsJsonObject("configs");
        HomeTabStyler.getInstance().applyConfig(GsonHolder.getGson().fromJson(configs, JBeanIndexExtra.ConfigsBean.class));
        try {
            // Neither color nor style is given here; the trade tab is child 0 of rgTab and mine is
            // child 1.
            MainTabActivity home = openHome("{\"tab\":[{\"name\":\"trade\"},{\"name\":\"mine\"}]}");
            View topBarBg = home.xiaoHaoFragment.getView().findViewById(R.id.ivTopBarBg);
            assertEquals(View.VISIBLE, topBarBg.getVisibility());
            // Showing mine and then trade again makes the trade tab take the theme once more, now
            // with white_theme set, which must hide the top bar background.
            tap(home.rgTab.getChildAt(1));
            configs.addProperty("white_theme", 1);
            HomeTabStyler.getInstance().applyConfig(GsonHolder.getGson().fromJson(configs, JBeanIndexExtra.ConfigsBean.class));
            tap(home.rgTab.getChildAt(0));
            assertEquals(View.GONE, topBarBg.getVisibility());
        } finally {
            HomeTabStyler.getInstance().reset();
        }
    }

    /** The trade tab split in three: the buy list, the sell form (its account picker), the deals sold. */
    @Test
    public void splitTradeTabsListTheTradesOnSaleTheSellFormAndTheDeals() throws Exception {
        Await.signIn("player01", "secret01");
        // Adds a second trade, copied from the first, with its own id, status 7 and a new title;
        // the third tab must list it.
        JsonObject sold = server.data.getAsJsonArray("trades").get(0).getAsJsonObject().deepCopy();
        sold.addProperty("id", 2009);
        sold.addProperty("status", 7);
        sold.addProperty("title", "仙侠小号 已成交");
        server.data.getAsJsonArray("trades").add(sold);
        // A trade tab with style 2 is split into three bottom tabs, which is why rgTab has three
        // children.
        MainTabActivity home = openHome("{\"color\":1,\"tab\":[{\"name\":\"trade\",\"style\":2}]}");
        View root = home.getWindow().getDecorView();
        assertEquals(3, home.rgTab.getChildCount());
        until(() -> texts(root).contains("满级仙侠号 全套神装"));

        tap(home.rgTab.getChildAt(1));
        until(() -> texts(root).contains(home.getString(R.string.select_the_trumpet_in_the_game)));
        tap(root.findViewById(R.id.rlChooseXiaoHao));
        // The sell form's account row must open the account picker, and it must be the next screen
        // started.
        assertEquals(XiaoHaoAllPayerChooseAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.rgTab.getChildAt(2));
        until(() -> texts(root).contains("仙侠小号 已成交"));
    }
}
