/*
 * Binds each recommendation to an item_anliqiang row showing the author's nickname and avatar, the
 * text, and the game's title and icon. onCreate inflates the row into a ViewHolder, which finds
 * its views once. onBind fills those views for a position from getItem and sets the tap that
 * starts AnliqiangDetailActivity with that item.
 */
package com.a3733.gamebox.ui.anliqiang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.anliqiang.AnliqiangDetailActivity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * Players' game recommendations: the author, the text and the game of each; a tap opens the
 * recommendation.
 */
public class AnliqiangListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    public AnliqiangListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_anliqiang));
    }

    /**
     * The holder is an inner class, not a static one, so it can reach the adapter's getItem and
     * mActivity.
     */
    public class ViewHolder extends HMBaseViewHolder {

        public final ImageView ivAvatar;
        public final TextView tvNickname;
        public final TextView tvContent;
        public final ImageView ivGameIcon;
        public final TextView tvGameTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameTitle = itemView.findViewById(R.id.tvGameTitle);
        }

        /**
         * When the user or the game is missing, its name or title is set to empty text and loading
         * that image is skipped.
         */
        @Override
        public void onBind(int position) {
            final JBeanPlayerRecommendList.DataBean.DataList item = getItem(position);
            BeanUser user = item.getUser();
            BeanGame game = item.getGame();
            tvNickname.setText(user == null ? "" : user.getNickname());
            if (user != null) {
                ImageLoader.loadUrlDefault(mActivity, user.getAvatar(), ivAvatar);
            }
            tvContent.setText(item.getContent());
            tvGameTitle.setText(game == null ? "" : game.getTitle());
            if (game != null) {
                ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), ivGameIcon);
            }
            // The listener is set again on every bind, so a recycled row opens the item it now
            // shows. That item is captured through the final local.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnliqiangDetailActivity.start(mActivity, item);
                }
            });
        }
    }
}
