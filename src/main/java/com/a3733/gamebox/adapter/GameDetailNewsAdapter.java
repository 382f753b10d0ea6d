/*
 * Binds each news item's title and publish date into the item_info_notice row. A tap opens
 * NewsDetailActivity with only the article's id. The game passed to setGame is stored on the
 * adapter.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import util.TimeFormatter;
import com.a3733.gamebox.bean.BeanGame;

/**
 * A game's news and guides: title and date; a tap opens the article. The game is kept for the rows.
 */
public class GameDetailNewsAdapter extends HMBaseAdapter<BeanNews> {

    public GameDetailNewsAdapter(Activity activity) {
        super(activity);
    }

    public BeanGame game;

    public void setGame(BeanGame game) {
        // This only stores the game; it does not rebind rows.
        this.game = game;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_info_notice));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews item = getItem(position);
            tvTitle.setText(item.getTitle());
            // A newstime of zero or less leaves the date blank instead of formatting it. Any
            // positive value goes through TimeFormatter with DATE_FORMAT.
            tvDate.setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
            itemView.setOnClickListener(v -> {
                // Only the id is passed, so the detail screen has to load the article itself.
                NewsDetailActivity.start(mActivity, item.getId());
            });
        }
    }
}
