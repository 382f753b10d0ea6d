/*
 * Turns a game's screenshot list and optional video into list rows. setData fills the photo items
 * and the video from a BeanGame. getItemCount, getItemViewType and getItem add a trailing footer
 * slot while showFooter is set, and onCreate picks a video, footer or picture holder by view type.
 * Picture and video holders share itemHeight, so the first height computed sizes later rows. The
 * video holder hands its player to the adapter; clearFullScreen, release, onShowChange and
 * setVideoTotalyShow then drive it and the shared JC media player. Clicks on pictures and the
 * footer reach itemClickListener, throttled.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import image.ImageLoader;
import utils.NetworkUtil;
import util.ViewPaddingUtil;
import util.DensityUtil;


import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class CwbGameScreenshotsAdapter extends HMBaseAdapter<PhotoItem> {

    /**
     * Read only in ViewHolder.onBind: while true, the right padding view's visibility is not
     * touched there.
     */
    public boolean enablePadding = false;

    /**
     * Last visibility passed to setVideoTotalyShow; onShowChange will not resume playback while it
     * is false.
     */
    public boolean videoTotallyShow = true;
    /**
     * Height-to-width factor for the video and non-compact pictures, for example 9/16 = 0.5625.
     */
    public float aspectRatio = 0.5625f;

    /**
     * Row height in pixels shared by all holders; 0 means not yet computed, and the first holder
     * that computes it fixes it for the rows bound after it.
     */
    public int itemHeight = 0;

    public boolean showFooter = true;
    public boolean isTablet;

    /**
     * The initializer runs after super(activity) returns, so it reads the mActivity the base
     * constructor left; index 0 is used as the screen width.
     */
    public final int[] screenSize = DensityUtil.getScreenSize(mActivity);

    public static final String TAG_VIDEO = "video";
    public static final String TAG_FOOTER = "footer";

    public BeanGame.VideoBean video;

    /**
     * Captured from the most recently created VideoPlayerHolder; stays null if none was created.
     */
    public JCVideoPlayerInner videoPlayer;
    public boolean isAutoPlay;
    public boolean videoEnabled;
    public boolean isCompact;

    public CwbGameScreenshotsAdapter(Activity activity) {
        super(activity);
        // Clears the base class's enableFooter flag; the footer slot here comes from showFooter
        // instead.
        enableFooter = false;
        isTablet = NetworkUtil.isTablet(activity);
        // The auto-play preference is read once, at construction.
        isAutoPlay = PreferenceStore.getInstance().isAutoPlayVideo();
    }

    public CwbGameScreenshotsAdapter(Activity activity, boolean isCompact) {
        super(activity);
        enableFooter = false;
        isTablet = NetworkUtil.isTablet(activity);
        isAutoPlay = PreferenceStore.getInstance().isAutoPlayVideo();
        this.isCompact = isCompact;
    }

    @Override
    public int getItemViewType(int position, PhotoItem item) {
        // With showFooter set, the extra slot added by getItemCount is the last position, e.g. 5
        // photos give positions 0 to 4 as items and 5 as the footer.
        if (position == getItemCount() - 1 && showFooter)
            return ItemType.TYPE_FOOTER;
        return ItemType.TYPE_ITEM;
    }

    public void clearFullScreen() {
        if (videoPlayer != null) {
            videoPlayer.clearFullScreen();
        }
    }

    @Override
    public int getItemCount() {
        return showFooter ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public PhotoItem getItem(int position) {
        // The footer slot has no PhotoItem, so null is returned instead of reading past the photo
        // list.
        if (showFooter && position == getItemCount() - 1) {
            return null;
        }
        return super.getItem(position);
    }

    /** The strip's last slot gets right padding, as its first gets left padding. */
    public boolean isRightPadding(int position) {
        // Compares with getItemCount, which counts the footer slot while showFooter is true.
        return position == getItemCount() - 1;
    }

    public boolean hasVideo() {
        // A video counts only if its URL is non-empty, not just when the bean is present.
        return video != null && !isEmpty(video.getUrl());
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == ItemType.TYPE_VIDEO)
            return new VideoPlayerHolder(inflate(parent, R.layout.item_game_screenshots_video));
        else if (viewType == ItemType.TYPE_FOOTER)
            return new FooterHolder(inflate(parent, R.layout.item_game_screenshots_footer));
        else
            return new ViewHolder(inflate(parent, R.layout.item_game_screenshots));
    }

    public void onShowChange(boolean isShow) {
        // In sensor-landscape orientation visibility changes are ignored, leaving playback as it
        // is.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) return;
        if (video == null || !videoEnabled) return;
        if (isShow) {
            if (!videoTotallyShow) return;
            // A pause made by the user wins: becoming visible again does not restart the video.
            if (null != videoPlayer && videoPlayer.isUserPause()) {
                return;
            }
            try {
                // Only a player that exists and is paused is started; any exception from the media
                // player is swallowed, so a failed resume leaves the row as it was.
                if (videoEnabled && JCVideoPlayerManager.getCurrentJcvd() != null && JCMediaManager.instance().mediaPlayer != null
                        && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.start();
                }
            } catch (Exception e) {

            }
        } else {
            try {
                // Hiding pauses the shared player only while it is playing.
                if (JCVideoPlayerManager.getCurrentJcvd() != null && JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.pause();
                }
            } catch (Exception e) {
            }
        }
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.restoreVolume();
        }
    }

    public void setData(BeanGame item) {

        // The video is kept only when the index config allows videos, and it takes the game's
        // title for display.
        if (IndexConfig.getInstance().isShowVideo()) {
            video = item.getVideo();
            if (video != null) {
                video.setTitle(item.getTitle());
            }
        } else {
            video = null;
        }

        // The photo list is rebuilt from scratch; a null morepic or big list leaves it empty, and
        // empty URLs are skipped.
        items.clear();
        BeanGame.MorepicBean morepic = item.getMorepic();
        if (morepic != null) {
            List<String> big = morepic.getBig();
            if (big != null) {
                for (String str : big) {
                    if (!TextUtils.isEmpty(str))
                        items.add(new PhotoItem(str));
                }
            }
        }

        notifyDataSetChanged();
    }

    /** Only the last picture gets right padding, which keeps the strip's end off the screen edge. */
    public void setEnablePadding(boolean enablePadding) {
        this.enablePadding = enablePadding;
    }

    public void setOnItemClickedListener(OnItemClickListener itemClicked) {
        this.itemClickListener = itemClicked;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public OnItemClickListener itemClickListener;

    public void setVideoTotalyShow(boolean videoTotallyShow) {
        // The landscape check comes first, so in that orientation even the stored flag stays
        // unchanged.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) return;
        // The flag is stored before the early return below, so onShowChange sees the latest value
        // later.
        this.videoTotallyShow = videoTotallyShow;
        // Becoming visible is ignored without an enabled video; becoming hidden still proceeds and
        // onShowChange then returns on its own if the video is disabled.
        if (videoTotallyShow && !videoEnabled) return;
        // 视频状态变更回调
        if (videoPlayer != null) {
            videoPlayer.setIsTotallyShow(videoTotallyShow);
        }
        onShowChange(videoTotallyShow);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onFooterClick();
    }

    /**
     * getItemViewType returns only TYPE_ITEM or TYPE_FOOTER; onCreate also maps TYPE_VIDEO to the
     * video holder.
     */
    public interface ItemType {
        int TYPE_VIDEO = 1;
        int TYPE_ITEM = 2;
        int TYPE_FOOTER = 3;
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        RadiusFrameLayout layoutItem;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.paddingLeft)
        View paddingLeft;
        @BindView(R.id.paddingRight)
        View paddingRight;
        @BindView(R.id.bgView)
        ImageView bgView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            PhotoItem item = getItem(position);
            // Compact rows load the full image and size themselves from its shape; other rows load
            // the thumbnail at a fixed ratio.
            if (isCompact) {
                // Until a height is known, the bitmap is loaded directly so its orientation can
                // pick the height.
                if (itemHeight == 0) {
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(ImageLoader.buildUrl(item.getImgUrl()))
                            .placeholder(R.drawable.shape_place_holder)
                            .error(R.drawable.shape_place_holder)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    bgView.setVisibility(View.GONE);
                                    imageView.setMaxWidth(DensityUtil.dp2px(150.0f));
                                }

                                @Override
                                public void onResourceReady(
                                        @NonNull Bitmap bitmap,
                                        @Nullable Transition<? super Bitmap> transition) {
                                    // Checked again because another row's load may have set the
                                    // height while this one was loading.
                                    if (itemHeight == 0) {
                                        // Portrait images get a taller row: with a 1080 px screen,
                                        // 1080 * 0.584 = 630.72, cast to 630; landscape gives 1080
                                        // * 0.427 = 461.16, cast to 461.
                                        if (bitmap.getWidth() < bitmap.getHeight()) {
                                            itemHeight = (int) (screenSize[0] * 0.584f);
                                        } else {
                                            itemHeight = (int) (screenSize[0] * 0.427f);
                                        }
                                    }
                                    DensityUtil.setViewHeight(itemView, itemHeight);
                                    bgView.setVisibility(View.GONE);
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                } else {
                    DensityUtil.setViewHeight(itemView, itemHeight);
                    bgView.setVisibility(View.GONE);
                    ImageLoader.loadWithPlaceholder(
                            mActivity, ImageLoader.buildUrl(item.getImgUrl()),
                            imageView, R.drawable.shape_place_holder
                    );
                }
                ViewPaddingUtil.setPadding(layoutItem, DensityUtil.dp2px(12.0f));
                layoutItem.setRadius(DensityUtil.dp2px(8.0f));
            } else {
                bgView.setVisibility(View.GONE);
                if (itemHeight == 0)
                    itemHeight = (int) ((screenSize[0] - DensityUtil.dp2px(107.0f)) * aspectRatio);
                DensityUtil.setViewHeight(itemView, itemHeight);
                ViewPaddingUtil.setPadding(layoutItem, DensityUtil.dp2px(5.0f));
                layoutItem.setRadius(DensityUtil.dp2px(5.0f));
                ImageLoader.loadWithPlaceholder(
                        mActivity, ImageLoader.buildUrl(item.getThumbUrl()),
                        imageView, R.drawable.shape_game_detail_empty_img
                );
            }

            // Only the first row shows the left spacer; setting GONE otherwise matters because
            // recycled views keep their old visibility.
            paddingLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (!enablePadding)
                paddingRight.setVisibility(isRightPadding(position) ? View.VISIBLE : View.GONE);

            // A new click subscription is made on each bind; throttleFirst drops further clicks
            // within 500 ms of the first.
            RxView.clicks(layoutItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The position is read at click time, not taken from onBind, so it
                            // matches the item's current place even after the list shifts.
                            int position = getAdapterPosition();
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(layoutItem, position);
                        }
                    });
        }
    }

    public class FooterHolder extends HMBaseViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
            // The show-more button is throttled the same way as picture clicks and calls
            // onFooterClick if a listener is set.
            RxView.clicks(itemView.findViewById(R.id.iv_show_more))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(this::onMoreClick);
        }

        private void onMoreClick(Object o) throws Exception {
            if (itemClickListener != null)
                itemClickListener.onFooterClick();
        }

        @Override
        public void onBind(int position) {
            // Tags the row so code holding the view can tell the footer from picture rows.
            itemView.setTag(TAG_FOOTER);
        }
    }

    public class VideoPlayerHolder extends HMBaseViewHolder {

        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;

        public VideoPlayerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hands this player to the adapter so its visibility and cleanup methods can reach it.
            CwbGameScreenshotsAdapter.this.videoPlayer = videoPlayer;
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            // The video is as wide as the screen minus 107dp, and its height overwrites itemHeight
            // so picture rows bound later match it.
            layoutParams.width = screenSize[0] - DensityUtil.dp2px(107.0f);
            itemHeight = (int)(layoutParams.width * aspectRatio);
            layoutParams.height = itemHeight;
            videoPlayer.requestLayout();
            // Needs a non-null video; building this holder with video null throws a
            // NullPointerException here.
            videoPlayer.setUp(video.getUrl(), 2, video.getTitle());
            videoPlayer.setThumb(video.getThumb());
        }

        @Override
        public void onBind(int position) {
            // Tags the row so code holding the view can find the video row.
            itemView.setTag(TAG_VIDEO);
        }
    }
}
