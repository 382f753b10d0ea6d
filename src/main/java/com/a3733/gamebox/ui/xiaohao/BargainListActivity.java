/*
 * Lists the bargain offers for one item, identified by the extra_id string from the launching
 * Intent, and lets a logged-in user make an offer in a bottom dialog. The button first asks the
 * server through checkBargain, and the dialog opens only when that check succeeds. Several events
 * call onRefresh: a successful offer in the dialog, accepting or rejecting an offer in the
 * adapter, and a result for request code 1001. onRefresh sets currentPage to 1 and reloads through
 * loadBargains.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BargainAdapter;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.BargainBottomDialog;

import java.util.List;

import util.LoadingHelper;
import util.ToastUtil;

import app.api.HttpCallback;
import api.GameApi;

import app.account.UserSession;

import util.ClickUtil;

/**
 * 讨价还价列表
 */
public class BargainListActivity extends BaseRecyclerActivity {

    /**
     * Read from the extra_id extra; when it is empty, loadBargains shows the empty view and sends
     * no request.
     */
    public String bargainId;
    /**
     * Set to 1 by onRefresh; loadBargains treats 1 as the first page, which clears old rows and
     * decides the button and the empty view.
     */
    public int currentPage;

    @BindView(R.id.btnBargain)
    Button btnBargain;

    public BargainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bargain_list;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bargainId = intent.getStringExtra("extra_id");
        }
    }

    public final void requestBargain() {
        // The indicator is dismissed in both callbacks, so it does not stay up once the check
        // answers.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().checkBargain(mActivity, bargainId, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                LoadingHelper.dismiss();
                showBargainDialog();
            }
        });
    }

    public final void loadBargains() {
        // Without an id there is nothing to query, so the empty view shows its default text.
        if (isEmpty(bargainId)) {
            showEmpty("");
            return;
        }
        GameApi.getInstance().getBargainList(mActivity, bargainId, new HttpCallback<JBeanBargain>() {
            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onOk(JBeanBargain jBeanBargain) {
                List<BeanBargain> list = jBeanBargain.getData().getList();
                // Only the first page decides the empty view and the button; e.g. if the first
                // offer has isShow true, btnBargain is hidden, otherwise it is shown.
                if (currentPage == 1) {
                    if (list.isEmpty()) {
                        showEmpty(jBeanBargain.getMsg());
                    } else {
                        btnBargain.setVisibility(list.get(0).isShow() ? View.GONE : View.VISIBLE);

                        adapter.setHeaderViewHolder(null);
                    }
                }
                adapter.addItems(list, currentPage == 1);
                page++;
                recyclerView.onOk(list.size() > 0, jBeanBargain.getMsg());
            }
        });
    }

    public final void showEmpty(String msg) {
        View view = View.inflate(mActivity, R.layout.view_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        // An empty message falls back to the come_and_bargain string; otherwise the server's
        // message is shown.
        tvEmpty.setText(isEmpty(msg) ? getString(R.string.come_and_bargain) : msg);
        emptyLayout.setEmptyView(view);
    }

    public final void showBargainDialog() {
        BargainBottomDialog bargainDialog = new BargainBottomDialog(mActivity, bargainId);
        bargainDialog.setCallback(new BargainBottomDialog.Callback() {
            @Override
            public void onSuccess() {
                onRefresh();
            }
        });
        bargainDialog.show();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.bargain));

        setupToolbarStyle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1001 reloads the list from the first page.
        if (requestCode == 1001) {
            onRefresh();
        }
    }

    @OnClick(R.id.btnBargain)
    public void onClick(View view) {
        // Ignores taps that ClickUtil reports as coming too fast.
        if (ClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.btnBargain) {
            // A user who is not logged in is sent to the login screen instead, and no check
            // request is made.
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.startForResult(mActivity);
                return;
            }
            requestBargain();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));

        adapter = new BargainAdapter(mActivity, bargainId);
        // Accepting or rejecting an offer reloads from the first page, so the list shows the new
        // state.
        adapter.setCallback(new BargainAdapter.Callback() {
            @Override
            public void onAccept(BeanBargain bargain) {
                onRefresh();
            }

            @Override
            public void onReject(BeanBargain bargain) {
                onRefresh();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        // Loads the first page as soon as the activity is created.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        loadBargains();
    }

    @Override
    public void onLoadMore() {
        loadBargains();
    }
}
