/*
 * Fills item_xiao_hao_manage rows with each account's game icon, game name and nickname, and on a
 * tap builds a XiaoHaoManageDialog for that row's item. The dialog's manage listener passes back a
 * new nickname. The adapter writes it into the same item object it holds and redraws the list, so
 * the change shows without reloading.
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
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.widget.dialog.XiaoHaoManageDialog;
import image.ImageLoader;

/**
 * The user's game accounts: the game, the account's nickname and its sale or recycle state; a tap opens the account's actions (rename, sell, recycle).
 */
public class XiaoHaoManageAdapter extends HMBaseAdapter<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> {

    public XiaoHaoManageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_manage));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvNickname)
        TextView tvNickname;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean item = getItem(position);
            // The icon is drawn with an 8f corner radius, and shape_place_holder is shown until it
            // loads.
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGameName());
            tvNickname.setText(item.getNickname());
            itemView.setOnClickListener(v -> {
                // A new dialog is made on each tap, bound to the item captured when the row was
                // bound.
                XiaoHaoManageDialog dialog = new XiaoHaoManageDialog(mActivity, item);
                // A rename the server took shows in the row.
                dialog.setOnManageListener(nickname -> {
                    item.setNickname(nickname);
                    // The whole list is redrawn because the item's position is not tracked here.
                    notifyDataSetChanged();
                });
                dialog.show();
            });
        }
    }
}
