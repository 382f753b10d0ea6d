/*
 * Lists the user's won prizes as inflated rows, each with its name and formatted win time, in the
 * order given. When there are none it shows an empty notice instead. initData can be called again
 * to refill the list.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldWon;

import java.util.List;

import util.TimeFormatter;

/**
 * The prizes the user has won on the lucky wheel, newest as the server lists them, each with when
 * it was won.
 */
public class GoldTrunMyPrizeDialog extends Dialog {

    public final LinearLayout llPrizes;
    public final TextView tvEmpty;

    public GoldTrunMyPrizeDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_gold_my_prize);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        llPrizes = findViewById(R.id.llPrizes);
        tvEmpty = findViewById(R.id.tvEmpty);
        // Close only dismisses; nothing is reported back.
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
    }

    public void initData(Activity activity, List<BeanGoldWon.ListBean> list) {
        // Cleared first, so each call shows only the new list.
        llPrizes.removeAllViews();
        // Null and empty lists both show tvEmpty and add no rows; any prize hides it.
        boolean empty = list == null || list.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        for (BeanGoldWon.ListBean prize : list) {
            // Each prize's creation time is formatted with TimeFormatter's list pattern.
            View row = View.inflate(activity, R.layout.item_gold_my_prize, null);
            ((TextView) row.findViewById(R.id.tvName)).setText(prize.getGoodsName());
            ((TextView) row.findViewById(R.id.tvTime)).setText(
                    TimeFormatter.format(prize.getCreateTime(), TimeFormatter.LIST_FORMAT));
            llPrizes.addView(row);
        }
    }
}
