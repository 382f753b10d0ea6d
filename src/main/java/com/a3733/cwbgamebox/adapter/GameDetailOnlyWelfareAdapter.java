/*
 * Lists a game's exclusive benefits using ButterKnife. onCreate inflates the row layout, and the
 * holder's bound TextViews are filled from each benefit's title and content. The adapter also
 * holds a gameId set by its owner.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGameDetail;

/**
 * The welfare only this box gives for a game, on the game's page: each its title and content.
 */
public class GameDetailOnlyWelfareAdapter extends HMBaseAdapter<JBeanGameDetail.ExclusiveBenefits> {

    /**
     * Set through setGameId; it is public, so it can also be read or written directly.
     */
    public String gameId;

    public GameDetailOnlyWelfareAdapter(Activity activity) {
        super(activity);
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_only_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        /**
         * Filled from the row view by these ids when ButterKnife binds the holder.
         */
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanGameDetail.ExclusiveBenefits benefit = getItem(position);
            // Both texts are set on every bind, so a recycled row never keeps an earlier benefit.
            tvTitle.setText(benefit.getTitle());
            tvContent.setText(benefit.getContent());
        }
    }
}
