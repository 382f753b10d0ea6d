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
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import image.ImageLoader;

/**
 * Game accounts on sale, one row each: the game's icon and name, the sale's title, server area and
 * price; a tap opens the sale. Without paging (a few rows of a detail page) there is no footer row.
 */
public class BuyXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BuyXiaoHaoAdapter(Activity activity, boolean paging) {
        super(activity);
        setEnableFooter(paging);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            BeanGame game = item.getGame();
            if (game != null) {
                ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 10f, R.drawable.shape_place_holder);
                tvGameName.setText(game.getTitle());
            } else {
                tvGameName.setText("");
            }
            tvTitle.setText(item.getTitle());
            tvArea.setText(item.getGameArea());
            tvPrice.setText(mActivity.getString(R.string.rmb_price, formatPrice(item.getPrice())));
            itemView.setOnClickListener(v -> AccountSaleDetailActivity.startByTrade(mActivity, item));
        }
    }

    /** A price without a zero fraction: 12 for 12.0, 12.5 as it is. */
    public static String formatPrice(float price) {
        return price == (long) price ? String.valueOf((long) price) : String.valueOf(price);
    }
}
