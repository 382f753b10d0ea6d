/*
 * Lists the users invited by the current account, page by page. onRefresh resets the page to 1 and
 * onLoadMore requests the current page. Each successful response goes into the adapter, replacing
 * the rows when the page is 1 and appending them otherwise. The inherited page counter is then
 * incremented, and the recycler view is told whether anything arrived or why the call failed.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InvitedUsersAdapter;
import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class InvitedUserActivity extends BaseRecyclerActivity {

    public InvitedUsersAdapter inviteeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.invitee);
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {
    }

    /**
     * Replacement versus appending depends on the captured argument, not the field, which has
     * already been incremented by the time a later load runs. For example, after a refresh
     * succeeds the field holds 2, so load-more fetches the second page.
     */
    private void loadInvitees(final int page) {
        GameApi.getInstance().getInvitedUsers(page, mActivity, new HttpCallback<JBeanInvitedUsers>() {
            @Override
            public void onOk(JBeanInvitedUsers res) {
                List<JBeanInvitedUsers.DataBean.ListBean> newData = res.getData().getList();
                inviteeAdapter.addItems(newData, page == 1);
                InvitedUserActivity.this.page++;
                // Passes false when the returned list is empty, along with the server message.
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
        // recyclerView comes from the base class, so the adapter is attached only after
        // super.onCreate.
        inviteeAdapter = new InvitedUsersAdapter(mActivity);
        recyclerView.setAdapter(inviteeAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadInvitees(page);
    }

    @Override
    public void onLoadMore() {
        loadInvitees(page);
    }
}
