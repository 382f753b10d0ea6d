/*
 * Each row shows a followed strategy's title, and a tap opens StrategyGameActivity with the whole
 * bean.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.StrategyGameActivity;

/**
 * The game strategies the user follows, in a grid; a tap opens the game's strategy page.
 */
public class MyStrategyAdapter extends HMBaseAdapter<BeanStrategy> {

    public MyStrategyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_select_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanStrategy item = getItem(position);
            tvTitle.setText(item.getTitle());
            // Reset on each bind to capture the bound item; otherwise a recycled holder would open
            // the strategy it showed before.
            itemView.setOnClickListener(v -> StrategyGameActivity.startActivity(mActivity, item));
        }
    }
}
