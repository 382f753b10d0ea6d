package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import android.content.Intent;

import api.GameApi;
import app.api.HttpCallback;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import image.ImageLoader;

/**
 * The user's accounts in all games, to pick one (to sell, or for a rebate application); a tap hands it back to the screen
 * ("all_player_account_bean", and for a sale its pay sum) and closes it.
 */
public class BuyXiaoHaoAllPlayerChooseAccountAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {

    public BuyXiaoHaoAllPlayerChooseAccountAdapter(Activity activity) {
        super(activity);
    }

    /** The result code of a chosen account, as the screens that ask for one read it. */
    public static final int RESULT_CHOSEN = 3;

    /** Picking for a rebate application. */
    public boolean isFromFanli;

    public void setIsFromFanli(boolean isFromFanli) {
        this.isFromFanli = isFromFanli;
    }

    /**
     * Hands the account back (result code RESULT_CHOSEN); to sell it, with what it was paid for
     * (api/xiaohao/paySum).
     */
    public final void choose(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item) {
        Intent data = new Intent().putExtra("all_player_account_bean", item);
        if (isFromFanli) {
            mActivity.setResult(RESULT_CHOSEN, data);
            mActivity.finish();
            return;
        }
        GameApi.getInstance().getXiaoHaoPaySum(mActivity, String.valueOf(item.getId()), "1", new HttpCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onOk(JBeanXiaoHaoPaySum bean) {
                data.putExtra("all_player_account_pay_sum", bean.getData());
                mActivity.setResult(RESULT_CHOSEN, data);
                mActivity.finish();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_all_player_choose_account));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getGameIcon(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGameName());
            tvNickname.setText(item.getNickname());
            tvSubTitle.setText(item.getSubTitle());
            itemView.setOnClickListener(v -> {
                choose(item);
            });
        }
    }
}
