/*
 * Each row binds a picture, a title and a date formatted with DATE_FORMAT from newsdate. The
 * isStrategyInfo flag, fixed at construction, travels with the article id to
 * StrategyDetailActivity.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.activity.StrategyDetailActivity;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * A list of strategy (or info) articles: picture, title and date; a tap opens the article.
 */
public class StrategyAdapter extends HMBaseAdapter<JBeanStrategyList.StrategyBean> {

    /**
     * Set by the creator and never changed; its only effect is as the argument passed to
     * StrategyDetailActivity.start.
     */
    public final boolean isStrategyInfo;

    public StrategyAdapter(Activity activity, boolean isStrategyInfo) {
        super(activity);
        this.isStrategyInfo = isStrategyInfo;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanStrategyList.StrategyBean item = getItem(position);
            // Loads with corner value 6f and the shared placeholder drawable.
            ImageLoader.loadRounded(mActivity, item.getPic(), ivPic, 6f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvDate.setText(TimeFormatter.format(item.getNewsdate(), TimeFormatter.DATE_FORMAT));
            // Rebuilt on each bind so a recycled row opens the article it now shows.
            itemView.setOnClickListener(v -> StrategyDetailActivity.start(mActivity, item.getId(), isStrategyInfo));
        }
    }
}
