package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.widget.GiftCodeButton;

/**
 * A game page's gifts, grouped by kind: the kind's name over its gifts, each with the button that
 * takes it or copies its code. The account the user last took gifts with is told to the buttons.
 */
public class GameDetailGiftAdapter extends HMBaseAdapter<BeanCardMulti> {

    public String tipXiaoHaoId;

    public GameDetailGiftAdapter(Activity activity) {
        super(activity);
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.llCards)
        LinearLayout llCards;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCardMulti group = getItem(position);
            tvType.setText(group.getType());
            llCards.removeAllViews();
            if (group.getCardList() == null) {
                return;
            }
            for (BeanCard card : group.getCardList()) {
                View row = LayoutInflater.from(mActivity).inflate(R.layout.item_game_gift, llCards, false);
                row.findViewById(R.id.ivGameIcon).setVisibility(View.GONE);
                ((TextView) row.findViewById(R.id.tvTitle)).setText(card.getTitle());
                ((TextView) row.findViewById(R.id.tvContent)).setText(card.getCardbody());
                GiftCodeButton button = row.findViewById(R.id.btnGiftCode);
                // A claimed card comes back with its code: the row then offers to copy it.
                button.init(mActivity, refreshed -> {
                    if (refreshed != null) {
                        card.setCardpass(refreshed.getCardpass());
                    }
                    notifyDataSetChanged();
                });
                button.setDetailGift(true);
                if (tipXiaoHaoId != null) {
                    button.setTipXiaoHaoId(tipXiaoHaoId);
                }
                button.refresh(card);
                llCards.addView(row);
            }
        }
    }
}
