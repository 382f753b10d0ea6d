/*
 * Fills item_xiao_hao_manage_by_game rows with each entry's rounded game icon and game name. A tap
 * passes the whole entry to XiaoHaoManageGameActivity.start, which is launched from this adapter's
 * activity. The entries are the same bean type that XiaoHaoManageAdapter uses.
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
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageGameActivity;
import image.ImageLoader;

/**
 * The games the user has accounts in; a tap lists the game's accounts.
 */
public class XiaoHaoManageByGameAdapter extends HMBaseAdapter<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> {

    public XiaoHaoManageByGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_manage_by_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean item = getItem(position);
            // An 8f corner radius, with shape_place_holder shown while the icon loads, as in the
            // other game-icon rows.
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGameName());
            // The click listener is reset on each bind so a recycled row opens the entry it now
            // shows.
            itemView.setOnClickListener(v -> {
                XiaoHaoManageGameActivity.start(mActivity, item);
            });
        }
    }
}
