/*
 * Displays one recommendation entry passed through the intent: its HTML content, the linked game's
 * icons, name, info line and top picture, and the sharing user's name. start stores the entry
 * under DATA, initData reads it into dataList, and bindData fills the views and copies the entry's
 * game into the game field. onCreate pads the title bar, installs the scroll fade and click
 * handlers, then binds. The handlers read game only when tapped, so they see what bindData stored,
 * and both game buttons do nothing when there is no game.
 */
package com.a3733.gamebox.ui.anliqiang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.DensityUtil;


public class AnliqiangDetailActivity extends BaseActivity {

    /**
     * Extra key written by start and read by initData, so both always use the same value.
     */
    public static String DATA = "data";
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.ivTopPic)
    ImageView ivTopPic;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivGameIconBottom)
    ImageView ivGameIconBottom;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvGameNameBottom)
    TextView tvGameNameBottom;
    @BindView(R.id.tvGameInfo)
    TextView tvGameInfo;
    @BindView(R.id.tvUpInfo)
    TextView tvUpInfo;
    @BindView(R.id.tvBtnBottom)
    TextView tvBtnBottom;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvToPlay)
    TextView tvToPlay;

    /**
     * Null when the intent lacks the extra; bindData then leaves every view at its layout
     * defaults.
     */
    public JBeanPlayerRecommendList.DataBean.DataList dataList;

    /**
     * Set only in bindData; stays null when there is no entry or the entry has no game.
     */
    public BeanGame game;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anliqiang_detail;
    }

    @Override
    public void initData() {
        dataList = (JBeanPlayerRecommendList.DataBean.DataList) getIntent().getSerializableExtra(DATA);
    }

    public static void start(Context context, JBeanPlayerRecommendList.DataBean.DataList dataList) {
        Intent intent = new Intent(context, AnliqiangDetailActivity.class);
        intent.putExtra(DATA, dataList);
        ActivityLauncher.start(context, intent);
    }

    public final void initScrollListener() {
        // Fade the title bar in as the top picture scrolls under it
        svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade ends where the picture's bottom meets the title bar: a 600 px picture
                // under a 150 px bar gives 450.
                int headerHeight = ivTopPic.getHeight() - rlTitle.getHeight();
                if (scrollY < headerHeight) {
                    // At scrollY 225 of 450 the alpha is 127.5, cast to 127; being above 125 it
                    // turns the title and back icon black. If headerHeight is 0 or negative,
                    // scrollY 0 is not below it, so the bar goes straight to solid white.
                    float percent = (float) scrollY / headerHeight * 255f;
                    rlTitle.setBackgroundColor(Color.argb((int) (percent), 255, 255, 255));
                    if (percent > 125) {
                        tvTitle.setTextColor(Color.parseColor("#000000"));
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    rlTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.parseColor("#000000"));
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }

    public final void bindData() {
        if (dataList != null) {
            // The content is parsed as HTML, so its tags render as formatting.
            tvContent.setText(Html.fromHtml(dataList.getContent()));
            game = dataList.getGame();
            if (game != null) {
                // Both icons load the same title picture with 6-unit rounded corners and a
                // placeholder shape.
                ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
                ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIconBottom, 6.0F, R.drawable.shape_place_holder);
                tvGameName.setText(game.getTitle());
                tvGameNameBottom.setText(game.getTitle());

                String videoThumb = game.getVideoThumb();
                String titleImg = game.getTitleimg();
                // The video thumbnail wins over the title image; either sets a 16:9 height from
                // the screen width, e.g. 1080 * 9 / 16 = 607 with integer division.
                if (!isEmpty(videoThumb)) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopPic.getLayoutParams();
                    layoutParams.height = DensityUtil.getScreenWidth() * 9 / 16;
                    ivTopPic.requestLayout();
                    ImageLoader.loadUrlDefault(mActivity, videoThumb, ivTopPic);
                } else if (!isEmpty(titleImg)) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopPic.getLayoutParams();
                    layoutParams.height = DensityUtil.getScreenWidth() * 9 / 16;
                    ivTopPic.requestLayout();
                    ImageLoader.loadUrlDefault(mActivity, titleImg, ivTopPic);
                } else {
                    // With no image the picture is 100 dp with a solid colour, which also shortens
                    // the fade distance in initScrollListener.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopPic.getLayoutParams();
                    layoutParams.height = DensityUtil.dp2px(100.0F);
                    ivTopPic.requestLayout();
                    ivTopPic.setBackgroundColor(Color.parseColor("#009999"));
                }

                List<String> types = game.getType();
                String sizeA = game.getSizeA();
                StringBuilder sb = new StringBuilder();

                // A rating of 0 is left out as unrated; the null check on the rating object comes
                // first so getRating is never called on null.
                if (game.getRating() != null && game.getRating().getRating() != 0) {
                    sb.append(game.getRating().getRating() + mActivity.getString(R.string.score) + "  ");
                }
                if (types != null && !types.isEmpty()) {
                    // The flag clears only after a non-empty type, so skipped empty types leave no
                    // leading or doubled separator: RPG, "", Action gives "RPG | Action".
                    boolean firstType = true;
                    for (String type : types) {
                        if (TextUtils.isEmpty(type)) {
                            continue;
                        }
                        if (!firstType) {
                            sb.append(" | ");
                        }
                        firstType = false;
                        sb.append(type);
                    }
                }
                // A size of "0" is left out. Full example: rating 8.5, types RPG and Action, size
                // 1.2G gives 8.5 plus the score label, two spaces, "RPG | Action", two spaces,
                // "1.2G".
                if (!TextUtils.isEmpty(sizeA) && !"0".equals(sizeA)) {
                    sb.append("  " + sizeA);
                }
                // Parsed as HTML, so any markup in the score label, types or size is rendered
                // rather than shown as text.
                tvGameInfo.setText(Html.fromHtml(sb.toString()));
            }
            // Shown only when the entry has a user; GONE otherwise so it takes no space.
            if (dataList.getUser() != null) {
                tvUpInfo.setVisibility(View.VISIBLE);
                tvUpInfo.setText(dataList.getUser().getNickname() + "分享");
            } else {
                tvUpInfo.setVisibility(View.GONE);
            }
        }
    }

    public final void initListener() {
        //返回
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        // 跳转游戏详情
        RxView.clicks(tvBtnBottom)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checked at tap time; the tap is ignored when no game was bound.
                        if (getGame(AnliqiangDetailActivity.this) != null) {
                            GameDetailActivity.start(AnliqiangDetailActivity.getHostActivity(AnliqiangDetailActivity.this), getGame(AnliqiangDetailActivity.this));
                        }
                    }
                });
        // 马上去打
        RxView.clicks(tvToPlay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same target as the bottom button; getActivity and getHostActivity both
                        // return mActivity.
                        if (getGame(AnliqiangDetailActivity.this) != null) {
                            GameDetailActivity.start(AnliqiangDetailActivity.getActivity(AnliqiangDetailActivity.this), getGame(AnliqiangDetailActivity.this));
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rlTitle.setPadding(0, statusBarHeight, 0, 0);
        }
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // The scroll listener reads view heights on every scroll, so the picture height bindData
        // sets afterwards is still picked up.
        initScrollListener();
        initListener();
        bindData();
    }

    public static BeanGame getGame(AnliqiangDetailActivity activity) {
        return activity.game;
    }

    public static BasicActivity getHostActivity(AnliqiangDetailActivity anliqiangDetailActivity) {
        return anliqiangDetailActivity.mActivity;
    }

    public static BasicActivity getActivity(AnliqiangDetailActivity anliqiangDetailActivity) {
        return anliqiangDetailActivity.mActivity;
    }
}
