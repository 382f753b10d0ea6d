/*
 * Lists the user's account sales, each row showing the sale title, the game name, a formatted
 * price and a status text. onBind reads the trade at its position and formats the price with
 * BuyXiaoHaoAdapter.formatPrice inside the rmb_price string. It also sets a tap that starts
 * AccountSaleDetailActivity through the stored fragment, with request code 1. Unlike the order
 * lists, this adapter actually uses its fragment, when a row is tapped.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import androidx.fragment.app.Fragment;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;

/**
 * The user's accounts on sale: the sale's title, the game, price and state; a tap opens the sale, whose changes refresh the list (request code 1).
 */
public class TradeAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public TradeAdapter(Activity activity, Fragment fragment) {
        super(activity);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_trade));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            tvTitle.setText(item.getTitle());
            // A sale without a game shows an empty game name, so a recycled row never keeps an old
            // name.
            tvGameName.setText(item.getGame() != null ? item.getGame().getTitle() : "");
            // The raw price goes through formatPrice before it fills the rmb_price format, so this
            // list and the buy list show prices alike.
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            // A sale without status info likewise shows an empty status.
            tvStatus.setText(item.getStatusInfo() != null ? item.getStatusInfo().getStr() : "");
            itemView.setOnClickListener(v -> {
                AccountSaleDetailActivity.startByTradeForRequestCode(fragment, item, 1);
            });
        }
    }
}
