/*
 * Each item decides its own row kind: getItemViewType picks TYPE_INFO when the item's list entry
 * is null and TYPE_ARTICLE otherwise, and onCreate inflates the matching holder. The info row
 * renders the article's HTML text, while article rows show picture, title and date and open
 * StrategyDetailCpsActivity. setList keeps its own copy of the related articles in the list field,
 * apart from the adapter's items.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategyDetailMultiple;
import com.a3733.gamebox.tab.activity.StrategyDetailCpsActivity;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * A strategy article: its text (the item holding info) first, then the related articles (items
 * holding a list entry), a tap on one opening it.
 */
public class StrategyDetailAdapter extends HMBaseAdapter<BeanStrategyDetailMultiple> {

    /**
     * These row kinds are returned by getItemViewType and checked in onCreate.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_ARTICLE = 2;

    /** The related articles as the server gave them. */
    public final List<BeanIntroduceList.NewList> list = new ArrayList<>();

    public StrategyDetailAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Clears first and then copies, so later changes to the caller's list do not reach this field.
     * A null argument makes addAll throw NullPointerException after the old entries are already
     * gone.
     */
    public void setList(List<BeanIntroduceList.NewList> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public int getItemViewType(int position, BeanStrategyDetailMultiple item) {
        // An item holding both info and a list entry counts as an article; one holding neither
        // counts as info.
        return item.getList() == null ? TYPE_INFO : TYPE_ARTICLE;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INFO) {
            return new InfoViewHolder(inflate(parent, R.layout.item_strategy_detail_info));
        }
        return new ArticleViewHolder(inflate(parent, R.layout.item_strategy));
    }

    public class InfoViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        public InfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            String info = getItem(position).getInfo();
            // Null info shows empty text instead of being passed to Html.fromHtml.
            tvContent.setText(info == null ? "" : Html.fromHtml(info));
        }
    }

    public class ArticleViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // Only article-typed rows reach this holder, so by getItemViewType's rule getList() is
            // non-null here.
            BeanIntroduceList.NewList item = getItem(position).getList();
            ImageLoader.loadRounded(mActivity, item.getPic(), ivPic, 6f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // A newstime of 0 or less leaves the date blank.
            tvDate.setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
            itemView.setOnClickListener(v -> StrategyDetailCpsActivity.startActivity(mActivity, item.getId()));
        }
    }
}
