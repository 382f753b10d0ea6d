/*
 * Lists dynamic posts from the dynamic list call, asking for PAGE_SIZE items per page with 0 as
 * the first argument. Each row shows a post's content and its formatted creation time. The adapter
 * is created in findBaseViews, right after the base class finds its views, so it is attached as
 * soon as recyclerView exists. onRefresh loads page 1, and each success stores the next page
 * number for onLoadMore.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import util.TimeFormatter;

/**
 * Game news feed (dynamics): what was posted, newest first, a page at a time.
 */
public class DynamicMainActivity extends BaseRecyclerActivity {

    /**
     * Sent as the page size, and also used to judge whether another page follows.
     */
    public static final int PAGE_SIZE = 20;

    public DynamicAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.game_dynamic);
        super.setupToolbar(toolbar);
    }

    @Override
    public void findBaseViews() {
        super.findBaseViews();
        adapter = new DynamicAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public void loadPage(final int page) {
        GameApi.getInstance().getDynamicList(0, page, PAGE_SIZE, this, new HttpCallback<JBeandDynamic>() {
            @Override
            public void onOk(JBeandDynamic jo) {
                // A response without data is treated as a null list instead of throwing.
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = jo.getData() == null ? null : jo.getData().getList();
                adapter.addItems(list, page == 1);
                DynamicMainActivity.this.page = page + 1;
                // Only a full page counts as having more. 20 items give true and 19 give false, so
                // a short page is taken as the last one.
                recyclerView.onOk(list != null && list.size() >= PAGE_SIZE, jo.getMsg());
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    /**
     * Binds each post to item_dynamic; the rows have no click handling.
     */
    public static class DynamicAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

        public DynamicAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_dynamic));
        }

        public class ViewHolder extends HMBaseViewHolder {

            public final TextView tvContent;
            public final TextView tvTime;

            public ViewHolder(android.view.View itemView) {
                super(itemView);
                tvContent = itemView.findViewById(R.id.tvContent);
                tvTime = itemView.findViewById(R.id.tvTime);
            }

            @Override
            public void onBind(int position) {
                // getItem comes from HMBaseAdapter and returns the post at this position.
                JBeandDynamic.DataBean.Dynamic2SquareBean item = getItem(position);
                tvContent.setText(item.getContent());
                tvTime.setText(TimeFormatter.format(item.getCreateTime()));
            }
        }
    }
}
