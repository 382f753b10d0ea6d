/*
 * Shows a row of check-in reward cells and lets the user claim the gold for each one. Each cell's
 * label, colors and click action depend on its BeanClockIn state: 0 means not started, 1 means
 * claimable and 2 means claimed. Tapping a claimable cell calls getGoldBox and shows the coin
 * gain. Depending on the need_share, is_svip and get_box flags in the reply, it then opens
 * ClockInHelpOrGoldDialog, marks the cell claimed and refreshes the list, or both. Call
 * setItemWidth before holders are created and setisNewRole before cells are bound, because both
 * values are read at those points.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.widget.dialog.ClockInHelpOrGoldDialog;
import com.a3733.gamebox.widget.dialog.CopyUrlDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClipboardUtil;
import util.DensityUtil;

import app.api.HttpCallback;
import api.GameApi;

import app.util.ShareHelper;
import app.util.ToastHelper;

import app.account.IndexConfig;

import share.ShareContent;

public class ClockInAdapter extends HMBaseAdapter<BeanClockIn> {

    /**
     * The bind switch and the click switch both compare clockIn.getState() with these values. Any
     * other state matches no case, so the reward label keeps whatever a recycled view last showed,
     * and clicks do nothing.
     */
    public static final int STATE_NONE = 0; // 尚未开始
    public static final int STATE_FINISH = 1; // 可领取
    public static final int STATE_GOT = 2; // 已领取
    /**
     * When true, tapping a cell that has not started shows no toast. The icon branches in onBind
     * show the same image either way.
     */
    public boolean newRole = false;
    /**
     * Cell width in pixels, applied when each ViewHolder is constructed. A value of 0 keeps the
     * params inflated from item_clock_in.
     */
    public int itemWidth;

    public ClockInAdapter(Activity activity) {
        super(activity);
        enableFooter = false;
    }

    /**
     * Only ViewHolders built after this call get the new width, because the value is read in the
     * ViewHolder constructor and never reapplied when a cell is bound.
     */
    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setisNewRole(boolean isNewRole) {
        newRole = isNewRole;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_clock_in);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvReward)
        TextView tvReward;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With itemWidth = 200, every new cell is 200 px wide and as tall as its content.
            if (itemWidth != 0){
                itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            final BeanClockIn clockIn = getItem(position);

            // Sets the reward label's text, background and color for the cell's state. Any icon
            // set here is replaced later by the position-based layout code.
            switch (clockIn.getState()) {
                case STATE_NONE: // 尚未开始
                    // The reward is put into the gold_coins_unit format. For example, a reward of
                    // 10 fills that string's placeholder with 10.
                    tvReward.setText(String.format(ClockInAdapter.this.mActivity.getString(R.string.gold_coins_unit), clockIn.getReward()));
                    tvReward.setBackgroundResource(R.drawable.shape_reward_white);
                    tvReward.setTextColor(ClockInAdapter.this.mActivity.getResources().getColor(R.color.color_ff8819));
                    if(newRole){
                        ivIcon.setImageResource(R.mipmap.ic_today_sign_coin_small);
                    }else {
                        ivIcon.setImageResource(R.mipmap.ic_today_sign_coin_small);
                    }
                    break;
                case STATE_FINISH: // 可领取
                    tvReward.setText(R.string.available);
                    tvReward.setBackgroundResource(R.drawable.shape_reward_orange);
                    tvReward.setTextColor(ClockInAdapter.this.mActivity.getResources().getColor(R.color.color_ff8819));
                    ivIcon.setImageResource(R.mipmap.ic_today_sign_coin_small);
                    break;
                case STATE_GOT: // 已领取
                    tvReward.setText(R.string.received);
                    tvReward.setBackgroundResource(R.drawable.shape_reward_gray);
                    tvReward.setTextColor(ClockInAdapter.this.mActivity.getResources().getColor(R.color.color_797979));
                    ivIcon.setImageResource(R.mipmap.ic_today_sign_coin_small);
                    break;
            }

            tvTitle.setText(clockIn.getTitle());


            // Fresh params are built on every bind, for the icon (params), the title (params1) and
            // the reward (params2). Because of this, rules added for position 4 do not carry over
            // when a holder is recycled to another position.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            //位置设置
            if (position == 4){
                // The fifth cell (index 4) uses a different arrangement. The icon is on the right
                // and centered vertically, the title is at the top-left, the reward is at the
                // bottom-left, and the icon is the big coin.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                params.rightMargin = DensityUtil.dp2px(19.0F);
                params1.topMargin = DensityUtil.dp2px(21.0F);
                params1.leftMargin = DensityUtil.dp2px(28.0F);
                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params2.bottomMargin = DensityUtil.dp2px(18.0F);
                params2.leftMargin  =DensityUtil.dp2px(18.0F);
                ivIcon.setImageResource(R.mipmap.ic_today_sign_coin_big);
            }else {
                // The other cells stack the icon, title and reward, all centered horizontally,
                // with the small coin icon.
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.topMargin = DensityUtil.dp2px(30.0F);
                params1.topMargin = DensityUtil.dp2px(9.0F);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params2.bottomMargin = DensityUtil.dp2px(8.0F);
                ivIcon.setImageResource(R.mipmap.ic_today_sign_coin_small);
            }


            ivIcon.setLayoutParams(params);
            tvTitle.setLayoutParams(params1);
            tvReward.setLayoutParams(params2);
            // throttleFirst lets through only the first click in each 500 ms window, so a quick
            // double tap sends one claim request instead of two.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The state is read when the click happens, not when the cell was
                            // bound. After a claim sets STATE_GOT, the same cell shows the
                            // "received" toast instead of requesting again.
                            switch (clockIn.getState()) {
                                case STATE_NONE: // 尚未开始
                                    if (!newRole) {
                                        // The item's id is put into the consecutive-days message
                                        // as the number of days.
                                        ToastUtil.showToast(ClockInAdapter.this.mActivity, String.format(ClockInAdapter.this.mActivity.getString(R.string.get_it_after_checking_in_for_days_in_a_row), clockIn.getId()));
                                    }
                                    break;
                                case STATE_FINISH:
                                    requestClockIn(clockIn);
                                    break;
                                case STATE_GOT:
                                    ToastUtil.showToast(ClockInAdapter.this.mActivity, ClockInAdapter.this.mActivity.getString(R.string.received_reward));
                                    break;
                            }
                        }
                    });
        }


        /**
         * -------- 领取任务 --------
         */
        public final void requestClockIn(BeanClockIn clockIn) {
            // The loading indicator stays up until onOk or onNg dismisses it. The request is made
            // with the cell's id.
            LoadingHelper.show(ClockInAdapter.this.mActivity);
            GameApi.getInstance().getGoldBox(ClockInAdapter.this.mActivity, clockIn.getId(), new HttpCallback<JBeanClockInHelpOrGold>(){
                // Left empty, so points are shown only through showCoinToast in onOk.
                @Override
                public void onPoints(Activity activity, List<BeanPoints> points) {
                }

                @Override
                public void onOk(JBeanClockInHelpOrGold jBean) {
                    // The coin toast comes before the dialog logic, so the user sees the gain even
                    // when a share dialog follows.
                    if(jBean!=null){
                        List<BeanPoints> beanPoints = jBean.getPoints();
                        if(beanPoints!=null&&! beanPoints.isEmpty()){
                            showCoinToast(beanPoints,jBean.getData());
                        }
                    }

                    LoadingHelper.dismiss();
                    // If need_share is false, the dialog opens only when is_svip or get_box is
                    // true, and the cell is then marked claimed. If need_share is true, the dialog
                    // always opens, and the cell is marked claimed right away only when is_svip or
                    // get_box is true. Otherwise it stays claimable until the dialog's onGot runs.
                    if (!jBean.getData().getNeed_share()){
                        if(jBean.getData().isIs_svip()||jBean.getData().isGet_box() ){
                            showHelpOrGold(clockIn, jBean);
                        }
                        clockIn.setState(STATE_GOT);
                        // Rebinds every cell so the claimed cell shows the gray "received" style.
                        notifyDataSetChanged();
                    }else{
                        showHelpOrGold(clockIn, jBean);
                        if (jBean.getData().isIs_svip()||jBean.getData().isGet_box() ){
                            clockIn.setState(STATE_GOT);
                            notifyDataSetChanged();
                        }
                    }

                }

                // Does nothing if the activity is finishing. Only the first entry's num is shown;
                // for example, num 5 gives "金币+5".
                public void showCoinToast(List<BeanPoints> list, JBeanClockInHelpOrGold.DataBean dataBean){
                    if (ActivityLauncher.isFinishing(ClockInAdapter.this.mActivity)) return;
                    //list  金币变化值
                    if (list != null && list.size() > 0) {
                        // Errors from the toast are only logged, so the rest of onOk still runs.
                        try {
                            ToastHelper.getInstance()
                                    .showClockInToast(ClockInAdapter.this.mActivity,"","金币+" + list.get(0).getNum());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                    // On failure only the loader is closed. The cell keeps STATE_FINISH, so the
                    // user can tap again to retry.
                    LoadingHelper.dismiss();
                }

            });
        }

        /**
         * Both claim paths in onOk use this dialog. It handles sharing, and its onGot callback is
         * where a cell held back for sharing becomes claimed.
         */
        public final void showHelpOrGold(BeanClockIn clockIn, JBeanClockInHelpOrGold jBean) {
                ClockInHelpOrGoldDialog dialog = new ClockInHelpOrGoldDialog(ClockInAdapter.this.mActivity, clockIn,jBean.getData());
                dialog.setOnHelpOrGoldListener(new ClockInHelpOrGoldDialog.OnHelpOrGoldListener() {
                    @Override
                    public void onShare() {
                        // Builds that are not the official package close the dialog, copy the
                        // share URL to the clipboard and show CopyUrlDialog. The official package
                        // opens the share sheet instead, with the title, text, URL and image from
                        // share_info.
                        if (!IndexConfig.getInstance().isOfficialPackage()) {
                            dialog.dismiss();
                            ClipboardUtil.copyText(ClockInAdapter.this.mActivity, jBean.getData().getShare_info().getUrl());
                            new CopyUrlDialog(ClockInAdapter.this.mActivity).show();
                        } else {
                            ShareContent shareContent = new ShareContent();
                            shareContent.setTitle(jBean.getData().getShare_info().getTitle());
                            shareContent.setText(jBean.getData().getShare_info().getText());
                            shareContent.setUrl(jBean.getData().getShare_info().getUrl());
                            shareContent.setIcon(jBean.getData().getShare_info().getImage());
                            ShareHelper.showShareDialog(ClockInAdapter.this.mActivity, shareContent);
                        }
                    }

                    @Override
                    public void onGot() {
                        // Marks the cell claimed and refreshes the list. This is the only way a
                        // cell kept claimable in the need_share branch becomes claimed.
                        clockIn.setState(STATE_GOT);
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
        }
    }
}
