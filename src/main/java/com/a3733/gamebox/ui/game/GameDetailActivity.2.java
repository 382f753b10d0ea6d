package com.a3733.gamebox.ui.game;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.BindView;
import cn.melsavio.libraries.widget.TagGroup;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import io.reactivex.disposables.Disposable;
import java.util.List;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.HtmlUtils;
import util.PermissionCallback;
import util.PermissionUtils;
import util.TimeFormatter;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.util.GameTextStyler;
import app.util.PushAdJumper;
import image.ImageLoader;
import imaging.ImageTransforms;
import request.RequestOptions;
import transform.RoundCornerTransform;

public class GameDetailActivity extends BaseTabActivity {

    public static final int MODE_DEFAULT = 0;

    public static final String ICON_TRANSITION_NAME = "SHARED_ICON";

    public static final String SHARED_TOP_BG_KEY = "SHARED_TOP_BG";
    public OrientationUtils orientationUtils;

    public DownloadButton downloadButton;
    public boolean fuliExpanded;
    public BeanGame game;
    public JBeanGameDetail.DataBean gameDetail;
    public Disposable disposable;
    public boolean isDataLoaded;
    public int scrollOffset;
    public int tabIndex;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.btnGmUrl)
    View btnGmUrl;
    @BindView(R.id.btnH5Start)
    TextView btnH5Start;
    @BindView(R.id.btnUcDownload)
    TextView btnUcDownload;
    @BindView(R.id.clGameTitleNoPicBar)
    ConstraintLayout clGameTitleNoPicBar;
    @BindView(R.id.clGift)
    ConstraintLayout clGift;

    @BindView(R.id.itemDiscount)
    View itemDiscount;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDiscount2)
    TextView tvDiscount2;
    @BindView(R.id.itemGoal)
    View itemGoal;

    @BindView(R.id.llStatusNoPic)
    LinearLayout llStatusNoPic;
    @BindView(R.id.tvStatusSupport)
    TextView tvStatusSupport;
    @BindView(R.id.tvStatusSupportNoPic)
    TextView tvStatusSupportNoPic;
    @BindView(R.id.tvGoldPay)
    TextView tvGoldPay;
    @BindView(R.id.tvGoldPayNoPic)
    TextView tvGoldPayNoPic;

    @BindView(R.id.llScoreAndHot)
    LinearLayout llScoreAndHot;
    @BindView(R.id.llCouponAndActivities)
    LinearLayout llCouponAndActivities;

    @BindView(R.id.game_NoPic_TagGroup)
    TagGroup gameNoPicTagGroup;
    @BindView(R.id.tabLayoutNoPic)
    TabLayout tabLayoutNoPic;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivCollectionNoPic)
    ImageView ivCollectionNoPic;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.llNopicBar)
    LinearLayout llNopicBar;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvLabelNoPic)
    TextView tvLabelNoPic;
    @BindView(R.id.ivGameIconNoPic)
    ImageView ivGameIconNoPic;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.toolbar)
    View titleBar;

    @BindView(R.id.gameActivityLayout)
    GameActivityLayout gameActivityLayout;
    @BindView(R.id.gameOpenServerLayout)
    GameNewOpenServerLayout gameOpenServerLayout;

    @BindView(R.id.tvServiceDate)
    TextView tvServiceDate;
    @BindView(R.id.tvFeatures)
    TextView tvFeatures;
    @BindView(R.id.tvGameFrom)
    TextView tvGameFrom;
    @BindView(R.id.tvGiftContent)
    TextView tvGiftContent;
    @BindView(R.id.tvGiftMsgCount)
    TextView tvGiftMsgCount;
    @BindView(R.id.gameQuestionLayout)
    GameQuestionLayout gameQuestionLayout;
    @BindView(R.id.llTopLayout)
    LinearLayout llTopLayout;
    @BindView(R.id.sandBoxButton)
    SandBoxButton sandBoxButton;
    public SharedElement pageController;
    public boolean isFromSearch;


    /**
     * 绑定游戏信息
     *
     * @param game     游戏信息
     * @param fullInfo 是否显示完整信息
     */
    public final void bindGameInfo(BeanGame game, boolean fullInfo) {
        // A null game leaves every view untouched, so whatever the previous bind showed stays on
        // screen.
        if (game == null) return;
        setupVideo(game, fullInfo);
        bindOnlyWelfare(gameDetail);
        appBarLayout.setVisibility(View.VISIBLE);
        // Any one of the title image, video thumbnail or video URL is enough to use the picture
        // header; only when all three are empty does the page switch to the no-picture bar, tabs
        // and tag group.
        if (!TextUtils.isEmpty(game.getTitleimg()) || !TextUtils.isEmpty(game.getVideoThumb()) || !TextUtils.isEmpty(game.getVideoUrl())) {
            tabLayoutNoPic.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            llNopicBar.setVisibility(View.GONE);
            appBarLayout.setBackgroundColor(Color.WHITE);
            clGameTitleNoPicBar.setVisibility(View.GONE);
            llTopLayout.setVisibility(View.VISIBLE);
            llStatusNoPic.setVisibility(View.GONE);
            gameNoPicTagGroup.setVisibility(View.GONE);
            ivCollectionNoPic.setVisibility(View.GONE);
        } else {
            tabLayoutNoPic.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            llNopicBar.setVisibility(View.VISIBLE);
            clGameTitleNoPicBar.setVisibility(View.VISIBLE);
            llTopLayout.setVisibility(View.GONE);
            llStatusNoPic.setVisibility(View.GONE);
            gameNoPicTagGroup.setVisibility(View.VISIBLE);
            ivCollectionNoPic.setVisibility(View.VISIBLE);
        }
        updateTitleVisibility(game);
        // The alternative download button is offered only for a game that is not installed and not
        // marked for the sandbox; every other path hides it.
        if (!AppInstallChecker.isInstalled(mActivity, game.getPackageName()) && game.getAddSandbox() == 0) {
            if (game.isUcDl() != 0) {
                // An existing download task for this game id hides the button, so the user is not
                // offered a second download route.
                if (GameDownloadHelper.getInstance().getTask(game.getId()) != null) {
                    btnUcDownload.setVisibility(View.GONE);
                } else {
                    btnUcDownload.setVisibility(game.isNeedPay() ? View.GONE : View.VISIBLE);
                    // Only the values 1 and 2 have button texts; any other non-zero value hides
                    // the button even after it was made visible above.
                    switch (game.isUcDl()) {
                        case 1:
                            btnUcDownload.setText(R.string.uc_download);
                            break;
                        case 2:
                            btnUcDownload.setText(R.string.pea_pod_download);
                            break;
                        default:
                            btnUcDownload.setVisibility(View.GONE);
                            break;
                    }
                }
            } else btnUcDownload.setVisibility(View.GONE);
        } else btnUcDownload.setVisibility(View.GONE);
        updateH5StartButton(game);
        gameActivityLayout.initData(mActivity, game);
        // 仅在完整数据模式下显示这些额外信息
        if (fullInfo) {
            gameQuestionLayout.init(mActivity, gameDetail);
            gameOpenServerLayout.show();
        } else {
            // With partial data the score, coupon, question and server sections stay hidden, but
            // the server list is still requested for the game.
            llScoreAndHot.setVisibility(View.GONE);
            llCouponAndActivities.setVisibility(View.GONE);
            gameQuestionLayout.setVisibility(View.GONE);
            gameOpenServerLayout.getServer(mActivity, game);
            gameOpenServerLayout.setVisibility(View.GONE);
        }
        // 下载量显示
        if (fuliExpanded) {
            tvUserCount.setVisibility(View.GONE);
        } else {
            // State "2" counts reservations rather than downloads, and a zero reservation count
            // leaves the count view and subtitles as they were.
            if ("2".equals(game.getState())) {
                if (game.getSubscribeNum() != 0) {
                    tvUserCount.setText(String.valueOf(game.getSubscribeNum()));
                    tvUserCount.setVisibility(View.VISIBLE);
                    String subTtitle = String.format(getString(R.string.hot_and_count), String.valueOf(game.getSubscribeNum()));
                    tvSubtitle1.setText(subTtitle);
                    tvSubtitle1NoPic.setText(subTtitle);
                }
            } else {
                if (!TextUtils.isEmpty(game.getTotaldown())) {
                    // A digits-only total is re-printed through an int, so "007" shows as "7"; any
                    // other text, such as an already formatted count, is shown as given.
                    if (TextUtils.isDigitsOnly(game.getTotaldown())) {
                        int count = Integer.parseInt(game.getTotaldown());
                        tvUserCount.setText(String.valueOf(count));
                        tvUserCount.setVisibility(View.VISIBLE);
                        String subTtitle = String.format(getString(R.string.hot_and_count), String.valueOf(count));
                        tvSubtitle1.setText(subTtitle);
                        tvSubtitle1NoPic.setText(subTtitle);
                    } else {
                        tvUserCount.setText(game.getTotaldown());
                        tvUserCount.setVisibility(View.VISIBLE);
                        String subTtitle = String.format(getString(R.string.hot_and_count), String.valueOf(game.getTotaldown()));
                        tvSubtitle1.setText(subTtitle);
                        tvSubtitle1NoPic.setText(subTtitle);
                    }
                }
            }
        }
        if (fullInfo) {
            refreshTags();
            setupGameTags();
            // The trade badge needs both the coupon check and the index config allowing trade; a
            // disabled trade still shows, but struck through and greyed.
            if (shouldShowCoupon() && !IndexConfig.getInstance().isHideXhTrade()) {
                tvStatusTrade.setVisibility(View.VISIBLE);
                tvStatusTradeNoPic.setVisibility(View.VISIBLE);
                if (game.getDisXhTrade() == 1) {
                    tvStatusTrade.setSelected(false);
                    // Paint flags are OR-ed onto the existing flags, so a struck-through view
                    // stays struck through if a later bind selects it again.
                    tvStatusTrade.setPaintFlags(tvStatusTrade.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvStatusTradeNoPic.setSelected(false);
                    // The no-picture views copy their flags from the picture-header views, so both
                    // variants end up with the same strike-through state.
                    tvStatusTradeNoPic.setPaintFlags(tvStatusTrade.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvStatusTradeNoPic.setTextColor(Color.parseColor("#BFBFBF"));
                } else {
                    tvStatusTrade.setSelected(true);
                    tvStatusTradeNoPic.setSelected(true);
                }
            } else {
                tvStatusTrade.setVisibility(View.GONE);
                tvStatusTradeNoPic.setVisibility(View.GONE);
            }
            tvStatusSupport.setVisibility(View.VISIBLE);
            tvStatusSupportNoPic.setVisibility(View.VISIBLE);
            if (game.getSupportCwk() == 1) {
                tvStatusSupport.setSelected(true);
                tvStatusSupportNoPic.setSelected(true);
            } else {
                tvStatusSupport.setSelected(false);
                tvStatusSupport.setPaintFlags(tvStatusSupport.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvStatusSupportNoPic.setSelected(false);
                tvStatusSupportNoPic.setPaintFlags(tvStatusSupport.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvStatusSupportNoPic.setTextColor(Color.parseColor("#BFBFBF"));
            }
            tvGoldPay.setVisibility(View.VISIBLE);
            tvGoldPayNoPic.setVisibility(View.VISIBLE);
            if (game.getUseGoldPay() == 1) {
                tvGoldPay.setSelected(true);
                tvGoldPayNoPic.setSelected(true);
            } else {
                tvGoldPay.setSelected(false);
                tvGoldPay.setPaintFlags(tvGoldPay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGoldPayNoPic.setSelected(false);
                tvGoldPayNoPic.setPaintFlags(tvGoldPay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGoldPayNoPic.setTextColor(Color.parseColor("#BFBFBF"));
            }
            llScoreAndHot.setVisibility(View.VISIBLE);
            clGift.setVisibility(View.VISIBLE);
            // A positive card count shows the number and the gift-pack text; zero or less hides
            // the number and shows the coming-soon text.
            if (game.getCardCount() > 0) {
                tvGiftMsgCount.setText(String.valueOf(game.getCardCount()));
                tvGiftMsgCount.setVisibility(View.VISIBLE);
                tvGiftContent.setText(R.string.value_pack2);
            }else{
                tvGiftMsgCount.setVisibility(View.GONE);
                tvGiftContent.setText(R.string.coming_soon);
            }
        }
        // A size of "0" is treated like a missing size and leaves the subtitles unchanged.
        if (!TextUtils.isEmpty(game.getSizeA()) && !"0".equals(game.getSizeA())) {
            tvSubtitle2.setText(game.getSizeA());
            tvSubtitle2NoPic.setText(game.getSizeA());
        }
        ivGameIcon.setVisibility(View.VISIBLE);
        ivGameIconNoPic.setVisibility(View.VISIBLE);
        // 标题区域（处理预约/上线状态）
        if ("2".equals(game.getState())) {
            String playerName = String.format(getString(R.string.reserved_person_placeholder), HtmlUtils.formatCount(game.getSubscribeNum()));
            // A start time of 0 means no launch date is known, so the coming-soon text replaces a
            // formatted date.
            String onlineTime = game.getStartTime() == 0 ? getString(R.string.coming_soon) : TimeFormatter.format(game.getStartTime(), TimeFormatter.DATE_FORMAT);
            String tip = String.format(getString(R.string.go_online), playerName, onlineTime);
            tvSubTitle1.setText(tip);
        } else {
            String downloadTimes = game.getTotaldown();
            if (!isEmpty(downloadTimes)) {
                String downloadTimesStr;
                // Class "40" shows the news time instead of a count; classes "103" and "104" use
                // the download-times wording; every other class uses the playing-people wording.
                if ("40".equals(this.game.getClassid())) {
                    downloadTimesStr = "|  " + this.game.getNewstime();
                } else if (!"104".equals(this.game.getClassid()) && !"103".equals(this.game.getClassid())) {
                    downloadTimesStr = String.format(getString(R.string.playing_people_num), HtmlUtils.formatCount(downloadTimes));
                } else {
                    downloadTimesStr = String.format(getString(R.string.download_times), HtmlUtils.formatCount(downloadTimes));
                }
                // The size and count text are joined with two spaces, for example a size "1.2G"
                // and count text "3万" give "1.2G  " followed by the formatted count sentence.
                tvSubTitle1.setText(String.format("%s  %s", this.game.getSizeA(), downloadTimesStr));
            }
        }
        // 游戏标题
        if (TextUtils.isEmpty(game.getMainTitle())) {
            tvTopTitle.setText(game.getTitle());
        } else {
            tvTopTitle.setText(game.getMainTitle());
        }
        GameTextStyler.bindTitles(tvTitle, null, game);
        GameTextStyler.bindTitles(tvTitleNoPic, null, game);
        if (TextUtils.isEmpty(game.getCpTxt())) {
            tvGameFrom.setVisibility(View.GONE);
        } else {
            tvGameFrom.setVisibility(View.VISIBLE);
            tvGameFrom.setText(game.getCpTxt());
        }
        String discount = game.getRawDiscount();
        if (isEmpty(discount)) {
            itemDiscount.setVisibility(View.GONE);
            itemGoal.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the goal item's space, so the discount item does
            // not shift the layout around it.
            itemGoal.setVisibility(View.INVISIBLE);
            String discount2 = game.getFirstDiscount();
            // With a first-charge discount the page shows two lines, first charge and continued
            // charge; without it, a single discount line and the second line hidden.
            if (isEmpty(discount2)) {
                tvDiscount2.setVisibility(View.GONE);
                tvDiscount.setText(String.format(getString(R.string.discount), discount));
            } else {
                tvDiscount.setText(String.format(getString(R.string.first_charge), discount2));
                tvDiscount2.setVisibility(View.VISIBLE);
                tvDiscount2.setText(String.format(getString(R.string.continued_charging), discount));
            }
            itemDiscount.setVisibility(View.VISIBLE);
        }
        // 游戏图标
        String iconUrl = game.getTitlepic();
        if (!isClosed()) {
            // After the first icon load isFromSearch is set, so later binds reload the icon only
            // when its URL contains "gif".
            if (!isEmpty(iconUrl) && (!isFromSearch || iconUrl.contains("gif"))) {
                isFromSearch = true;
                RequestOptions options = new RequestOptions().OooO(ImageTransforms.ICON_DEFAULT);
                options.o000OOo(new RoundCornerTransform(40));
                // The icon preference chooses between loading as a drawable, which keeps
                // animation, and loading as a bitmap with the extra bitmap transform.
                if (PreferenceStore.getInstance().isIconOpenGif()) {
                    Glide.with(mActivity).asDrawable().load(ImageLoader.buildUrl(iconUrl)).apply(options).into(ivGameIcon);
                    Glide.with(mActivity).asDrawable().load(ImageLoader.buildUrl(iconUrl)).apply(options).into(ivGameIconNoPic);
                } else {
                    Glide.with(mActivity).asBitmap().load(ImageLoader.buildUrl(iconUrl)).apply(options).o0OOO0o(false).OooO(ImageTransforms.ICON_BITMAP).into(ivGameIcon);
                    Glide.with(mActivity).asBitmap().load(ImageLoader.buildUrl(iconUrl)).apply(options).o0OOO0o(false).OooO(ImageTransforms.ICON_BITMAP).into(ivGameIconNoPic);
                }

            }
        }
        // 标签列表显示（仅完整数据模式）
        if ("40".equals(this.game.getClassid())) {
            layoutTag.setVisibility(View.GONE);
        } else if (fullInfo) {
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> tagList = game.getAppTag();
            StringBuilder result = new StringBuilder();
            // The label joins at most five tag names with " | "; for seven tags it holds names 0
            // to 4, as "A | B | C | D | E".
            for (int i = 0; i < tagList.size(); i++) {
                BeanGame.AppTagBean appTagBean = tagList.get(i);
                if (i == 0) {
                    result.append(appTagBean.getName());
                } else if (i < 5) {
                    result.append(" | ").append(appTagBean.getName());
                }
            }
            tvLabel.setText(result.toString());
            tvLabelNoPic.setText(result.toString());
            // The ranking tag is added in both branches, but with an empty tag list the row
            // holding it is hidden.
            if (tagList.isEmpty()) {
                layoutTag.setVisibility(View.GONE);
                addRankingTag(game);
            } else {
                layoutTag.setVisibility(View.VISIBLE);
                addRankingTag(game);
                for (BeanGame.AppTagBean tag : tagList) {
                    View v = PushAdJumper.createGameTag(mActivity, tag);
                    // A tag that yields no view is skipped, so the row may hold fewer views than
                    // the list has tags.
                    if (v != null) layoutTag.addView(v);
                }
            }
        }
        // 下载按钮
        downloadButton.setTextSize(14);
        // Class "43" with a GM URL, or a visible alternative download button, puts the download
        // button in mode 2; otherwise mode 1.
        if ("43".equals(game.getClassid()) && !isEmpty(game.getGmUrl())) {
            btnGmUrl.setVisibility(game.isNeedPay() ? View.GONE : View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);
            if (btnUcDownload.isShown()) {
                downloadButton.setMode(2);
            } else {
                downloadButton.setMode(1);
            }
        }
        downloadButton.setIsShowVideoAdIcon(PushAdJumper.isVideoAdEnabled(mActivity));
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A download URL containing ".zip" first asks for storage permission; before
                // Android O no install-permission check applies, so the message omits the
                // unknown-apps step.
                if (getGame(GameDetailActivity.this).getDownA() != null && getGame(GameDetailActivity.this).getDownA().contains(".zip")) {
                    boolean hasInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls();
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String permission = "该游戏含有数据包，需要申请存储权限" + (hasInstallPermission ? "" : "并且打开“允许安装未知应用”后") + "才能进行下载安装";
                    // The storage permission state is read before the request, so the callback
                    // gets whether it was already granted, not the result of this request.
                    final boolean hasStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    PermissionUtils.request(GameDetailActivity.this, permissions, permission, new PermissionCallback() {
                        @Override
                        public void onGranted(boolean doubleCheckEnable) {
                            refreshFlag(GameDetailActivity.this, hasStoragePermission);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.showDeniedDialog(GameDetailActivity.this, getString(R.string.authorization_denied1), "没有权限无法进行下载安装");
                        }
                    });
                } else {
                    refreshDetailView(GameDetailActivity.this);
                }
            }
        });
        // Class "41" or an enabled video ad routes the download click to the app manager; only
        // class "41" also relabels the button.
        if ("41".equals(this.game.getClassid()) || PushAdJumper.isVideoAdEnabled(mActivity)) {
            if ("41".equals(this.game.getClassid())) {
                downloadButton.setDownloadText("试玩");
            }
            downloadButton.setOnClickDownloadListener(new DownloadButton.DownloadClickListener() {
                @Override
                public void onClick() {
                    AppManagerActivity.start(getManagerContext(GameDetailActivity.this), 0, false, true);
                }
            });
        }
        sandBoxButton.init(game);
        // The pending tag runs one second after binding and only in full data mode while the
        // activity is open; tag "1" asks for confirmation, and only when there is a download URL
        // and the game is not installed, while tag "2" clicks download at once.
        downloadButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fullInfo && !TextUtils.isEmpty(getGameTag(GameDetailActivity.this)) && !ActivityLauncher.isFinishing(getActivityRef(GameDetailActivity.this))) {
                    switch (getGameTag(GameDetailActivity.this)) {
                        case "1":
                            if (getGame(GameDetailActivity.this) != null && !TextUtils.isEmpty(getGame(GameDetailActivity.this).getDownA())
                                    && !AppInstallChecker.isInstalled(getInstallContext(GameDetailActivity.this), getGame(GameDetailActivity.this).getPackageName())) {
                                setCommonDialog(GameDetailActivity.this, new CommonDialog(getDialogContext(GameDetailActivity.this), true));
                                getCommonDialog(GameDetailActivity.this).setMsg("是否开始下载该游戏？");
                                getCommonDialog(GameDetailActivity.this).setPositiveBtn(getString(R.string.sure), view -> downloadButton.performClick());
                                getCommonDialog(GameDetailActivity.this).show();
                            }
                            break;
                        case "2":
                            downloadButton.performClick();
                            break;
                    }
                    // The tag is cleared after handling, so a later bind does not repeat the
                    // prompt or the click.
                    setGameTag(GameDetailActivity.this, "");
                }
            }
        }, 1000);
        ivCollection.setSelected(this.game.isFavorite());
        ivCollectionNoPic.setSelected(this.game.isFavorite());
        // The features text is shown only while welfare is expanded and non-empty; an empty text
        // leaves its previous visibility.
        if (fuliExpanded) {
            if (!TextUtils.isEmpty(game.getFeatures())) {
                // The features string is parsed as HTML, with a bold black heading line before the
                // game's own text.
                String featuresStr = "<b><font color=#000000>" + getString(R.string.up_master_said) + "<br></font></b>" + game.getFeatures();
                tvFeatures.setText(Html.fromHtml(featuresStr));
                tvFeatures.setVisibility(View.VISIBLE);
            }
        } else {
            tvFeatures.setVisibility(View.GONE);
        }
        // An empty service date leaves the previous text in place.
        if (!isEmpty(game.getServiceDate())) {
            tvServiceDate.setText(game.getServiceDate());
        }
        // The sandbox check runs last so it overrides every earlier visibility set on these three
        // buttons.
        if (game.getAddSandbox() != 0) {
            btnH5Start.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.GONE);
            btnUcDownload.setVisibility(View.GONE);
        }
    }
}
