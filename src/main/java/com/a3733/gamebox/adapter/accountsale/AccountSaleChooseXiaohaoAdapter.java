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

import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;

/**
 * The user's accounts in the chosen game, to pick one to sell; a tap hands it back to the screen (AccountSaleIndexActivity.XIAOHAO_BEAN) and closes it.
 */
public class AccountSaleChooseXiaohaoAdapter extends HMBaseAdapter<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> {

    public AccountSaleChooseXiaohaoAdapter(Activity activity) {
        super(activity);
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
            itemView.setOnClickListener(v -> {
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(AccountSaleIndexActivity.XIAOHAO_BEAN, item));
                mActivity.finish();
            });
        }
    }
}
