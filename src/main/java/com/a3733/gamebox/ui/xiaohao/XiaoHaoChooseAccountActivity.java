/*
 * Lists the accounts for the game id taken from the "game_Id" intent extra, one page per request,
 * and shows a fixed empty-state text when there are none. onRefresh reloads from page 1, and
 * onLoadMore fetches the current page. page advances only after a response that carries data, so
 * failures retry the same page.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.XiaohaoListAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * @Describe 选择账号页类
 */
public class XiaoHaoChooseAccountActivity extends BaseRecyclerActivity {

    public String gameId;
    public XiaohaoListAdapter accountListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_account;
    }

    @Override
    public void initData() {
        // The id is null when the extra is absent, and it is passed to the request as it is.
        gameId = getIntent().getStringExtra("game_Id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.select_trumpet));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountListAdapter = new XiaohaoListAdapter(mActivity);
        recyclerView.setAdapter(accountListAdapter);

        setupEmptyView();
    }

    public final void setupEmptyView() {
        View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_trumpet);
        emptyLayout.setEmptyView(empty);
    }

    public final void loadAccounts() {
        // Sends the game id, a null second filter, the fixed value "1" and the current page.
        GameApi.getInstance().getMyAccountList(mActivity, gameId, null, "1", page, new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount result) {
                if (result != null) {
                    JBeanXiaoHaoChooseAccount.DataBean data = result.getData();
                    if (data != null) {
                        List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list = data.getList();
                        // Page 1 replaces the adapter's items; later pages append to them.
                        accountListAdapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        page++;
                    }
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                // Only the error is forwarded. page stays unchanged, so the next load requests the
                // same page again.
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadAccounts();
    }

    @Override
    public void onLoadMore() {
        loadAccounts();
    }
}
