/*
 * Each item is an image address string, handed straight to ImageLoader with corner value 6f and
 * the shared placeholder drawable.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import image.ImageLoader;

/**
 * A game's screenshots in a sideways row.
 */
public class ScreenshotAdapter extends HMBaseAdapter<String> {

    public ScreenshotAdapter(Activity activity) {
        super(activity);
        // Turns the footer off for this strip, so only screenshot rows are created.
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_screenshot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            ImageLoader.loadRounded(mActivity, getItem(position), ivImage, 6f, R.drawable.shape_place_holder);
        }
    }
}
