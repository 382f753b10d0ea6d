/*
 * One style value, set through setViewType, shapes every row. getItemViewType hands that value to
 * RecyclerView for plain rows, and onCreate inflates the large-image holder for style 3 and the
 * icon holder for any other style. Both holders show the title, the game name and a price
 * formatted by BuyXiaoHaoAdapter.formatPrice inside R.string.rmb_price. A tap in either opens
 * TransactionXiaoHaoDetailActivity with the trade.
 */
package com.a3733.gamebox.tab.adapter;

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
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import image.ImageLoader;

/**
 * The vest home's accounts on sale as a list; the tab style picks the row: style 3 shows the
 * first screenshot large, the others the game's icon. A tap opens the sale.
 */
public class TransactionBuyXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * Holds the tab style; it starts at 1, which gives icon rows.
     */
    public int viewType = 1;

    public TransactionBuyXiaoHaoAdapter(Activity activity) {
        super(activity);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Rebinds all rows so the new style takes effect at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the base adapter's type when it is not 0 and replaces a 0 with the style; for
        // example, style 3 turns 0 into 3. Giving each style its own type keeps RecyclerView from
        // reusing an icon holder for a style-3 row after the style changes.
        int type = super.getItemViewType(position);
        return type == 0 ? viewType : type;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        // Decides by the style field rather than the type argument; style 3 gets the
        // staggered-layout item.
        if (viewType == 3) {
            return new ImageViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_staggered));
        }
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
            // A trade without a game loads a null image address and shows an empty game name.
            ImageLoader.loadRounded(mActivity, game != null ? game.getTitlepic() : null, ivGameIcon, 10f, R.drawable.shape_place_holder);
            tvGameName.setText(game != null ? game.getTitle() : "");
            tvTitle.setText(item.getTitle());
            tvArea.setText(item.getGameArea());
            // Inserts the formatted price into the rmb_price string.
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            itemView.setOnClickListener(v -> TransactionXiaoHaoDetailActivity.startByTrade(mActivity, item));
        }
    }

    public class ImageViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            BeanGame game = item.getGame();
            List<String> images = item.getImages();
            // Picks the first screenshot if the trade has any, else the game's icon, else null.
            // For example, images [a, b] gives a, and an empty list with a game gives its
            // titlepic.
            String image = images != null && !images.isEmpty() ? images.get(0) : (game != null ? game.getTitlepic() : null);
            ImageLoader.loadRounded(mActivity, image, ivImage, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvGameName.setText(game != null ? game.getTitle() : "");
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            itemView.setOnClickListener(v -> TransactionXiaoHaoDetailActivity.startByTrade(mActivity, item));
        }
    }
}
