/*
 * Lists trial-play tasks in grid cells, each showing the task's description as its title, its
 * reward, its time and how many took it. onCreate inflates item_trial_play_list. onBind copies the
 * four values straight from the item at its position and sets a tap that opens
 * TrialPlayDetailActivity with the task's id.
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
import com.a3733.gamebox.bean.trial_play.TrialPlayBean;
import com.a3733.gamebox.ui.trial_play.TrialPlayDetailActivity;

/**
 * Trial-play tasks in a two-column grid: the game, the task's reward and time, how many took it; a tap opens the task.
 */
public class TrialPlayListAdapter extends HMBaseAdapter<TrialPlayBean> {

    public TrialPlayListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_trial_play_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvReward)
        TextView tvReward;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTakeNum)
        TextView tvTakeNum;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            TrialPlayBean item = getItem(position);
            // The title view shows the task's description; there is no separate title field.
            tvTitle.setText(item.getDesc());
            // The reward, time and take count are shown exactly as the item gives them, with no
            // formatting and no null handling here.
            tvReward.setText(item.getTaskReward());
            tvTime.setText(item.getTaskTime());
            tvTakeNum.setText(item.getTakeTrialNum());
            itemView.setOnClickListener(v -> {
                TrialPlayDetailActivity.start(mActivity, item.getId());
            });
        }
    }
}
