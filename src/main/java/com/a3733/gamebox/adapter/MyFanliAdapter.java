/*
 * Lists the user's rebates. Each row shows the game name, amount, remark and status text of one
 * BeanMyFanli, taken straight from the bean. Rows have no tap handling.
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
import com.a3733.gamebox.bean.BeanMyFanli;

/**
 * The user's rebates: game, amount, remark and state.
 */
public class MyFanliAdapter extends HMBaseAdapter<BeanMyFanli> {

    public MyFanliAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_fanli));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // All four views are set on every bind, so a recycled row keeps nothing from its
            // previous item.
            BeanMyFanli item = getItem(position);
            tvGameName.setText(item.getGameName());
            tvAmount.setText(item.getAmount());
            tvRemark.setText(item.getRemark());
            // The status text is ready-made on the bean. The adapter maps no codes itself.
            tvStatus.setText(item.getStatusStr());
        }
    }
}
