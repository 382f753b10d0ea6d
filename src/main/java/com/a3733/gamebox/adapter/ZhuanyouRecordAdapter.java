/*
 * Binds each transfer record into an item_zhuanyou_record row. The nested game supplies the icon
 * and title, and the record itself supplies the role name, area and editor remark. A tap passes
 * the record to ZhuanyouDetailActivity.start.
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
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouDetailActivity;
import image.ImageLoader;

/**
 * The user's transfer (zhuanyou) applications: the game, the role, its server area and the editor's remark; a tap opens the application.
 */
public class ZhuanyouRecordAdapter extends HMBaseAdapter<JBeanZhuanyouRecord.DataBean.ListBean> {

    public ZhuanyouRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_zhuanyou_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvRole)
        TextView tvRole;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanZhuanyouRecord.DataBean.ListBean item = getItem(position);
            // The nested game can be null. In that case the icon is loaded with a null URL and the
            // title below is set empty, so a record without a game still binds.
            ImageLoader.loadRounded(mActivity, item.getGame() != null ? item.getGame().getTitlepic() : null, ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getGame() != null ? item.getGame().getTitle() : "");
            tvRole.setText(item.getGameRoleName());
            // The view named tvAmount shows the server area, not an amount.
            tvAmount.setText(item.getGameArea());
            // The remark is set as it is, empty or not, and the view's visibility is never
            // changed.
            tvContent.setText(item.getEditorRemark());
            itemView.setOnClickListener(v -> ZhuanyouDetailActivity.start(mActivity, item));
        }
    }
}
