/*
 * Binding maps each task's status onto the action button, and only status 1 makes it clickable.
 * Tapping "take" runs takeGold, which sends the task id to the server. On success, takeGold shows
 * the server's message and passes the reply data to the callback.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.HttpCallback;
import api.GameApi;
import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;
import util.ToastUtil;

/**
 * The tasks of a welfare group: title, what to do and the gold it gives. A task done shows "take",
 * and taking its gold (api/main_game/addGold) tells the callback.
 */
public class WelfareTaskAdapter extends HMBaseAdapter<JBeanWelfare.BeanTask> {

    public interface Callback {
        void onTaskComplete(JBeanStrategyAddGold.DataBean dataBean);
    }

    /**
     * Set by WelfareAdapter on each bind; when it is null, a successful take only shows the toast.
     */
    public Callback callback;

    public WelfareTaskAdapter(Activity activity) {
        super(activity);
        setEnableFooter(false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare_task));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvAction)
        TextView tvAction;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanWelfare.BeanTask task = getItem(position);
            tvTitle.setText(task.getTitle());
            tvDesc.setText(mActivity.getString(R.string.welfare_task_gold, task.getGold()));
            int status = task.getStatus();
            // Status 1 shows "take", 2 shows "taken", and 0 or any other value shows "to do"; only
            // status 1 enables the button.
            tvAction.setText(status == 1 ? R.string.welfare_take : status == 2 ? R.string.welfare_taken : R.string.welfare_todo);
            tvAction.setEnabled(status == 1);
            // Cleared for other statuses so a recycled row cannot take gold for the task it showed
            // before.
            tvAction.setOnClickListener(status != 1 ? null : v -> takeGold(task));
        }
    }

    public final void takeGold(JBeanWelfare.BeanTask task) {
        GameApi.getInstance().addMainGameGold(mActivity, task.getId(), new HttpCallback<JBeanStrategyAddGold>() {
            @Override
            public void onOk(JBeanStrategyAddGold bean) {
                // Shows the server's message as it arrives.
                ToastUtil.showToast(mActivity, bean.getMsg());
                if (callback != null) {
                    callback.onTaskComplete(bean.getData());
                }
            }

            // A failed request shows nothing and leaves the row as it was.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
