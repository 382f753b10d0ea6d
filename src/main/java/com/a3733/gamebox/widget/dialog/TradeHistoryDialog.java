/*
 * Builds one message from two lists, each under its own heading, and shows it with a single
 * acknowledge button.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanTradeHistory;

import java.util.List;

/**
 * The game's earlier account sales, and its pick-up deals, each with its price.
 */
public class TradeHistoryDialog extends CommonDialog {

    public final Activity activity;

    public TradeHistoryDialog(Activity activity) {
        super(activity, true);
        this.activity = activity;
        setTitle(activity.getString(R.string.trade_history_title));
        setPositiveBtn(activity.getString(R.string.i_got_it), null);
    }

    public void getTradeHistory(List<BeanTradeHistory> tradeList, List<BeanTradeHistory> pickUpList) {
        StringBuilder text = new StringBuilder();
        append(text, R.string.trade_history_trades, tradeList);
        append(text, R.string.trade_history_pick_ups, pickUpList);
        // An empty message means both lists were null or empty and is replaced by the none text;
        // otherwise trim drops the trailing blank lines.
        setMsg(text.length() == 0 ? activity.getString(R.string.trade_history_none) : text.toString().trim());
        show();
    }

    /**
     * Skips a null or empty list entirely, heading and all; for example one trade titled A at 10
     * adds the heading, then "A  ¥10", then a blank line.
     */
    public final void append(StringBuilder text, int heading, List<BeanTradeHistory> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        text.append(activity.getString(heading)).append('\n');
        for (BeanTradeHistory history : list) {
            text.append(history.getTitle()).append("  ¥").append(history.getPrice()).append('\n');
        }
        text.append('\n');
    }
}
