/*
 * A category picker dialog that shows server categories in a three-column grid. The adapter is
 * given the dialog's own cateList and selectedCates objects, so refilling either list in place and
 * notifying the adapter updates the grid. show(list) starts a fetch whenever no categories are
 * held and seeds the selection with a copy of the caller's list. Confirm hands selectedCates to
 * the listener and closes, while the close icon and cancel dismiss without calling it.
 */
package com.a3733.gamebox.ui.up.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.ui.up.adapter.UpCateAdapter;

import java.util.ArrayList;
import java.util.List;

import util.LoadingHelper;

import api.GameApi;
import app.api.HttpCallback;

import util.ClickUtil;

public class UpChooseCateDialog extends Dialog {

    public Activity activity;
    public UpCateAdapter adapter;
    /**
     * Both lists are created once and shared with the adapter, so every update uses clear and
     * addAll instead of assigning new lists, which would leave the adapter showing stale ones.
     */
    public List<JBeanUpCate.BeanUpCateItem> cateList;
    public List<JBeanUpCate.BeanUpCateItem> selectedCates;
    public SelectListener callback;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    public UpChooseCateDialog(@NonNull Activity context, SelectListener listener) {
        super(context);
        cateList = new ArrayList<>();
        selectedCates = new ArrayList<>();
        activity = context;
        callback = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_up_choose_type);
        //去掉window背景
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        //点击外部区域是否可以dismiss
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        params.width = (int) (displayMetrics.widthPixels * 0.80);

        ButterKnife.bind(this, this);

        setCancelable(true);

        // Three items per row: seven categories fill two full rows plus one item on a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rvContent.setLayoutManager(gridLayoutManager);
        adapter = new UpCateAdapter(activity, cateList, selectedCates);
        rvContent.setAdapter(adapter);
    }

    @OnClick({R.id.ivClose, R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btnCancel || id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.btnConfirm) {
            if (callback != null) {
                // The listener receives the live selectedCates list, not a copy, so a later show
                // call that refills the selection also changes what the listener was given.
                callback.onSelected(selectedCates);
            }
            dismiss();
        }
    }

    public final void loadCates() {
        GameApi.getInstance().getUpCategories(activity, new HttpCallback<JBeanUpCate>() {
            @Override
            public void onOk(JBeanUpCate data) {
                LoadingHelper.dismiss();
                JBeanUpCate.BeanUpCate beanUpCate = data.getData();
                // A response without data leaves cateList as it was; if it was empty, the next
                // show fetches again.
                if (beanUpCate == null) return;

                List<JBeanUpCate.BeanUpCateItem> list = beanUpCate.getList();
                cateList.clear();
                cateList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNg(int code, String errMsg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public interface SelectListener {
        void onSelected(List<JBeanUpCate.BeanUpCateItem> list);
    }

    /**
     * Because the fetch depends only on cateList being empty, a failed or empty response makes
     * every later show request the categories again. A null list keeps the previous selection.
     */
    public void show(List<JBeanUpCate.BeanUpCateItem> list) {
        // categories are fetched only once, on the first show
        if (cateList.isEmpty()) {
            loadCates();
        }
        if (list != null) {
            // The list is copied before the clear, because a caller may pass back the
            // selectedCates list it got from onSelected. Clearing that same object first would
            // empty the source, and the selection would end up empty.
            List<JBeanUpCate.BeanUpCateItem> copy = new ArrayList<>(list);
            selectedCates.clear();
            selectedCates.addAll(copy);
            adapter.notifyDataSetChanged();
        }
        // The dialog appears at once; when a category response arrives, the grid refreshes through
        // notifyDataSetChanged.
        super.show();
    }
}
