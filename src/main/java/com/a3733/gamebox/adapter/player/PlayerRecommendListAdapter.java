/*
 * Shows players' recommendation entries in rows built from one layout. Each bind loads the
 * author's rounded avatar and nickname, the text and the game title, then sets a tap that opens
 * the author's home page with "recommend" as the source. The public fields are read at bind time,
 * so setIsFromGame should be called before the list is filled, or followed by a refresh.
 */
package com.a3733.gamebox.adapter.player;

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
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.user.UserHomePageActivity;
import image.ImageLoader;

/**
 * Players' recommendations of games: the player, what they wrote and the game (left out when the list is one game's); a tap opens the player's page.
 */
public class PlayerRecommendListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    public PlayerRecommendListAdapter(Activity activity) {
        super(activity);
    }

    /** The list is one game's recommendations. */
    public boolean isFromGame;
    public BeanGame game;

    public void setIsFromGame(boolean isFromGame) {
        this.isFromGame = isFromGame;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_player_recommend_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvGameName)
        TextView tvGameName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanPlayerRecommendList.DataBean.DataList item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getUser() != null ? item.getUser().getAvatar() : null, ivAvatar, 8f, R.drawable.shape_place_holder);
            tvNickname.setText(item.getUser() != null ? item.getUser().getNickname() : "");
            tvContent.setText(item.getContent());
            // When isFromGame is true every row's game name is blanked, and a missing game also
            // gives "". For example, with isFromGame false and a game titled "Chess", the row
            // shows "Chess".
            tvGameName.setText(isFromGame || item.getGame() == null ? "" : item.getGame().getTitle());
            // A new listener is set on every bind, so a recycled row always acts on the item it
            // now shows. A tap on an entry with no user does nothing.
            itemView.setOnClickListener(v -> {
                if (item.getUser() != null) {
                    UserHomePageActivity.start(mActivity, item.getUser().getUserId(), "recommend");
                }
            });
        }
    }
}
