/*
 * Lists a user's small accounts for one game as cards, and runs the recycle flow when a card is
 * tapped. Each card shows the game icon, a title, an optional subtitle, the nickname and a status
 * label coloured by the server. A tap fetches the account's pay sum and recycle amounts. Depending
 * on IndexConfig and whether the user has an email or mobile on file, CommentManager may ask for
 * confirmation first. Then TradeRecycleDialog opens, and confirming it sends the recycle request
 * and tells the activity to refresh. The server and role given to setData travel into that dialog.
 */
package com.a3733.gamebox.adapter;

import android.graphics.Color;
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
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;
import com.jakewharton.rxbinding2.view.RxView;

import api.GameApi;
import app.api.HttpCallback;
import app.account.IndexConfig;
import app.account.UserSession;
import image.ImageLoader;
import app.util.CommentManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import util.LoadingHelper;
import util.ToastUtil;

public class BuyXiaoHaoRecycleAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {
    public XiaoHaoRecycleActivity activity;
    /**
     * Server and role shown in the recycle dialog; they stay null until setData is called.
     */
    public String gameServer;
    public String gameRole;
    /**
     * Holds the most recently created dialog, so the request callback can dismiss it.
     */
    public TradeRecycleDialog dialog;

    public BuyXiaoHaoRecycleAdapter(XiaoHaoRecycleActivity activity) {
        super(activity);
        this.activity = activity;
        setNoMoreTip(activity.getString(R.string.no_more_tip_1));
    }

    @Override
    public int getItemViewType(int position, JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item) {
        // The view type comes from the item itself, yet onCreate ignores it and inflates the same
        // layout for every type.
        return item.getViewType();
    }


    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_all_player_recycle));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvXiaoHao)
        TextView tvXiaoHao;
        @BindView(R.id.tvXiaoHaoStatus)
        TextView tvXiaoHaoStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = getItem(position);
            if (item == null)
                return;

            String gameName = item.getGameName();
            String gameIcon = item.getGameIcon();
            String nickname = item.getNickname();

            // 游戏图标
            if (!isEmpty(gameIcon)) {
                ImageLoader.loadUrlDefault(activity, gameIcon, ivImgPic);
            }
            // 标题
            tvGameTitle.setText(item.getTitle());
            // 副标题
            if (TextUtils.isEmpty(item.getSubTitle())) {
                // A reused holder may have shown a subtitle before, so the view is hidden when
                // empty and made visible again otherwise.
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(item.getSubTitle());
            }
            // 小号
            tvXiaoHao.setText(String.format(activity.getString(R.string.trumpet_placeholder), nickname));
            // 小号状态
            BeanStatus statusInfo = item.getStatusInfo();
            // With no status info the label keeps whatever it already showed. The colour must be a
            // string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws.
            if (statusInfo != null) {
                String color = statusInfo.getColor();
                String str = statusInfo.getStr();
                tvXiaoHaoStatus.setTextColor(Color.parseColor(color));
                tvXiaoHaoStatus.setText(str);
            }

            //卡片点击
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Each tap starts a new pay-sum request for this card's item.
                            xiaoHaoRecycle(item);
                        }
                    });
        }
    }

    /**
     * Store these before the user taps a card, because showRecycleDialog reads them when it builds
     * the dialog.
     */
    public void setData(String gameServer, String gameRole) {
        this.gameServer = gameServer;
        this.gameRole = gameRole;
    }

    /**
     * 小号回收功能
     */
    public void xiaoHaoRecycle(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item) {
        // A null item returns before the loading indicator is shown, so nothing needs dismissing.
        if (item == null)
            return;

        //显示加载框
        LoadingHelper.show(activity);

        String id = String.valueOf(item.getId());
        String playList = "2";
        // The loading indicator is dismissed in both callbacks. On failure only the server message
        // is shown as a toast.
        GameApi.getInstance().getXiaoHaoPaySum(activity, id, playList, new HttpCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onOk(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                LoadingHelper.dismiss();
                // A null response or null data ends the flow silently, after the loader is already
                // gone.
                if (jBeanXiaoHaoPaySum != null) {
                    JBeanXiaoHaoPaySum.PaySumBean data = jBeanXiaoHaoPaySum.getData();
                    if (data != null) {
                        float paySum = data.getPaySum();
                        int recyclePtb = data.getRecyclePtb();
                        int recycleGold = data.getRecycleGold();
                        // With the config flag on, the check is the email; otherwise it is the
                        // mobile. If that field is empty, CommentManager asks first and the dialog
                        // opens only when its callback passes true. If it is filled, the dialog
                        // opens at once.
                        if (IndexConfig.getInstance().isAccessAdjustIo()) {
                            if (isEmpty(UserSession.getInstance().getEmail())) {
                                CommentManager.getInstance().confirmPaidRecycle(activity, b -> handlePaidRecycle(item, paySum, recyclePtb, recycleGold, b));
                            } else {
                                showRecycleDialog(item, paySum, recyclePtb, recycleGold);
                            }
                        } else {
                            if (isEmpty(UserSession.getInstance().getMobile())) {
                                CommentManager.getInstance().confirmRecycle(activity, b -> handleRecycle(item, paySum, recyclePtb, recycleGold, b));
                            } else {
                                showRecycleDialog(item, paySum, recyclePtb, recycleGold);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, msg);
            }
        });
    }

    /**
     * Callback for confirmPaidRecycle; the dialog appears only when shouldShow is true, and the
     * Unit result is not used.
     */
    private Unit handlePaidRecycle(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item, float paySum, int recyclePtb, int recycleGold, Boolean shouldShow) {
        if (shouldShow) {
            showRecycleDialog(item, paySum, recyclePtb, recycleGold);
        }
        return null;
    }

    /**
     * Callback for confirmRecycle, with the same rule: the dialog opens only when shouldShow is
     * true.
     */
    private Unit handleRecycle(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item, float paySum, int recyclePtb, int recycleGold, Boolean shouldShow) {
        if (shouldShow) {
            showRecycleDialog(item, paySum, recyclePtb, recycleGold);
        }
        return null;
    }

    /**
     * 显示预览信息框
     */
    public final void showRecycleDialog(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item, float paySum, int recyclePtb, int recycleGold) {
        // The amounts reach the dialog as strings, so a pay sum of 10 arrives as "10.0" because it
        // is a float.
        dialog = new TradeRecycleDialog(activity, item, String.valueOf(recyclePtb), String.valueOf(recycleGold), String.valueOf(paySum), gameServer, gameRole);
        dialog.setUserChooseRecycle(new TradeRecycleDialog.RecycleCallback() {

            @Override
            public void onConfirm(boolean isConfirm, String ptb, String gold, String recycleTime, String serviceType, String recycleNum) {
                // A false confirm does nothing here; the request is sent only on confirm.
                if (isConfirm) {
                    String tradeId = String.valueOf(item.getId());
                    //显示加载数据框
                    LoadingHelper.show(activity);

                    // The trade id is this item's id; the other values come from the user's
                    // choices in the dialog.
                    GameApi.getInstance().recycleXiaoHao(
                            activity,
                            tradeId, ptb, gold, recycleTime, serviceType, recycleNum,
                            new HttpCallback<JBeanBase>() {
                                @Override
                                public void onOk(JBeanBase jBeanBase) {
                                    LoadingHelper.dismiss();
                                    // The dialog closes only on success; on failure it stays open
                                    // with the same choices.
                                    dialog.dismiss();
                                    // The server's message is preferred, and the built-in success
                                    // text appears only when it is empty.
                                    if (isEmpty(jBeanBase.getMsg())) {
                                        ToastUtil.showToast(activity, activity.getString(R.string.trumpet_recycling_succeeded));
                                    } else {
                                        ToastUtil.showToast(activity, jBeanBase.getMsg());
                                    }
                                    // The activity reloads so the card list reflects the recycled
                                    // account.
                                    activity.onRefresh();
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingHelper.dismiss();
                                }
                            });
                }
            }
        });
        dialog.show();
    }
}
