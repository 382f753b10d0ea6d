package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouSubmitActivity;

/**
 * The schemes a transfer (zhuanyou) to a game can take: each scheme's text; a tap goes on to submit the transfer with that scheme. A head row shows the user's balance and the rules' description.
 */
public class ZhuanyouRuleAdapter extends HMBaseAdapter<JBeanZhuanyouRule.DataBean.ListBean> {

    public ZhuanyouRuleAdapter(Activity activity) {
        super(activity);
        headerViewHolder = new HeadHolder(LayoutInflater.from(activity).inflate(R.layout.item_zhuanyou_rule_header, null));
        enableFooter = false;
    }

    public String balance;
    public String describe;
    public BeanGame game;

    /** The user's transfer balance. */
    public void setData(String balance) {
        this.balance = balance;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /** The game a chosen scheme is submitted for. */
    public void setSubmit(BeanGame game) {
        this.game = game;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_zhuanyou_rule));
    }

    /** The head row: the user's transfer balance and the game's transfer description. */
    public class HeadHolder extends HMBaseViewHolder {

        @BindView(R.id.tvBalance)
        TextView tvBalance;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        public HeadHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onBind(int position) {
            tvBalance.setText(mActivity.getString(R.string.my_transfer_balance, balance == null ? "0" : balance));
            tvDescribe.setVisibility(isEmpty(describe) ? View.GONE : View.VISIBLE);
            tvDescribe.setText(describe);
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanZhuanyouRule.DataBean.ListBean item = getItem(position);
            tvContent.setText(item.getContent());
            itemView.setOnClickListener(v -> {
                if (game != null) {
                    ZhuanyouSubmitActivity.start(mActivity, game, item);
                }
            });
        }
    }
}
