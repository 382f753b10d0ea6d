/*
 * Works as a picker inside its own screen. Each item_account_sale_choose_game row shows a game's
 * rounded icon and name. A tap sets RESULT_OK with the chosen GameBean under
 * AccountSaleIndexActivity.GAME_BEAN, then finishes the activity.
 */
package com.a3733.gamebox.adapter.accountsale;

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

import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import image.ImageLoader;

/**
 * Games the user has accounts in, to pick one to sell from; a tap hands the game back to the screen (AccountSaleIndexActivity.GAME_BEAN) and closes it.
 */
public class AccountSaleChooseGameAdapter extends HMBaseAdapter<JBeanAccountSaleChooseGameList.GameBean> {

    public AccountSaleChooseGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_account_sale_choose_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanAccountSaleChooseGameList.GameBean item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getGameIcon(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGameName());
            // Each bind resets the click listener so a recycled row returns the game it now shows.
            itemView.setOnClickListener(v -> {
                // setResult comes before finish so the result is delivered with the finishing
                // activity.
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(AccountSaleIndexActivity.GAME_BEAN, item));
                mActivity.finish();
            });
        }
    }
}
