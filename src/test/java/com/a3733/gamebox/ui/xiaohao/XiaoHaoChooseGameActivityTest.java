package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The buy tab's game filter: the games with listings, searched; the one chosen filters the listings. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoChooseGameActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void filterTheListingsByAGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountTransactionActivity.start(host);
        AccountTransactionActivity buy = TradeScreens.open(host, AccountTransactionActivity.class);
        TradeScreens.waitForText(buy, "满级仙侠号 全套神装");
        Await.tap(buy.findViewById(R.id.tvSearchGame));

        XiaoHaoChooseGameActivity games = TradeScreens.open(buy, XiaoHaoChooseGameActivity.class);
        ((EditText) games.findViewById(R.id.etSearch)).setText("仙侠");
        Await.tap(TradeScreens.row(games, "仙侠奇缘"));
        TradeScreens.answer(buy, games);
        assertEquals("仙侠奇缘", ((TextView) buy.findViewById(R.id.tvChooseGameGreen)).getText().toString());
        assertTrue(TradeScreens.waitForText(buy, "满级仙侠号 全套神装").contains("满级仙侠号 全套神装"));
    }
}
