/*
 * Shows the list of ports a role can be on for the account-sale form. init creates the adapter,
 * reads the current choice from the "extra_bean" extra and starts loadPlayFrom. When the list
 * arrives, markChecked flags the entry matching that choice before the list is handed to the
 * adapter. AccountSaleIndexActivity reads the chosen entry under PLAY_FROM_BEAN when the result's
 * request code is REQUEST_CODE.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseRolePlatformAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.BaseActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class AccountSaleRolePlatformActivity extends BaseActivity {

    /**
     * Request code and result key matched by AccountSaleIndexActivity.onActivityResult.
     */
    public static final int REQUEST_CODE = 17;
    public static final String PLAY_FROM_BEAN = "play_from_bean";
    @BindView(R.id.rv)
    HMRecyclerView mRecyclerView;
    @BindView(R.id.tvTip)
    TextView tvTip;

    public AccountSaleChooseRolePlatformAdapter adapter;

    public JBeanAccountSaleChooseGameList.PlayFrom playFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_role_platform;
    }

    @Override
    public void initData() {

    }

    /**
     * Marks every entry whose id equals the current choice. With no current choice nothing is
     * marked.
     */
    public final void markChecked(List<JBeanAccountSaleChooseGameList.PlayFrom> playFromList) {
        if (playFrom == null) return;
        for (int i = 0; i < playFromList.size(); i++) {
            JBeanAccountSaleChooseGameList.PlayFrom bean = playFromList.get(i);
            if (bean.getId().equals(playFrom.getId())) {
                bean.setCheck(true);
            }
        }
    }

    public final void loadPlayFrom() {
        // On success, shows the server's tip text and adds the marked list to the adapter. The
        // list widget then gets the no-data text for an empty result. Failures are passed on to
        // the list widget.
        GameApi.getInstance().getAccountSaleGameList(mActivity, 1, "",
                new HttpCallback<JBeanAccountSaleChooseGameList>() {
                    @Override
                    public void onOk(JBeanAccountSaleChooseGameList response) {
                        if (null != response) {
                            JBeanAccountSaleChooseGameList.DataBean data = response.getData();
                            if (null != data) {
                                tvTip.setText(data.getText());
                                tvTip.setVisibility(View.VISIBLE);
                                List<JBeanAccountSaleChooseGameList.PlayFrom> playFromList = data.getPlayFrom();
                                markChecked(playFromList);
                                adapter.addItems(playFromList, true);
                                mRecyclerView.onOk(false, getString(R.string.no_data));
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        mRecyclerView.onNg(code, msg);
                    }
                });
    }

    @Override
    public void init() {
        super.init();
        adapter = new AccountSaleChooseRolePlatformAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // The list is loaded only when an intent is present.
        if (intent != null) {
            playFrom = (JBeanAccountSaleChooseGameList.PlayFrom) intent.getSerializableExtra("extra_bean");
            loadPlayFrom();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.role_port));
        setupToolbarStyle();
    }
}
