/*
 * Covers the trade centre, which action code 1036 opens through ActivityRouter. The test checks
 * that the four entry images are laid out, then opens the accounts on sale and filters them by a
 * game chosen from a searched list. The choice is answered back to the listing page, which has to
 * show the game's name and still show the matching listing.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionActivity;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityRouter;
import server.StandInServer;

/** The trade centre (action 1036) opens the accounts on sale; their game filter: the games with listings, searched; the one chosen filters the listings. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoChooseGameActivityTest {
    /**
     * Started for each test; it supplies the centre's data, the listings and the games that have
     * listings.
     */
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    @Test
    public void filterTheListingsByAGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1036);
        // The action goes through the app's router, so the centre is reached the way a server-sent
        // action would reach it.
        ActivityRouter.handleAction(host, action);
        TransactionActivity centre = TradeScreens.open(host, TransactionActivity.class);
        // The centre hosts TransactionFragment in R.id.fragment, and that fragment owns the entry
        // images tested below.
        assertTrue(centre.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TransactionFragment);
        TradeScreens.waitForText(centre, centre.getString(R.string.account_transaction));
        // Each entry image must be visible and laid out with a nonzero width and height; an image
        // that never loaded would fail here.
        for (int id : new int[]{R.id.ivAccount, R.id.ivRecycle, R.id.ivPickUp, R.id.ivExchange}) {
            View image = centre.findViewById(id);
            assertTrue(image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);
        }
        Await.tap(centre.findViewById(R.id.ivAccount));
        AccountTransactionActivity buy = TradeScreens.open(centre, AccountTransactionActivity.class);
        TradeScreens.waitForText(buy, "满级仙侠号 全套神装");
        Await.tap(buy.findViewById(R.id.tvSearchGame));

        XiaoHaoChooseGameActivity games = TradeScreens.open(buy, XiaoHaoChooseGameActivity.class);
        ((EditText) games.findViewById(R.id.etSearch)).setText("仙侠");
        // Only games matching "仙侠" stay in the list, and the tap picks 仙侠奇缘 from among them.
        Await.tap(TradeScreens.row(games, "仙侠奇缘"));
        // Hands the picker's result back to the listing page, as a finished child activity would.
        TradeScreens.answer(buy, games);
        assertEquals("仙侠奇缘", ((TextView) buy.findViewById(R.id.tvChooseGameGreen)).getText().toString());
        // After filtering, the listing from 仙侠奇缘 is still shown.
        assertTrue(TradeScreens.waitForText(buy, "满级仙侠号 全套神装").contains("满级仙侠号 全套神装"));
    }
}
