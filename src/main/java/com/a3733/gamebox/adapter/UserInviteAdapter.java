/*
 * Binds each invite reward item into an item_user_invite row: onCreate inflates the row and wraps
 * it in the inner ViewHolder, whose onBind looks up the item by position and fills the name, date
 * and gold text views.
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
import com.a3733.gamebox.bean.JBeanUserInvite;

import util.TimeFormatter;

/**
 * The rewards earned from invited friends: who, when, how much gold.
 */
public class UserInviteAdapter extends HMBaseAdapter<JBeanUserInvite.DataBean.DataItem> {

    public UserInviteAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_user_invite));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvGold)
        TextView tvGold;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanUserInvite.DataBean.DataItem item = getItem(position);
            tvName.setText(item.getNickname());
            tvTime.setText(TimeFormatter.format(item.getCreateTime(), TimeFormatter.DATE_FORMAT));
            // The gold value gets a plus sign in front and is passed as the format argument of the
            // gold_coins_unit string resource, so a gold of 50 shows that resource's text with
            // "+50" in place of its placeholder.
            tvGold.setText(String.format(mActivity.getString(R.string.gold_coins_unit), "+" + item.getGold()));
        }
    }
}
