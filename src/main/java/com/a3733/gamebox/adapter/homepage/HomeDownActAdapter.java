/*
 * Shows the rows of a download-activity tab in a recycler list, choosing each row's kind from the
 * view type stored on the row itself. The game row inflates a layout holding one picture. Every
 * other type shares a card-group view built in code, which receives the type and the row and fills
 * itself. The adapter's activity is passed on to the card view and to the game detail screen.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.HomeDownActGirdItemLayout;

import image.ImageLoader;

/**
 * The rows of a download-activity tab, in the order the tab adds them: the reward card groups
 * (1 login and recharge gifts, 2 gold-coin exchange, 3 fortune members), then the game's title
 * picture (4), which opens the game.
 */
public class HomeDownActAdapter extends HMBaseAdapter<JBeanHomeDownActInfo.DataBean.ListBean> {

    /**
     * Only this value selects the game-picture layout; any other view type falls through to the
     * card-group view.
     */
    public static final int TYPE_GAME = 4;

    public HomeDownActAdapter(Activity activity) {
        super(activity);
        // The base adapter's footer is switched off for this list.
        enableFooter = false;
    }

    @Override
    public int getItemViewType(int position, JBeanHomeDownActInfo.DataBean.ListBean item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GAME) {
            return new GameHolder(inflate(parent, R.layout.item_home_down_act_game));
        }
        // Built in code rather than inflated, so it is given full-width, content-height list
        // params to lay out as a row.
        HomeDownActGirdItemLayout layout = new HomeDownActGirdItemLayout(mActivity);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardsHolder(layout);
    }

    public class CardsHolder extends HMBaseViewHolder {

        public CardsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // One holder class serves every card type, so the row's view type is passed again to
            // tell the card view which reward group to draw.
            JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            ((HomeDownActGirdItemLayout) itemView).initData(mActivity, item.getViewType(), item);
        }
    }

    public class GameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivFont)
        ImageView ivFont;

        public GameHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownAct.DataBean.GameListBean game = getItem(position).getInfo();
            // A game row without game info is left unbound: no picture is loaded and no click is
            // set.
            if (game == null) {
                return;
            }
            // A null title picture is passed as an empty string, so the loader always gets a
            // non-null URL.
            ImageLoader.loadUrlDefault(mActivity, game.getFontImg() == null ? "" : game.getFontImg(), ivFont);
            ivFont.setOnClickListener(v -> GameDetailActivity.start(mActivity, game.getGameId(), game.getClassId()));
        }
    }
}
