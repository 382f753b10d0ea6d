/*
 * Shows zyb news entries in the shared dynamic row layout, with the article title as the content
 * text and the time view hidden. onCreate inflates the row and the ViewHolder finds its views
 * once. onBind reads each entry's nested article and sets a tap that opens NewsZybDetailActivity
 * with the article's id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZybNews;
import com.a3733.gamebox.zyb.news.NewsZybDetailActivity;

/**
 * The zyb news list: an article's title a row; a tap opens the article.
 */
public class NewsZybAdapter extends HMBaseAdapter<JBeanZybNews.DataBeanX> {

    public NewsZybAdapter(Activity activity) {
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
            // The shared layout has a time line that this list never fills, so it is hidden once
            // when the row is made rather than on every bind.
            itemView.findViewById(R.id.tvTime).setVisibility(View.GONE);
        }

        @Override
        public void onBind(int position) {
            JBeanZybNews.DataBeanX item = getItem(position);
            // An entry that is null, or has no data or no article, yields a null article, and the
            // row then shows no title.
            final JBeanZybNews.DataBeanX.DataBean.ArticleBean article =
                    item == null || item.getData() == null ? null : item.getData().getArticle();
            tvContent.setText(article == null ? null : article.getTitle());
            // The tap is set even when the article is missing, and it then passes a null id to the
            // detail page.
            itemView.setOnClickListener(v -> NewsZybDetailActivity.start(mActivity, article == null ? null : article.getId()));
        }
    }
}
