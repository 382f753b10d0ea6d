/*
 * Lists saved logins and sends taps back through one ClickLoginListener. The screen registers it
 * with setGetUserClickLogin. Each bound row then wires its delete button and its whole row to that
 * listener, each with its own action code. If no listener is set, taps do nothing.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.local.BeanUserLogin;

/**
 * Accounts logged in before on this device: a tap on a row fills the login form with it (action 1), its delete button drops it (action 0); the listener does both.
 */
public class UserLoginHistroyRecordAdapter extends HMBaseAdapter<BeanUserLogin> {

    public UserLoginHistroyRecordAdapter(Activity activity) {
        super(activity);
        setEnableFooter(false);
    }

    public interface ClickLoginListener {
        /** action 0 deletes the record, 1 logs in with it. */
        void onAction(BeanUserLogin beanUserLogin, int action, int position);
    }

    /**
     * Public, and read on each tap rather than at bind time, so a listener set after the rows are
     * bound still takes effect.
     */
    public ClickLoginListener clickLoginListener;

    public void setGetUserClickLogin(ClickLoginListener clickLoginListener) {
        this.clickLoginListener = clickLoginListener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_user_login_histroy_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanUserLogin item = getItem(position);
            tvUsername.setText(item.getUsername());
            // Listeners are reset on every bind because a recycled holder may show a different
            // login. The captured item is this bind's item, while the position is read at tap time
            // with getAdapterPosition so it matches the row's current place.
            tvDelete.setOnClickListener(v -> {
                if (clickLoginListener != null) {
                    clickLoginListener.onAction(item, 0, getAdapterPosition());
                }
            });
            itemView.setOnClickListener(v -> {
                if (clickLoginListener != null) {
                    clickLoginListener.onAction(item, 1, getAdapterPosition());
                }
            });
        }
    }
}
