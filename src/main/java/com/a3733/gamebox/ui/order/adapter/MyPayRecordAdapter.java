/*
 * Binds payment records to rows showing time, amount, pay method, order number, game and status,
 * and lets an unpaid order be cancelled. A cancel tap calls GameApi.cancelPayOrder. When the
 * server answers with code 1, the record is marked closed locally and the list is redrawn, so the
 * row switches to its cancelled state without reloading.
 */
package com.a3733.gamebox.ui.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.pay.record.BeanPayRecord;

import util.TimeFormatter;
import util.ToastUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

public class MyPayRecordAdapter extends HMBaseAdapter<BeanPayRecord> {

    public MyPayRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_my_pay_record));
    }

    /**
     * ButterKnife binds the views in the constructor, and onBind fills them from the record at the
     * given position, skipping null items.
     */
    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPayType)
        TextView tvPayType;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvPayState)
        TextView tvPayState;

        public Holder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanPayRecord item = MyPayRecordAdapter.this.getItem(position);
            if (item == null) {
                return;
            }

            tvTime.setText(TimeFormatter.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            // Only the first character, the ¥ sign, gets the 20sp size. For an amount of 6 the
            // text is "¥ 6" and the span covers index 0 to 1, so the space and digits keep the
            // view's own size.
            SpannableString amountSp = new SpannableString("¥ " + item.getPayAmount());
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp(20.0f));
            amountSp.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMoney.setText(amountSp);

            // An empty or null pay method shows the unknown label instead of a blank.
            tvPayType.setText(TextUtils.isEmpty(item.getPw()) ? "未知" : item.getPw());
            tvOrderNum.setText(item.getOrderId());
            tvGameName.setText(item.getGameName());

            int status = item.getStatus();
            // Status 1 is unpaid, and closed == 1 marks it as already cancelled. A cancelled order
            // keeps the button visible but disabled, with the cancelled text, so it cannot send a
            // second request.
            if (status == 1) { // 待支付
                boolean cancelled = item.getClosed() == 1;
                tvPayState.setText(cancelled ? "订单已取消" : "未支付");
                tvPayState.setTextColor(Color.parseColor("#FF1221"));

                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setEnabled(!cancelled);
                tvCancel.setText(cancelled ? "已取消" : "取消订单");

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(item);
                    }
                });
            } else if (status == 2) {
                // Paid orders get the dark text color and no cancel button.
                tvPayState.setText("支付成功");
                tvPayState.setTextColor(Color.parseColor("#222222"));

                tvCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The toast shows the server message whether or not cancelling succeeded. Only code 1 changes
     * the record, and notifyDataSetChanged rebinds every row so this one shows the disabled
     * cancelled state.
     */
    public final void cancelOrder(BeanPayRecord record) {
        GameApi.getInstance().cancelPayOrder(mActivity, record.getOrderId(), new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase data) {
                ToastUtil.showToast(mActivity, data.getMsg());
                if (data.getCode() == 1) {
                    record.setClosed(1);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }
}
