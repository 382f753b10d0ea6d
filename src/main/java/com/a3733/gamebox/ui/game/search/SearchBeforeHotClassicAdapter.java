/*
 * Lists hot categories with a 1-based rank, image and title, inside HMBaseAdapter's list handling.
 * Each bind sets a click listener that opens the category's game list. The listener passes the big
 * category id and the category's own id.
 */
package com.a3733.gamebox.ui.game.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.bean.BeanClassifyCate;
import com.a3733.gamebox.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * Hot categories before a search: one row each; a tap opens the category's games (SecondClassifyActivity, its big category and itself).
 */
public class SearchBeforeHotClassicAdapter extends HMBaseAdapter<BeanClassifyCate.Item> {

    public SearchBeforeHotClassicAdapter(Activity activity) {
        super(activity);
        // The footer is off, since the list is short and not paged.
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_search_before_hot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public final TextView tvOrder;
        public final ImageView ivIcon;
        public final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrder = itemView.findViewById(R.id.tv_order);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanClassifyCate.Item item = getItem(position);
            // Positions count from 0, so the first row shows 1.
            tvOrder.setText(String.valueOf(position + 1));
            tvTitle.setText(item.getTitle());
            ImageLoader.loadUrlDefault(mActivity, item.getImg(), ivIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The big category id is turned into a string with String.valueOf before it is
                    // passed on, and the item id is passed as it is.
                    SecondClassifyActivity.start(mActivity, String.valueOf(item.getBig_id()), item.getId());
                }
            });
        }
    }
}
