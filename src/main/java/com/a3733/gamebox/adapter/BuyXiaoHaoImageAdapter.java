/*
 * Shows a list of image URL strings as full-width pictures. Each row loads its URL through Glide,
 * then resets its own height so the picture keeps its proportions at the row's current width.
 * Tapping a row turns every non-null item into a PhotoItem and opens ImageViewerActivity at the
 * tapped position, handing over the tapped ImageView.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BuyXiaoHaoImageAdapter extends HMBaseAdapter<String> {

    public BuyXiaoHaoImageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_img));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivXiaHaoImg)
        ImageView ivXiaHaoImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            String item = getItem(position);
            if (item == null)
                return;

            // The same options go with every row; DiskCacheStrategy.ALL keeps both the downloaded
            // data and the transformed result on disk, so rebinding a row after scrolling avoids a
            // new download.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mActivity)
                    .load(ImageLoader.buildUrl(item))
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's normal target
                            // behaviour.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Without a bound view there is nothing to resize, so the drawable is
                            // just handed on to Glide.
                            if (ivXiaHaoImg == null)
                                return false;

                            // FIT_XY stretches the drawable to the exact box computed below, so
                            // the height set here alone decides the displayed proportions.
                            if (ivXiaHaoImg.getScaleType() != ImageView.ScaleType.FIT_XY)
                                ivXiaHaoImg.setScaleType(ImageView.ScaleType.FIT_XY);

                            // Keep the image's aspect ratio within the available width
                            ViewGroup.LayoutParams lp = ivXiaHaoImg.getLayoutParams();
                            // Scale is content width over drawable width. For example, a 1080 px
                            // wide view with 20 px padding on each side and a 520 px wide drawable
                            // gives 1040 / 520 = 2.0. A 300 px tall drawable then yields 600 px
                            // plus top and bottom padding.
                            float factor = (ivXiaHaoImg.getWidth() - ivXiaHaoImg.getPaddingLeft() - ivXiaHaoImg.getPaddingRight()) / (float) resource.getIntrinsicWidth();
                            lp.height = Math.round(factor * resource.getIntrinsicHeight())
                                    + ivXiaHaoImg.getPaddingTop() + ivXiaHaoImg.getPaddingBottom();
                            // Reassigning the layout params requests a new layout pass, so the row
                            // takes the new height.
                            ivXiaHaoImg.setLayoutParams(lp);
                            // False lets Glide go on to put the drawable into the ImageView.
                            return false;
                        }
                    })
                    .into(ivXiaHaoImg);

            // Only the first tap in each 500 ms window is handled, so a quick double tap opens the
            // viewer once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {

                            ArrayList<PhotoItem> list = new ArrayList<>();
                            // The viewer gets the whole adapter list, not just this row. Each URL
                            // serves as both the full image and the thumbnail.
                            for (String gameImg : items) {
                                if (gameImg != null) {
                                    PhotoItem gameImgBean = new PhotoItem();
                                    String imgUrl = gameImg;
                                    gameImgBean.setImgUrl(imgUrl);
                                    gameImgBean.setThumbUrl(imgUrl);
                                    list.add(gameImgBean);
                                }
                            }
                            // The position is read at tap time, so it reflects any list changes
                            // since the row was bound.
                            ImageViewerActivity.start(mActivity, ivXiaHaoImg, list, getAdapterPosition());
                        }
                    });
        }
    }
}
