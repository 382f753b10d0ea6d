/*
 * Lists hot home items as plain title rows: onCreate inflates item_home_hot, and onBind puts the
 * title of the item at each position into tvTitle. No tap handler is set on the rows here.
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
import com.a3733.gamebox.bean.JBeanHomeHot;

/**
 * The hot news list: one row per item, its title.
 */
public class HomeHotAdapter extends HMBaseAdapter<JBeanHomeHot.ResultBean> {

    public HomeHotAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_hot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // The item is read from the adapter's list on each bind, and the holder keeps no state
            // of its own.
            tvTitle.setText(getItem(position).getTitle());
        }
    }
}
