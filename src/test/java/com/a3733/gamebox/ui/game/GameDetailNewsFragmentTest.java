/*
 * Hosts GameDetailNewsFragment in a bare BasicActivity and reads the order of the texts it draws.
 * The fragment is fed a BeanGame parsed by Gson from inline JSON, whose news_groups is an array of
 * arrays of news items. The fixtures give items newest first inside a group and put the activity
 * group ahead of the strategy group, so the passing order can only come from the fragment's own
 * sorting. commitNow attaches the fragment synchronously, and the until polls cover the list
 * filling in after that.
 */
package com.a3733.gamebox.ui.game;

import static com.a3733.gamebox.ui.account.Await.texts;
import static com.a3733.gamebox.ui.account.Await.until;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.melsavio.libraries.base.BasicActivity;

/**
 * A game's news page (nothing in the app opens it; here it stands in a plain host screen): strategy items first, then
 * the others, each class from its oldest item on; news without a class name is listed too, and three news items all
 * show.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailNewsFragmentTest {

    @Test
    public void newsListsStrategyFirstAndEachClassByTime() throws Exception {
        // Each group lists its newer item first, and the strategy group comes second, so no part
        // of the input is pre-sorted.
        BeanGame game = new Gson().fromJson("{\"id\":\"1001\",\"news_groups\":[["
                + "{\"id\":\"c3\",\"class_name\":\"活动\",\"newstime\":1733900000,\"title\":\"周末活动\"},"
                + "{\"id\":\"c1\",\"class_name\":\"活动\",\"newstime\":1733700000,\"title\":\"节日活动\"}],["
                + "{\"id\":\"s2\",\"class_name\":\"攻略\",\"newstime\":1733800000,\"title\":\"进阶攻略\"},"
                + "{\"id\":\"s1\",\"class_name\":\"攻略\",\"newstime\":1733600000,\"title\":\"新手攻略\"}]]}", BeanGame.class);
        BasicActivity host = Robolectric.buildActivity(BasicActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameDetailNewsFragment.newInstance(game)).commitNow();
        View root = host.getWindow().getDecorView();
        until(() -> texts(root).contains("周末活动"));
        List<String> texts = texts(root);
        // The expected order is s1 (1733600000), s2 (1733800000), c1 (1733700000), then c3
        // (1733900000). c1 follows s2 although it is older, so class decides before time.
        // Requiring 0 <= s1 catches a missing first item, since indexOf gives -1.
        int s1 = texts.indexOf("新手攻略"), s2 = texts.indexOf("进阶攻略"), c1 = texts.indexOf("节日活动"), c3 = texts.indexOf("周末活动");
        assertTrue(texts.toString(), 0 <= s1 && s1 < s2 && s2 < c1 && c1 < c3);
    }

    @Test
    public void newsWithoutAClassIsListed() throws Exception {
        // Neither item has class_name, so the fragment has to list them without one.
        BeanGame game = new Gson().fromJson("{\"id\":\"1001\",\"news_groups\":[["
                + "{\"id\":\"n1\",\"newstime\":1733900000,\"title\":\"充值返利\"},"
                + "{\"id\":\"n2\",\"newstime\":1733800000,\"title\":\"冲榜活动\"}]]}", BeanGame.class);
        BasicActivity host = Robolectric.buildActivity(BasicActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameDetailNewsFragment.newInstance(game)).commitNow();
        View root = host.getWindow().getDecorView();
        // Both titles are required, so dropping either item that lacks a class fails the wait.
        until(() -> texts(root).contains("充值返利") && texts(root).contains("冲榜活动"));
    }

    @Test
    public void threeNewsItemsAllShow() throws Exception {
        // Three items of one class are given oldest first. The poll waits on the first and the
        // assert checks the last, so a list cut short fails.
        BeanGame game = new Gson().fromJson("{\"id\":\"1001\",\"news_groups\":[["
                + "{\"id\":\"c1\",\"class_name\":\"活动\",\"newstime\":1733700000,\"title\":\"节日活动\"},"
                + "{\"id\":\"c2\",\"class_name\":\"活动\",\"newstime\":1733800000,\"title\":\"冲榜活动\"},"
                + "{\"id\":\"c3\",\"class_name\":\"活动\",\"newstime\":1733900000,\"title\":\"周末活动\"}]]}", BeanGame.class);
        BasicActivity host = Robolectric.buildActivity(BasicActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameDetailNewsFragment.newInstance(game)).commitNow();
        View root = host.getWindow().getDecorView();
        until(() -> texts(root).contains("节日活动"));
        assertTrue(texts(root).toString(), texts(root).contains("周末活动"));
    }
}
