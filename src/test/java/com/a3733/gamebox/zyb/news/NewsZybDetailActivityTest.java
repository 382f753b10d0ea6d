package com.a3733.gamebox.zyb.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.zyb.MainZybActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

/** A zyb news article, opened from the zyb home's news list. */
@RunWith(RobolectricTestRunner.class)
public class NewsZybDetailActivityTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServerAsProxy();
    }

    @After
    public void tearDown() {
        Await.stopProxy(server);
    }

    /** A tapped article shows its title and its comments. */
    @Test
    public void tappedArticleShowsItsTitleAndComments() throws Exception {
        MainZybActivity home = Robolectric.buildActivity(MainZybActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainZybActivity.class)).setup().get();
        TradeScreens.waitForText(home, "新英雄今日上线");
        // The row (the title's parent) takes the tap.
        Await.tap((View) TradeScreens.findText(home.getWindow().getDecorView(), "新英雄今日上线").getParent());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsZybDetailActivity.class.getName(), next.getComponent().getClassName());

        NewsZybDetailActivity detail = Robolectric.buildActivity(NewsZybDetailActivity.class, next).setup().get();
        List<String> texts = TradeScreens.waitForText(detail, "期待新英雄");
        assertEquals("新英雄今日上线", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(texts.toString(), !texts.contains("地图改得好"));
    }

    /** An article the server sends without content still shows its title and goes on to its comments. */
    @Test
    public void articleWithoutContentShowsItsTitleAndComments() throws Exception {
        // The stored article 9103 has no content; it is made findable by its id.
        server.data.getAsJsonArray("zyb_news").get(2).getAsJsonObject().addProperty("new_id", "9103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsZybDetailActivity.class)
                .putExtra(NewsZybDetailActivity.NEWS_ID, "9103");
        NewsZybDetailActivity detail = Robolectric.buildActivity(NewsZybDetailActivity.class, intent).setup().get();
        List<String> texts = TradeScreens.waitForText(detail, "地图改得好");
        assertTrue(texts.toString(), texts.contains("地图改得好"));
        assertEquals("新赛季地图改动", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
    }
}
