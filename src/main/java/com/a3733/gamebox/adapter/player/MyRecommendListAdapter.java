/*
 * Binds each of the user's recommendation entries to a row that shows the recommended game's title
 * and the text written about it. The base adapter supplies the item by position, and onCreate
 * inflates the same layout for every view type.
 */
package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;

/**
 * The user's own game recommendations: the game and what was written about it.
 */
public class MyRecommendListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    public MyRecommendListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_recommend));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanPlayerRecommendList.DataBean.DataList item = getItem(position);
            // An entry with no game shows an empty title instead of throwing, and setting "" also
            // clears the title a recycled row held before.
            tvTitle.setText(item.getGame() == null ? "" : item.getGame().getTitle());
            tvContent.setText(item.getContent());
        }
    }
}
