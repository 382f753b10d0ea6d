/*
 * Shows a user's recycle records in a list and lets the user redeem or delete each one. The base
 * adapter supplies records by position, and each ViewHolder binds one record's gold amount, role
 * name, paid sum, date and game, then uses its status to choose which action views are visible. A
 * tap on the redeem view opens TradeRedeemDialog, and a confirmed choice sends a redeem request
 * through GameApi. A tap on the delete view asks for confirmation and then sends a status change.
 * Both requests dismiss the loading indicator and show a toast, and on success they call the
 * activity's onRefresh; the text given to the dialog is the value last stored by setText1.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;
import android.text.Html;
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
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleRecordActivity;
import com.a3733.gamebox.widget.dialog.TradeRedeemDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DialogUtil;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

public class BuyXiaoHaoRecycleRecordAdapter
        extends HMBaseAdapter<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> {

    /**
     * The hosting screen, used as the Context for strings, dialogs, toasts and image loading, and
     * as the target of onRefresh after a successful request.
     */
    public XiaoHaoRecycleRecordActivity activity;
    /**
     * Text handed to every redeem dialog; it stays null until setText1 is called.
     */
    public String text;

    /**
     * The activity goes to the base adapter and is also kept in the field so that row callbacks
     * can reach its onRefresh.
     */
    public BuyXiaoHaoRecycleRecordAdapter(XiaoHaoRecycleRecordActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates item_xiaohao_recycle_record.
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_recycle_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvPtbNum)
        TextView tvPtbNum;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvPaySum)
        TextView tvPaySum;
        @BindView(R.id.tvRecycleTime)
        TextView tvRecycleTime;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvRedeem)
        TextView tvRedeem;
        @BindView(R.id.tvPtb)
        TextView tvPtb;
        @BindView(R.id.tvHaveRedeem)
        TextView tvHaveRedeem;
        @BindView(R.id.tvNoWayRedeem)
        TextView tvNoWayRedeem;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds the eleven annotated fields to views in the row, so the layout
            // must contain each of these ids.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean item = getItem(position);
            // With a null record the method returns early, and the row's views keep whatever they
            // held before.
            if (null == item) {
                return;
            }

            int status = item.getStatus();//状态: 1:可赎回 2:已赎回 13:不可回收
            float paySum = item.getPaySum();
            String nickname = item.getNickname();//角色名
            long updateTime = item.getUpdateTime();//时间
            int ptbNum = item.getRecycleGold();
            // redeemPtbNum is only shown in the dialog, while redeemPrice is the amount the redeem
            // request sends.
            float redeemPtbNum = item.getRedeemPriceGold();
            float redeemPrice = item.getRedeemPrice();

            tvPtbNum.setText(String.valueOf(ptbNum));
            // role_placeholder is a format string whose placeholder receives the role name.
            tvNickname.setText(String.format(activity.getString(R.string.role_placeholder), nickname));

            // Two font spans make the recharge label grey and the amount orange; float
            // concatenation prints a paySum of 12.5 as "12.5" and a paySum of 10 as "10.0".
            String payTip = "<font color=#757575>" + activity.getString(R.string.recharge) + "</font><font color=#FE6600>"
                    + paySum + "</font>";
            tvPaySum.setText(Html.fromHtml(payTip));

            // TimeFormatter turns updateTime into a date string using DATE_FORMAT, and
            // recovery_time_placeholder then wraps that string.
            String timeStr = TimeFormatter.format(updateTime, TimeFormatter.DATE_FORMAT);
            tvRecycleTime.setText(String.format(activity.getString(R.string.recovery_time_placeholder), timeStr));

            BeanGame game = item.getGame();
            // Without a game, the title and image are left as they were; a null picture URL
            // likewise skips image loading.
            if (null != game) {
                String titlepic = game.getTitlepic();
                String gameName = game.getTitle();
                tvTitle.setText(gameName);
                if (null != titlepic)
                    ImageLoader.loadUrlDefault(activity, titlepic, ivImg);
            }

            // Each known status shows exactly one of the redeem, redeemed and not-redeemable
            // views, and the delete view appears only for redeemed records; any other status
            // changes no visibility.
            switch (status) {
                case STATUS_REDEEMABLE:
                    tvRedeem.setVisibility(View.VISIBLE);
                    tvNoWayRedeem.setVisibility(View.GONE);
                    tvHaveRedeem.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    break;

                case STATUS_REDEEMED:
                    tvRedeem.setVisibility(View.GONE);
                    tvHaveRedeem.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvNoWayRedeem.setVisibility(View.GONE);
                    break;

                case STATUS_NO_REDEEM:
                    tvRedeem.setVisibility(View.GONE);
                    tvNoWayRedeem.setVisibility(View.VISIBLE);
                    tvHaveRedeem.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    break;
            }

            (RxView.clicks(tvRedeem).throttleFirst(500,
                    TimeUnit.MILLISECONDS)).subscribe(new Consumer<Object>() {
                // throttleFirst passes the first tap and drops further taps for 500 ms, so taps at
                // 0 ms and 300 ms open one dialog and a tap at 600 ms opens another.
                @Override
                public void accept(Object o) throws Exception {

                    new TradeRedeemDialog(activity, text, redeemPtbNum)
                            .setUserRedeem(new TradeRedeemDialog.RedeemCallback() {
                                @Override
                                public void onConfirm(boolean isAutoSign) {
                                    // Only a true flag from the dialog sends the request; a false
                                    // flag ends the flow without sending anything.
                                    if (isAutoSign) {
                                        // The loading indicator stays up until onNg or onOk
                                        // dismisses it.
                                        LoadingHelper.show(activity);
//                                    用户赎回事件
                                        GameApi.getInstance()
                                                .redeemRecycle(activity, String.valueOf(item.getId()),
                                                        String.valueOf(redeemPrice),
                                                        new HttpCallback<JBeanBase>() {
                                                            @Override
                                                            public void onNg(int code, String msg) {
                                                                LoadingHelper.dismiss();
                                                                ToastUtil.showToast(activity, msg);
                                                            }

                                                            @Override
                                                            public void onOk(JBeanBase data) {
                                                                LoadingHelper.dismiss();
                                                                // A non-empty server message is shown in place of
                                                                // the built-in success string.
                                                                if (!isEmpty(data.getMsg())) {
                                                                    ToastUtil.showToast(activity, data.getMsg());
                                                                } else {
                                                                    ToastUtil.showToast(activity,
                                                                            activity.getString(R.string.successful_repurchase_of_trumpet));
                                                                }
                                                                // Calls the activity's onRefresh so that the list
                                                                // can show the record's new status.
                                                                activity.onRefresh();
                                                            }
                                                        });
                                    }
                                }
                            }).show();
                }
            });

//           进行删除回收记录的操作
            (RxView.clicks(tvDelete).throttleFirst(500,
                    TimeUnit.MILLISECONDS)).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The null title gives a confirm dialog that carries only the confirm_deletion
                    // message, and the request runs only from its positive click.
                    DialogUtil.showConfirm(activity, null, activity.getString(R.string.confirm_deletion),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoadingHelper.show(activity);
                                    // Sends the record id with the fixed status value "100"; a
                                    // failure shows the server message as a toast and does not
                                    // refresh.
                                    GameApi.getInstance()
                                            .changeRecycleStatus(activity, String.valueOf(item.getId()),
                                                    "100", new HttpCallback<JBeanBase>() {
                                                        @Override
                                                        public void onNg(int code, String msg) {
                                                            LoadingHelper.dismiss();
                                                            ToastUtil.showToast(activity, msg);
                                                        }

                                                        @Override
                                                        public void onOk(JBeanBase data) {
                                                            LoadingHelper.dismiss();
                                                            ToastUtil.showToast(activity, activity.getString(R.string.deleted_successfully));
                                                            // On success the activity refreshes so that the list
                                                            // can reflect the changed record.
                                                            activity.onRefresh();
                                                        }
                                                    });
                                }
                            });
                }
            });
        }
    }


    /**
     * Status codes that onBind compares with item.getStatus() to choose the visible action views.
     */
    public final static int STATUS_REDEEMABLE = 1;
    public final static int STATUS_REDEEMED = 2;
    public final static int STATUS_NO_REDEEM = 13;

    /**
     * The click handlers read the field at tap time, so rows that are already bound also pass the
     * new text to dialogs opened afterwards.
     */
    public void setText1(String text1) {
        text = text1;
    }

}
