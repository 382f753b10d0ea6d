/*
 * Shows a paged list of pick-up entries and lets the user remove them one at a time from a swipe
 * menu or several at once in edit mode. Each page load passes the list into the adapter, advances
 * the page counter on success and decides whether the bottom edit bar is shown. Edit mode belongs
 * to the hosting MyStarsActivity: the fragment reads it whenever it is shown and registers a
 * listener for later changes. Both delete paths call setCollect with false, then either reload
 * from page 1 or patch the adapter in place.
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
import com.a3733.gamebox.adapter.MyStarsPickUpAdapter;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

public class MyStarsPickUpFragment extends BaseRecyclerFragment {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.cbAll)
    CheckBox cbAll;

    public MyStarsPickUpAdapter adapter;
    /**
     * True when the adapter held at least one item after the last successful load; the edit bar is
     * shown only when this and edit mode are both true.
     */
    public boolean hasItems;
    /**
     * Local copy of the activity's edit mode, refreshed on every load and every time the fragment
     * is shown.
     */
    public boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stars_child;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // The adapter must exist before initListener runs, because that method registers callbacks
        // on it.
        adapter = new MyStarsPickUpAdapter(mActivity);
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
        adapter.setOnCheckChangeListener(new MyStarsPickUpAdapter.CheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isAllChecked) {
                cbAll.setChecked(isAllChecked);
            }
        });

        adapter.setOnDeleteClickListener(new MyStarsPickUpAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                deleteItem(position);
            }
        });
    }

    public final void deleteSelected() {
        // With nothing selected, no request is sent and the user gets a hint instead.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_role_to_delete));
            return;
        }

        // Joins the ids by stripping the brackets from the collection's string form, e.g. [12, 34]
        // becomes "12, 34".
        String gameids = adapter.getSelectGameIds().toString().replace("[", "").replace("]", "");
        // Uses the same type argument 6 that loadPage sends, so deletions apply to the list this
        // fragment shows.
        GameApi.getInstance().setCollect(String.valueOf(6), gameids, false, mActivity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBean) {
                ToastUtil.showToast(mActivity, jBean.getMsg());

                // Hides the checkboxes and reloads from page 1, so the list matches the server
                // after a batch delete.
                adapter.setShowCheckBox(false);
                onRefresh();

                // Edit mode in the activity is switched off 100 ms later, posted through the list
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
        // The id is read before the request, while position still points at the swiped row.
        int id = adapter.getItem(position).getId();
        GameApi.getInstance().setCollect(String.valueOf(6), String.valueOf(id), false, mActivity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBean) {
                ToastUtil.showToast(mActivity, jBean.getMsg());

                // Removes the row locally instead of reloading. For example, with 5 items and
                // position 2, 4 remain and rows 2 to 3 are rebound so their stored positions shift
                // down; if the last row (4) was removed, nothing follows it and the range update
                // is skipped.
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                if (position != adapter.getItems().size()) { // 如果移除的是最后一个，忽略
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }
                // Closes the open swipe menu so it does not stay attached to the next row, which
                // has slid into this position.
                recyclerView.closeMenu();
                // Once the last row is gone, a reload lets the list show its empty state.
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
        // Resets the page counter so the next successful load replaces the list rather than adding
        // to it.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // page has already been advanced by the previous successful load, so this requests the
        // next page.
        loadPage(page);
    }

    public final void loadPage(int page) {
        GameApi.getInstance().getPickUps(String.valueOf(6), page, mActivity, new HttpCallback<JBeanPickUp>() {
            @Override
            public void onOk(JBeanPickUp jBean) {
                List<BeanPickUp> list = jBean.getData().getList();
                // Checks the field, not the parameter, for page 1; the adapter is told whether
                // this is the first page.
                adapter.addItems(list, MyStarsPickUpFragment.this.page == 1);
                recyclerView.onOk(list.size() > 0, getString(R.string.no_collection));
                // Incremented only on success, so a failed load is retried on the same page.
                MyStarsPickUpFragment.this.page++;

                // Based on the adapter's total, not this page, so an empty later page does not
                // hide the edit bar.
                if (adapter.getItems().size() > 0) {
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
            // Re-reads edit mode on each show, because it may have changed while another tab was
            // visible.
            editMode = ((MyStarsActivity) mActivity).isEditMode();
            if (!editMode) {
                cbAll.setChecked(false);
            }
            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            // Swipe menus and pull-to-refresh are disabled while checkboxes are shown.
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
