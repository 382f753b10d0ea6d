/*
 * Each row's accept and reject taps call GameApi with the sale's tradeId and the offer's id. Only
 * a successful reply shows the server's message as a toast and reaches the Callback. A failed
 * request is dropped without a word, and the adapter itself never changes its list, so the owner
 * updates the rows from the callback. Paging decides whether a footer row follows the offers.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.GameApi;
import app.api.HttpCallback;
import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import util.TimeFormatter;
import util.ToastUtil;

/**
 * The offers made on one sale: who, how much, when and the offer's state. An open offer can be
 * accepted (the buyer is appointed, api/xiaohao/appointUser) or rejected (api/xiaohao/cancelBargain);
 * the callback hears either.
 */
public class BargainAdapter extends HMBaseAdapter<BeanBargain> {

    public interface Callback {
        void onAccept(BeanBargain bargain);

        void onReject(BeanBargain bargain);
    }

    /**
     * The sale whose offers these are. It is sent with every accept and reject request.
     */
    public final String tradeId;
    public Callback callback;

    public BargainAdapter(Activity activity, String tradeId) {
        // Paging is on by default, so a full list gets its footer row.
        this(activity, tradeId, true);
    }

    /** Without paging (the few offers on a sale's page) there is no footer row. */
    public BargainAdapter(Activity activity, String tradeId, boolean paging) {
        super(activity);
        this.tradeId = tradeId;
        setEnableFooter(paging);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_bargain_offer));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvAccept)
        TextView tvAccept;
        @BindView(R.id.tvReject)
        TextView tvReject;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanBargain bargain = getItem(position);
            tvNickname.setText(bargain.getNickname());
            tvAmount.setText(mActivity.getString(R.string.rmb_price, bargain.getAmount()));
            // A creation time of zero or less shows an empty time instead of a formatted date.
            tvTime.setText(bargain.getCreateTime() > 0 ? TimeFormatter.format(bargain.getCreateTime(), TimeFormatter.LIST_FORMAT) : "");
            tvStatus.setText(bargain.getStatusStr());
            // isShow decides whether the offer still takes an answer. Both buttons are shown or
            // hidden together.
            int actions = bargain.isShow() ? View.VISIBLE : View.GONE;
            tvAccept.setVisibility(actions);
            tvReject.setVisibility(actions);
            // Listeners are set again on every bind because holders are reused. Each lambda
            // captures the bargain bound now, so a tap acts on the row's current offer. The accept
            // request also carries the offer's amount.
            tvAccept.setOnClickListener(v -> GameApi.getInstance().appointXiaoHaoUser(mActivity, tradeId, bargain.getId(),
                    bargain.getAmount(), new HttpCallback<JBeanBase>() {
                        @Override
                        public void onOk(JBeanBase bean) {
                            ToastUtil.showToast(mActivity, bean.getMsg());
                            // The callback may be null, or set after the rows are bound, so it is
                            // read at reply time.
                            if (callback != null) {
                                callback.onAccept(bargain);
                            }
                        }

                        // A failed request gives no toast and no callback, so the row stays as it
                        // was.
                        @Override
                        public void onNg(int code, String msg) {
                        }
                    }));
            tvReject.setOnClickListener(v -> GameApi.getInstance().cancelBargain(mActivity, tradeId, bargain.getId(),
                    new HttpCallback<JBeanBase>() {
                        @Override
                        public void onOk(JBeanBase bean) {
                            ToastUtil.showToast(mActivity, bean.getMsg());
                            if (callback != null) {
                                callback.onReject(bargain);
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                        }
                    }));
        }
    }
}
