/*
 * Fills a grid of wallpaper albums. Each cell shows the album title and its cover image, both read
 * from the adapter item at that position. Cells have no tap handling here.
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
import com.a3733.gamebox.bean.JBeanWallPaper;
import image.ImageLoader;

/**
 * The wallpaper grid: each cell is an album's cover under its title.
 */
public class HomeWallPaperAdapter extends HMBaseAdapter<JBeanWallPaper.DataBean> {

    public HomeWallPaperAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_wall_paper));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanWallPaper.DataBean item = getItem(position);
            // Both views are set on every bind, so a recycled cell never shows the previous
            // album's title.
            tvTitle.setText(item.getTitle());
            // A null cover is passed as an empty string, so loadUrlDefault never receives null.
            // What appears then is up to ImageLoader.
            ImageLoader.loadUrlDefault(mActivity, item.getCover() == null ? "" : item.getCover(), ivCover);
        }
    }
}
