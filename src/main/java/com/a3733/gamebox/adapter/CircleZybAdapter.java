/*
 * Shows each circle post's content in the shared item_dynamic row, with the row's time view
 * hidden. A tap passes that post to CircleZybCommentsDetailActivity.start.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.zyb.circle.CircleZybCommentsDetailActivity;

/**
 * A zyb circle's posts, a post's text a row; a tap opens the post with its comments.
 */
public class CircleZybAdapter extends HMBaseAdapter<JBeanZybCircle.DataBeanX> {

    public CircleZybAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_dynamic));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public final TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            // The time view is hidden once, when the holder is built. Recycled holders keep it
            // hidden, since no bind shows it again.
            itemView.findViewById(R.id.tvTime).setVisibility(View.GONE);
        }

        @Override
        public void onBind(int position) {
            final JBeanZybCircle.DataBeanX item = getItem(position);
            // A null item, or one with null inner data, shows no text instead of failing. The tap
            // below still passes that item, null or not, to the detail screen.
            tvContent.setText(item == null || item.getData() == null ? null : item.getData().getContent());
            itemView.setOnClickListener(v -> CircleZybCommentsDetailActivity.start(mActivity, item));
        }
    }
}
