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
 * The user's accounts in one game, to pick one; a tap hands it back to the screen ("xiaohao") and closes it.
 */
public class XiaohaoListAdapter extends HMBaseAdapter<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> {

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
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("xiaohao", item));
                mActivity.finish();
            });
        }
    }
}
