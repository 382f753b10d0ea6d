/*
 * Fills a grid of hot topic titles shown above an info list. Each cell binds one
 * BeanNewsMessageHot, and a tap opens that topic's detail screen, passing the whole item. The
 * footer row is turned off in the constructor.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNewsMessageHot;
import com.a3733.gamebox.tab.fragment.infomation.InfoMethodDetailActivity;

/**
 * The hot topics above an info list, in a grid of titles; a tap opens the topic's articles.
 */
public class InfoHeadAdapter extends HMBaseAdapter<BeanNewsMessageHot> {

    public InfoHeadAdapter(Activity activity) {
        super(activity);
        // The base adapter's footer is disabled, so the grid holds only topic cells with no
        // trailing footer row.
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_select_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNewsMessageHot item = getItem(position);
            tvTitle.setText(item.getTitle());
            // Every title gets the same fully opaque light-gray background, set in code on each
            // bind.
            tvTitle.setBackgroundColor(0xFFF2F3F5);
            // The whole item is handed to InfoMethodDetailActivity rather than just an id, so the
            // detail screen gets the topic from the bean itself.
            itemView.setOnClickListener(v -> InfoMethodDetailActivity.start(mActivity, item));
        }
    }
}
