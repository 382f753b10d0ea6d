/*
 * Binds a banner entry that pairs a game's video player with its icon, discount label, title,
 * description and download button. The constructor sizes the player from the screen width. It also
 * reads, once, whether the device is on Wi-Fi and whether auto play is enabled in PreferenceStore.
 * onBind sets up the player only on the first bind or when the game's video URL or title differs
 * from the last one loaded, so rebinding the same game leaves playback alone. Auto start happens
 * only when both stored flags are true. A throttled tap anywhere on the item opens the game detail
 * screen.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import utils.NetworkUtil;
import util.DensityUtil;

import app.account.PreferenceStore;

import app.util.GameTextStyler;

public class VideoBannerHolder extends CommonBaseHolder {

    @BindView(R.id.videoPlayer)
    JCVideoPlayerInner videoPlayer;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.ivIconTag)
    ImageView ivIconTag;

    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;

    public boolean hasVideo;
    /**
     * Height-to-width ratio for the player: a player width of 990 px gives (int)(990 * 0.5635) =
     * 557 px.
     */
    public float videoRatio = 0.5635F;

    /**
     * videoLoaded, loadedVideoUrl and loadedVideoTitle record the last setUp call. onBind compares
     * against them to decide whether the player must be set up again.
     */
    public boolean videoLoaded;
    private String loadedVideoUrl;
    private String loadedVideoTitle;
    public boolean canAutoPlay;
    public boolean autoPlayEnabled;

    public VideoBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        // The bound view fields are used right after this call, so they must already be bound when
        // the super constructor returns.
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_video_banner, parent, false));

        // 适配
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenSize(activity)[0] - DensityUtil.dp2px(30);
        layoutParams.height = (int) (layoutParams.width * videoRatio);
        videoPlayer.requestLayout();

        // Both flags are read only here. A later change of network or setting affects only holders
        // created afterwards.
        canAutoPlay = NetworkUtil.isWifi(activity);
        autoPlayEnabled = PreferenceStore.getInstance().isAutoPlayVideo();
    }

    @Override
    public void onBind(int position) {
        HMBaseAdapter<BeanCommon> adapter = this.adapter;
        BeanCommon item = adapter.getItem(position);
        // getGame() is dereferenced without a null check, so every item bound here must carry a
        // game.
        BeanGame gameInfo = item.getGame();
        // The player is set up on the first bind and again whenever the bound game's video changes.
        if (!videoLoaded || !TextUtils.equals(loadedVideoUrl, gameInfo.getVideoUrl())
                || !TextUtils.equals(loadedVideoTitle, gameInfo.getTitle())) {
            // hasVideo is true only for a non-empty video URL. setUp still runs when the URL is
            // empty.
            hasVideo = !TextUtils.isEmpty(gameInfo.getVideoUrl());
            videoPlayer.setUp(gameInfo.getVideoUrl(), 2, gameInfo.getTitle());
            videoPlayer.setThumb(gameInfo.getVideoThumb());
            videoLoaded = true;
            loadedVideoUrl = gameInfo.getVideoUrl();
            loadedVideoTitle = gameInfo.getTitle();

            if (canAutoPlay && autoPlayEnabled) {
                videoPlayer.startVideo();
            }
        }

        ImageLoader.loadUrlDefault(activity, gameInfo.getTitlepic(), ivIcon);
        String discount = gameInfo.getDiscount();
        if (TextUtils.isEmpty(discount)) {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the rest of the
            // row does not shift.
            tvDiscount.setVisibility(View.INVISIBLE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discount);
        }

        GameTextStyler.applyTitleStyle(tvTitle, ivIconTag, gameInfo);
        tvDesc.setText(gameInfo.getYxftitle());

        downloadButton.init(activity, gameInfo);

        RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The discount view is passed only when it is actually shown on screen;
                        // otherwise null takes its place.
                        GameDetailActivity.start(activity, gameInfo, ivIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                    }
                });
    }

}
