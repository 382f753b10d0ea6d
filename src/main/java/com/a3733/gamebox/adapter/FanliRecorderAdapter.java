/*
 * Binds each rebate record into a row: the game's rounded icon, its title, the amount and the
 * status text. A tap passes the record to CheckRebateActivity.start, which is the same screen
 * FanliAdapter opens with a game rather than a record.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import image.ImageLoader;

/**
 * The user's rebate applications: the game, the amount asked, when and its state; a tap opens the application.
 */
public class FanliRecorderAdapter extends HMBaseAdapter<JBeanFanli.BeanFanli> {

    public FanliRecorderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_fanli_recorder));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanFanli.BeanFanli item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // The amount shows as String.valueOf of the number getAmount returns, with no currency
            // sign or rounding added.
            tvAmount.setText(String.valueOf(item.getAmount()));
            tvStatus.setText(item.getStatusStr());
            itemView.setOnClickListener(v -> {
                // The listener captures this row's record, so a recycled row opens the record it
                // currently shows.
                CheckRebateActivity.start(mActivity, item);
            });
        }
    }
}
