/*
 * Lists each prize of a finished draw as a text row and offers two ways to draw again. prizeName
 * finds a prize's name by matching its id against the wheel's entries and falls back to its gold
 * amount. Either draw button closes the dialog and passes state 1 or 2 to the listener; close only
 * dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;

import java.util.List;

/**
 * What a draw on the lucky wheel won (each prize by its name on the wheel), and a way to draw
 * again: once (state 1) or ten times (state 2), at the wheel's prices.
 */
public class GoldRaffleDialog extends Dialog {

    public interface OnGoldRaffleChooseWayListener {
        void onChooseWay(int state);
    }

    public OnGoldRaffleChooseWayListener listener;

    public GoldRaffleDialog(Activity activity, BeanGoldDial dial, List<BeanGoldRaffle.ListBean> list) {
        super(activity);
        setContentView(R.layout.dialog_gold_raffle);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout llPrizes = findViewById(R.id.llPrizes);
        if (list != null) {
            for (BeanGoldRaffle.ListBean won : list) {
                TextView tv = new TextView(activity);
                tv.setText(prizeName(activity, dial, won));
                tv.setTextColor(0xFF333333);
                tv.setTextSize(14);
                // Raw pixels, not dp: 8 above and below each row.
                tv.setPadding(0, 8, 0, 8);
                llPrizes.addView(tv);
            }
        }
        TextView tvOnce = findViewById(R.id.tvOnce);
        TextView tvTen = findViewById(R.id.tvTen);
        // Without a wheel the buttons keep the layout's text, but they still work.
        if (dial != null) {
            tvOnce.setText(activity.getString(R.string.start_raffle_once, dial.getOneGold()));
            tvTen.setText(activity.getString(R.string.start_raffle_ten, dial.getTenGold()));
        }
        tvOnce.setOnClickListener(v -> choose(1));
        tvTen.setOnClickListener(v -> choose(2));
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
    }

    /**
     * A linear search of the wheel's list: a won id of 5 returns the name of the entry with id 5.
     * With no such entry, or no wheel or list, the text names the won gold count instead.
     */
    public static String prizeName(Activity activity, BeanGoldDial dial, BeanGoldRaffle.ListBean won) {
        if (dial != null && dial.getDialList() != null) {
            for (BeanGoldDial.DialListBean item : dial.getDialList()) {
                if (item.getId() == won.getId()) {
                    return item.getGoodsName();
                }
            }
        }
        return activity.getString(R.string.start_raffle_gold, won.getAwardGoldNum());
    }

    public final void choose(int state) {
        // The dialog closes before the listener hears the chosen state (1 for once, 2 for ten
        // times).
        dismiss();
        if (listener != null) {
            listener.onChooseWay(state);
        }
    }

    public void setOnGoldRaffleChooseWayListener(OnGoldRaffleChooseWayListener listener) {
        this.listener = listener;
    }
}
