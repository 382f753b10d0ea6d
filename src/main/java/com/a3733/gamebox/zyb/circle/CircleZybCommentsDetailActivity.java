/*
 * Opens a post's comment screen and loads its comments into a recycler list. start puts the post
 * into the intent, initData reads it back, and onCreate sets the default filter of all users,
 * newest first, then attaches the adapter. Every refresh or load-more calls loadComments, which
 * builds its request from commentType through getFilterUserId and from commentTime. The two
 * setters change a filter and reload at once.
 */
package com.a3733.gamebox.zyb.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CircleZybCommentAdapter;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import app.api.GameBoxApi;
import app.api.HttpCallback;

import util.ActivityLauncher;
import util.ToastUtil;

public class CircleZybCommentsDetailActivity extends BaseRecyclerActivity {

    /**
     * Intent extra key for the serialized post; start writes it and initData reads it.
     */
    public static final String CIRCLE_BEAN = "circle_bean";
    /**
     * Values for commentType: all comments, or only comments by the post's author.
     */
    public static final String TYPE_COMMENT_ALL = "type_comment_all";
    public static final String TYPE_COMMENT_LZ = "type_comment_lz";

    /**
     * Values for commentTime, sent unchanged with the comment request.
     */
    public static final int TIME_COMMENT_NEW = 2;
    public static final int TIME_COMMENT_START = 3;

    public JBeanZybCircle.DataBeanX circleBean;

    // 修改过滤规则，只需修改这些变量的值即可

    // 新到：2；早到：3。所以初始规则为 newest
    public int commentTime;
    // 全部、楼主：type_comment_all，TYPE_COMMENT_LZ
    public String commentType;

    public CircleZybCommentAdapter adapter;

    /**
     * A null post stops here with a toast, so the screen is not opened through this method without
     * its post.
     */
    public static void start(Context context, JBeanZybCircle.DataBeanX bean) {
        if (bean == null) {
            ToastUtil.showToast(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, CircleZybCommentsDetailActivity.class);
        intent.putExtra(CIRCLE_BEAN, bean);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyb_circle_comment_detail;
    }

    @Override
    public void initData() {
        circleBean = (JBeanZybCircle.DataBeanX) getIntent().getSerializableExtra(CIRCLE_BEAN);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("评论详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化参数
        setDefaultFilter();
        adapter = new CircleZybCommentAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public final void loadComments() {
        // No page number is sent, so each answer is the post's whole list: it replaces the
        // adapter's, and there is nothing more to load.
        GameBoxApi.getInstance().getCircleComments(mActivity, getFilterUserId(), circleBean.getData().getIdForWeb(), commentTime, new HttpCallback<JBeanZybCircleComment>() {
            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onOk(JBeanZybCircleComment jBeanZybCircleComment) {
                // A null response is ignored; a non-null response with null data is treated as
                // an empty list.
                if (jBeanZybCircleComment != null) {
                    List<JBeanZybCircleComment.DataBeanX> list = jBeanZybCircleComment.getData();
                    // The post is handed to the adapter before the comments are added.
                    adapter.setData(circleBean);
                    if (list != null) {
                        adapter.addItems(list, true);
                    }
                    // The whole list is shown, so the recycler view shows the end-of-list hint.
                    recyclerView.onOk(false, "已经到底啦");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadComments();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests the same full list again, because no page is tracked.
        loadComments();
    }

    // 设置默认值
    public final void setDefaultFilter() {
        commentType = TYPE_COMMENT_ALL;
        commentTime = TIME_COMMENT_NEW;
    }

    // 获取uid
    public final String getFilterUserId() {
        // An empty id asks for all comments. The author filter sends the post owner's id, so an
        // owner id of 1024 gives "1024". The author filter without a post, or any other type
        // value, returns null.
        String userId = null;
        switch (commentType) {
            case TYPE_COMMENT_ALL:
                userId = "";
                break;
            case TYPE_COMMENT_LZ:
                if (circleBean != null) {
                    userId = String.valueOf(circleBean.getData().getUserId());
                }
                break;
        }
        return userId;
    }
    public void setDataCommentTime(int time) {
        // Each setter stores the new filter value and reloads immediately, so the next request
        // uses it.
        commentTime = time;
        onRefresh();
    }

    public void setDataCommentType(String commentType) {
        this.commentType = commentType;
        onRefresh();
    }

    public int getmCommentTime() {
        return commentTime;
    }

    public String getmCommentType() {
        return commentType;
    }
}
