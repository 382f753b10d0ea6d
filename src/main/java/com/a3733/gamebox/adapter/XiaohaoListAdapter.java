package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import android.content.Intent;

import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;

/**
 * The user's accounts in one game, to pick one; a tap hands it back to the screen ("account_bean", result code 2) and closes it.
 */
public class XiaohaoListAdapter extends HMBaseAdapter<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> {

    /** The result code of a chosen account, as the screens that ask for one read it. */
    public static final int RESULT_CHOSEN = 2;

    public XiaohaoListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvNickname)
        TextView tvNickname;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean item = getItem(position);
            tvNickname.setText(item.getNickname());
            itemView.setOnClickListener(v -> {
                mActivity.setResult(RESULT_CHOSEN, new Intent().putExtra("account_bean", item));
                mActivity.finish();
            });
        }
    }
}
