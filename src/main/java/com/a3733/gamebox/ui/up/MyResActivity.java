/*
 * Shows the logged-in user's uploaded resources in a list that is refreshed from the server.
 * start() passes a flag that onCreate reads to show a one-time toast saying the upload is queued.
 * onCreate builds the adapter over resourceList. onRefresh checks login, fetches the list through
 * GameApi, then refills that same list in place and notifies the adapter. onLoadMore is empty, so
 * the whole list comes from a single request.
 */
package com.a3733.gamebox.ui.up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.up.adapter.MyResourceAdapter;

import java.util.ArrayList;
import java.util.List;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

public class MyResActivity extends BaseRecyclerActivity {

    public static final String SHOW_TOAST_EXTRA = "is_show_toast";

    @BindView(R.id.tvNotice)
    TextView tvNotice;

    public MyResourceAdapter adapter;
    /**
     * The adapter holds this exact list instance, so a refresh must clear and refill it; assigning
     * a new list would leave the adapter showing stale data.
     */
    public List<JBeanUpMyResource.DataBean.BeanResource> resourceList = new ArrayList<>();

    public static void start(Context context, boolean isNeedShowAfterUpToast) {
        Intent intent = new Intent(context, MyResActivity.class);
        intent.putExtra(SHOW_TOAST_EXTRA, isNeedShowAfterUpToast);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_res;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        // When no one is logged in, this opens the login screen for a result and sends no request.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }

        GameApi.getInstance().getSelfUpGames(mActivity, new HttpCallback<JBeanUpMyResource>() {
            @Override
            public void onOk(JBeanUpMyResource jBeanUpMyResource) {
                LoadingHelper.dismiss();
                JBeanUpMyResource.DataBean data = jBeanUpMyResource.getData();
                // With no data, this returns after hiding the loader, so the previous list stays
                // and recyclerView gets neither onOk nor onNg.
                if (data == null) return;

                List<JBeanUpMyResource.DataBean.BeanResource> list = data.getList();
                resourceList.clear();
                resourceList.addAll(list);
                adapter.notifyDataSetChanged();
                recyclerView.onOk(false, "");
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_res));
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //noinspection deprecation
        tvNotice.setText(Html.fromHtml(getString(R.string.my_res_notice)));
        // The adapter wraps resourceList, which is still empty at this point; the rows arrive
        // later in onRefresh.
        adapter = new MyResourceAdapter(mActivity, resourceList);
        recyclerView.setAdapter(adapter);
        // The extra defaults to false, so a launch that does not come through start() shows no
        // toast.
        if (getIntent().getBooleanExtra(SHOW_TOAST_EXTRA, false)) {
            ToastUtil.showToast(mActivity, "资源扫描排队上传中\n上传完毕后您将收到站内信提示消息");
        }
    }
}
