/*
 * Each group row holds its own WelfareTaskAdapter, made once in the holder. Every bind gives that
 * adapter the group's tasks and this adapter's current callback, so a callback set here reaches
 * the task rows when they are next bound.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanWelfare;

/**
 * The welfare tab's groups of tasks, each a title over its tasks (WelfareTaskAdapter); the
 * callback hears when a task's gold was taken.
 */
public class WelfareAdapter extends HMBaseAdapter<JBeanWelfare.BeanList> {

    /**
     * Not called in this class; it is copied into each task adapter at bind time and may be null.
     */
    public WelfareTaskAdapter.Callback callback;

    public WelfareAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(WelfareTaskAdapter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rvTask)
        RecyclerView rvTask;

        public final WelfareTaskAdapter taskAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            taskAdapter = new WelfareTaskAdapter(mActivity);
            rvTask.setLayoutManager(new LinearLayoutManager(mActivity));
            // Keeps the inner task list out of nested scrolling, leaving scrolling to the outer
            // welfare list.
            rvTask.setNestedScrollingEnabled(false);
            rvTask.setAdapter(taskAdapter);
        }

        @Override
        public void onBind(int position) {
            JBeanWelfare.BeanList group = getItem(position);
            tvTitle.setText(group.getTitle());
            // Set on every bind so a callback assigned after the holder was made still reaches its
            // tasks.
            taskAdapter.setCallback(callback);
            taskAdapter.addItems(group.getList(), true);
        }
    }
}
