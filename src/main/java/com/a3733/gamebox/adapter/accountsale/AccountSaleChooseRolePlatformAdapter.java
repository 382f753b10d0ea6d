/*
 * Lists the ports a role can be on as item_account_sale_choose_role_platform rows, with no footer.
 * A row's text view is drawn selected when its PlayFrom is checked. A tap makes that PlayFrom the
 * only checked one in the adapter's items. It then sets RESULT_OK with that PlayFrom under
 * AccountSaleRolePlatformActivity.PLAY_FROM_BEAN and finishes the activity.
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

import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.xiaohao.AccountSaleRolePlatformActivity;

/**
 * The ports (platforms) a role can play on; a tap marks the one of the account for sale and hands it back
 * to the screen (AccountSaleRolePlatformActivity.PLAY_FROM_BEAN), closing it.
 */
public class AccountSaleChooseRolePlatformAdapter extends HMBaseAdapter<JBeanAccountSaleChooseGameList.PlayFrom> {

    public AccountSaleChooseRolePlatformAdapter(Activity activity) {
        super(activity);
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_account_sale_choose_role_platform));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanAccountSaleChooseGameList.PlayFrom item = getItem(position);
            tvName.setText(item.getName());
            tvName.setSelected(item.isCheck());
            itemView.setOnClickListener(v -> {
                // Items are compared by identity, so exactly one item ends up checked and any
                // earlier check is cleared, even if two items are equal by content.
                for (JBeanAccountSaleChooseGameList.PlayFrom other : getItems()) {
                    other.setCheck(other == item);
                }
                // The check marks change only on the item objects; no notify call follows, because
                // the screen is closed next.
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(AccountSaleRolePlatformActivity.PLAY_FROM_BEAN, item));
                mActivity.finish();
            });
        }
    }
}
