/*
 * Each row shows a sold trade: the game's icon and name, the sale title, the price formatted by
 * BuyXiaoHaoAdapter.formatPrice inside R.string.rmb_price, and the sale time in LIST_FORMAT. A tap
 * opens TransactionXiaoHaoDetailActivity with the trade.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * Concluded trades: the game, the sale's title, its price and when it was sold; a tap opens the
 * sale.
 */
public class TransactionConclusionAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public TransactionConclusionAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_transaction_conclusion));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            BeanGame game = item.getGame();
            // A trade with no game gets a null icon address and an empty name instead of a null
            // dereference.
            ImageLoader.loadRounded(mActivity, game != null ? game.getTitlepic() : null, ivGameIcon, 10f, R.drawable.shape_place_holder);
            tvGameName.setText(game != null ? game.getTitle() : "");
            tvTitle.setText(item.getTitle());
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            // A showTime of 0 or less means no time is known, so the text is cleared. Clearing
            // also removes a time left from a recycled row.
            tvTime.setText(item.getShowTime() > 0 ? TimeFormatter.format(item.getShowTime(), TimeFormatter.LIST_FORMAT) : "");
            // Rebuilt on each bind to capture the trade now bound.
            itemView.setOnClickListener(v -> TransactionXiaoHaoDetailActivity.startByTrade(mActivity, item));
        }
    }
}
