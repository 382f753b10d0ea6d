/*
 * Binds one recommended-game item in a RecyclerView: it sets up an inline looping video player,
 * fills either an H5 card or a download row, and wires throttled clicks for fullscreen, game
 * detail, like, share and comments. onBind drives everything, calling the other methods either
 * directly or from click and gesture handlers. The stored activity is the context for every
 * request, dialog and navigation. likeBtn is shared state: loadCollectStatus and toggleLike's
 * server reply set it, and toggleLike reads it to decide which status to post.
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
import share.ShareContent;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import image.ImageLoader;

public class VideoRecommendRecyclerItemHolder extends RecyclerItemVideoBaseHolder {
    public static final String TAG = "VideoRecommendRecyclerItemHolder";

    /**
     * Context for every API call, image load, dialog and activity launch made by this holder; it
     * is set once in the constructor.
     */
    public Activity activity;

    public ImageView tempImageView;
    /**
     * Replaced by a new dialog each time showVideoDialog runs, so it refers only to the most
     * recent comment sheet.
     */
    public VideoBottomSheetDialog videoDialog;
    @BindView(R.id.layoutItem)
    LinearLayout layoutItem;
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
    @BindView(R.id.video_item_player)
    RecommendVideo gsyVideoPlayer;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.likeBtn)
    LikeButton likeBtn;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;
    @BindView(R.id.llFullScreen)
    LinearLayout llFullScreen;
    @BindView(R.id.llH5)
    RelativeLayout llH5;
    @BindView(R.id.ivGameH5)
    ImageView ivGameH5;
    @BindView(R.id.tvTitleH5)
    TextView tvTitleH5;
    @BindView(R.id.tvBriefH5)
    TextView tvBriefH5;
    @BindView(R.id.downloadButtonH5)
    DownloadButton downloadButtonH5;

    /**
     * One builder per holder, reused on every bind; each call to onBind overwrites its settings
     * before building them into the player.
     */
    public GSYVideoOptionBuilder gsyOptionBuilder;

    public VideoRecommendRecyclerItemHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        // The binding must happen before any @BindView field is used, or onBind and the click
        // handlers would find null views.
        ButterKnife.bind(this, view);
        tempImageView = new ImageView(activity);
        gsyOptionBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Chooses one of three displays: zero or a negative count shows the plain comment label, 1 to
     * 9999 shows the number itself, and larger counts show tens of thousands through a format
     * string.
     */
    @SuppressLint("StringFormatMatches")
    public final void setCommentCount(int cmtSum, TextView tvMessage) {
        // Returns without doing anything when no view is given, so callers may pass a view that is
        // not bound.
        if (tvMessage == null) return;
        if (cmtSum <= 0) {
            tvMessage.setText(R.string.comment);
        } else if (cmtSum < 10000) {
            tvMessage.setText(String.valueOf(cmtSum));
        } else {
            // For example, 25000 is divided by 10000.0 with scale argument 1, giving 2.5, which is
            // then put into the ten-thousand placeholder.
            double w = ArithUtil.divide(cmtSum, 10000.0, 1);
            tvMessage.setText(String.format(activity.getString(R.string.ten_thousand_placeholder), w));
        }
    }

    public final void loadCommentCount(BeanGame game) {
        // Requests a single page of comments only to read the total count from the response; on
        // failure the label is left as it was.
        GameApi.getInstance().getCommentsDefault(game.getId(), "0", "1", 1, 20, activity, new HttpCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                JBeanCommentList.DataBean data = bean.getData();
                int cmtSum = data.getCmtSum();
                setCommentCount(cmtSum, tvMessage);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Fetches share content from the server each time the share view is clicked and opens the
     * share dialog only on success; on failure nothing is shown.
     */
    public final void fetchShareInfo(BeanGame game) {
        GameApi.getInstance().getShareInfo(activity, "1", game.getId(),new HttpCallback<JBeanShareInfo>() {
            @Override
            public void onOk(JBeanShareInfo bean) {
                ShareContent shareInfo = bean.getData().getShareInfo();
                ShareHelper.showShareDialog(activity, shareInfo);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void loadCollectStatus(BeanGame game) {
        UserSession session = UserSession.getInstance();
        // Guests skip the request, so likeBtn keeps whatever state it already had.
        if (!session.isLoggedIn())
            return;
        // The collection type here is the same "3" that toggleLike posts, so the status read back
        // matches the one being toggled.
        GameApi.getInstance().getCollectStatus(String.valueOf(3), game.getId(), activity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars bean) {
                likeBtn.setLiked(bean.getData().getCollectionStatus() == 1);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Each call builds and shows a new bottom sheet for the game, using the recommendDialog style.
     */
    public final void showVideoDialog(BeanGame game) {
        videoDialog = new VideoBottomSheetDialog(activity, game, R.style.recommendDialog);
        videoDialog.show();
    }

    public final void toggleLike(BeanGame game) {
        UserSession session = UserSession.getInstance();
        // A guest is sent to the login screen and nothing is posted.
        if (!session.isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        String collectionType = "3";
        String relatedId = game.getId();
        // Posts the opposite of what the button shows now, so a liked item is un-collected and an
        // unliked one is collected.
        boolean postStatus = !likeBtn.isLiked();
        GameApi.getInstance().setCollect(collectionType, relatedId, postStatus, activity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars bean) {
                // The button follows the status returned by the server rather than the value that
                // was posted.
                likeBtn.setLiked(bean.getData().getStatus() == 1);
                ToastUtil.showToast(activity, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure, only the loading indicator is dismissed; the like state is not
                // changed.
                LoadingHelper.dismiss();
            }
        });
    }

    public RecommendVideo getPlayer() {
        if (gsyVideoPlayer != null) {
            return gsyVideoPlayer;
        }
        return null;
    }

    /**
     * Pauses when the shared video manager reports playback; otherwise state 0 starts from scratch
     * with startPlayLogic and any other state resumes.
     */
    public final void togglePlayback() {
        if (getPlayer() != null) {
            if (getPlayer().getGSYVideoManager().isPlaying()) {
                getPlayer().onVideoPause();
            } else {
                if (getPlayer().getCurrentState() == 0) {
                    getPlayer().startPlayLogic();
                } else {
                    getPlayer().onVideoResume(false);
                }
            }
        }
    }

    /**
     * A view is recorded only for logged-in users; guests send no request.
     */
    public final void recordView(BeanGame game) {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().recordVideoView(game.getId(), activity);
        }
    }

    /**
     * Runs each time the item is bound to a position. It configures the player, fills the views,
     * registers click and gesture listeners, and starts three requests: comment count, collect
     * status and view record.
     */
    public void onBind(final int position, final BeanGame game) {

        String videoUrl = game.getVideoUrl();
        HashMap<String, String> header = new HashMap<>();

        // Resets the player's UI before the builder applies the new game's settings to the reused
        // view.
        gsyVideoPlayer.initUIState();

        // Touch gestures on the video are turned off, the video loops and is cached while it
        // plays, and the TAG plus the position mark this player for the shared manager; the header
        // map is sent empty.
        gsyOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setVideoTitle(game.getTitle())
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
                })
                .build(gsyVideoPlayer);

        // The cover image shows until playback begins; the placeholder drawable is used while it
        // loads.
        gsyVideoPlayer.loadCoverImage(game.getVideoThumb(), R.drawable.shape_place_holder);

        String h5Url = game.getH5Url();
        // A non-empty H5 URL switches the item to the H5 card with its own download button and
        // hides the regular button row; otherwise the card is hidden and the regular row is shown.
        if (!TextUtils.isEmpty(h5Url)) {

            llH5.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameH5, 6.0f, R.drawable.shape_place_holder);
            tvTitleH5.setText(game.getTitle());
            // The second text line is optional: when it is empty, the brief view is hidden so it
            // does not leave a blank gap.
            if (!TextUtils.isEmpty(game.getText2())) {
                tvBriefH5.setVisibility(View.VISIBLE);
                tvBriefH5.setText(game.getText2());
            } else {
                tvBriefH5.setVisibility(View.GONE);
            }
            downloadButtonH5.init(activity, game);
            layoutBtn.setVisibility(View.GONE);
        } else {

            llH5.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
        }

        ImageLoader.loadSmallThumbnail(activity, game.getTitlepic(), ivGameIcon);
        // The title is shown with a leading "@", for example "@Name".
        tvTitle.setText("@" + game.getTitle());
        if (!TextUtils.isEmpty(game.getText1())) {
            tvBriefContent.setVisibility(View.VISIBLE);
            // The first text line is parsed as HTML, so markup in it is rendered rather than shown
            // as raw tags.
            tvBriefContent.setText(Html.fromHtml(game.getText1()));
        } else {
            tvBriefContent.setVisibility(View.GONE);
        }

        if (game.getViewType() != 2) // 类型 2 以外支持全屏功能
            llFullScreen.setVisibility(View.VISIBLE);
        else
            llFullScreen.setVisibility(View.GONE);


        // Each click stream keeps only the first click in a 500 ms window, so a double tap cannot
        // open fullscreen or the detail screen twice.
        RxView.clicks(llFullScreen)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        gsyVideoPlayer.startWindowFullscreen(activity, true, true);
                    }
                });

        // The game icon, the whole item and the H5 card all open the same detail screen, with the
        // icon passed in as the shared view.
        RxView.clicks(ivGameIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                });
        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                });
        RxView.clicks(llH5)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                });
        // The like layout's gestures are forwarded here: a play toggle pauses or resumes the
        // video, a left swipe opens the detail screen from the right, and a single tap does
        // nothing.
        likeLayout.setOnListener(new LikeLayout.OnListener() {
            @Override
            public void onPlayToggle() {
                togglePlayback();
            }

            @Override
            public void onSingleTap() {
            }

            @Override
            public void onSwipeLeft() {
                GameDetailActivity.startFromRight(activity, game);
            }
        });
        // These three requests run on every bind, so scrolling back to an item fetches its comment
        // count and collect status again.
        loadCommentCount(game);
        loadCollectStatus(game);
        recordView(game);
        // The like, share and comment views use a longer 1000 ms throttle, which keeps a fast
        // double tap from sending two collect requests or opening two dialogs.
        RxView.clicks(likeBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        toggleLike(game);
                    }
                });
        RxView.clicks(tvShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        fetchShareInfo(game);
                    }
                });
        RxView.clicks(tvMessage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        showVideoDialog(game);
                    }
                });


    }

}
