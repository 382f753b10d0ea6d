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
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.widget.GiftCodeButton;
import image.ImageLoader;

/**
 * Gifts (cards) of games: the game's icon, the gift's title and contents, and the button that
 * takes the gift or copies its code; a taken gift keeps its code and redraws its row, which
 * then offers to copy it.
 */
public class GameGiftAdapter extends HMBaseAdapter<BeanCard> {

    public GameGiftAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.btnGiftCode)
        GiftCodeButton btnGiftCode;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCard card = getItem(position);
            // A claimed card comes back with its code: the row then offers to copy it.
            btnGiftCode.init(mActivity, refreshed -> {
                if (refreshed != null) {
                    card.setCardpass(refreshed.getCardpass());
                }
                notifyDataSetChanged();
            });
            ImageLoader.loadRounded(mActivity, card.getTitlepic(), ivGameIcon, 10f, R.drawable.shape_place_holder);
            tvTitle.setText(card.getTitle());
            tvContent.setText(card.getCardbody());
            btnGiftCode.refresh(card);
        }
    }
}
