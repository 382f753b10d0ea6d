/*
 * Picks an account to sell in two steps. A tap on an item_account_sale_choose_xiaohao row calls
 * choose, which asks GameApi.getXiaoHaoPaySum about that account. Only when the request succeeds
 * does onOk set RESULT_OK with the account under XIAOHAO_BEAN and the response data under
 * XIAOHAO_PAY_SUM_BEAN, then finish the activity. Until the reply comes the screen stays open, and
 * each further tap starts another request.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import android.content.Intent;

import api.GameApi;
import app.api.HttpCallback;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;

/**
 * The user's accounts in the chosen game, to pick one to sell; a tap hands it back to the screen
 * (AccountSaleIndexActivity.XIAOHAO_BEAN) with what it was paid for, and closes it.
 */
public class AccountSaleChooseXiaohaoAdapter extends HMBaseAdapter<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> {

    public AccountSaleChooseXiaohaoAdapter(Activity activity) {
        super(activity);
    }

    /** Hands the account back with what it was paid for (api/xiaohao/paySum). */
    public final void choose(JBeanAccountSaleChooseXiaohaoList.XiaohaoBean item) {
        // The request is keyed by the account's id, and mActivity is passed along with it.
        GameApi.getInstance().getXiaoHaoPaySum(mActivity, item.getId(), "1", new HttpCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onOk(JBeanXiaoHaoPaySum bean) {
                // Both extras go in one Intent so the caller receives the account and its pay sum
                // together.
                mActivity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra(AccountSaleIndexActivity.XIAOHAO_BEAN, item)
                        .putExtra(AccountSaleIndexActivity.XIAOHAO_PAY_SUM_BEAN, bean.getData()));
                mActivity.finish();
            }

            // A failed request leaves the result unset and the screen open; this callback itself
            // does nothing, so the user can tap again.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_account_sale_choose_xiaohao));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvNickname)
        TextView tvNickname;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanAccountSaleChooseXiaohaoList.XiaohaoBean item = getItem(position);
            tvNickname.setText(item.getNickname());
            itemView.setOnClickListener(v -> choose(item));
        }
    }
}
