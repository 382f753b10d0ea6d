/*
 * Binds one entry of a recommended-video list and serves the actions the entry offers. onBind sets
 * up the RecommendVideo player through a reused GSYVideoOptionBuilder and loads a cover image. It
 * then shows the game either in the H5 panel or in the normal button row, and wires throttled
 * click and gesture handlers. Finally it starts three requests: comment count, like status and
 * view record. The like status and comment requests write into likeBtn and tvMessage, and
 * toggleLike reads likeBtn to choose which state to send. The static helpers only forward to the
 * matching instance methods. Failed requests are mostly ignored, leaving the views as they were.
 */
package com.a3733.gamebox.adapter.viewholder.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.RecyclerItemVideoBaseHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.VideoBottomSheetDialog;
import com.a3733.gamebox.widget.video.LikeLayout;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.jakewharton.rxbinding2.view.RxView;
import com.like.LikeButton;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import helper.ArithUtil;
import app.util.ShareHelper;

import image.ImageLoader;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class VideoRecommendByIdRecyclerItemHolder extends RecyclerItemVideoBaseHolder {
    /**
     * Passed to the player as its play tag in onBind, together with the adapter position.
     */
    public static final String TAG = "VideoRecommendRecyclerItemHolder";

    @BindView(R.id.video_item_player)
    RecommendVideo gsyVideoPlayer;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.ivGameH5)
    ImageView ivGameH5;
    @BindView(R.id.tvTitleH5)
    TextView tvTitleH5;
    @BindView(R.id.tvBriefH5)
    TextView tvBriefH5;
    @BindView(R.id.downloadButtonH5)
    DownloadButton downloadButtonH5;
    @BindView(R.id.llFullScreen)
    LinearLayout llFullScreen;
    @BindView(R.id.llH5)
    RelativeLayout llH5;
    @BindView(R.id.likeBtn)
    LikeButton likeBtn;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;
    @BindView(R.id.layoutItem)
    LinearLayout layoutItem;

    public Activity activity;
    public ImageView placeholderView;
    /**
     * One builder per holder, reused on every bind; each bind sets its options again before build
     * applies them to the player.
     */
    public GSYVideoOptionBuilder videoOptionBuilder;

    // 评论 dialog
    public VideoBottomSheetDialog bottomSheetDialog;

    public static final int VIDEO_TYPE_HORIZONTAL = 1;
    public static final int VIDEO_TYPE_VERTICAL = 2;

    public VideoRecommendByIdRecyclerItemHolder(Activity activity,View view) {
        super(view);
        this.activity=activity;
        ButterKnife.bind(this,view);

        placeholderView = new ImageView(activity);
        videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public static void onShareClicked(VideoRecommendByIdRecyclerItemHolder holder, BeanGame gameInfo) {
        holder.shareGame(gameInfo);
    }

    public static void updateCommentCount(VideoRecommendByIdRecyclerItemHolder holder, int commentCount, TextView tvComment) {
        holder.setCommentCount(commentCount, tvComment);
    }

    public static void openBottomSheet(VideoRecommendByIdRecyclerItemHolder holder, BeanGame gameInfo) {
        holder.showBottomSheet(gameInfo);
    }

    public static void onLikeClicked(VideoRecommendByIdRecyclerItemHolder holder, BeanGame gameInfo) {
        holder.toggleLike(gameInfo);
    }

    public static void togglePlay(VideoRecommendByIdRecyclerItemHolder holder) {
        holder.playOrPause();
    }

    @SuppressLint("StringFormatMatches")
    public final void setCommentCount(int commentCount,TextView tvComment) {
        // Returns early when tvComment is null, so callers may pass an absent view.
        if (tvComment == null) {
            return;
        }

        // Zero or negative counts show the plain comment label. Counts up to 9999 are shown as
        // digits, so 9999 displays "9999". From 10000 up, the count is divided by 10000.0 through
        // ArithUtil.divide with 1 as its third argument and inserted into the
        // ten_thousand_placeholder string. For example, 12345 is passed as 12345 / 10000.0 with
        // that argument.
        if (commentCount <= 0) {
            tvComment.setText(R.string.comment);
        } else if (commentCount < 10000) {
            tvComment.setText(String.valueOf(commentCount));
        } else {
            tvComment.setText(String.format(
                    activity.getString(R.string.ten_thousand_placeholder),
                    ArithUtil.divide(commentCount, 10000.0, 1)));
        }
    }

    /**
     * 加载评论数量
     */
    public final void loadCommentCount(BeanGame gameInfo) {
        // Only the total comment count is read from the reply. The remaining arguments fix the
        // query for the game id.
        GameApi.getInstance().getCommentsDefault(
                gameInfo.getId(), "0", "1", 1, 20,
                activity,
                new HttpCallback<JBeanCommentList>() {
                    @Override
                    public void onOk(JBeanCommentList jBeanCommentList) {
                        JBeanCommentList.DataBean data = jBeanCommentList.getData();
                        setCommentCount(data.getCmtSum(),tvMessage);
                    }

                    // On failure tvMessage keeps whatever text it already had, which after a
                    // rebind may belong to the previous item.
                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    public final void shareGame(BeanGame gameInfo) {
        // The share dialog appears only after the share info arrives; a failed request shows
        // nothing.
        GameApi.getInstance().getShareInfo(activity, "1",
                gameInfo.getId(),
                new HttpCallback<JBeanShareInfo>() {
                    @Override
                    public void onOk(JBeanShareInfo jBeanShareInfo) {
                        ShareHelper.showShareDialog(activity,
                                jBeanShareInfo.getData().getShareInfo());
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    /**
     * 加载是否已经收藏
     */
    public final void loadLikeStatus(BeanGame gameInfo) {
        // Without a login no request is made and likeBtn keeps its current state.
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().getCollectStatus(
                    String.valueOf(3), gameInfo.getId(),
                    activity,
                    new HttpCallback<JBeanGameStars>() {
                        @Override
                        public void onOk(JBeanGameStars jBeanGameStars) {
                            // Only a collection status of 1 counts as liked; any other value
                            // clears the button.
                            likeBtn.setLiked(jBeanGameStars.getData().getCollectionStatus() == 1);
                        }

                        @Override
                        public void onNg(int code, String msg) {

                        }
                    });
        }
    }

    public final void showBottomSheet(BeanGame gameInfo) {
        // A new dialog is built for every call from the game passed in.
        bottomSheetDialog = new VideoBottomSheetDialog(activity, gameInfo, R.style.recommendDialog);
        bottomSheetDialog.show();
    }

    /**
     * 收藏该游戏
     */
    public final void toggleLike(BeanGame gameInfo) {
        // Logged-out users are sent to the login screen and no request is sent.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        // The requested state is the opposite of what likeBtn shows now. The button is then set
        // from the server's reply rather than from the request.
        GameApi.getInstance().setCollect(
                "3", gameInfo.getId(),
                !likeBtn.isLiked(),
                activity,
                new HttpCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBeanGameStars) {
                        likeBtn.setLiked(jBeanGameStars.getData().getStatus() == 1);
                        ToastUtil.showToast(activity, jBeanGameStars.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failure leaves likeBtn unchanged and only calls
                        // LoadingHelper.dismiss().
                        LoadingHelper.dismiss();
                    }
                });
    }

    public final void playOrPause() {
        if (getPlayer() != null) {
            // When playing, a tap pauses. Otherwise, a player still in CURRENT_STATE_NORMAL starts
            // playback from scratch, and any other state resumes.
            if (getPlayer().getGSYVideoManager().isPlaying()) {
                getPlayer().onVideoPause();
            } else {
                if (getPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL) {
                    getPlayer().startPlayLogic();
                } else {
                    getPlayer().onVideoResume(false);
                }
            }
        }
    }

    public final void recordGameView(BeanGame gameInfo) {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().recordVideoView(gameInfo.getId(), activity);
        }
    }

    /**
     * Returns the bound player field, so it is null only when the binding did not set it.
     */
    public RecommendVideo getPlayer() {
        if (null != gsyVideoPlayer) {
            return gsyVideoPlayer;
        } else {
            return null;
        }
    }

    public void onBind(int position, JBeanVideoRecommendById.DataBean.ListBean gameInfo) {

        HashMap<String, String> header = new HashMap<>();
        // The MP4 address is used when present; otherwise the item's URL.
        String videoUrl = !TextUtils.isEmpty(gameInfo.getVodMp4()) ? gameInfo.getVodMp4() : gameInfo.getUrl();

        // The UI state is reset before the options are rebuilt, so a recycled holder does not show
        // the previous item's player state.
        gsyVideoPlayer.initUIState();
        // Gestures on the player are off, playback loops and is cached while playing, and full
        // screen is locked to landscape with auto rotation. The empty header map is sent with the
        // request.
        videoOptionBuilder.setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setVideoTitle(gameInfo.getGameInfo().getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }
                }).build(gsyVideoPlayer);

        // The game's video thumbnail is the cover when present; otherwise the item snapshot. Both
        // use shape_place_holder as the placeholder.
        if (!TextUtils.isEmpty(gameInfo.getGameInfo().getVideoThumb())) {
            gsyVideoPlayer.loadCoverImage(gameInfo.getGameInfo().getVideoThumb(), R.drawable.shape_place_holder);
        } else {
            gsyVideoPlayer.loadCoverImage(gameInfo.getSnapshot(), R.drawable.shape_place_holder);
        }


        // A non-empty H5 URL shows the H5 panel and hides the normal button row; otherwise the
        // reverse. Only the download button of the visible variant is initialised on each bind.
        if (!TextUtils.isEmpty(gameInfo.getGameInfo().getH5Url())) {
            llH5.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(activity, gameInfo.getGameInfo().getTitlepic(), ivGameH5, 6, R.drawable.shape_place_holder);
            tvTitleH5.setText(gameInfo.getGameInfo().getTitle());
            if (!TextUtils.isEmpty(gameInfo.getGameInfo().getText2())) {
                tvBriefH5.setVisibility(View.VISIBLE);
                tvBriefH5.setText(gameInfo.getGameInfo().getText2());
            } else {
                tvBriefH5.setVisibility(View.GONE);
            }
            downloadButtonH5.init(activity, gameInfo.getGameInfo());
            layoutBtn.setVisibility(View.GONE);
        } else {
            llH5.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
            downloadButton.init(activity, gameInfo.getGameInfo());
        }

        ImageLoader.loadSmallThumbnail(activity, gameInfo.getGameInfo().getTitlepic(), ivGameIcon);
        tvTitle.setText("@" + gameInfo.getGameInfo().getTitle());
        if (!TextUtils.isEmpty(gameInfo.getGameInfo().getText1())) {
            tvBriefContent.setVisibility(View.VISIBLE);
            // text1 is parsed as HTML before display, while text2 in the H5 panel is set as plain
            // text.
            tvBriefContent.setText(Html.fromHtml(gameInfo.getGameInfo().getText1()));
        } else {
            tvBriefContent.setVisibility(View.GONE);
        }

        // The full-screen control is hidden only for view type 2 and shown for every other value.
        if (gameInfo.getViewType() != 2) {
            llFullScreen.setVisibility(View.VISIBLE);
        } else {
            llFullScreen.setVisibility(View.GONE);
        }

        RxView.clicks(llFullScreen)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Switching to full screen uses the same player instance, so it continues
                        // the item's current video.
                        gsyVideoPlayer.startWindowFullscreen(activity, true, true);
                    }
                });
        // The icon, the item row and the H5 panel all open the same game detail screen, with the
        // icon as the shared view.
        RxView.clicks(ivGameIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameInfo.getGameInfo(), ivGameIcon);
                    }
                });
        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameInfo.getGameInfo(), ivGameIcon);
                    }
                });
        RxView.clicks(llH5)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameInfo.getGameInfo(), ivGameIcon);
                    }
                });


        // A single tap toggles playback through playOrPause, and a left swipe opens the game
        // detail screen from the right. onPlayToggle is left empty.
        likeLayout.setOnListener(new LikeLayout.OnListener() {

            @Override
            public void onPlayToggle() {
            }

            @Override
            public void onSingleTap() {
                togglePlay(VideoRecommendByIdRecyclerItemHolder.this);
            }

            @Override
            public void onSwipeLeft() {
                GameDetailActivity.startFromRight(activity, gameInfo.getGameInfo());
            }
        });

        // All three requests run on every bind, including when a recycled holder is bound again
        // for the same game.
        loadCommentCount(gameInfo.getGameInfo());
        loadLikeStatus(gameInfo.getGameInfo());
        recordGameView(gameInfo.getGameInfo());
        // Like, share and comment taps use a 1000 ms throttle, longer than the 500 ms used for the
        // navigation taps above, so repeated taps do not send duplicate requests.
        RxView.clicks(likeBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLikeClicked(VideoRecommendByIdRecyclerItemHolder.this, gameInfo.getGameInfo());
                    }
                });
        RxView.clicks(tvShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onShareClicked(VideoRecommendByIdRecyclerItemHolder.this, gameInfo.getGameInfo());
                    }
                });
        RxView.clicks(tvMessage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openBottomSheet(VideoRecommendByIdRecyclerItemHolder.this, gameInfo.getGameInfo());
                    }
                });

    }
}
