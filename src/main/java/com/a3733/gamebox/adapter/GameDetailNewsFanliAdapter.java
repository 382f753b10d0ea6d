package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * A game's rebate activities: title, its class and date; a tap opens the activity. Earlier activities (previous) are listed the same way.
 * A group of activities shows its title with its activities below.
 */
public class GameDetailNewsFanliAdapter extends HMBaseAdapter<BeanNews> {

    public GameDetailNewsFanliAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    public GameDetailNewsFanliAdapter(Activity activity, BeanGame game, boolean previous) {
        super(activity);
        this.game = game;
        this.previous = previous;
    }

    public final BeanGame game;
    /** The list of earlier, finished activities. */
    public boolean previous;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_news_fanli));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.llNews)
        LinearLayout llNews;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvType.setText(item.getClassName());
            tvDate.setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
            itemView.setOnClickListener(item.getBeanNewsList() != null ? null : v -> {
                NewsDetailActivity.start(mActivity, item.getId());
            });
            // A group of one time type (the screens group the activities so): its activities under its title.
            llNews.removeAllViews();
            if (item.getBeanNewsList() != null) {
                itemView.setOnClickListener(null);
                for (BeanNews news : item.getBeanNewsList()) {
                    View row = inflate(llNews, R.layout.item_game_detail_news_fanli);
                    ((TextView) row.findViewById(R.id.tvTitle)).setText(news.getTitle());
                    ((TextView) row.findViewById(R.id.tvType)).setText(news.getClassName());
                    row.setOnClickListener(v -> NewsDetailActivity.start(mActivity, news.getId()));
                    llNews.addView(row);
                }
            }
        }
    }
}
