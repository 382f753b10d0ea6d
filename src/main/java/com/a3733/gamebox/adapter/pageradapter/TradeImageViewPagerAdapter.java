package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The pages at the top of a trade's detail: the listing's video first when it has one, then its
 * screenshots. A tap on a screenshot opens the viewer on all of them.
 */
public class TradeImageViewPagerAdapter extends PagerAdapter {

    public Activity activity;
    public final List<String> images = new ArrayList<>();
    public String videoUrl;
    public JCVideoPlayerInner videoPlayer;
    public boolean viewLandMode;
    public final List<ImageView> imagePages = new ArrayList<>();

    public void setOrderData(Activity activity, BeanXiaoHaoOrder order) {
        BeanTradeSnapShot snapshot = order.getTradeSnapshot();
        setData(activity, snapshot != null ? snapshot.getImages() : null, order.getVideoUrl());
    }

    public void setTradeData(Activity activity, BeanXiaoHaoTrade trade) {
        setData(activity, trade.getImages(), trade.getVideoUrl());
    }

    public void setData(Activity activity, List<String> images, String videoUrl) {
        this.activity = activity;
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        this.videoUrl = videoUrl;
        notifyDataSetChanged();
    }

    /**
     * A portrait cover shows the screenshots whole; otherwise they fill the page.
     */
    public void setViewLandMode(boolean viewLandMode) {
        this.viewLandMode = viewLandMode;
        for (ImageView imagePage : imagePages) {
            imagePage.setScaleType(scaleType());
        }
    }

    public ImageView.ScaleType scaleType() {
        return viewLandMode ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
    }

    public JCVideoPlayerInner getVideoPlayer() {
        return videoPlayer;
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    @Override
    public int getCount() {
        return images.size() + (hasVideo() ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (hasVideo() && position == 0) {
            videoPlayer = new JCVideoPlayerInner(activity);
            videoPlayer.setUp(videoUrl, 2, "");
            if (!images.isEmpty()) {
                videoPlayer.setThumb(images.get(0));
            }
            page = videoPlayer;
        } else {
            int index = hasVideo() ? position - 1 : position;
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(scaleType());
            imagePages.add(imageView);
            ImageLoader.loadUrlDefault(activity, images.get(index), imageView);
            imageView.setOnClickListener(v -> openViewer(v, index));
            page = imageView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object == videoPlayer) {
            videoPlayer = null;
        }
        imagePages.remove(object);
        container.removeView((View) object);
    }

    public void openViewer(View v, int index) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        for (String image : images) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            PhotoItem photoItem = new PhotoItem();
            photoItem.setBounds(rect);
            photoItem.setImgUrl(image);
            photoItems.add(photoItem);
        }
        ImageViewerActivity.start(activity, photoItems, index);
    }
}
