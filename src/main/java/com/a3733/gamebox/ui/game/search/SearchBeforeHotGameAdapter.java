/*
 * Lists hot games by rank, with the rank number, icon, title and smalltext line. Each bind colours
 * the rank from TOP_COLORS for the first rows and grey for the rest. It also sets a click that
 * opens the game's detail page with the game bean.
 */
package com.a3733.gamebox.ui.game.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * Hot games before a search, ranked: the place (the first three in their colours), icon, title and
 * line; a tap opens the game.
 */
public class SearchBeforeHotGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Colour resources for ranks 1, 2 and 3 in order. The array's length decides how many rows get
     * a special colour.
     */
    public static final int[] TOP_COLORS = {R.color.color_ff4614, R.color.color_fb7e24, R.color.color_ffc03f};

    public SearchBeforeHotGameAdapter(Activity activity) {
        super(activity);
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_hot_search));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public final TextView tvOrder;
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrder = itemView.findViewById(R.id.tv_order);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            tvOrder.setText(String.valueOf(position + 1));
            // Position 0 gets the first resource colour, and positions from TOP_COLORS.length on
            // get opaque grey 0xFF999999. Example: position 2 gets the third colour and position 3
            // gets grey.
            tvOrder.setTextColor(position < TOP_COLORS.length ? mActivity.getResources().getColor(TOP_COLORS[position]) : 0xFF999999);
            tvTitle.setText(game.getTitle());
            tvSubTitle.setText(game.getSmalltext());
            ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), ivIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game bean for this row is captured when the row is bound, so the tap
                    // opens that game.
                    GameDetailActivity.start(mActivity, game);
                }
            });
        }
    }
}
