/*
 * Robolectric tests for the tab home's strategy screens, built through
 * MainTabActivityTest.openHome with the "my strategies" tab style. The selected-strategy
 * preferences are cleared before and after each test, so a test starts with nothing followed
 * unless it sets the list itself. waitUntil runs the looper until a condition holds. next waits
 * for and builds the screen an activity started. shows and waitFor check that every given text is
 * on screen. Each test follows a chain of started screens, building each from the intent the last
 * one started.
 */
package com.a3733.gamebox.tab;

import static com.a3733.gamebox.tab.MainTabActivityTest.itemOf;
import static com.a3733.gamebox.tab.MainTabActivityTest.openHome;
import static com.a3733.gamebox.ui.account.Await.tap;
import static com.a3733.gamebox.ui.account.Await.texts;
import static com.a3733.gamebox.ui.account.Await.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.AddStrategyActivity;
import com.a3733.gamebox.tab.activity.ChooseStrategyActivity;
import com.a3733.gamebox.tab.activity.MoreStrategyActivity;
import com.a3733.gamebox.tab.activity.StrategyDetailCpsActivity;
import com.a3733.gamebox.tab.activity.StrategyGameActivity;
import com.a3733.gamebox.tab.activity.StrategySearchActivity;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.PreferenceStore;
import server.StandInServer;

/**
 * The vest home's strategy tabs: "my strategies" (chosen on first open, added to later; a game's strategy page, its
 * articles and a tag's full list) and the strategy search.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyScreensTest {
    /**
     * A single strategy tab with style 2, the "my strategies" variant.
     */
    static final String MY_STRATEGIES = "{\"color\":1,\"tab\":[{\"name\":\"gl\",\"style\":2}]}";
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
        // No followed list and the not-yet-chosen flag, so the first open of the tab starts the
        // chooser.
        PreferenceStore.getInstance().setSelectedStrategy(false);
        PreferenceStore.getInstance().setSelectedStrategyList(new ArrayList<>());
    }

    @After
    public void tearDown() {
        PreferenceStore.getInstance().setSelectedStrategy(false);
        PreferenceStore.getInstance().setSelectedStrategyList(new ArrayList<>());
        Await.stop(server);
    }

    /** Runs the main looper, its clock moving (frames lay the lists out), until done holds or 30 s have passed. */
    static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline of 30 s; each round moves looper time 100 ms and sleeps 20 ms of
        // real time.
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < deadline && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that turns true at the deadline still
        // counts.
        return done.getAsBoolean();
    }

    /** The screen the activity started last (waiting for it), built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        // Only peeks inside the wait, so the intent is taken off the queue by the next line once
        // it exists; the screen must be of the given type.
        assertTrue(waitUntil(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null));
        shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    static boolean shows(Activity activity, String... wanted) {
        List<String> shown = new ArrayList<>();
        // Texts are trimmed, so padding in a view's text does not break an exact match.
        texts(activity.getWindow().getDecorView()).forEach(text -> shown.add(text.trim()));
        for (String text : wanted) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
    }

    static void waitFor(Activity activity, String... wanted) throws InterruptedException {
        // On failure, the message lists every text on screen.
        assertTrue(texts(activity.getWindow().getDecorView()).toString(),
                waitUntil(() -> shows(activity, wanted)));
    }

    @Test
    public void firstOpenChoosesStrategiesAndAddLaterAddsOne() throws Exception {
        MainTabActivity home = openHome(server, MY_STRATEGIES);
        ChooseStrategyActivity choose = next(home, ChooseStrategyActivity.class);
        View page = choose.getWindow().getDecorView();
        // The chooser offers five games.
        waitFor(choose, "三国战记", "仙剑奇缘", "王者征途", "梦幻西游记", "龙城霸业");
        TextView follow = choose.findViewById(R.id.tvFollow);
        for (String game : new String[]{"三国战记", "仙剑奇缘", "王者征途"}) {
            tap(itemOf(page, game));
        }
        // Three picks leave the follow button disabled, because at least four are needed.
        assertFalse("five offered: four at least", follow.isEnabled());
        tap(itemOf(page, "梦幻西游记"));
        tap(follow);
        // Following closes the chooser, and the home then lists just the four chosen games.
        assertTrue(choose.isFinishing());
        waitFor(home, "三国战记", "仙剑奇缘", "王者征途", "梦幻西游记");
        assertFalse(shows(home, "龙城霸业"));

        tap(home.findViewById(R.id.ivAdd));
        AddStrategyActivity add = next(home, AddStrategyActivity.class);
        waitFor(add, "三国战记", "龙城霸业");
        tap(itemOf(add.getWindow().getDecorView(), "龙城霸业"));
        tap(add.findViewById(R.id.tvFollow));
        // The added game joins the four, so the stored list holds five.
        waitFor(home, "三国战记", "梦幻西游记", "龙城霸业");
        assertEquals(5, PreferenceStore.getInstance().getSelectedStrategyList().size());
    }

    /** A followed game's strategy page, opened from "my strategies". */
    StrategyGameActivity openGame() throws Exception {
        // Stores one followed game and marks the choice made, so the home shows it directly and
        // the first screen started is the game's page, not the chooser.
        List<BeanStrategy> followed = new Gson().fromJson("[{\"id\":\"1\",\"title\":\"三国战记\",\"selected\":true}]",
                new TypeToken<List<BeanStrategy>>() {
                }.getType());
        PreferenceStore.getInstance().setSelectedStrategyList(followed);
        PreferenceStore.getInstance().setSelectedStrategy(true);
        MainTabActivity home = openHome(server, MY_STRATEGIES);
        waitFor(home, "三国战记");
        tap(itemOf(home.getWindow().getDecorView(), "三国战记"));
        StrategyGameActivity game = next(home, StrategyGameActivity.class);
        waitFor(game, "策略国战 百将争霸", "新手攻略", "三国战记开服必做五件事", "三国战记武将培养指南", "进阶玩法",
                "三国战记国战阵容推荐");
        return game;
    }

    @Test
    public void aFollowedGameShowsItsSectionsAndAnArticleOpens() throws Exception {
        StrategyGameActivity game = openGame();
        tap(itemOf(game.getWindow().getDecorView(), "三国战记武将培养指南"));
        StrategyDetailCpsActivity article = next(game, StrategyDetailCpsActivity.class);
        waitFor(article, "主将优先升星", "三国战记开服必做五件事", "三国战记国战阵容推荐");

        tap(itemOf(article.getWindow().getDecorView(), "三国战记开服必做五件事"));
        StrategyDetailCpsActivity other = next(article, StrategyDetailCpsActivity.class);
        waitFor(other, "先领取开服礼包", "三国战记武将培养指南");
    }

    @Test
    public void aSectionsMoreListsTheTagsArticles() throws Exception {
        StrategyGameActivity game = openGame();
        // The More button of the section row with that title, opening that tag's full list.
        tap(itemOf(game.getWindow().getDecorView(), "进阶玩法").findViewById(R.id.tvMore));
        MoreStrategyActivity more = next(game, MoreStrategyActivity.class);
        waitFor(more, "攻略分类", "三国战记国战阵容推荐");
        // The list holds only the opened tag's articles; tapping another tag name swaps it to that
        // tag's articles.
        assertFalse(shows(more, "三国战记开服必做五件事"));

        tap(withText(more.getWindow().getDecorView(), "新手攻略"));
        waitFor(more, "三国战记开服必做五件事", "三国战记武将培养指南");
        assertFalse(shows(more, "三国战记国战阵容推荐"));
    }

    @Test
    public void searchFindsStrategiesByTitle() throws Exception {
        MainTabActivity home = openHome(server, "{\"color\":1,\"tab\":[{\"name\":\"gl\",\"style\":1}]}");
        waitFor(home, "三国战记新手七日攻略");
        tap(home.findViewById(R.id.btnSearch));
        StrategySearchActivity search = next(home, StrategySearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("三国战记");
        waitFor(search, "三国战记新手七日攻略", "三国战记阵容搭配");
        // A strategy whose title lacks the keyword must not be listed.
        assertFalse(shows(search, "仙剑奇缘职业选择"));
    }
}
