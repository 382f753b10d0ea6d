/*
 * Shows one home-page download-activity block: a title and a TagGroup grid of reward cards, each
 * with a claim button. initData must run first, because it sets visibility, the card width (screen
 * width split into 3 or 4 columns) and gameId/classId, and then gives the card list to the
 * TagGroup adapter, which calls createItemView for each card. A claim click checks login and may
 * ask the user to confirm spending gold. chooseAccountAndClaim then fetches the accounts for
 * gameId, picks a default into the static selectedAccount and opens the account picker, and
 * claimCardWithSign sends the claim and repaints the button. Because selectedAccount is static,
 * the last choice is shared by every instance.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaoHaoGiftCoinExchangeDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;

import image.ImageLoader;

public class HomeDownActGirdItemLayout extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    /**
     * Because View.inflate is given this as the root, it returns the root, so this field refers to
     * this layout itself.
     */
    public View rootView;
    /**
     * Filled from each account-list response in chooseAccountAndClaim and passed to the picker by
     * showAccountSelectDialog, so it must be set before the picker opens.
     */
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    /**
     * Static, so it outlives this view and is shared by every instance. chooseAccountAndClaim
     * keeps it only while its id is still in the latest account list.
     */
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * Created on first use and then reused, with fresh data and a fresh listener given to it on
     * every opening.
     */
    public XiaohaoGiftSelectDialog giftSelectDialog;
    /**
     * Stays "" until initData sees a non-empty game id. While it is empty, chooseAccountAndClaim
     * returns without a request.
     */
    public String gameId = "";           // 当前下载专区的游戏ID
    public String classId = "";         // 当前下载专区的游戏分类ID，用于跳转游戏详情

    /**
     * Compared with bean.getCardType(). Gift cards get the gold frame and a code dialog on
     * success; every other type gets the rectangular frame and a toast.
     */
    public static final int CARD_TYPE_GIFT = 1;
    public static final int CARD_TYPE_COUPON = 2;
    /**
     * Set by initData and read by createItemView. It is 0 until initData has matched a known type.
     */
    public int itemWidth;
    /**
     * Left plus right padding of the TagGroup, measured once and subtracted from the screen width
     * before it is split into columns.
     */
    public int horizontalPadding;

    public HomeDownActGirdItemLayout(Context context) {
        super(context);
        initViews();
    }

    public HomeDownActGirdItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeDownActGirdItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so tvTitle and tagGroup are bound before initData or
     * createItemView can use them.
     */
    public final void initViews() {
        rootView = View.inflate(getContext(), R.layout.item_game_list_down_act, this);
        ButterKnife.bind(this, rootView);
        horizontalPadding = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
    }

    /**
     * Builds one card: it tags the view with its bean, picks the frame by card type, hides the
     * title and info rows when their text is empty, paints the button state, fixes the width to
     * itemWidth, and wires the claim click.
     */
    public final View createItemView(Activity activity, int type, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        View view = View.inflate(getContext(), R.layout.item_game_list_down_act_child, null);
        view.setTag(bean);

        ImageView ivIcon = view.findViewById(R.id.ivGameIcon);
        ImageView ivBgFrame = view.findViewById(R.id.ivBgFrame);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvGet = view.findViewById(R.id.tvGet);
        TextView tvInfo = view.findViewById(R.id.tvInfo);

        if (bean.getCardType() == CARD_TYPE_GIFT) {
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_gold_frame);
        } else {
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_rectangular_box);
        }

        ImageLoader.loadRounded(activity, bean.getImg(), ivIcon, 7.0F, R.mipmap.img_loader_blank);

        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(bean.getTitle());
        } else {
            tvTitle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(bean.getControl())) {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(bean.getControl());
        } else {
            tvInfo.setVisibility(GONE);
        }
        updateReceiveButton(activity, tvGet, bean);

        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // cannot open two dialogs or send two claims.
        RxView.clicks(tvGet)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }

                        // An already-received card only shows a toast. A card costing gold goes
                        // through the confirmation dialog first; a free card goes straight to
                        // onCardClick.
                        if (bean.getIsReceive()) {
                            ToastUtil.showToast(activity, getContext().getString(R.string.you_have_already_received_this_reward));
                        } else {
                            if (bean.getGold() > 0) {
                                showCoinExchangeDialog(activity, tvGet, bean);
                            } else {
                                onCardClick(activity, tvGet, bean);
                            }
                        }
                    }
                });

        return view;
    }

    /**
     * Only the dialog's confirm callback continues the claim through onCardClick.
     */
    public final void showCoinExchangeDialog(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        XiaoHaoGiftCoinExchangeDialog popup = new XiaoHaoGiftCoinExchangeDialog(activity, bean);
        popup.setUserConfirmListener(new XiaoHaoGiftCoinExchangeDialog.ExchangeConfirmListener() {
            @Override
            public void onConfirm() {
                onCardClick(activity, tvGet, bean);
            }
        });
        popup.show();
    }

    /**
     * A null card returns with no dialog. When the card text is empty, tips stays null; otherwise
     * it becomes the localized instructions label, a colon and the text.
     */
    public final void showCardCodeDialog(Activity activity, BeanCard card) {
        if (card == null) {
            return;
        }
        String tips = null;
        Spanned cardtest = card.getCardtext();
        if (!TextUtils.isEmpty(cardtest)) {
            tips = activity.getString(R.string.instructions) + ":" + cardtest;
        }
        GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
        dialog.setTip(tips);
        dialog.setCode(card.getCardpass());
        dialog.show();
    }

    /**
     * Gift and coupon cards take the same path. Any other card type does nothing.
     */
    public final void onCardClick(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (bean.getCardType() == CARD_TYPE_GIFT) {
            chooseAccountAndClaim(activity, tvGet, bean);
        } else if (bean.getCardType() == CARD_TYPE_COUPON) {
            chooseAccountAndClaim(activity, tvGet, bean);
        }
    }

    /**
     * Returns at once when gameId is empty. A null response, null data or an empty list shows the
     * download-game prompt instead of the picker. onNg only hides the loading indicator and shows
     * no message.
     */
    public final void chooseAccountAndClaim(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        LoadingHelper.show(activity);
        GameApi.getInstance().getXiaoHaoListByGameIdDefault(activity, gameId, new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount jBeanXiaoHaoChooseAccount) {
                LoadingHelper.dismiss();
                if (jBeanXiaoHaoChooseAccount != null) {
                    JBeanXiaoHaoChooseAccount.DataBean data = jBeanXiaoHaoChooseAccount.getData();
                    if (data != null) {
                        accountList = data.getList();
                        if (accountList == null || accountList.isEmpty()) {
                            showDownloadGameDialog(activity);
                        } else {
                            // Example: if the previous selection has id 42 and the list holds ids
                            // 7 and 42, it is kept. If the list holds ids 7 and 9, it is replaced
                            // by the account with id 7.
                            if (getSelectedAccount() != null) {
                                boolean isInList = false;
                                for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean item : accountList) {
                                    if (item.getId() == getSelectedAccount().getId()) {
                                        isInList = true;
                                        break;
                                    }
                                }
                                if (!isInList) {
                                    setSelectedAccount(accountList.get(0));
                                }
                            } else {
                                setSelectedAccount(accountList.get(0));
                            }
                            showAccountSelectDialog(activity, tvGet, bean);
                        }
                    } else {
                        showDownloadGameDialog(activity);
                    }
                } else {
                    showDownloadGameDialog(activity);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Three states: received (gray button, white text); costs gold (large gold button with the
     * gold amount); or free (gold button, "receive" text). Both unreceived states use the same
     * brown text color.
     */
    public final void updateReceiveButton(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (bean.getIsReceive()) {
            tvGet.setText(R.string.received);
            tvGet.setBackgroundResource(R.mipmap.bg_get_gray);
            tvGet.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            if (bean.getGold() > 0) {
                // The gold amount is formatted into the resource string. For example, gold 50
                // fills the string's placeholder with 50.
                tvGet.setText(String.format(activity.getString(R.string.consume_gold_coins), bean.getGold()));
                tvGet.setBackgroundResource(R.mipmap.bg_get_gold_big);
            } else {
                tvGet.setText(R.string.receive);
                tvGet.setBackgroundResource(R.mipmap.bg_get_gold);
            }
            tvGet.setTextColor(activity.getResources().getColor(R.color.color_A25707));
        }
    }

    /**
     * Claims without choosing an account, sending an empty string as the sign.
     */
    public final void claimCard(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        claimCardWithSign(activity, tvGet, bean, "");
    }

    /**
     * The listener is replaced on every opening, so a pick always claims the card whose button
     * opened the picker. The chosen account's id, as a string, becomes the sign for the claim.
     */
    public final void showAccountSelectDialog(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (giftSelectDialog == null) {
            giftSelectDialog = new XiaohaoGiftSelectDialog(activity);
        }
        giftSelectDialog.initData(accountList, selectedAccount);
        giftSelectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
                if (account != null) {
                    setSelectedAccount(account);
                    claimCardWithSign(activity, tvGet, bean, String.valueOf(getSelectedAccount().getId()));
                }
            }
        });
        giftSelectDialog.show();
    }

    /**
     * Confirm opens the game detail page for gameId and classId; cancel does nothing.
     */
    public final void showDownloadGameDialog(Activity activity) {
        ConfirmDialog popup = new ConfirmDialog(activity);
        popup.setContent("请进入游戏创建小号后再领取")
                .setConfirmText(activity.getString(R.string.download_game))
                .setCancelText(activity.getString(R.string.download_later));
        popup.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
            @Override
            public void onConfirm() {
                GameDetailActivity.start(activity, gameId, classId);
            }

            @Override
            public void onCancel() {
            }
        });
        popup.show();
    }

    /**
     * Integer.parseInt runs before the request, so a bean id that is not numeric throws before
     * anything is sent. Only response code 1 counts as success: a gift shows its code, and any
     * other type shows the message and turns on IndexConfig's promo flag. The bean is then marked
     * received and the button repainted, so later taps reach the "already received" toast. Other
     * codes only hide the loading indicator.
     */
    public final void claimCardWithSign(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean, String sign) {
        LoadingHelper.show(activity);
        GameApi.getInstance().receiveCardReward(activity, Integer.parseInt(bean.getId()), sign, new HttpCallback<JBeanCardDetail>() {
            @Override
            public void onOk(JBeanCardDetail jBeanCardDetail) {
                LoadingHelper.dismiss();
                if (jBeanCardDetail.getCode() == 1) {
                    if (bean.getCardType() == CARD_TYPE_GIFT) {
                        showCardCodeDialog(activity, jBeanCardDetail.getData());
                    } else {
                        ToastUtil.showToast(activity, jBeanCardDetail.getMsg());
                        IndexConfig.getInstance().setPromoEnabled(true);
                    }
                    bean.setIsReceive(true);
                    updateReceiveButton(activity, tvGet, bean);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Hides the whole block when the activity is null or finishing, the bean is null, or the card
     * list is null or empty.
     */
    public void initData(Activity activity, int type, JBeanHomeDownActInfo.DataBean.ListBean beanHomeDownActInfo) {
        if (activity == null ||
                activity.isFinishing() ||
                beanHomeDownActInfo == null) {
            setVisibility(GONE);
            return;
        }
        List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> totals = beanHomeDownActInfo.getTotal();
        if (totals != null && !totals.isEmpty()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        // Types 1 and 2 use 3 columns and type 3 uses 4. Any other type leaves the title and
        // itemWidth unchanged. Example: a 1080 px screen with 30 px of padding gives (1080 - 30 -
        // 1) / 3 = 349 px, or 1049 / 4 = 262 px after integer division.
        if (type == 1) {
            tvTitle.setText(activity.getString(R.string.login_recharge_gift));
            itemWidth = (getResources().getDisplayMetrics().widthPixels - horizontalPadding - 1) / 3;
        } else if (type == 2) {
            tvTitle.setText(activity.getString(R.string.gold_coin_exchange_mall));
            itemWidth = (getResources().getDisplayMetrics().widthPixels - horizontalPadding - 1) / 3;
        } else if (type == 3) {
            tvTitle.setText(R.string.fortune_members);
            itemWidth = (getResources().getDisplayMetrics().widthPixels - horizontalPadding - 1) / 4;
        }

        // gameId and classId are replaced only when the info carries a non-empty game id;
        // otherwise the earlier values stay.
        if (beanHomeDownActInfo.getInfo() != null && !TextUtils.isEmpty(beanHomeDownActInfo.getInfo().getGameId())) {
            gameId = beanHomeDownActInfo.getInfo().getGameId();
            classId = beanHomeDownActInfo.getInfo().getClassId();
        }

        // The adapter captures totals and builds each cell on demand through createItemView.
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                return totals.size();
            }

            @Override
            public View getView(String tag, int position) {
                JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean = totals.get(position);
                return createItemView(activity, type, bean);
            }
        });
    }

    /**
     * Static accessors for the shared selection, used by the claim flow above.
     */
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean getSelectedAccount() {
        return selectedAccount;
    }

    public static void setSelectedAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount) {
        HomeDownActGirdItemLayout.selectedAccount = selectedAccount;
    }


}
