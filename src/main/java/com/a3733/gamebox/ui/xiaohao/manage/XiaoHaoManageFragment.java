/*
 * Shows one of two paged, searchable lists, picked by the "type" argument. Type 1 queries by
 * keyword into a linear list and also reloads on a bus message. Type 2 queries the game list and
 * shows it in a two-column grid. Every text edit calls onRefresh, which resets the page and calls
 * loadData. The shared loading flag allows only one request at a time. A call made while busy
 * becomes a delayed retry through searchDelayed, which reloads once the request has finished and
 * the box text differs from the last searched text.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.XiaoHaoManageAdapter;
import com.a3733.gamebox.adapter.XiaoHaoManageByGameAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 小号管理（小号列表）
 */
public class XiaoHaoManageFragment extends BaseRecyclerFragment {

    public static XiaoHaoManageFragment newInstance(int type) {
        XiaoHaoManageFragment fragment = new XiaoHaoManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * initAdapter and loadData both branch on this value. A value other than 1 or 2 sets up no
     * adapter and sends no request.
     */
    public int type; //  1用户 2游戏
    /**
     * Set by loadData and cleared by both callbacks of either request. While it is true, further
     * loads are deferred rather than sent.
     */
    public boolean loading;
    /**
     * Text the last request was sent with. searchDelayed compares the box against it to decide
     * whether a newer search is still owed.
     */
    public String searchText;
    public XiaoHaoManageAdapter adapter;
    public XiaoHaoManageByGameAdapter gameAdapter;
    public Disposable rxBusDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_manage;
    }

    @Override
    public void readArguments() {
        type = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Adapters are created first, so they exist before any text change can start a load that
        // fills them.
        initAdapter();
        initSearch();
        initEmptyView();
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.nothing_found);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        // Only one request may be in flight. A second call turns into a delayed retry instead of a
        // parallel request.
        if (loading) {
            searchDelayed();
            return;
        }
        loading = true;

        // Captured at send time, so a later check can tell whether the box changed since.
        searchText = getInputText(etSearch);

        switch (type) {
            case 1: // 用户
                loadKeywordList();
                break;
            case 2: // 游戏
                loadGameList();
                break;
        }
    }

    public final void loadKeywordList() {
        GameApi.getInstance().getManageListByKeyword(mActivity, page, searchText, new HttpCallback<JBeanXiaoHaoManage>() {
            @Override
            public void onOk(JBeanXiaoHaoManage jBeanXiaoHaoManage) {
                // Once the fragment is destroyed, late responses neither touch the views nor clear
                // the flag.
                if (destroyed) return;
                loading = false;
                List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> list = jBeanXiaoHaoManage.getData().getList();

                if (list != null) {
                    adapter.addItems(list, page == 1);
                    recyclerView.setAutoScrollToTop(!list.isEmpty());
                    recyclerView.onOk(list.size() > 0, jBeanXiaoHaoManage.getMsg());
                } else {
                    // A response without a list is reported as a failure, with code -1 and the
                    // server message.
                    recyclerView.onNg(-1, jBeanXiaoHaoManage.getMsg());
                }
                // The page advances even when the list is missing, so the next load asks for the
                // following page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;
                loading = false;
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void loadGameList() {
        GameApi.getInstance().getManageGameList(mActivity, page, searchText, 1, new HttpCallback<JBeanXiaoHaoManage>() {
            @Override
            public void onOk(JBeanXiaoHaoManage jBeanXiaoHaoManage) {
                if (destroyed) return;
                loading = false;
                List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> list = jBeanXiaoHaoManage.getData().getList();

                if (list != null) {
                    gameAdapter.addItems(list, page == 1);
                    recyclerView.setAutoScrollToTop(!list.isEmpty());
                    recyclerView.onOk(list.size() > 0, jBeanXiaoHaoManage.getMsg());
                } else {
                    recyclerView.onNg(-1, jBeanXiaoHaoManage.getMsg());
                }
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;
                loading = false;
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page one. Edits made while a request runs are absorbed
                // by the loading check in loadData.
                onRefresh();
            }
        });
    }

    public final void initAdapter() {
        switch (type) {
            case 1: // 用户
                adapter = new XiaoHaoManageAdapter(mActivity);
                recyclerView.setAdapter(adapter);
                etSearch.setHint(R.string.please_enter_a_small_id);

                // Only the user list subscribes to bus refreshes.
                initRxBus();
                break;
            case 2: // 游戏
                gameAdapter = new XiaoHaoManageByGameAdapter(mActivity);
                // Game results use two columns with 6dp side margins. The cast relies on the
                // recycler's layout params being FrameLayout params.
                recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                lp.setMargins(DensityUtil.dp2px(6.0F), 0, DensityUtil.dp2px(6.0F), 0);
                recyclerView.setLayoutParams(lp);
                recyclerView.setAdapter(gameAdapter);
                etSearch.setHint(R.string.please_enter_the_game_name_2);
                break;
        }
    }

    // retries the search once the current request has finished
    public final void searchDelayed() {
        if (destroyed) return;
        // Checks again every 300 ms. Example: typing "ab" while "a" loads schedules a check. If
        // loading has cleared and the box reads "ab" rather than "a", onRefresh reloads page one;
        // otherwise it waits another 300 ms. An empty or unchanged box ends the chain without a
        // reload.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                String search = getInputText(etSearch);
                if (!isEmpty(search)) {
                    if (!search.equals(searchText)) {
                        if (loading) {
                            searchDelayed();
                        } else {
                            onRefresh();
                        }
                    }
                }
            }
        }, 300);
    }

    public final void initRxBus() {
        // Disposes any earlier subscription first, so repeated calls leave a single listener.
        RxBus.unsubscribe(rxBusDisposable);
        rxBusDisposable = RxBus.getInstance().toObservable(RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage msg) throws Exception {
                        // Code 10001 reloads the list from page one; any other code is ignored.
                        if (msg.getCode() == 10001) {
                            onRefresh();
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops bus messages from calling onRefresh after the fragment is destroyed.
        RxBus.unsubscribe(rxBusDisposable);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Jumps back to the top, since the list is about to restart from its first page.
        recyclerView.scrollToPosition(0);
        loadData();
    }


}
