/*
 * Implements a gift-code button that shows a card's state and runs the claim flow when tapped. The
 * host must call init with an Activity and listener first, then refresh with a card to set the
 * label and background through setStatus. Each tap goes through onButtonClicked, which checks
 * login, the card's class id, stock, whether the game is installed and whether an alt account is
 * chosen. Depending on those checks it prompts a download, lists alt accounts, requests the code
 * in receiveGiftCard or copies an existing code. A successful claim feeds the returned card back
 * into refresh and the listener.
 */
package com.a3733.gamebox.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.ConfirmDownloadDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftCardDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DialogUtil;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClipboardUtil;

import util.AppInstallChecker;

import app.api.HttpCallback;

import api.GameApi;

import app.account.UserSession;

import app.util.CommentManager;

public class GiftCodeButton extends AppCompatTextView {

    /**
     * Host screen used for toasts, dialogs and navigation; it stays null until init is called, so
     * tapping before init passes null to those calls.
     */
    private Activity activity;

    private BeanCard card;

    /**
     * When true, an exhausted card (remain of zero or less) may still go through the claim steps
     * instead of stopping with a toast.
     */
    private boolean myGiftList = false;
    /**
     * When true, the copy toast is shown only for copies the user tapped for, and a success
     * message may follow a claim.
     */
    private boolean detailGift = false;
    private XiaohaoGiftCardDialog giftCardDialog;// 小号礼包弹窗
    /**
     * Alt accounts cached from the last successful list request; a non-empty cache lets later taps
     * open the chooser without another request.
     */
    private List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> xiaoHaoAccounts;
    /**
     * Alt account id sent with the claim request; while it is empty the click flow asks the user
     * to choose one, and while it is null the install check also applies.
     */
    private String tipXiaoHaoId = null;

    /**
     * Told about the card returned by each successful claim.
     */
    private OnCardRefreshListener refreshListener;

    public GiftCodeButton(Context context) {
        super(context);
        initView();
    }

    public GiftCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Codes passed to setStatus.
     */
    public interface ButtonStatus {
        int STATUS_RECEIVE = 0; // 去领取
        int STATUS_INSTALL = 1; // 安装后可领取
        int STATUS_COPY = 2; // 复制
        int STATUS_DONE = 3; // 已领完
    }

    @SuppressLint("CheckResult")
    private void initView() {
        setGravity(Gravity.CENTER);
        setText("领取");
        setBackgroundResource(R.drawable.layer_list_download_normal);
        setTextColor(getResources().getColor(R.color.white));
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // starts the claim flow once.
        RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> onButtonClicked(o));
    }

    /**
     * Runs the claim decision in a fixed order: no card is a no-op, a user who is not logged in is
     * sent to login, and game class "28" goes straight to receiveGiftCard. Otherwise, a card with
     * no code goes through the stock, install and alt-account checks before claiming, and a card
     * that already has a code is copied.
     */
    private void onButtonClicked(Object o) throws Exception {
        if (card == null) {
            return;
        }

        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }

        // The class id here is read from the card's game, while refresh reads it from the card
        // itself.
        if (card.getGame() != null) {
            if ("28".equals(card.getGame().getClassid())) {// 兑换类礼包
                receiveGiftCard();
                return;
            }
        }

        if (TextUtils.isEmpty(card.getCardpass())) {
            // 1.先判断
            if (card.getRemain() <= 0) {
                // In the personal gift list an exhausted card does not stop here and continues to
                // the install check.
                if (!myGiftList) {
                    ToastUtil.showToast(activity, "已抢完");
                    return;
                }
            }

            // 2. 判断是否需要安装下载
            String classid = "";
            if (card.getGame() != null) {
                classid = card.getGame().getClassid();
                String pkgName = card.getGame().getPackageName();
                // The install check applies only when the game has both a package name and a
                // download value; otherwise the flow skips to the alt-account step.
                if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(card.getGame().getDownA())) {
                    boolean isInstalled = AppInstallChecker.isInstalled(activity, pkgName);
                    // A preset alt id skips the install prompt, so a claim for a known alt account
                    // is not blocked by the local install state.
                    if (!isInstalled && tipXiaoHaoId == null) {
                        String tip;
                        if ("27".equals(classid)) {
                            tip = "该平台隐藏福利礼包需先下载安装游戏才可领取哦~";
                        } else {
                            tip = "请先下载安装游戏并登录创建游戏账号哦！";
                        }
                        showDownloadPrompt(card.getGame(), tip);
                        return;
                    }
                }
            }

            // 3. 判断是否有小号账号
            if (!"41".equals(classid)
                    && !"115".equals(classid)
                    && !"27".equals(classid)
            ) {
                // For every class other than "41", "115" and "27", a claim without an alt id stops
                // here. The user is first shown the account chooser, which is fetched from the
                // server if nothing is cached.
                if (TextUtils.isEmpty(tipXiaoHaoId)) {
                    if (xiaoHaoAccounts == null || xiaoHaoAccounts.isEmpty()) {
                        requestXiaoHaoAccounts();
                    } else {
                        showGiftCardDialog();
                    }
                    return;
                }
            }

            // 4. 领取
            receiveGiftCard();
        } else {
            // 复制
            copyCardPass(1);
        }
    }

    /**
     * Must be called before the first tap.
     */
    public void init(Activity activity, OnCardRefreshListener refreshListener) {
        this.activity = activity;
        this.refreshListener = refreshListener;
    }

    /**
     * Stores the card and maps it to a button state. The result is true only when the card already
     * holds a code (copy state). Example: no code and remain 0 shows the exhausted state and
     * returns false. A null card is stored too, which makes later taps and copies no-ops.
     */
    public boolean refresh(BeanCard card) {
        this.card = card;
        if (card == null) {
            return false;
        }

        // Class "28" keeps the receive state but is relabelled, and this branch runs before the
        // code check, so it never reports a held code.
        if ("28".equals(card.getClassid())) {
            setStatus(GiftCodeButton.ButtonStatus.STATUS_RECEIVE);
            setText("兑换");
            return false;
        }

        if (TextUtils.isEmpty(this.card.getCardpass())) {
            if (this.card.getRemain() <= 0) {
                setStatus(GiftCodeButton.ButtonStatus.STATUS_DONE);
            } else {
                setStatus(GiftCodeButton.ButtonStatus.STATUS_RECEIVE);
            }
            return false;
        } else {
            setStatus(GiftCodeButton.ButtonStatus.STATUS_COPY);
            return true;
        }
    }

    /**
     * Enables the quieter copy toast and the post-claim message.
     */
    public void setDetailGift(boolean detailGift) {
        this.detailGift = detailGift;
    }

    /**
     * Lets exhausted cards still run the claim flow when tapped.
     */
    public void setMyGiftList(boolean myGiftList) {
        this.myGiftList = myGiftList;
    }

    /**
     * Sets the background, label and enabled flag for one ButtonStatus code; any other value
     * changes nothing. All three drawables are loaded on every call, whichever one is used.
     */
    public void setStatus(int status) {
        Drawable bgNormal = getResources().getDrawable(R.drawable.layer_list_download_normal);
        Drawable bgInstall = getResources().getDrawable(R.drawable.layer_list_download_install);
        Drawable bgSubscribed = getResources().getDrawable(R.drawable.layer_list_download_subscribed_up);

        switch (status) {
            case GiftCodeButton.ButtonStatus.STATUS_RECEIVE:
                setBackgroundDrawable(bgNormal);
                setText("领取");
                setEnabled(true);
                break;
            case GiftCodeButton.ButtonStatus.STATUS_INSTALL:
                setBackgroundDrawable(bgInstall);
                setEnabled(true);
                setText("安装后可领取");
                // This is a separate click subscription added alongside the one from initView, so
                // a tap in this state fires both handlers.
                RxView.clicks(this).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Toast.makeText(activity, "安装后可领取", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case GiftCodeButton.ButtonStatus.STATUS_COPY:
                setBackgroundDrawable(bgNormal);
                setEnabled(true);
                setText("复制");
                break;
            // Disabling the view stops click events, so an exhausted card cannot start a claim
            // from here.
            case GiftCodeButton.ButtonStatus.STATUS_DONE:
                setBackgroundDrawable(bgSubscribed);
                setEnabled(false);
                setText("已领完");
                break;
        }
    }

    /**
     * Sends the claim request for the current card with tipXiaoHaoId. On success the returned card
     * replaces the current one through refresh, the listener is told, and either the code dialog
     * or the copy path runs. On failure only the loading indicator is removed.
     */
    private void receiveGiftCard() {
        if (card == null) {
            return;
        }

        if (card.getGame() != null) {
            String classid = card.getGame().getClassid();
            // Second guard against claiming without an alt id, using the click handler's class
            // list plus the exchange class "28", which the handler sends here directly. Only "27"
            // is read from the card; the rest come from the game.
            if (!"41".equals(classid)
                    && !"115".equals(classid)
                    && !"28".equals(classid)
                    && !"27".equals(card.getClassid())
                    && TextUtils.isEmpty(tipXiaoHaoId)) {
                return;
            }
        }

        LoadingHelper.show(activity);
        GameApi.getInstance().getCardNumberDefault(card.getId(), tipXiaoHaoId, activity, new HttpCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber s) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, s.getMsg());
                BeanCard out = s.getData();
                // The returned card may be null, in which case refresh clears the stored card.
                refresh(out);
                if (refreshListener != null) {
                    refreshListener.onCardRefreshed(out);
                }

                // Stops before showing any dialog if the host screen is going away.
                if (ActivityLauncher.isFinishing(activity)) {
                    return;
                }

                if (out != null) {
                    Spanned cardtext = out.getCardtext();
                    // The usage text is prefixed only when present; otherwise null is passed to
                    // the dialog.
                    String s1 = TextUtils.isEmpty(cardtext) ? null : "使用说明：" + cardtext;
                    CommentManager.getInstance().showGiftCodeDialog(activity, out.getCardpass(), s1);
                } else {
                    copyCardPass(0);

                    // The message appears only on the detail screen and only when the response
                    // code is positive.
                    if (s.getCode() > 0 && detailGift) {
                        DialogUtil.showMessage(activity, "领取成功", "请在【我的-我的礼包】查看");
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
     * Fetches alt accounts for this card and caches them. A non-empty list opens the chooser. An
     * empty list, or a failed request with the server message, shows the game dialog with no click
     * listener, and that needs the card to have a game.
     */
    private void requestXiaoHaoAccounts() {
        LoadingHelper.show(activity);
        GameApi.getInstance().getMyXiaoHaoListByCard(activity,
                card.getId(), new HttpCallback<JBeanXiaoHaoChooseAccount>() {
                    @Override
                    public void onOk(JBeanXiaoHaoChooseAccount s) {
                        LoadingHelper.dismiss();
                        if (s != null) {
                            JBeanXiaoHaoChooseAccount.DataBean data = s.getData();
                            if (data != null) {
                                xiaoHaoAccounts = data.getList();
                                if (xiaoHaoAccounts == null || xiaoHaoAccounts.isEmpty()) {
                                    if (card.getGame() != null) {
                                        showDownloadConfirm(card.getGame(), "请先创建游戏账号哦！", "打开游戏", "稍后领取", null);
                                    }
                                } else {
                                    showGiftCardDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingHelper.dismiss();
                        if (card.getGame() != null) {
                            showDownloadConfirm(card.getGame(), msg, "打开游戏", "稍后领取", null);
                        }
                    }
                });
    }

    /**
     * Shows the download dialog with the given tip; confirming opens the app manager screen, and
     * cancelling does nothing.
     */
    private void showDownloadPrompt(BeanGame game, String msg) {
        showDownloadConfirm(game,
                msg,
                activity.getString(R.string.download_game),
                activity.getString(R.string.download_later),
                new ConfirmDownloadDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        AppManagerActivity.start(activity, 0, false, true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Passes the two button labels to CommentManager in the order received.
     */
    private void showDownloadConfirm(BeanGame game, String msg, String btnCancel, String btnConfirm,
                                     ConfirmDownloadDialog.OnDialogClickListener onConfirmListener) {
        CommentManager.getInstance().showConfirmDownloadDialog(activity, game, msg, btnCancel, btnConfirm, onConfirmListener);
    }

    /**
     * The dialog is built on the first call with the card held at that moment, and later calls
     * reuse it and only reload the cached accounts.
     */
    private void showGiftCardDialog() {
        if (giftCardDialog == null) {
            giftCardDialog = new XiaohaoGiftCardDialog(activity, card);
        }
        giftCardDialog.initData(xiaoHaoAccounts);
        giftCardDialog.show();
    }

    /**
     * Sets the alt account id. A non-empty value skips the install prompt and the account chooser,
     * and is sent with the claim.
     */
    public void setTipXiaoHaoId(String gameId) {
        this.tipXiaoHaoId = gameId;
    }

    /**
     * Copies the current code to the clipboard. type 1 marks a copy the user tapped for, and 0
     * marks a copy after a claim. The toast always appears outside detail mode, and in detail mode
     * only for type 1.
     */
    private void copyCardPass(int type) {
        if (card == null) {
            return;
        }

        ClipboardUtil.copyText(activity, card.getCardpass());
        if (!detailGift) {
            ToastUtil.showToast(activity, activity.getString(R.string.copy_successful));
        } else {
            if (type == 1) {
                ToastUtil.showToast(activity, activity.getString(R.string.copy_successful));
            }
        }
    }

    /**
     * Implemented by hosts that want the card returned by each successful claim.
     */
    public interface OnCardRefreshListener {
        void onCardRefreshed(BeanCard card);
    }
}
