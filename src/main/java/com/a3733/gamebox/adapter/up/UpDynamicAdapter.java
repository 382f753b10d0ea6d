package com.a3733.gamebox.adapter.up;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.cy.BeanComment;

/**
 * An UP user's dynamics (comments and posts): the text and when.
 */
public class UpDynamicAdapter extends HMBaseAdapter<BeanComment> {

    public UpDynamicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_dynamic));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanComment item = getItem(position);
            tvContent.setText(item.getContent());
            tvTime.setText(item.getCreateTime());
        }
    }
}
