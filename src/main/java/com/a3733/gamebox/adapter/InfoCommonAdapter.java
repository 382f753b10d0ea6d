/*
 * Shows news articles as list rows with a picture, title and date. onCreate inflates the row
 * layout, and each ViewHolder binds the adapter item at its position and sets the tap that opens
 * the article by its id.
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
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * News articles, one row each: picture, title and date; a tap opens the article.
 */
public class InfoCommonAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public InfoCommonAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // This uses the same item_strategy row layout as the article rows under the home banner,
        // so both lists look alike.
        return new ViewHolder(inflate(parent, R.layout.item_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNewsMessage item = getItem(position);
            // The picture is drawn with rounded corners (6f) and shape_place_holder is passed as
            // the placeholder.
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivPic, 6f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // A newstime of 0 or less gives an empty date. The text is set on every bind, so
            // recycled rows never keep a stale date.
            tvDate.setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
            // The listener captures the item, not the position, so it always opens the article
            // shown in the row.
            itemView.setOnClickListener(v -> NewsDetailActivity.start(mActivity, item.getId()));
        }
    }
}
