package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.HomeDownActGirdItemLayout;

import image.ImageLoader;

/**
 * The rows of a download activity on the home page: the reward sections (1 total, 2 gold, 3 wealth), each a group
 * of cards to claim, and the activity's game (4), which opens the game's detail.
 */
public class HomeDownActAdapter extends HMBaseAdapter<JBeanHomeDownActInfo.DataBean.ListBean> {

    public static final int TYPE_GAME = 4;

    public HomeDownActAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, JBeanHomeDownActInfo.DataBean.ListBean item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GAME) {
            return new GameViewHolder(inflate(parent, R.layout.item_home_down_act_game));
        }
        HomeDownActGirdItemLayout layout = new HomeDownActGirdItemLayout(mActivity);
        layout.setOrientation(HomeDownActGirdItemLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RewardsViewHolder(layout);
    }

    /** A reward section: its cards, each claimed for a chosen account of the game. */
    public class RewardsViewHolder extends HMBaseViewHolder {

        public RewardsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            ((HomeDownActGirdItemLayout) itemView).initData(mActivity, item.getViewType(), item);
        }
    }

    /** The activity's game: its picture; a tap opens the game's detail. */
    public class GameViewHolder extends HMBaseViewHolder {

        public final ImageView ivFont;

        public GameViewHolder(View itemView) {
            super(itemView);
            ivFont = itemView.findViewById(R.id.ivFont);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownAct.DataBean.GameListBean game = getItem(position).getInfo();
            if (game == null) {
                itemView.setOnClickListener(null);
                return;
            }
            ImageLoader.loadUrlDefault(mActivity, game.getFontImg(), ivFont);
            itemView.setOnClickListener(v -> GameDetailActivity.start(mActivity, game.getGameId(), game.getClassId()));
        }
    }
}
