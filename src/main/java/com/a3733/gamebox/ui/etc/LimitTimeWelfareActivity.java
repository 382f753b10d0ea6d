/*
 * Lists limited-time welfare items in a refreshable recycler view and lets the user exchange one.
 * onRefresh fetches the list and hands it to the adapter. onLoadMore answers at once without a
 * request, because the whole list comes from onRefresh. Each row's button calls exchange, which
 * sends a logged-out user to login and otherwise posts the exchange. On success it shows the
 * server message and calls onRefresh, so the left counts and button states update.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import util.ToastUtil;

/**
 * Limited-time welfare: items that gold buys while they last. Exchanging one (logged in) takes
 * its gold, and the list is read again to show what is left.
 */
public class LimitTimeWelfareActivity extends BaseRecyclerActivity {

    /**
     * Created in onCreate and attached to recyclerView there; rows reach exchange through the
     * inner holder.
     */
    public WelfareAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.limit_time_welfare);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WelfareAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        GameApi.getInstance().getLimitWelfare(mActivity, new HttpCallback<JBeanLimitWelfare>() {
            @Override
            public void onOk(JBeanLimitWelfare result) {
                List<JBeanLimitWelfare.WelfareBean> list = result.getData();
                // A response with no data is treated as an empty list, so the adapter never
                // receives null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.addItems(list, true);
                // Uses the same false flag as onLoadMore, together with the server's message.
                recyclerView.onOk(false, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // No paging request is made; load more is closed at once.
        recyclerView.onOk(false, null);
    }

    public final void exchange(JBeanLimitWelfare.WelfareBean item) {
        // A logged-out tap opens login and sends nothing. After logging in, the user must tap the
        // item again.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(mActivity);
            return;
        }
        // Only the item's id is sent; the gold price shown in the row is not part of the request.
        GameApi.getInstance().raffleWelfare(mActivity, item.getId(), new HttpCallback<JBeanReceiveWelfare>() {
            @Override
            public void onOk(JBeanReceiveWelfare result) {
                ToastUtil.showToast(mActivity, result.getMsg());
                // Fetches the list again so the row shows the new left count, and disables its
                // button if nothing is left.
                onRefresh();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * An inner (non-static) class, so its holders can call the activity's exchange and use
     * mActivity.
     */
    public class WelfareAdapter extends HMBaseAdapter<JBeanLimitWelfare.WelfareBean> {

        public WelfareAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new Holder(inflate(parent, R.layout.item_limit_time_welfare));
        }

        public class Holder extends HMBaseViewHolder {
            public final ImageView ivIcon;
            public final TextView tvTitle;
            public final TextView tvDesc;
            public final TextView tvGold;
            public final TextView btnExchange;

            public Holder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDesc = itemView.findViewById(R.id.tvDesc);
                tvGold = itemView.findViewById(R.id.tvGold);
                btnExchange = itemView.findViewById(R.id.btnExchange);
            }

            @Override
            public void onBind(int position) {
                JBeanLimitWelfare.WelfareBean item = getItem(position);
                ImageLoader.loadUrlDefault(mActivity, item.getIcon(), ivIcon);
                tvTitle.setText(item.getTitle());
                tvDesc.setText(item.getDesc());
                // The format string receives the gold price first and the left count second.
                tvGold.setText(getString(R.string.limit_time_welfare_gold, item.getGold(), item.getLeftNum()));
                // With leftNum 3 the button is enabled and reads "exchange". With 0 or less it is
                // disabled and shows the none-left text.
                boolean left = item.getLeftNum() > 0;
                btnExchange.setEnabled(left);
                btnExchange.setText(left ? R.string.limit_time_welfare_exchange : R.string.limit_time_welfare_none_left);
                // The listener is set on every bind, so a recycled holder always exchanges the
                // item it currently shows.
                btnExchange.setOnClickListener(v -> exchange(item));
            }
        }
    }
}
