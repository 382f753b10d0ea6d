/*
 * Each BeanXiaoHaoTrade becomes one item_bargin_xiao_hao row through ViewHolder. Prices go through
 * BuyXiaoHaoAdapter.formatPrice, so this list and the buy list print prices the same way.
 */
package com.a3733.gamebox.adapter;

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
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import image.ImageLoader;

/**
 * Accounts on sale open to bargaining: the game, the sale's title and price; a tap opens the sale.
 */
public class BarginXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BarginXiaoHaoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_bargin_xiao_hao));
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

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            // A trade without a game passes no picture address and, below, an empty game name.
            ImageLoader.loadRounded(mActivity, item.getGame() != null ? item.getGame().getTitlepic() : null, ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvGameName.setText(item.getGame() != null ? item.getGame().getTitle() : "");
            // 30.0 becomes "30" and 30.5 stays "30.5" before it fills the rmb_price text.
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            // The listener is set again on each bind, so a reused row opens its current sale.
            itemView.setOnClickListener(v -> {
                AccountSaleDetailActivity.startByTrade(mActivity, item);
            });
        }
    }
}
