/*
 * Shows a download-reward activity page for one game and lets the user claim its rewards. The game
 * item and a fallback header height come in through the arguments, and onViewCreated sets up two
 * lists, sizes the banner area, colors the background and starts the first load. loadPageData
 * fetches the activity detail and fills three sections: a daily draw, a task reward and invite
 * rewards; it hides any section the server leaves out. Every claim button goes through
 * chooseAccountAndClaim, then showAccountSelectDialog, then claimCard, and a successful claim
 * reloads the page. The page also reloads on pull-to-refresh and on each user refresh event from
 * RxBus, and each scroll change is reported to the header listener as an alpha value.
 */
package com.a3733.gamebox.ui.gamehall;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.gamehall.adapter.Down2CouponAdapter;
import com.a3733.gamebox.ui.gamehall.adapter.Down2InviteAdapter;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.Down2GetCouponDialog;
import com.a3733.gamebox.widget.dialog.Down2GetExpandDialog;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.ChannelManager;
import app.account.IndexConfig;
import app.account.UserSession;
import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;
import app.util.ShareHelper;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LoadingHelper;
import util.ToastUtil;

import share.ShareContent;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

/**
 * 首页下载有礼的fragment
 */
public class MainHomeDownActSecFragment extends BaseFragment implements MainTabScrollable {

    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.ivDownload)
    View ivDownload;
    @BindView(R.id.rvCouponEachDay)
    RecyclerView rvCouponEachDay;
    @BindView(R.id.btnCj)
    Button btnCj;
    @BindView(R.id.tvTaskNum)
    TextView tvTaskNum;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvTaskTip)
    TextView tvTaskTip;
    @BindView(R.id.btnGet)
    Button btnGet;
    @BindView(R.id.rvInvite)
    RecyclerView rvInvite;
    @BindView(R.id.btnGetExpand)
    Button btnGetExpand;
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Activity item read in readArguments. Its id keys the detail request; its game id and class
     * id feed claims and the game detail screen; its background image, color and scale style the
     * top area. When it is null, loadPageData does nothing.
     */
    public JBeanHomeDownAct.DataBean.GameListBean gameBean;
    @BindView(R.id.edgeTransparentView)
    View edgeTransparentView;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.ivGiftExpand)
    ImageView ivGiftExpand;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    @BindView(R.id.tvInviteTip)
    TextView tvInviteTip;
    @BindView(R.id.item1)
    View item1;
    @BindView(R.id.item2)
    View item2;
    @BindView(R.id.item3)
    View item3;
    @BindView(R.id.rvHeader)
    RelativeLayout rvHeader;

    /**
     * Starts as the "height" argument and is overwritten in initEdgeLayout with getTopHeight; it
     * becomes the top margin of edgeTransparentView.
     */
    public int height;
    public HeaderAlphaListener scrollListener;
    /**
     * Card types that claimCard uses to choose its result dialog; any other value only triggers
     * the page reload after a claim.
     */
    public final static int CARD_TYPE_GIFT = 1;
    public final static int CARD_TYPE_COUPON = 2;
    /**
     * Backing list owned by couponAdapter. loadPageData clears and refills this same instance, so
     * the adapter sees the new items after notifyDataSetChanged.
     */
    public List<JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean> couponList;
    public Down2CouponAdapter couponAdapter;
    /**
     * Backing list owned by inviteAdapter. It is refilled in place the same way, and the item
     * click listener reads it by position.
     */
    public List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> inviteList;
    public Down2InviteAdapter inviteAdapter;

    /**
     * Created once on first use, then reinitialized and reused for every claim.
     */
    public XiaohaoGiftSelectDialog giftSelectDialog;
    /**
     * Account remembered across claims. chooseAccountAndClaim keeps it only while its id is still
     * in the latest account list; otherwise it resets it to the first account.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * Home tab fragment of the host activity, or null when there is none; getTopHeight prefers it
     * over the stored height.
     */
    public MainHomeTabFragment homeTabFragment;

    /**
     * Gradient backgrounds built from a background image's palette, keyed by that image's URL.
     */
    public Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Subscription to user refresh events; it is released in onDestroyView.
     */
    public Disposable refreshDisposable;

    /**
     * Uses a height of 0, so getTopHeight returns 0 when no home tab fragment is found.
     */
    public static MainHomeDownActSecFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item) {
        return newInstance(item, 0);
    }

    /**
     * Stores the item as Serializable under "item" and the height under "height". These are the
     * keys readArguments reads back.
     */
    public static MainHomeDownActSecFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item, int height) {
        MainHomeDownActSecFragment fragment = new MainHomeDownActSecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_down_act2;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        homeTabFragment = findHomeTabFragment();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // The daily coupons scroll sideways. The invite list scrolls vertically with nested
        // scrolling off, so the outer ScrollView moves the whole page as one.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCouponEachDay.setLayoutManager(layoutManager);
        couponList = new ArrayList<>();
        couponAdapter = new Down2CouponAdapter(couponList, mActivity);
        rvCouponEachDay.setAdapter(couponAdapter);

        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvInvite.setLayoutManager(layoutManager);
        rvInvite.setNestedScrollingEnabled(false);
        inviteList = new ArrayList<>();
        inviteAdapter = new Down2InviteAdapter(inviteList, mActivity);
        rvInvite.setAdapter(inviteAdapter);

        initEdgeLayout();
        initListener();
        initScrollListener();
        refresh();

        // Any user refresh event reloads the page, so claim states follow the current session.
        refreshDisposable = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class)
              .subscribe(new Consumer<UserSession.UserRefreshEvent>() {
                  @Override
                  public void accept(@NonNull UserSession.UserRefreshEvent event) throws Exception {
                      refresh();
                  }
              });
    }

    @Override
    public void readArguments() {
        gameBean = (JBeanHomeDownAct.DataBean.GameListBean) getArguments().getSerializable("item");
        height = getArguments().getInt("height");
    }

    /**
     * Claim entry point for every reward button. A user who is not logged in is sent to the login
     * screen and no request is made. Otherwise it shows loading and fetches this game's accounts.
     * A non-empty list opens the account selector; null data, a null data bean, or a null or empty
     * list opens the create-account prompt. Callers pass gameBean's class id as gameName, and that
     * value only reaches GameDetailActivity.start.
     */
    public final void chooseAccountAndClaim(String gameID, String gameName, int id, int cardType) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getXiaoHaoListByGameIdDefault(mActivity, gameID, new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount data) {
                LoadingHelper.dismiss();
                if (data != null) {
                    JBeanXiaoHaoChooseAccount.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list = dataBean.getList();
                        if (list != null && !list.isEmpty()) {
                            // Keeps the earlier choice only if an account with the same id is
                            // still listed. For example, a selected id of 5 with listed ids [3, 7]
                            // falls back to account 3.
                            if (selectedAccount != null) {
                                boolean exists = false;
                                for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account : list) {
                                    if (account.getId() == selectedAccount.getId()) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    selectedAccount = list.get(0);
                                }
                            } else {
                                selectedAccount = list.get(0);
                            }
                            showAccountSelectDialog(list, id, cardType);
                        } else {
                            showCreateAccountDialog(gameID, gameName);
                        }
                    } else {
                        showCreateAccountDialog(gameID, gameName);
                    }
                } else {
                    showCreateAccountDialog(gameID, gameName);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Returns the activity's tab1 fragment only when the host is MainActivity and that fragment is
     * a MainHomeTabFragment; otherwise it returns null.
     */
    public final MainHomeTabFragment findHomeTabFragment() {
        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).mTab1Fragment != null) {
                if (((MainActivity) mActivity).mTab1Fragment instanceof MainHomeTabFragment) {
                    return (MainHomeTabFragment) (((MainActivity) mActivity).mTab1Fragment);
                }
            }
        }
        return null;
    }

    public final void initScrollListener() {
        // Every scroll change recomputes the header alpha from the new scroll position.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                setMainHeaderViewAlpha();
            }
        });
    }

    /**
     * Sends the reward id and the chosen account id to the server. On success it hides loading,
     * reloads the page so the buttons show the claimed state, and then shows the result for the
     * card type. On failure it only hides loading.
     */
    public final void claimCard(Activity activity, int id, int cardType, String accountId) {
        LoadingHelper.show(activity);
        GameApi.getInstance().receiveCardReward(activity, id, accountId, new HttpCallback<JBeanCardDetail>() {
            @Override
            public void onOk(JBeanCardDetail data) {
                LoadingHelper.dismiss();
                loadPageData();
                if (cardType == CARD_TYPE_GIFT) {
                    // A gift counts as received only when the server returns a non-empty card
                    // pass; otherwise the server's message is shown as a toast.
                    if (data.getData() != null && !TextUtils.isEmpty(data.getData().getCardpass())) {
                        Spanned cardtext = data.getData().getCardtext();
                        String sCardtext = null;
                        if (!TextUtils.isEmpty(cardtext)) {
                            // The tip is the instructions label, a colon, then the card text; when
                            // the card text is empty the tip stays null.
                            sCardtext = activity.getString(R.string.instructions) + ":" + cardtext;
                        }
                        GiftCodeClipDialog giftCodeClipDialog = new GiftCodeClipDialog(activity);
                        giftCodeClipDialog.setTip(sCardtext);
                        giftCodeClipDialog.setCode(data.getData().getCardpass());
                        giftCodeClipDialog.show();
                    } else {
                        ToastUtil.showToast(activity, data.getMsg());
                    }
                } else if (cardType == CARD_TYPE_COUPON) {// 优惠券
                    // A coupon counts as received only when a non-empty money value comes back;
                    // success also turns on the promo flag in IndexConfig.
                    if (data.getData() != null && !TextUtils.isEmpty(data.getData().getMoney())) {
                        IndexConfig.getInstance().setPromoEnabled(true);
                        Down2GetCouponDialog getCouponDialog = new Down2GetCouponDialog(activity);
                        getCouponDialog.setCouponMoney(data.getData().getMoney());
                        getCouponDialog.show();
                    } else {
                        ToastUtil.showToast(activity, data.getMsg());
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Fetches the activity detail by the item's id. Both success and failure stop the refresh
     * spinner. Missing data or a missing list returns early and leaves the sections as they were.
     * Each of the three sections is then either filled and shown, or hidden.
     */
    public final void loadPageData() {
        if (gameBean == null) {
            return;
        }
        GameApi.getInstance().requestDownActivityDetail(mActivity, gameBean.getId(), new HttpCallback<JBeanHomeDownAct2Info>() {
            @Override
            public void onOk(JBeanHomeDownAct2Info data) {
                swipeRefreshLayout.setRefreshing(false);

                if (data.getData() == null) {
                    return;
                }

                JBeanHomeDownAct2Info.DataBean.ListBean listBean = data.getData().getList();
                if (listBean == null) {
                    return;
                }

                // 1. 每日抽奖
                if (listBean.getLogin() != null && listBean.getLogin().getInfo() != null && listBean.getLogin().getInfo().getCouponList() != null) {
                    couponList.clear();
                    couponList.addAll(listBean.getLogin().getInfo().getCouponList());
                    couponAdapter.notifyDataSetChanged();
                    // 是否已领取
                    boolean isReceive = listBean.getLogin().getInfo().isReceive();
                    // Once the reward is received the button is disabled, so its click handler
                    // cannot start another claim.
                    btnCj.setEnabled(!isReceive);
                    if (isReceive) {
                        btnCj.setText("已领取");
                    } else {
                        btnCj.setText("抽奖");
                    }
                    // Claims with the login info's id and card type. throttleFirst drops repeat
                    // taps within one second.
                    RxView.clicks(btnCj)
                          .throttleFirst(1000, TimeUnit.MILLISECONDS)
                          .subscribe(new Consumer<Object>() {
                              @Override
                              public void accept(Object o) throws Exception {
                                  chooseAccountAndClaim(gameBean.getGameId(), gameBean.getClassId(), listBean.getLogin().getInfo().getId(), listBean.getLogin().getInfo().getCardType());
                              }
                          });
                    item1.setVisibility(View.VISIBLE);
                } else {
                    item1.setVisibility(View.GONE);
                }

                // 2. 任务奖励
                if (listBean.getTask() != null && listBean.getTask().getInfo() != null) {
                    List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> totalBeanList = listBean.getTask().getInfo();
                    JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean todoBean = null;
                    // Picks the first task not yet received, or the last task when all are
                    // received. Example: received flags [true, false, false] pick index 1; [true,
                    // true, true] pick index 2.
                    for (int i = 0; i < totalBeanList.size(); i++) {
                        JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean cur = totalBeanList.get(i);
                        if (!cur.getIsReceive() || i == totalBeanList.size() - 1) {
                            todoBean = cur;
                            break;
                        }
                    }
                    if (todoBean != null) {
                        JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean newUserBean = todoBean;
                        // Shows the chosen level over the task count; level 2 of three tasks gives
                        // "任务2/3".
                        tvTaskNum.setText("任务" + todoBean.getLevel() + "/" + totalBeanList.size() + "");
                        String levelText = todoBean.getLevel() + " ";
                        // Only the level and its trailing space are drawn at 20dp. For level "2 "
                        // the span covers characters 0 to 2, and the control text keeps the view's
                        // own size.
                        SpannableString taskTitle = new SpannableString(levelText + todoBean.getControl());
                        int size = DensityUtil.dp2px(20);
                        taskTitle.setSpan(new AbsoluteSizeSpan(size), 0, levelText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvTaskTitle.setText(taskTitle);
                        tvTaskTip.setText(listBean.getTask().getText());
                        ImageLoader.loadRounded(mActivity, todoBean.getImg(), ivGift, 6,
                              R.drawable.shape_place_holder);
                        ImageLoader.loadRounded(mActivity, todoBean.getUpImg(), ivGiftExpand, 6,
                              R.drawable.shape_place_holder);
                        boolean isReceive = todoBean.getIsReceive();
                        // Both buttons take the selected state while the task is received, so
                        // their look follows the claim state.
                        btnGet.setSelected(isReceive);
                        btnGetExpand.setSelected(isReceive);
                        if (isReceive) {
                            btnGet.setText("已领取");
                            btnGetExpand.setText("已领取");
                        } else {
                            btnGet.setText("直接领取");
                            btnGetExpand.setText("膨胀奖励");
                        }
                        // When the task is received, a tap shows the stored card code if there is
                        // one; otherwise it claims the task's normal reward id.
                        RxView.clicks(btnGet)
                              .throttleFirst(1000, TimeUnit.MILLISECONDS)
                              .subscribe(new Consumer<Object>() {
                                  @Override
                                  public void accept(Object o) throws Exception {
                                      if (newUserBean.getIsReceive()) {
                                          if (!TextUtils.isEmpty(newUserBean.getGetCard())) {
                                              // 已领取，弹框显示礼包码
                                              GiftCodeClipDialog giftCodeClipDialog = new GiftCodeClipDialog(mActivity);
                                              giftCodeClipDialog.setTip(null);
                                              giftCodeClipDialog.setCode(newUserBean.getGetCard());
                                              giftCodeClipDialog.show();
                                          }
                                      } else {
                                          chooseAccountAndClaim(gameBean.getGameId(), gameBean.getClassId(), newUserBean.getId(), newUserBean.getCardType());
                                      }
                                  }
                              });
                        // When not received, a tap opens the expand dialog with the normal image,
                        // the upgraded image and the upGold value. Confirming claims upId rather
                        // than id, so the upgraded reward is requested.
                        RxView.clicks(btnGetExpand)
                              .throttleFirst(1000, TimeUnit.MILLISECONDS)
                              .subscribe(new Consumer<Object>() {
                                  @Override
                                  public void accept(Object o) throws Exception {
                                      if (newUserBean.getIsReceive()) {
                                          if (!TextUtils.isEmpty(newUserBean.getGetCard())) {
                                              // 已领取，弹框显示礼包码
                                              GiftCodeClipDialog giftCodeClipDialog = new GiftCodeClipDialog(mActivity);
                                              giftCodeClipDialog.setTip(null);
                                              giftCodeClipDialog.setCode(newUserBean.getGetCard());
                                              giftCodeClipDialog.show();
                                          }
                                      } else {
                                          Down2GetExpandDialog expandDialog = new Down2GetExpandDialog(mActivity);
                                          expandDialog.setContent(newUserBean.getImg(), newUserBean.getUpImg(), newUserBean.getUpGold(), new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  chooseAccountAndClaim(gameBean.getGameId(), gameBean.getClassId(), newUserBean.getUpId(), newUserBean.getCardType());
                                              }
                                          });
                                          expandDialog.show();
                                      }
                                  }
                              });
                    }
                    item2.setVisibility(View.VISIBLE);
                } else {
                    item2.setVisibility(View.GONE);
                }

                // 3. 邀请有礼
                if (listBean.getInvite() != null && listBean.getInvite().getInfo() != null) {
                    inviteList.clear();
                    inviteList.addAll(listBean.getInvite().getInfo());
                    inviteAdapter.notifyDataSetChanged();
                    tvInviteTip.setText(listBean.getInvite().getText());
                    // Reads the bean from inviteList at click time, so the tap uses the data
                    // loaded most recently.
                    inviteAdapter.setOnItemBtnClickListener(new Down2InviteAdapter.OnItemBtnClickListener() {
                        @Override
                        public void onItemBtnClick(int position) {
                            JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean bean = inviteList.get(position);
                            if (bean.getIsReceive()) {
                                if (!TextUtils.isEmpty(bean.getGetCard())) {
                                    // 已领取，弹框显示礼包码
                                    GiftCodeClipDialog giftCodeClipDialog = new GiftCodeClipDialog(mActivity);
                                    giftCodeClipDialog.setTip(null);
                                    giftCodeClipDialog.setCode(bean.getGetCard());
                                    giftCodeClipDialog.show();
                                }
                            } else {
                                chooseAccountAndClaim(gameBean.getGameId(), gameBean.getClassId(), bean.getId(), bean.getCardType());
                            }
                        }
                    });

                    item3.setVisibility(View.VISIBLE);
                } else {
                    item3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Background fallback when the item has no usable color. It loads the background image as a
     * center-cropped bitmap and builds a Palette from it asynchronously. It then prefers the muted
     * swatch, then the vibrant swatch, then the first swatch; when no swatch is found the
     * background is left unchanged.
     */
    public final void triggerBackgroundPalette() {
        RequestOptions options = new RequestOptions().transform(new CenterCrop());
        Glide.with(mActivity)
              .asBitmap()
              .load(gameBean.getBgImg())
              .apply(options)
              .into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(@androidx.annotation.NonNull Bitmap bitmap,
                                              @Nullable Transition<? super Bitmap> transition) {
                      Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                          @Override
                          public void onGenerated(Palette palette) {
                              Palette.Swatch swatch = palette.getMutedSwatch();
                              if (swatch == null) {
                                  swatch = palette.getVibrantSwatch();
                              }
                              if (swatch == null) {
                                  List<Palette.Swatch> swatches = palette.getSwatches();
                                  if (swatches != null && swatches.size() > 0) {
                                      swatch = swatches.get(0);
                                  }
                              }
                              if (swatch != null) {
                                  // The gradient runs from the swatch color at the top to 0, which
                                  // is fully transparent ARGB, at the bottom.
                                  int[] colors = new int[] {swatch.getRgb(), 0};
                                  applyGradientBackground(colors);
                              }
                          }
                      });
                  }
              });
    }

    /**
     * Builds a top-to-bottom gradient, caches it under the background image URL, and applies it
     * only while rootLayout is bound.
     */
    public final void applyGradientBackground(int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawableCache.put(gameBean.getBgImg(), drawable);
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Shows the selector with the current selection preselected. The listener is replaced on each
     * call, so a pick claims the id and card type of the latest request. A null pick is ignored,
     * and the account id is sent as a string.
     */
    public final void showAccountSelectDialog(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts, int id, int cardType) {
        if (giftSelectDialog == null) {
            giftSelectDialog = new XiaohaoGiftSelectDialog(mActivity);
        }
        giftSelectDialog.initData(accounts, selectedAccount);

        giftSelectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean bean) {
                if (bean != null) {
                    selectedAccount = bean;
                    claimCard(mActivity, id, cardType, String.valueOf(selectedAccount.getId()));
                }
            }
        });
        giftSelectDialog.show();
    }

    /**
     * Shown when the game has no account to claim with. Confirming opens the game detail screen;
     * cancelling just closes the dialog.
     */
    public final void showCreateAccountDialog(String gameID, String gameName) {
        ConfirmDialog cfDialog = new ConfirmDialog(mActivity);
        cfDialog.setContent("请进入游戏创建小号后再领取")
              .setConfirmText(mActivity.getString(R.string.download_game))
              .setCancelText(mActivity.getString(R.string.download_later));
        cfDialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
            @Override
            public void onConfirm() {
                GameDetailActivity.start(mActivity, gameID, gameName);
            }

            @Override
            public void onCancel() {

            }
        });
        cfDialog.show();
    }

    @Override
    public void backToTop() {
    }

    /**
     * Uses the home tab's top height when that fragment exists, otherwise the height from the
     * arguments.
     */
    public final int getTopHeight() {
        if (homeTabFragment != null) {
            return homeTabFragment.getTopHeight();
        }
        return height;
    }

    /**
     * The download image and the banner both open the game detail screen. The invite button needs
     * login, then shares a link to the invite registration page with the user id and channel added
     * as referrer query parameters.
     */
    public final void initListener() {
        RxView.clicks(ivDownload)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(new Consumer<Object>() {
                  @Override
                  public void accept(Object o) throws Exception {
                      GameDetailActivity.start(mActivity, gameBean.getGameId(), gameBean.getClassId());
                  }
              });
        RxView.clicks(mBanner)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(new Consumer<Object>() {
                  @Override
                  public void accept(Object o) throws Exception {
                      GameDetailActivity.start(mActivity, gameBean.getGameId(), gameBean.getClassId());
                  }
              });
        RxView.clicks(btnInvite)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(new Consumer<Object>() {
                  @Override
                  public void accept(Object o) throws Exception {
                      if (!UserSession.getInstance().isLoggedIn()) {
                          LoginActivity.startForResult(mActivity);
                          return;
                      }
                      String userId = UserSession.getInstance().getUserId();
                      String chanel = ChannelManager.getInstance().getChannel();
                      ShareContent content = new ShareContent();
                      String title = getString(R.string.come_and_play_games_with_me);
                      String text = getString(R.string.share_text);
                      String imgUrl = "http://pic.sharecdn.example/d/file/game/2016-11-21/35d4b6185ea9a5ab08e0d9dd22d95f8a.jpg";
                      String url = ApiEndpoints.FloatBoxUrls.getAppInviteRegisterUrl() + "?referrer_user_id=" + userId + "&referrer_channel=" + chanel;
                      content.setTitle(title);
                      content.setText(text);
                      content.setIcon(imgUrl);
                      content.setUrl(url);
                      ShareHelper.showShareDialog(mActivity, content);
                  }
              });
    }

    /**
     * The work is posted to edgeTransparentView so it runs after the view is attached and the
     * header height can be read. The banner area's height is the screen width divided by the
     * item's scale, and it is pushed down by the top height. The banner image is then loaded, and
     * the background gets the item's color or, failing that, the palette gradient.
     */
    public final void initEdgeLayout() {
        if (edgeTransparentView != null) {
            edgeTransparentView.post(new Runnable() {
                @Override
                public void run() {
                    height = getTopHeight();
                    int[] screenSize = DensityUtil.getScreenSize(mActivity);
                    // Example: a 1080px-wide screen with a scale of 2.0 gives a banner height of
                    // 540px.
                    int bgHeight = (int) (screenSize[0] / gameBean.getScale());
                    if (edgeTransparentView != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                        params.setMargins(0, height, 0, 0);
                        params.height = bgHeight;
                        edgeTransparentView.setLayoutParams(params);
                    }
                    if (gameBean != null) {
                        ImageLoader.loadUrlDefault(mActivity, gameBean.getBgImg(), mBanner);
                        if (!isEmpty(gameBean.getBgColor())) {
                            try {
                                // Color.parseColor throws IllegalArgumentException for a color it
                                // cannot parse; that case falls back to the palette gradient, just
                                // as an empty color does.
                                rootLayout.setBackgroundColor(Color.parseColor(gameBean.getBgColor()));
                            } catch (IllegalArgumentException e) {
                                triggerBackgroundPalette();
                            }
                        } else {
                            triggerBackgroundPalette();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Stops listening for refresh events before the view goes, so a later event cannot call
        // refresh on views that are gone.
        RxBus.unsubscribe(refreshDisposable);
        super.onDestroyView();
    }

    public void refresh() {
        // Starts the spinner; either loadPageData callback stops it.
        swipeRefreshLayout.setRefreshing(true);
        loadPageData();
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (scrollview != null && rvHeader != null && rvHeader.getHeight() > 0) {
            float alpha = (scrollview.getScrollY() * 1.0f) / rvHeader.getHeight();
            if (scrollListener != null) {
                scrollListener.onHeaderAlphaChanged(alpha);
            }
        }
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener listener) {
        // Holds a single listener; a new one replaces the previous one.
        this.scrollListener = listener;
    }
}
