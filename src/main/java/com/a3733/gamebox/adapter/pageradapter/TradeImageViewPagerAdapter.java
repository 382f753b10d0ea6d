package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import image.ImageLoader;

/**
 * The pages at the top of an account for sale: its video first (when it has one), then its
 * screenshots; a tap on a screenshot opens it full size. The pictures fill or fit their page by
 * the first picture's orientation (land mode for upright pictures).
 */
public class TradeImageViewPagerAdapter extends PagerAdapter {

    public Activity activity;
    public String videoUrl;
    public final List<String> images = new ArrayList<>();
    public boolean viewLandMode;
    public JCVideoPlayerInner videoPlayer;
    /** The screenshot pages on show, re-scaled in place when the mode changes. */
    public final List<ImageView> imagePages = new ArrayList<>();

    public void setTradeData(Activity activity, BeanXiaoHaoTrade trade) {
        setData(activity, trade.getVideoUrl(), trade.getImages());
    }

    public void setOrderData(Activity activity, BeanXiaoHaoOrder order) {
        setData(activity, order.getVideoUrl(), order.getTradeSnapshot() == null ? null : order.getTradeSnapshot().getImages());
    }

    private void setData(Activity activity, String videoUrl, List<String> images) {
        this.activity = activity;
        this.videoUrl = videoUrl;
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    /** Re-scales the shown screenshots without rebuilding the pages, so a playing video goes on. */
    public void setViewLandMode(boolean viewLandMode) {
        this.viewLandMode = viewLandMode;
        for (ImageView imagePage : imagePages) {
            imagePage.setScaleType(viewLandMode ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        }
    }

    /** The video's player, once its page was made. */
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
            videoPlayer.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            if (!images.isEmpty()) {
                videoPlayer.setThumb(images.get(0));
            }
            page = videoPlayer;
        } else {
            String url = images.get(position - (hasVideo() ? 1 : 0));
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(viewLandMode ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            imagePages.add(imageView);
            ImageLoader.loadUrlDefault(activity, url == null ? "" : url, imageView);
            imageView.setOnClickListener(v -> ImageViewerActivity.start(activity, v, url));
            page = imageView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        imagePages.remove(object);
        if (object == videoPlayer) {
            videoPlayer = null;
        }
    }
}
