/*
 * Binds each trade into a card: a cover image, the trade's title, its game's title, and the price
 * formatted by BuyXiaoHaoAdapter.formatPrice inside the rmb_price string. A tap passes the whole
 * trade to AccountSaleDetailActivity.startByTrade. The constructor's paging flag decides whether
 * the base adapter adds its footer row.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import image.ImageLoader;

/**
 * Game accounts on sale as cards of a two-column staggered grid: the first screenshot (else the
 * game's icon), title, game name and price; a tap opens the sale.
 */
public class BuyXiaoHaoStaggeredAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BuyXiaoHaoStaggeredAdapter(Activity activity, boolean paging) {
        super(activity);
        // A list built with false gets no footer row after its cards.
        setEnableFooter(paging);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_staggered));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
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
            BeanGame game = item.getGame();
            List<String> images = item.getImages();
            // The cover image is chosen in order. If images is ["a", "b"], the card gets "a". If
            // images is null or empty and there is a game, it gets the game's titlepic. With
            // neither, the loader is passed null.
            String image = images != null && !images.isEmpty() ? images.get(0) : (game != null ? game.getTitlepic() : null);
            ImageLoader.loadRounded(mActivity, image, ivImage, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // A trade without a game shows an empty game name instead of throwing.
            tvGameName.setText(game != null ? game.getTitle() : "");
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            itemView.setOnClickListener(v -> AccountSaleDetailActivity.startByTrade(mActivity, item));
        }
    }
}
