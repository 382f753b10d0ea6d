/*
 * Runs the search screen against a local test server in four independent cases. A searched keyword
 * lists its matches and is saved to the local search history. Opening the screen shows the hot
 * words, and typing fills the quick-suggestion panel. A search with no match leads to a wish form,
 * and the server records what is submitted there. Each case opens the screen through
 * SearchActivity.start on a bare host, then builds it from the Intent that call started.
 * Await.settle runs before typing in the cases that type.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** Search: a keyword searched shows the matching games and is kept in the history; typing shows quick suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void keywordShowsResultsAndIsKeptInHistory() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start is given null as its second argument in every case; the keyword comes only from
        // the text typed later.
        SearchActivity.start(host, null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Await.settle();

        ((EditText) page.findViewById(R.id.etSearch)).setText("仙剑");
        Await.tap(page.findViewById(R.id.btn_search));
        Await.until(() -> Await.withText(page.layoutResult, "仙剑奇缘") != null);
        // The newest entry is read from the end of loadAll, so the test expects loadAll to return
        // entries oldest first and the search to add its keyword last.
        List<LBeanSearchHistory> history = page.searchHistoryDao.loadAll();
        assertEquals("仙剑", history.get(history.size() - 1).getSearchKey());
    }

    @Test
    public void openingShowsTheHotSearchWords() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(host, null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        View hotWords = page.findViewById(R.id.tagGuessLike);
        // The hot words come from the server, so the check retries until both show instead of
        // asserting at once.
        Await.until(() -> Await.withText(hotWords, "仙侠") != null && Await.withText(hotWords, "像素冒险") != null);
    }

    @Test
    public void typingShowsQuickSuggestions() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(host, null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Await.settle();

        ((EditText) page.findViewById(R.id.etSearch)).setText("三国");
        View suggestions = page.findViewById(R.id.layoutQuickSearch);
        Await.until(() -> Await.withText(suggestions, "三国霸业") != null);
        // 仙剑奇缘 must not appear, so the panel lists only titles that match 三国 and not every game.
        assertNull(Await.withText(suggestions, "仙剑奇缘"));
    }

    @Test
    public void noResultOffersAWishThatTheServerKeeps() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(host, null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Await.settle();

        ((EditText) page.findViewById(R.id.etSearch)).setText("星际远航");
        Await.tap(page.findViewById(R.id.btn_search));
        // The button must be both found and shown; finding it alone would pass if the no-result
        // view were inflated but hidden.
        Await.until(() -> page.layoutResult.findViewById(R.id.btnMakeWish) != null
                && page.layoutResult.findViewById(R.id.btnMakeWish).isShown());
        Await.tap(page.layoutResult.findViewById(R.id.btnMakeWish));
        MakeWishActivity wish = Robolectric.buildActivity(MakeWishActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) wish.findViewById(R.id.input_GameName)).setText("星际远航");
        ((EditText) wish.findViewById(R.id.et_remark)).setText("求上架");
        Await.tap(wish.findViewById(R.id.rl_submit));
        // The wait ends when the server's data holds a "wishes" key, which this case expects the
        // submit to add.
        Await.until(() -> server.data.has("wishes"));
        // Index 0 is read because this is the first wish the freshly started server keeps.
        JsonObject kept = server.data.getAsJsonArray("wishes").get(0).getAsJsonObject();
        assertEquals("星际远航", kept.get("game_name").getAsString());
        assertEquals("求上架", kept.get("remark").getAsString());
    }
}
