package com.a3733.gamebox.sjw.tabfragment.childfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.MainSjwActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The old home's search screen, opened from its game tab's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchSjwActivityTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        Await.stop(server);
    }

    /** A keyword searched from the keyboard lists the stand-in's games whose title has it. */
    @Test
    public void searchBarOpensSearchWhichListsGamesByTitle() throws Exception {
        MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSjwActivity.class)).setup().get();
        // Tapping btnSearch must start the search screen, and that must be the first activity the
        // home starts.
        Await.tap(home.findViewById(R.id.btnSearch));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchSjwActivity.class.getName(), next.getComponent().getClassName());

        // Built from the very intent the home started, so any extras it carries reach the screen.
        SearchSjwActivity search = Robolectric.buildActivity(SearchSjwActivity.class, next).setup().get();
        EditText etSearch = search.findViewById(R.id.etSearch);
        etSearch.setText("三国");
        // Calling onEditorAction plays the keyboard's search key without a real input method.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TradeScreens.waitForText(search, "三国战记");
    }

    /** The keyboard's enter, sent as an unspecified action without a key event, searches too. */
    @Test
    public void enterWithoutKeyEventSearches() throws Exception {
        // Built straight from an explicit intent with no extras, since only the editor action is
        // under test here.
        SearchSjwActivity search = Robolectric.buildActivity(SearchSjwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchSjwActivity.class)).setup().get();
        EditText etSearch = search.findViewById(R.id.etSearch);
        etSearch.setText("三国");
        // IME_ACTION_UNSPECIFIED with no key event is how the enter key may arrive; the search
        // must still run.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        TradeScreens.waitForText(search, "三国战记");
    }
}
