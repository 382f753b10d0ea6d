/*
 * Lists the 小号 accounts of a single game, chosen by the app id in the bean passed as the "item"
 * extra. initData reads that bean, and onCreate wires the adapter, a custom empty view and an
 * RxBus subscription. loadData fetches one page at a time from GameApi.getManageList, using the
 * inherited page counter. onRefresh restarts from page 1 and onLoadMore continues from the current
 * page. A bus message with code 10001 triggers onRefresh from elsewhere, and the subscription is
 * released in onDestroy.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.XiaoHaoManageAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;
import bus.RxBus;

/**
 * 某一游戏的小号管理列表页
 */
public class XiaoHaoManageGameActivity extends BaseRecyclerActivity {

    /**
     * Created in onCreate and attached to recyclerView; loadData feeds each page of results into
     * it.
     */
    public XiaoHaoManageAdapter adapter;

    /**
     * Does nothing when item is null; otherwise the bean travels as the serializable "item" extra
     * that initData reads back.
     */
    public static void start(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean item) {
        if (item == null) {
            return;
        }

        Intent intent = new Intent(context, XiaoHaoManageGameActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    /**
     * Stays empty when the bean is missing or has an empty app id, and then loadData returns
     * without sending any request.
     */
    public String appId = "";
    public JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean item;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            item = (JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean) intent.getSerializableExtra("item");
            if (item != null && !isEmpty(item.getAppId())) {
                appId = item.getAppId();
            }
        }

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is set only when a game name is present; otherwise the toolbar keeps its
        // existing title.
        if (!isEmpty(item.getGameName())) {
            toolbar.setTitle(String.format(getString(R.string.trumpet_placeholder_1), item.getGameName()));
        }
        super.setupToolbar(toolbar);
    }

    public final void loadData() {
        if (isEmpty(appId)) {
            return;
        }

        GameApi.getInstance().getManageList(mActivity, page, "", appId, new HttpCallback<JBeanXiaoHaoManage>() {
            @Override
            public void onOk(JBeanXiaoHaoManage bean) {
                List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> items = bean.getData().getList();
                if(items != null) { // 有结果

                    // The flag is true only for page 1. After onRefresh, the first reply is marked
                    // as the start and page becomes 2. The next onLoadMore then asks for page 2
                    // with the flag false, and page becomes 3.
                    adapter.addItems(items, page == 1);

                    recyclerView.setAutoScrollToTop(!items.isEmpty());
                    // An empty list still counts as a successful reply; the first argument tells
                    // the list whether this page held any items.
                    recyclerView.onOk(items.size() > 0, bean.getMsg());
                } else {
                    // A reply without a list is reported as a failure with code -1, yet page is
                    // still advanced below.
                    recyclerView.onNg(-1, bean.getMsg());
                }
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed request leaves page unchanged, so the next load asks for the same page
                // again.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.no_trumpet));
        emptyLayout.setEmptyView(emptyView);
    }

    public Disposable disposable;
    public final void registerRxBus() {
        // Drops any earlier subscription first, so repeated calls leave only one active.
        RxBus.unsubscribe(disposable);
        disposable = RxBus.getInstance().toObservable(RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage msg) throws Exception {
                        if (msg.getCode() == 10001) { // 刷新小号管理列表
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new XiaoHaoManageAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        initEmptyView();
        registerRxBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so refresh messages no longer reach this activity after it is
        // destroyed.
        RxBus.unsubscribe(disposable);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
