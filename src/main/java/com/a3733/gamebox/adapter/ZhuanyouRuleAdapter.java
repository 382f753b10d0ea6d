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

import java.util.List;

import util.ClickUtil;

/**
 * The transfer schemes of one game, under a head row with the user's transfer balance and the
 * game's transfer description. Choosing a scheme opens the submit form for that game and scheme.
 */
public class ZhuanyouRuleAdapter extends HMBaseAdapter<JBeanZhuanyouRule.DataBean.ListBean> {

    public String balance;
    public String describe;
    public BeanGame game;

    public ZhuanyouRuleAdapter(Activity activity) {
        super(activity);
        headerViewHolder = new HeadHolder(LayoutInflater.from(activity).inflate(R.layout.item_zhuanyou_rule_header, null));
        enableFooter = false;
    }

    public void setData(String balance) {
        this.balance = balance;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSubmit(BeanGame game) {
        this.game = game;
    }

    /**
     * The first page replaces the schemes; a later one is added after them.
     */
    public void addItem(List<JBeanZhuanyouRule.DataBean.ListBean> list, int page) {
        addItems(list, page == 1);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_zhuanyou_rule));
    }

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
        @BindView(R.id.tvChoose)
        TextView tvChoose;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanZhuanyouRule.DataBean.ListBean item = getItem(position);
            if (item == null) {
                return;
            }
            tvContent.setText(item.getContent());
            View.OnClickListener choose = v -> {
                if (ClickUtil.isFastClick()) return;
                ZhuanyouSubmitActivity.start(mActivity, game, item);
            };
            tvChoose.setOnClickListener(choose);
            itemView.setOnClickListener(choose);
        }
    }
}
