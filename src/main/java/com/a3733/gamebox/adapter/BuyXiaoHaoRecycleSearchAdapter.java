/*
 * Binds each found account into a row showing the game's rounded icon, the game name, the nickname
 * and the subtitle. It uses the same row layout as the choose-account list. Unlike that list, a
 * tap returns at once with result code 6 and the account in the "all_player_account_bean" extra,
 * and the screen closes.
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
import android.content.Intent;

import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import image.ImageLoader;

/**
 * Accounts found to recycle: the game, the account and its note; the search's two tip lines are kept for the list; a tap hands the account back to the screen ("all_player_account_bean") and closes it.
 */
public class BuyXiaoHaoRecycleSearchAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {

    public BuyXiaoHaoRecycleSearchAdapter(Activity activity) {
        super(activity);
    }

    public String text2;
    public String text3;

    /**
     * Replaces both strings together. It doesn't call notifyDataSetChanged, so it does not rebind
     * rows already on screen.
     */
    public void setData(String text2, String text3) {
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_all_player_choose_account));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // The listener below captures this row's item and replaces the holder's earlier
            // listener, so a recycled holder returns the account it now shows.
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getGameIcon(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGameName());
            tvNickname.setText(item.getNickname());
            tvSubTitle.setText(item.getSubTitle());
            itemView.setOnClickListener(v -> {
                // The account rides in the Intent as an extra, so its type has to be one putExtra
                // accepts (Serializable or Parcelable). The result code 6 differs from the
                // choose-account list's code 3, so the caller has to check for 6.
                mActivity.setResult(6, new Intent().putExtra("all_player_account_bean", item)); // 6: the recycle list refreshes
                mActivity.finish();
            });
        }
    }
}
