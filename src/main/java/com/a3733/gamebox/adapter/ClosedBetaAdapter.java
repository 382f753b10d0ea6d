/*
 * Builds each closed-beta list row: game icon, name and recruited count, a stack of benefit rows
 * (coupon, gift cards, privilege) and either a download area or a join button. Benefit clicks go
 * through chooseAccountAndApply, which requires login and loads the user's sub-accounts for the
 * game. If there are none, it creates one and uses it directly; otherwise it shows a picker. The
 * chosen account then feeds applyForGift (coupon) or fetchCardNumber (gift card). selectedAccount
 * is shared by every row and call, and successful server actions ask a ClosedBetaActivity host to
 * refresh.
 */
package com.a3733.gamebox.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseActivity;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;

import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.LoadingHelper;
import util.ToastUtil;

public class ClosedBetaAdapter extends HMBaseAdapter<JBeanClosedBetaList.ClosedBetaBean> {

    /**
     * Host used for API calls, dialogs, toasts, image loading and the refresh check; the cast to
     * ClosedBetaActivity only happens after an instanceof test.
     */
    public HMBaseActivity activity;
    /**
     * Created lazily and reused for every row, so each showAccountSelectDialog call replaces its
     * data and its listener.
     */
    public XiaohaoGiftSelectDialog giftSelectDialog;
    /**
     * Last account picked or auto-chosen; it carries over between rows and clicks until a fetched
     * list no longer contains it.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;

    public ClosedBetaAdapter(HMBaseActivity context) {
        super(context);
        activity = context;
    }

    /**
     * Fallback when the game has no sub-accounts: asks the server to create one and uses the first
     * account returned. An empty or missing list and any failure end silently with no toast. No
     * loading indicator is shown here, because the caller has already dismissed its own. value is
     * the coupon row's item id when isTake is true, or a card id otherwise.
     */
    public final void fetchAccountAndExchange(String gameId, String value, boolean isTake) {
        GameApi.getInstance().createSmallAccount(activity, "小号1", gameId, new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount jBeanXiaoHaoChooseAccount) {
                if (jBeanXiaoHaoChooseAccount != null
                        && jBeanXiaoHaoChooseAccount.getData() != null
                        && jBeanXiaoHaoChooseAccount.getData().getList() != null
                        && !jBeanXiaoHaoChooseAccount.getData().getList().isEmpty()) {
                    selectedAccount = jBeanXiaoHaoChooseAccount.getData().getList().get(0);
                    if (isTake) {
                        applyForGift(value, String.valueOf(selectedAccount.getId()));
                    } else {
                        fetchCardNumber(value, String.valueOf(selectedAccount.getId()));
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Returns early on null, which also covers a fetchCardNumber response with no data. String
     * concatenation turns the Spanned instructions into plain text, and the tip stays null when
     * they are empty.
     */
    public final void showCardCode(BeanCard beanCard) {
        if (beanCard == null) {
            return;
        }
        Spanned spanned = beanCard.getCardtext();
        String tip = null;
        if (!TextUtils.isEmpty(spanned)) {
            tip = "使用说明：" + spanned;
        }
        GiftCodeClipDialog giftCodeClipDialog = new GiftCodeClipDialog(activity);
        giftCodeClipDialog.setTip(tip);
        giftCodeClipDialog.setCode(beanCard.getCardpass());
        giftCodeClipDialog.show();
    }

    /**
     * Despite the parameter name, callers pass a gift card id here. On success the returned card's
     * code is shown and the host list is refreshed so the row now shows the code instead of the
     * claim button.
     */
    public final void fetchCardNumber(String gameId, String xiaoHaoId) {
        LoadingHelper.show(activity);
        GameApi.getInstance().getCardNumberDefault(gameId, xiaoHaoId, activity, new HttpCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber getCardNumber) {
                LoadingHelper.dismiss();
                showCardCode(getCardNumber.getData());
                if (activity instanceof ClosedBetaActivity) {
                    ((ClosedBetaActivity) activity).onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Claims the coupon for the given row id and sub-account id, shows the server's message, then
     * refreshes the host so the coupon row redraws as obtained.
     */
    public final void applyForGift(String tid, String id) {
        LoadingHelper.show(activity);
        GameApi.getInstance().getTextCoupon(activity, tid, id, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, jBeanBase.getMsg());
                if (activity instanceof ClosedBetaActivity) {
                    ((ClosedBetaActivity) activity).onRefresh();
                }
            }
        });
    }

    /**
     * A logged-out user is sent to login and the click is dropped; nothing retries it after login
     * returns. The loading indicator is dismissed before either branch, so the create-account path
     * and the picker start without it.
     */
    public final void chooseAccountAndApply(String gameId, String value, boolean isTake) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        LoadingHelper.show(activity);
        GameApi.getInstance().getXiaoHaoListByGameIdDefault(activity, gameId, new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount data) {
                LoadingHelper.dismiss();
                if (data == null || data.getData() == null) {
                    fetchAccountAndExchange(gameId, value, isTake);
                    return;
                }
                List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list = data.getData().getList();
                if (list == null || list.isEmpty()) {
                    fetchAccountAndExchange(gameId, value, isTake);
                } else {
                    // Keep the previously chosen account if it is still in the list
                    if (selectedAccount != null) {
                        boolean found = false;
                        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean item : list) {
                            if (item.getId() == selectedAccount.getId()) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            selectedAccount = list.get(0);
                        }
                    } else {
                        selectedAccount = list.get(0);
                    }
                    showAccountSelectDialog(list, value, isTake);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * The picker is preselected with selectedAccount; a null choice does nothing, otherwise it
     * becomes the new shared selection before the claim request starts.
     */
    public final void showAccountSelectDialog(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list, String value, boolean isTake) {
        if (giftSelectDialog == null) {
            giftSelectDialog = new XiaohaoGiftSelectDialog(activity);
        }
        giftSelectDialog.initData(list, selectedAccount);
        giftSelectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selected) {
                if (selected != null) {
                    selectedAccount = selected;
                    if (isTake) {
                        applyForGift(value, String.valueOf(selectedAccount.getId()));
                    } else {
                        fetchCardNumber(value, String.valueOf(selectedAccount.getId()));
                    }
                }
            }
        });
        giftSelectDialog.show();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new ViewHolder(inflate(parent, R.layout.item_closed_beta));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameMember)
        TextView tvGameMember;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.downloadBtn)
        DownloadButton downloadBtn;
        @BindView(R.id.rvDownloadBtn)
        RelativeLayout rvDownloadBtn;
        @BindView(R.id.btn)
        Button btn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item leaves the recycled row showing whatever it held before.
            final JBeanClosedBetaList.ClosedBetaBean item = getItem(position);
            if (item == null) {
                return;
            }
            // Without game info the download button and icon are not rebound, so they keep the
            // previous row's state.
            if (item.getGameInfo() != null) {
                downloadBtn.init(activity, item.getGameInfo());
                String url = item.getGameInfo().getTitlepic();
                ImageLoader.loadRounded(activity, url, ivGameIcon, 8.0F, R.drawable.shape_place_holder);
            }

            tvGameName.setText(item.getGameName());
            tvGameMember.setText(Html.fromHtml("已招募内测员：<font color=#FF4D00>"
                    + item.getTestMemCount() + "</font>"));

            // Rows are recycled, so benefit views from the earlier binding must be cleared before
            // adding new ones; otherwise they would accumulate.
            llContent.removeAllViews();
            // Benefit order is coupon, then one view per gift card, then privilege, each added
            // only when its data is present.
            if (item.getCouponInfo() != null) {
                llContent.addView(createWealView("内测专属代金券",
                        Html.fromHtml(item.getCouponInfo().getSum() + "元代金券"),
                        false,
                        R.mipmap.ic_closed_beta_coupon, item.getCouponInfo().isTake(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!item.isTest()) {
                                    ToastUtil.showToast(activity, "加入内测员即可领取专属福利哦~");
                                    return;
                                }
                                chooseAccountAndApply(item.getGameId(), item.getId(), true);
                            }
                        }));
            }
            if (item.getCardsInfo() != null) {
                for (BeanCard beanCard : item.getCardsInfo()) {
                    // A card with a non-empty code counts as obtained. Clicking it reopens the
                    // code dialog, while a card without a code starts the account flow and
                    // fetchCardNumber with the card id.
                    llContent.addView(createWealView("内测礼包", beanCard.getCardbody(), true,
                            R.mipmap.ic_closed_beta_gift, !TextUtils.isEmpty(beanCard.getCardpass()),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!item.isTest()) {
                                        ToastUtil.showToast(activity, "加入内测员即可领取专属福利哦~");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(beanCard.getCardpass())) {
                                        chooseAccountAndApply(item.getGameId(), beanCard.getId(), false);
                                    } else {
                                        showCardCode(beanCard);
                                    }
                                }
                            }));
                }
            }
            if (!TextUtils.isEmpty(item.getPrivilege())) {
                // The privilege row's obtained state is simply tester membership, and its click
                // only tells non-testers to join.
                llContent.addView(createWealView("线上特权", Html.fromHtml(item.getPrivilege()), false,
                        R.mipmap.ic_closed_beta_tequan, item.isTest(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!item.isTest()) {
                                    ToastUtil.showToast(activity, "加入内测员即可领取专属福利哦~");
                                }
                            }
                        }));
            }

            // Testers see the download area; others see the join button, disabled once the
            // recruited count reaches the limit, for example 100 of 100.
            if (item.isTest()) {
                rvDownloadBtn.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
            } else {
                rvDownloadBtn.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                if (item.getTestMemCount() >= item.getLoad()) {
                    btn.setText("人员已满");
                    btn.setEnabled(false);
                } else {
                    btn.setText("加入内测员");
                    btn.setEnabled(true);
                }
            }
            // throttleFirst passes the first tap and drops any others within the next 500 ms,
            // limiting repeated join requests. A new subscription is made on every bind of this
            // holder.
            RxView.clicks(btn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // On success the server message is shown and the host is refreshed,
                            // which rebinds the row with tester status and swaps the join button
                            // for the download area.
                            GameApi.getInstance().participateInternalTest(activity, item.getId(), new HttpCallback<JBeanBase>() {
                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingHelper.dismiss();
                                }

                                @Override
                                public void onOk(JBeanBase jBeanBase) {
                                    LoadingHelper.dismiss();
                                    ToastUtil.showToast(activity, jBeanBase.getMsg());
                                    if (activity instanceof ClosedBetaActivity) {
                                        ((ClosedBetaActivity) activity).onRefresh();
                                    }
                                }
                            });
                        }
                    });
        }

        /**
         * isGoneCoupon marks gift-card rows, where an obtained benefit stays clickable so its code
         * can be copied again. Traced: coupon taken gives disabled and the obtained label; coupon
         * not taken gives enabled and the claim label; card with code gives enabled and the copy
         * label; card without code gives enabled and the claim label.
         */
        public final View createWealView(String title, Spanned spanned,
                                    boolean isGoneCoupon, int ic, boolean isTake, View.OnClickListener ocl) {
            // Inflated with llContent as parent so its layout params apply, but attach is false
            // because onBind adds the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_closed_beta_weal, llContent, false);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvContent = view.findViewById(R.id.tvContent);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            TextView btn = view.findViewById(R.id.btn);

            tvTitle.setText(title);
            tvContent.setText(spanned);
            ivIcon.setImageResource(ic);
            btn.setEnabled(!isTake || isGoneCoupon);
            btn.setText(isTake ? (isGoneCoupon ? "复制" : "已获得") : "领取");
            btn.setOnClickListener(ocl);
            return view;
        }
    }
}
