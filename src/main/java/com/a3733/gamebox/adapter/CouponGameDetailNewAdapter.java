/*
 * Shows a list of coupons, one row per BeanAllCoupon, and lets the user claim them. Holder.onBind
 * fills the amount, threshold, title, type tag and claim state, and attaches throttled click
 * handlers to the action button and the whole row. A claim tap first checks login, claimed state
 * and remaining stock. It then takes one of three paths: it fetches the user's accounts for the
 * game and shows a picker, it shows a dialog asking the user to create an account, or it claims
 * directly. takeCoupon marks the coupon as claimed, redraws the list, posts RxBus events and can
 * send a broadcast. The owner sets couponCenter, tipXiaoHaoId, fromCouponList and refreshAction,
 * and the click handlers read these fields at tap time.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon.DataBean.BeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.IndexConfig;
import app.account.UserSession;
import app.api.HttpCallback;
import api.GameApi;
import util.AppInstallChecker;
import util.ClickUtil;
import util.LoadingHelper;
import util.ToastUtil;
import bus.RxBus;

public class CouponGameDetailNewAdapter extends HMBaseAdapter<BeanAllCoupon> {

    /**
     * takeCoupon sends the optional refresh broadcast through this reference.
     */
    public final Activity activity;
    /**
     * When true, a claim tap goes through the account list, a row tap opens the game detail, a
     * successful claim is not posted to RxBus, and the bind dialog's confirm opens the game detail
     * instead of finishing the activity.
     */
    public boolean couponCenter;
    /**
     * Outside coupon center mode, the click handler reads this at tap time to choose between the
     * bind dialog and a direct claim. With fromCouponList it is also the account used to skip the
     * picker.
     */
    public String tipXiaoHaoId = null;
    /**
     * A successful claim broadcasts this action. When it is null or empty, no broadcast is sent.
     */
    public String refreshAction;
    /**
     * When this is true and tipXiaoHaoId is non-empty, showXiaohaoSelect claims straight away with
     * that id instead of opening the picker.
     */
    public boolean fromCouponList = false;

    public CouponGameDetailNewAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_coupon_game_detail));
    }

    public void setCouponCenter(boolean couponCenter) {
        this.couponCenter = couponCenter;
    }

    public void setFromCouponList(boolean fromCouponList) {
        this.fromCouponList = fromCouponList;
    }

    public void setRefreshAction(String refreshAction) {
        this.refreshAction = refreshAction;
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        // Rebinds every row after the id changes.
        notifyDataSetChanged();
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.clItem)
        View clItem;
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tagView)
        ImageView tagView;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvAction)
        TextView tvAction;
        /**
         * Created on first use by showXiaohaoSelect and then reused by this holder for later
         * claims.
         */
        public XiaohaoCouponSelectDialog couponSelectDialog;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class. This must happen
            // before onBind touches any view.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            // A null item returns early, so the row keeps whatever its previous bind left on
            // screen.
            BeanAllCoupon coupon = getItem(position);
            if (coupon == null) {
                return;
            }
            String money = coupon.getMoney();
            String reachMoney = coupon.getReachMoney();

            //设置颜色
            int c_yellow = 0xFFFF3C3C;
            tvYuan.setTextColor(c_yellow);
            tvMoney.setTextColor(c_yellow);
            tvMoney.setText(String.valueOf(money));

            //设置满x可用
            tvReachMoney.setText(String.format(mActivity.getString(R.string.full_yuan_available), reachMoney));

            //设置功能
            tvRemark.setText(coupon.getTitle());
            coupon.getPeriod();

            int couponType = coupon.getType();
            // Type 1 shows the svip tag and uses the VIP text colours. Type 2 shows the
            // no-threshold tag with normal colours. Any other type hides the tag. Every branch
            // calls updateCouponStyle, which then sets the button state and the period text.
            switch (couponType) {
                case 1:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setImageResource(R.mipmap.ic_svip_coupon);
                    updateCouponStyle(coupon, true);
                    break;
                case 2:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setImageResource(R.mipmap.ic_up_coupon_sign_no_threshold);
                    updateCouponStyle(coupon, false);
                    break;
                default:
                    tagView.setVisibility(View.GONE);
                    updateCouponStyle(coupon, false);
                    break;
            }

            // throttleFirst lets only the first tap in each 1000 ms window through.
            // ClickUtil.isFastClick below adds a second guard against repeated taps.
            RxView.clicks(tvAction).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (coupon == null) {
                        return;
                    }
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(mActivity);
                        return;
                    }
                    // The checks run in this order: claimed coupons only toast, sold-out coupons
                    // send the user to the service center, and only then is an account path
                    // chosen.
                    if (coupon.isTakeStatus()) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.received));
                    } else {
                        if (coupon.getRemainPercent() == 0) {
                            ServiceCenterActivity.start(mActivity);
                            return;
                        }
                        if (couponCenter) {
                            requestAccountList(coupon);
                        } else {
                            // When isEmpty(tipXiaoHaoId) is false, the bind dialog is shown.
                            // Otherwise the claim is sent with tipXiaoHaoId as the account id.
                            if (!isEmpty(tipXiaoHaoId)) {
                                showBindAccountDialog(coupon.getGameId(), coupon.getClassId(), coupon);
                            } else {
                                takeCoupon(coupon, tipXiaoHaoId);
                            }
                        }
                    }
                }
            });
            RxView.clicks(clItem).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Row taps do nothing outside coupon center mode. In coupon center mode they
                    // open the game detail with a BeanGame built only from the coupon's game id,
                    // package name, title picture and class id.
                    if (couponCenter) {
                        int gameId = coupon.getGameId();
                        String packageName = coupon.getPackageName();
                        BeanGame game = new BeanGame();
                        game.setPackageName(packageName);
                        game.setId(String.valueOf(gameId));
                        game.setTitlepic(coupon.getTitlepic());
                        game.setClassid(coupon.getClassId());
                        GameDetailActivity.start(mActivity, game);
                    }
                }
            });
        }

        /**
         * Shows the loading indicator and fetches the user's accounts for this coupon's game; both
         * callbacks dismiss the indicator. A non-empty list goes to the account picker. A null
         * response, null data, a null or empty list, or a request failure all lead to the bind
         * account dialog.
         */
        public final void requestAccountList(final BeanAllCoupon coupon) {
            LoadingHelper.show(mActivity);
            GameApi.getInstance().getXiaoHaoListByGameIdDefault(mActivity, String.valueOf(coupon.getGameId()), new HttpCallback<JBeanXiaoHaoChooseAccount>() {
                @Override
                public void onOk(JBeanXiaoHaoChooseAccount jBean) {
                    LoadingHelper.dismiss();
                    if (jBean != null) {
                        JBeanXiaoHaoChooseAccount.DataBean data = jBean.getData();
                        if (data != null) {
                            List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list = data.getList();
                            if (list != null && !list.isEmpty()) {
                                showXiaohaoSelect(list, coupon);
                            } else {
                                showBindAccountDialog(coupon.getGameId(), coupon.getClassId(), coupon);
                            }
                        } else {
                            showBindAccountDialog(coupon.getGameId(), coupon.getClassId(), coupon);
                        }
                    } else {
                        showBindAccountDialog(coupon.getGameId(), coupon.getClassId(), coupon);
                    }
                }

                @Override
                public void onNg(int code, String errorDesc) {
                    LoadingHelper.dismiss();
                    showBindAccountDialog(coupon.getGameId(), coupon.getClassId(), coupon);
                }
            });
        }

        public final void takeCoupon(final BeanAllCoupon coupon, String xiaohaoId) {
            LoadingHelper.show(mActivity);
            GameApi.getInstance().takeCoupon(mActivity, String.valueOf(coupon.getId()), xiaohaoId, new HttpCallback<JBeanCoupon>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOk(JBeanCoupon jBean) {
                    LoadingHelper.dismiss();
                    // Flags in the shared index config that a new coupon was received.
                    IndexConfig.getInstance().setNewCouponReceived(true);
                    // Changing the bean itself lets the notifyDataSetChanged below redraw this row
                    // as claimed. updateCouponStyle then shows the expire text taken from the
                    // response.
                    coupon.setTakeStatus(true);
                    if (jBean != null && jBean.getData() != null) {
                        coupon.setExpireTimeText(jBean.getData().getExpireTimeText());
                    }
                    // Only outside coupon center mode is the claimed coupon object itself posted
                    // to RxBus. The code-10000 message below is posted in both modes.
                    if (!couponCenter) {
                        RxBus.getInstance().post(coupon);
                    }
                    notifyDataSetChanged();
                    RxBus.getInstance().post(new RxBusBaseMessage(10000, ""));
                    ToastUtil.showToast(mActivity, jBean.getMsg());

                    // Sends a broadcast only when the owner set a non-empty refreshAction through
                    // setRefreshAction.
                    if (!TextUtils.isEmpty(refreshAction)) {
                        Intent intent = new Intent();
                        intent.setAction(refreshAction);
                        activity.sendBroadcast(intent);
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                    // A failed claim only hides the loading indicator. The coupon stays unclaimed
                    // and no message is shown here.
                    LoadingHelper.dismiss();
                }
            });
        }

        /**
         * Sets the claim button from the coupon's state: claimed gives "received" and not
         * selected, zero remaining gives "run out" and not selected, anything else gives "receive"
         * and selected. isVip only changes the title and period colours. The amount, currency and
         * threshold colours are the same in both modes.
         */
        public final void updateCouponStyle(BeanAllCoupon coupon, boolean isVip) {
            boolean takeStatus = coupon.isTakeStatus();

            int c_yellow = 0xFFFE4A26;
            tvMoney.setTextColor(c_yellow);
            tvYuan.setTextColor(c_yellow);
            tvReachMoney.setTextColor(c_yellow);

            coupon.getRemainPercent();

            if (isVip) {
                tvRemark.setTextColor(0xFF75440D);
                tvPeriod.setTextColor(0x8075440D);
                if (takeStatus) {
                    tvAction.setSelected(false);
                    tvAction.setText(R.string.received);
                } else {
                    if (coupon.getRemainPercent() == 0) {
                        tvAction.setSelected(false);
                        tvAction.setText(R.string.run_out);
                    } else {
                        tvAction.setSelected(true);
                        tvAction.setText(R.string.receive);
                    }
                }
            } else {
                tvRemark.setTextColor(0xFF333333);
                tvPeriod.setTextColor(0xFF999999);
                if (takeStatus) {
                    tvAction.setText(R.string.received);
                    tvAction.setSelected(false);
                } else {
                    if (coupon.getRemainPercent() == 0) {
                        tvAction.setText(R.string.run_out);
                        tvAction.setSelected(false);
                    } else {
                        tvAction.setText(R.string.receive);
                        tvAction.setSelected(true);
                    }
                }
            }
            // A claimed coupon shows its expire text, which takeCoupon fills from the response. An
            // unclaimed coupon shows its period title.
            if (takeStatus) {
                tvPeriod.setText(coupon.getExpireTimeText());
            } else {
                tvPeriod.setText(coupon.getPeriodTitle());
            }
        }

        /**
         * Shows the account picker for a claim, or claims right away with tipXiaoHaoId when the
         * row came from the coupon list and that id is set.
         */
        public final void showXiaohaoSelect(List<XiaoHaoAccountBean> list,
                                       BeanAllCoupon coupon) {
            if (fromCouponList && !TextUtils.isEmpty(tipXiaoHaoId)) {
                takeCoupon(coupon, tipXiaoHaoId);
                return;
            }
            if (couponSelectDialog == null) {
                couponSelectDialog = new XiaohaoCouponSelectDialog(mActivity);
            }
            // The coupon, list and listener are set again on every call, so a reused dialog always
            // claims the coupon that was tapped most recently.
            couponSelectDialog.setCoupon(coupon);
            couponSelectDialog.initData(list, null);
            couponSelectDialog.setOnSelectListener(new XiaohaoCouponSelectDialog.SelectListener() {
                @Override
                public void onSelected(XiaoHaoAccountBean bean) {
                    // A null selection is ignored and nothing is claimed.
                    if (bean != null) {
                        takeCoupon(coupon, String.valueOf(bean.getId()));
                    }
                }
            });
            couponSelectDialog.show();
        }

        /**
         * Shows a confirm dialog telling the user to create an account in the game before
         * claiming. The confirm label is "open game" if the coupon's package is installed and
         * "download game" if not.
         */
        public final void showBindAccountDialog(int gameId, String classId, BeanAllCoupon coupon) {
            ConfirmDialog dialog = new ConfirmDialog(mActivity);
            String confirmText;
            boolean isInstall = AppInstallChecker.isInstalled(mActivity, coupon.getPackageName());
            if (!isInstall) {
                confirmText = mActivity.getString(R.string.download_game);
            } else {
                confirmText = mActivity.getString(R.string.open_game);
            }
            dialog.setContent("请进入游戏创建小号再领取代金券")
                    .setConfirmText(confirmText)
                    .setCancelText(mActivity.getString(R.string.download_later));
            dialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
                @Override
                public void onConfirm() {
                    // Opens the game detail only in coupon center mode with a positive game id.
                    // For example, with a game id of 0 or outside coupon center mode, confirm
                    // finishes the current activity instead.
                    if (couponCenter && gameId > 0) {
                        GameDetailActivity.start(mActivity, String.valueOf(gameId), classId);
                    } else {
                        mActivity.finish();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }
}
