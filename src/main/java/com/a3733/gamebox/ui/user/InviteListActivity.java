/*
 * Lists invite reward records one page at a time. onRefresh resets the page to 1, and onLoadMore
 * requests the current page. Each successful load adds that page's items to the adapter, replacing
 * existing rows for page 1 and appending otherwise. It then advances the page counter and reports
 * to the recycler view whether the page had items.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserInviteAdapter;
import com.a3733.gamebox.bean.JBeanUserInvite;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class InviteListActivity extends BaseRecyclerActivity {

    public UserInviteAdapter inviteAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.reward_details);
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {
    }

    /**
     * The final page argument decides whether rows are replaced, while the inherited page field
     * moves on. For example, a refresh loads page 1, success sets the field to 2, and the next
     * load-more asks for page 2.
     */
    private void loadInvites(final int page) {
        GameApi.getInstance().getInviteList(page, mActivity, new HttpCallback<JBeanUserInvite>() {
            @Override
            public void onOk(JBeanUserInvite res) {
                List<JBeanUserInvite.DataBean.DataItem> newData = res.getData().getList();
                inviteAdapter.addItems(newData, page == 1);
                InviteListActivity.this.page++;
                // An empty page passes false.
                recyclerView.onOk(newData.size() > 0, res.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, because recyclerView is provided by the base class.
        inviteAdapter = new UserInviteAdapter(mActivity);
        recyclerView.setAdapter(inviteAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadInvites(page);
    }

    @Override
    public void onLoadMore() {
        loadInvites(page);
    }
}
