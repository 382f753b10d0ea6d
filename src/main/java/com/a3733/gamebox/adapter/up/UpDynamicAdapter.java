/*
 * Binds comment entries as a timeline of an UP user's dynamics: the formatted creation time, the
 * text and, only when the entry carries a game, a game block with a rounded icon and the title. A
 * tap on that block opens the game's UP detail page, and taps that ClickUtil reports as too quick
 * are dropped.
 */
package com.a3733.gamebox.adapter.up;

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
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;

import image.ImageLoader;
import util.ClickUtil;
import util.TimeFormatter;

/**
 * An UP user's dynamics on a timeline: when, what they wrote, and the game it was about; a tap on
 * the game opens its page.
 */
public class UpDynamicAdapter extends HMBaseAdapter<BeanComment> {

    public UpDynamicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_dynamic));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.llGame)
        View llGame;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanComment item = getItem(position);
            if (item == null) {
                return;
            }
            tvTime.setText(TimeFormatter.format(item.getCreateTime()));
            tvContent.setText(item.getContent());
            BeanGame game = item.getGame();
            // With no game the block is hidden and binding stops here, so no click listener is
            // set. The next line makes the block visible again, because a recycled row may still
            // have it hidden from an earlier item.
            if (game == null) {
                llGame.setVisibility(View.GONE);
                return;
            }
            llGame.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            tvGameTitle.setText(game.getTitle());
            llGame.setOnClickListener(v -> {
                // A tap that ClickUtil.isFastClick reports as following another too quickly is
                // ignored, so a quick double tap opens the detail page only once.
                if (ClickUtil.isFastClick()) return;
                UpGameDetailActivity.start(mActivity, game);
            });
        }
    }
}
