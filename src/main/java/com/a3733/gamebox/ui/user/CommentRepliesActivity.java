/*
 * Shows one comment followed by its replies, loaded page by page. start rejects a null comment
 * with a toast; otherwise it passes the comment and an optional class id as extras. initData reads
 * them back, and onCreate closes the screen when no comment arrived. It then sets up the adapter
 * and the reply button. loadReplies requests one page using the sort order kept in
 * PreferenceStore; changeOrder toggles that order, saves it and reloads from page 1.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommentRepliesAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import util.ActivityLauncher;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.PreferenceStore;

public class CommentRepliesActivity extends BaseRecyclerActivity {

    public static final String EXTRA_CLASS_ID = "class_id";
    public static final String EXTRA_COMMENT = "COMMENT";
    @BindView(R.id.btnReplyComment)
    LinearLayout btnReplyComment;

    public BeanComment comment;

    public CommentRepliesAdapter adapter;
    /**
     * Read from the stored preference when the activity is constructed, so a new screen opens with
     * the order chosen last time.
     */
    public String order;
    public String classId;

    public static void start(Context context, BeanComment comment) {
        start(context, comment, null);
    }

    public static void start(Context context, BeanComment comment, String classId) {
        if (comment == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, CommentRepliesActivity.class);
        intent.putExtra(EXTRA_COMMENT, comment);
        // An empty or null class id is left out of the intent, so classId reads back as null in
        // that case.
        if (!TextUtils.isEmpty(classId)) {
            intent.putExtra(EXTRA_CLASS_ID, classId);
        }
        ActivityLauncher.start(context, intent);
    }

    public CommentRepliesActivity() {
        order = PreferenceStore.getInstance().getCommentOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_replies;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            comment = (BeanComment) getIntent().getSerializableExtra(EXTRA_COMMENT);
            classId = (String) getIntent().getSerializableExtra(EXTRA_CLASS_ID);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.comment_details);
        super.setupToolbar(toolbar);
    }

    public final void loadReplies(final int page) {
        // classId may be null here when the screen was started without one.
        GameApi.getInstance().requestCommentList(classId, comment.getSourceId(), comment.getCommentId(), page, order,
                mActivity, new HttpCallback<JBeanComment>() {

                    @Override
                    public void onOk(JBeanComment result) {
                        BeanComment comment = result.getData();
                        // With no comment in the response, the recycler is told there is no data
                        // and the list is left as it was.
                        if (comment == null) {
                            getErrorRecycler(CommentRepliesActivity.this).onOk(false, result.getMsg());
                            return;
                        }

                        // On the first page the list is rebuilt with the freshly fetched root
                        // comment as its first row. The dynamic flag is copied from the comment
                        // the screen was opened with.
                        if (page == 1) {
                            getAdapter(CommentRepliesActivity.this).clear();
                            comment.setDynamic(getComment(CommentRepliesActivity.this).isDynamic());
                            getAdapter(CommentRepliesActivity.this).addItem(comment);
                        }
                        List<BeanComment> replies = comment.getReplies();
                        // When there are no replies, page is not advanced, so a later load-more
                        // asks for the same page again.
                        if (replies == null || replies.size() == 0) {
                            getLoadRecycler(CommentRepliesActivity.this).onOk(false, result.getMsg());
                            return;
                        }
                        // Always appends, because any clearing for page 1 happened above, before
                        // the root comment was added.
                        getAdapter(CommentRepliesActivity.this).addItems(replies, false);
                        nextPage(CommentRepliesActivity.this);
                        getEmptyRecycler(CommentRepliesActivity.this)
                                .onOk(replies.size() > 0, result.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        getRecyclerView(CommentRepliesActivity.this).onNg(code, msg);
                    }
                });
    }

    public String changeOrder() {
        String menuTitle;
        // Toggles between "1" and "2". For example, order "1" becomes "2", is saved, and returns
        // the reverse_order title. Any other value, including null, becomes "1" and returns
        // order_1.
        if ("1".equals(order)) {
            order = "2";
            menuTitle = getString(R.string.reverse_order);
        } else {
            order = "1";
            menuTitle = getString(R.string.order_1);
        }
        PreferenceStore.getInstance().setCommentOrder(order);
        // Reloads from page 1 so the list reflects the new order right away.
        onRefresh();
        return menuTitle;
    }

    public String getOrder() {
        return order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // comment is filled by initData from the intent extra; without it the adapter cannot be
        // built, so the activity finishes.
        if (comment == null) {
            finish();
            return;
        }

        adapter = new CommentRepliesAdapter(mActivity, comment);
        adapter.setIsDynamic(comment.isDynamic());
        recyclerView.setAdapter(adapter);


        // Each tap on the reply button opens the adapter's input dialog aimed at the root comment.
        RxView.clicks(btnReplyComment).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                getAdapter(CommentRepliesActivity.this).initInputTextMsgDialog(btnReplyComment,false,getComment(CommentRepliesActivity.this),-1);
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Passes the current page, which nextPage moved forward after the last successful load.
        loadReplies(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadReplies(page);
    }

    public static HMRecyclerView getEmptyRecycler(CommentRepliesActivity self) {
        return self.recyclerView;
    }

    public static int nextPage(CommentRepliesActivity self) {
        return self.page++;
    }

    public static HMRecyclerView getErrorRecycler(CommentRepliesActivity self) {
        return self.recyclerView;
    }

    public static HMRecyclerView getLoadRecycler(CommentRepliesActivity self) {
        return self.recyclerView;
    }

    public static BeanComment getComment(CommentRepliesActivity self) {
        return self.comment;
    }

    public static CommentRepliesAdapter getAdapter(CommentRepliesActivity self) {
        return self.adapter;
    }

    public static HMRecyclerView getRecyclerView(CommentRepliesActivity self) {
        return self.recyclerView;
    }

}
