/*
 * Shows a paged list of collected role-trade entries and supports deleting them singly from a
 * swipe menu or in batches while the hosting MyStarsActivity is in edit mode. loadPage turns each
 * server page into adapter items tagged with a view type: a header item when the first page is
 * empty, and per-entry types chosen by status. A successful load advances the page counter and
 * updates hasItems, which together with the activity's edit mode decides whether the bottom edit
 * bar is visible. Deletions call setCollect with false, then reload from page 1 or remove the row
 * in place.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyStarsRoleAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

public class MyStarsRoleFragment extends BaseRecyclerFragment {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.cbAll)
    CheckBox cbAll;

    public MyStarsRoleAdapter adapter;
    /**
     * True only when the last loaded page brought real entries from the server; the header
     * placeholder does not count.
     */
    public boolean hasItems;
    /**
     * Local copy of the activity's edit mode, refreshed on each load and each time the fragment is
     * shown.
     */
    public boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stars_child;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Created before initListener, which registers callbacks on this adapter.
        adapter = new MyStarsRoleAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    @Override
    public void readArguments() {

    }

    public final void initListener() {
        // 全选按钮
        RxView.clicks(cbAll).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                adapter.setCheckAll(cbAll.isChecked());
            }
        });

        // 删除按钮监听
        RxView.clicks(btnDelete).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                deleteSelected();
            }
        });
        // 列表子项勾选改变
        adapter.setOnCheckChangeListener(new MyStarsRoleAdapter.CheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isAllChecked) {
                cbAll.setChecked(isAllChecked);
            }
        });

        adapter.setOnDeleteClickListener(new MyStarsRoleAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                deleteItem(position);
            }
        });
    }

    public final void deleteSelected() {
        // An empty selection sends no request and shows a hint instead.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_role_to_delete));
            return;
        }

        // Builds a comma-separated id string by removing the brackets from the collection's string
        // form, e.g. [7, 9] becomes "7, 9".
        String gameids = adapter.getSelectGameIds().toString().replace("[", "").replace("]", "");
        // Sends the same type argument 5 as loadPage, so deletions target the list shown here.
        GameApi.getInstance().setCollect(String.valueOf(5), gameids, false, mActivity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBean) {
                ToastUtil.showToast(mActivity, jBean.getMsg());

                // Hides the checkboxes and reloads page 1 so the list matches the server after a
                // batch delete.
                adapter.setShowCheckBox(false);
                onRefresh();

                // Edit mode in the activity is turned off 100 ms later, posted through the list
                // view.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MyStarsActivity) mActivity).setEditMode(false);
                    }
                }, 100L);
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    public final void deleteItem(final int position) {
        // Reads the id before the async call, while position still refers to the swiped row.
        int id = adapter.getItem(position).getId();
        GameApi.getInstance().setCollect(String.valueOf(5), String.valueOf(id), false, mActivity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBean) {
                ToastUtil.showToast(mActivity, jBean.getMsg());

                // Removes the row locally. For example, with 4 rows and position 1, 3 remain and
                // rows 1 to 2 are rebound to their new positions; removing the final row (position
                // 3) leaves nothing after it, so the range update is skipped.
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                if (position != adapter.getItems().size()) { // 如果移除的是最后一个，忽略
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }
                // Closes any open swipe menu, since the row that moves up into this slot must not
                // inherit it.
                recyclerView.closeMenu();
                // When the list is emptied, a reload of page 1 brings back the header placeholder.
                if (adapter.getItems().size() == 0) {
                    onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A page value of 1 makes the next load replace the adapter contents rather than append.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // page has already been advanced past the last loaded page, so this fetches the next one.
        loadPage(page);
    }

    public final void loadPage(final int page) {
        // The parameter shadows the page field; the checks below use the parameter, whose value
        // matches the field when called from onRefresh or onLoadMore.
        GameApi.getInstance().getCollectionXiaoHaoTrades(String.valueOf(5), page, mActivity, new HttpCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade jBean) {
                List<BeanXiaoHaoTrade> list = jBean.getData().getList();
                List<BeanXiaoHaoTrade> listReal = new ArrayList<>();
                if (list == null || list.isEmpty()) {
                    // An empty later page ends paging: the list reports no more data and the
                    // counter is not advanced.
                    if (page != 1) {
                        recyclerView.onOk(false, jBean.getMsg());
                        return;
                    }

                    // view types: 0 header, 1 normal item, 2 item with status 7
                    BeanXiaoHaoTrade header = new BeanXiaoHaoTrade();
                    header.setViewType(0);
                    listReal.add(header);
                }

                if (list != null) {
                    for (BeanXiaoHaoTrade it : list) {
                        // Entries with status 7 get view type 2 and all others get 1. For example,
                        // statuses [3, 7] become view types [1, 2].
                        if (it.getStatus() == 7) {
                            it.setViewType(2);
                            listReal.add(it);
                        } else {
                            it.setViewType(1);
                            listReal.add(it);
                        }
                    }
                }

                // Replaces the adapter contents when page is 1, otherwise appends.
                adapter.addItems(listReal, page == 1);
                MyStarsRoleFragment.this.page++;
                // On an empty first page listReal still holds the header, so this reports data
                // present.
                recyclerView.onOk(listReal.size() > 0, jBean.getMsg());

                // Uses the raw server list, not listReal, so a header-only page leaves hasItems
                // false and keeps the edit bar hidden.
                if (list != null && list.size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                editMode = ((MyStarsActivity) mActivity).isEditMode();
                itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean first) {
        super.onShownChanged(shown, first);

        if (shown) {
            // Re-reads edit mode on every show, because it may have changed while another tab was
            // visible.
            editMode = ((MyStarsActivity) mActivity).isEditMode();
            if (!editMode) {
                cbAll.setChecked(false);
            }
            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            // While checkboxes are shown, swipe menus and pull-to-refresh are turned off.
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);
            ((MyStarsActivity) mActivity).setOnEditListener(new MyStarsActivity.EditModeListener() {
                @Override
                public void callback(boolean isEdit) {
                    cbAll.setChecked(false);
                    adapter.setShowCheckBox(isEdit);
                    itemEdt.setVisibility(hasItems && isEdit ? View.VISIBLE : View.GONE);
                    recyclerView.setIsSlide(!isEdit);
                    setRefreshEnable(!isEdit);
                }
            });
        }
    }
}
