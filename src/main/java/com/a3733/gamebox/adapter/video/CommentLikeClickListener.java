/*
 * Handles a tap on a comment's like button for the row captured at bind time. Users who are not
 * logged in are sent to login; otherwise it sends a support request of type 103, or 104 in video
 * mode, and on success updates the local count and flag and redraws that row.
 */
package com.a3733.gamebox.adapter.video;

import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.account.LoginActivity;

import io.reactivex.functions.Consumer;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

public class CommentLikeClickListener implements Consumer<Object> {
    private final CommentDialogAdapter.ViewHolder holder;
    private final int position;

    public CommentLikeClickListener(CommentDialogAdapter.ViewHolder holder, int pos) {
        this.holder = holder;
        position = pos;
    }

    @Override
    public void accept(Object o) throws Exception {
        // 未登录状态 跳转到登录
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(holder.getOuterAdapter().getHostActivity());
            return;
        }
        // The item is looked up by the position fixed at bind time, not by the position at tap
        // time.
        BeanComment beanComment = holder.getOuterAdapter().getItem(position);//评论赞
        int type = 103;
        if (holder.getOuterAdapter().videoMode) {
            type = 104;
        }
        GameApi.getInstance()
                .supportResourceActive(type, Integer.valueOf(beanComment.getCommentId()),
                        holder.getOuterAdapter().getHostActivity(),
                        new HttpCallback<JBeanDynamicSupport>() {
                            @Override
                            public void onOk(JBeanDynamicSupport data) {
                                ToastUtil.showToast(holder.getOuterAdapter().getHostActivity(), data.getMsg());
                                // The count rises by one only if the comment was not already
                                // liked, so a second success leaves it unchanged.
                                beanComment.setSupportCount(
                                        beanComment.getIsSupport() == 0 ?
                                                beanComment.getSupportCount() + 1
                                                : beanComment.getSupportCount());
                                beanComment.setIsSupport(1);
                                holder.getOuterAdapter().notifyItemChanged(position);// 刷新点赞状态
                            }

                            @Override
                            public void onNg(int code, String msg) {

                            }
                        });
    }
}
