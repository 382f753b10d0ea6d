/*
 * markRead is taken from the launching intent in initData. In onCreate it decides whether one
 * mark-read request is sent, and that request's result is ignored either way. Messages load
 * through loadMessages. onRefresh restarts at page 1, onLoadMore sends the page counter, and each
 * successful reply moves that counter on. MessageAdapter binds each message to a row of title,
 * text and formatted creation time.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanMsgList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import util.ActivityLauncher;
import util.TimeFormatter;

/**
 * Message centre: the user's messages from the box (title, text, time), newest first, page by
 * page. Opened from a message icon that shows an unread count (markRead), it tells the server
 * the user has now seen the replies behind that count.
 */
public class MessageCenterActivity extends BaseRecyclerActivity {

    public static final String EXTRA_MARK_READ = "mark_read";

    public boolean markRead;
    public MessageAdapter adapter;

    /**
     * markRead travels as a boolean extra; a launch without it reads as false.
     */
    public static void start(Context context, boolean markRead) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(EXTRA_MARK_READ, markRead);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        markRead = getIntent().getBooleanExtra(EXTRA_MARK_READ, false);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.message_center);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recyclerView is used right after super.onCreate, so the base setup must have created it
        // by then.
        adapter = new MessageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        if (markRead) {
            // Both callbacks are empty. The request neither shows a result nor holds up the list,
            // and a failure gives no notice.
            GameApi.getInstance().markCommentsRead(mActivity, new HttpCallback<JBeanBase>() {
                @Override
                public void onOk(JBeanBase result) {
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    public final void loadMessages(final int page) {
        GameApi.getInstance().getMessages(page, mActivity, new HttpCallback<JBeanMsgList>() {
            @Override
            public void onOk(JBeanMsgList result) {
                List<JBeanMsgList.BeanMsg> list = result.getData().getList();
                // Page 1 replaces the list, so a pull to refresh drops the earlier rows; any
                // higher page appends.
                adapter.addItems(list, page == 1);
                // The field advances only on success. The parameter page keeps the value this
                // request was sent with.
                MessageCenterActivity.this.page++;
                // The reply's list must be present here. An empty one tells the recycler view that
                // no rows came.
                recyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessages(page);
    }

    @Override
    public void onLoadMore() {
        loadMessages(page);
    }

    /**
     * Adapter for the message rows. item_message supplies the three text views that Holder looks
     * up.
     */
    public static class MessageAdapter extends HMBaseAdapter<JBeanMsgList.BeanMsg> {

        public MessageAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new Holder(inflate(parent, R.layout.item_message));
        }

        public class Holder extends HMBaseViewHolder {
            public final TextView tvTitle;
            public final TextView tvContent;
            public final TextView tvTime;

            /**
             * The views are looked up once per holder and reused on every bind.
             */
            public Holder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvContent = itemView.findViewById(R.id.tvContent);
                tvTime = itemView.findViewById(R.id.tvTime);
            }

            @Override
            public void onBind(int position) {
                JBeanMsgList.BeanMsg item = getItem(position);
                tvTitle.setText(item.getTitle());
                tvContent.setText(item.getContent());
                // The raw creation time goes through TimeFormatter.format before it is shown.
                tvTime.setText(TimeFormatter.format(item.getCreateTime()));
            }
        }
    }
}
