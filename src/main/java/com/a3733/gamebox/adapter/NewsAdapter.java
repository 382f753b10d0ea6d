package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import util.TimeFormatter;
import androidx.fragment.app.Fragment;

/**
 * News and guides: title and date; a tap opens the article. A page may ask for its "more guides" and "more news" links and a bottom line; the hosting fragment is kept.
 */
public class NewsAdapter extends HMBaseAdapter<BeanNews> {

    public NewsAdapter(Activity activity) {
        super(activity);
    }

    public Fragment fragment;
    public boolean showMoreGonglue;
    public boolean showMoreNews;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The line under the last article (the "no more" tip). */
    public void setBottomText(String bottomText) {
        setNoMoreTip(bottomText);
    }

    public void setShowMoreGonglue(boolean showMoreGonglue) {
        this.showMoreGonglue = showMoreGonglue;
    }

    public void setShowMoreNews(boolean showMoreNews) {
        this.showMoreNews = showMoreNews;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_info_notice));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvDate.setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
            itemView.setOnClickListener(v -> {
                NewsDetailActivity.start(mActivity, item.getId());
            });
        }
    }
}
