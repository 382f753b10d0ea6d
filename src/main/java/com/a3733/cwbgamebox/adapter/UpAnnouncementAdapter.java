/*
 * A plain Java HMBaseAdapter: onCreate inflates the announcement row, and ViewHolder.onBind writes
 * the item's title and content into two text views.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGameDetail;

/**
 * The announcements on a game's page: each its title and content.
 */
public class UpAnnouncementAdapter extends HMBaseAdapter<JBeanGameDetail.TagInformationBean> {

    public UpAnnouncementAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_only_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        /**
         * ButterKnife fills these fields from the given ids; onBind reads them, so the binding has
         * to be done by the time the holder is built.
         */
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanGameDetail.TagInformationBean item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
        }
    }
}
