/*
 * Each section row owns a nested article list that is built once in its view holder and refilled
 * on every bind. The "more" screen receives the strategy given at construction together with the
 * bound section's tag id.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.MoreStrategyActivity;

/**
 * A game's strategy page, one section per tag: the tag's title with a "more" link (all the tag's
 * articles) over its first articles.
 */
public class GameIntroduceAdapter extends HMBaseAdapter<BeanIntroduceList> {

    /**
     * Holds the game strategy this page belongs to; it is passed unchanged with each section's tag
     * id when "more" is tapped.
     */
    public final BeanStrategy strategy;

    public GameIntroduceAdapter(Activity activity, BeanStrategy strategy) {
        super(activity);
        this.strategy = strategy;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_introduce));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.rvArticle)
        RecyclerView rvArticle;

        /**
         * Made once per holder and reused when the holder is recycled for another section.
         */
        public final StrategyArticleAdapter articleAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            articleAdapter = new StrategyArticleAdapter(mActivity);
            articleAdapter.setEnableFooter(false);
            rvArticle.setLayoutManager(new LinearLayoutManager(mActivity));
            // Keeps the inner list out of nested scrolling, so drags scroll the outer page.
            rvArticle.setNestedScrollingEnabled(false);
            rvArticle.setAdapter(articleAdapter);
        }

        @Override
        public void onBind(int position) {
            BeanIntroduceList section = getItem(position);
            tvTitle.setText(section.getTitle());
            // Set on every bind so the link carries the tag of the section now bound, not the one
            // the holder showed before.
            tvMore.setOnClickListener(v -> MoreStrategyActivity.startActivity(mActivity, strategy, section.getTagId()));
            // Passed with true on each bind because a recycled holder's inner adapter still holds
            // the previous section's articles.
            articleAdapter.addItems(section.getList(), true);
        }
    }
}
