/*
 * State is the card, the account list given by initData and the selected account. A tap on the
 * account name opens XiaohaoGiftSelectDialog, and its pick replaces the selection; Get sends the
 * card id and the selected account id to the server. When setOnActionListener has been called, it
 * changes the button label, and receiveCard hands the server's outcome to that listener instead of
 * copying and showing the code itself. initData must run before the account row can open the
 * picker.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import util.ActivityLauncher;
import util.ClickUtil;
import util.ClipboardUtil;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * Claims a gift card for one of the user's game accounts (xiaohao): the account is picked from the
 * user's accounts of the card's game (the first one at first), and the code that the server hands
 * out is copied and shown. A caller with its own handling (exchanging a card for coins: type 1)
 * gets the outcome instead: the code and card, or the error code and message.
 */
public class XiaohaoGiftCardDialog extends Dialog {

    @BindView(R.id.tvXiaohaoTag)
    TextView tvXiaohaoTag;
    @BindView(R.id.tvXiaohao)
    TextView tvXiaohao;
    @BindView(R.id.btnGet)
    TextView btnGet;

    public final Activity activity;
    public final BeanCard card;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    public int type;
    public OnActionListener actionListener;

    public interface OnActionListener {
        void onAction(int errCode, BeanCard card, String errMsg);
    }

    public XiaohaoGiftCardDialog(@NonNull Activity activity, BeanCard card) {
        super(activity);
        this.activity = activity;
        this.card = card;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xiaohao_gift_card);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The window is 90% of the screen width, e.g. 972 px on a 1080 px wide screen; the int
        // cast drops any fraction.
        getWindow().getAttributes().width = (int) (dm.widthPixels * 0.9);
        ButterKnife.bind(this, this);
    }

    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList) {
        this.accountList = accountList;
        // An account chosen earlier is kept on a later call; otherwise the first account becomes
        // the default. With no accounts the row stays blank, and Get only asks the user to pick
        // one.
        if (selectedAccount == null && accountList != null && !accountList.isEmpty()) {
            selectedAccount = accountList.get(0);
        }
        tvXiaohao.setText(selectedAccount == null ? "" : selectedAccount.getNickname());
    }

    @OnClick({R.id.btnCancel, R.id.tvXiaohao, R.id.btnGet})
    public void onClick(View view) {
        // Taps that ClickUtil.isFastClick flags are dropped before any action.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnGet) {
            receiveCard();
        } else if (id == R.id.tvXiaohao && accountList != null && !accountList.isEmpty()) {
            XiaohaoGiftSelectDialog selectDialog = new XiaohaoGiftSelectDialog(activity);
            selectDialog.initData(accountList, selectedAccount);
            selectDialog.setOnSelectListener(account -> {
                selectedAccount = account;
                tvXiaohao.setText(account.getNickname());
            });
            selectDialog.show();
        }
    }

    public void setOnActionListener(int type, OnActionListener listener) {
        this.type = type;
        this.actionListener = listener;
        // type only picks the label here: 1 shows exchange, and any other value shows receive.
        btnGet.setText(type == 1 ? R.string.start_exchange : R.string.start_receive);
    }

    public final void receiveCard() {
        if (selectedAccount == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.choose_xiaohao));
            return;
        }
        LoadingHelper.show(activity);
        GameApi.getInstance().getCardNumberDefault(card.getId(), String.valueOf(selectedAccount.getId()), activity,
                new HttpCallback<JBeanGetCardNumber>() {
                    @Override
                    public void onOk(JBeanGetCardNumber result) {
                        // On a successful answer, the loading indicator and this dialog both close
                        // before the result is looked at.
                        LoadingHelper.dismiss();
                        dismiss();
                        BeanCard out = result.getData();
                        // A listener gets the code, the card and the message as they are, even
                        // when the card is null; nothing is copied or shown here.
                        if (actionListener != null) {
                            actionListener.onAction(result.getCode(), out, result.getMsg());
                            return;
                        }
                        // A missing code, or an activity already finishing, ends in the server's
                        // message as a toast instead of the code dialog.
                        if (out == null || TextUtils.isEmpty(out.getCardpass()) || ActivityLauncher.isFinishing(activity)) {
                            ToastUtil.showToast(activity, result.getMsg());
                            return;
                        }
                        // The code is copied before the dialog shows it; the card text, when
                        // present, becomes the dialog's tip.
                        ClipboardUtil.copyText(activity, out.getCardpass());
                        GiftCodeClipDialog codeDialog = new GiftCodeClipDialog(activity);
                        codeDialog.setCode(out.getCardpass());
                        if (!TextUtils.isEmpty(out.getCardtext())) {
                            codeDialog.setTip(out.getCardtext().toString());
                        }
                        codeDialog.show();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // On failure this dialog stays open for another try; only a listener hears
                        // of the error, and it gets a null card.
                        LoadingHelper.dismiss();
                        if (actionListener != null) {
                            actionListener.onAction(code, null, msg);
                        }
                    }
                });
    }
}
