/*
 * Drives a comment-thread screen: row 0 of the list is the original comment and every later row is
 * a reply, each with its own view holder. A row tap opens a single shared input dialog whose hint
 * and send target depend on which row was tapped. The tapped row's arguments flow from
 * initInputTextMsgDialog through updateReplyHint to sendReplyTo and then sendComment, which
 * submits to GameApi. Binding relies on getItemViewType having stored the original poster's id in
 * originUserId, so replies by that user show the origin badge. Long-press menus and report links
 * are attached at each bind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.a3733.gamebox.widget.floorview.IndentChildView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.comment.CommentTextEncoder;

import util.DensityUtil;
import util.LoadingHelper;
import util.ToastUtil;

import comment.CommentViewHelper;

import image.ImageLoader;

import app.util.CommentMenuHelper;

public class CommentRepliesAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * View-type constants returned by getItemViewType: TYPE_ORIGIN for position 0 and TYPE_REPLY
     * for every other position.
     */
    public interface ItemViewType {
        int TYPE_ORIGIN = 1;
        int TYPE_REPLY = 2;
    }

    /**
     * When true, both holders hide tvReport; the value is also copied onto each bound item through
     * setDynamic.
     */
    public boolean dynamic = false;// 关注动态，不显示“举报”
    /**
     * Parent of the thread; its id becomes the parent id when a reply to a reply is sent, and its
     * reply count fills the header.
     */
    public BeanComment originComment;
    /**
     * The one dialog instance in use; it is rebuilt on each initInputTextMsgDialog call and
     * released by dismissInputDialog.
     */
    public InputTextMsgDialog inputDialog;
    /**
     * Filled as a side effect of getItemViewType for position 0 and read by ReplyViewHolder to
     * decide on the origin badge; it stays null until row 0 has been typed.
     */
    public String originUserId;

    public CommentRepliesAdapter(Activity context, BeanComment originComment) {
        super(context);
        this.originComment = originComment;
    }

    @Override
    public int getItemViewType(int position, BeanComment item) {
        // The first row is always the original comment, so its author id is captured here before
        // reply rows are bound and compared against it.
        if (position == 0) {
            originUserId = item.getUser().getUserId();
            return ItemViewType.TYPE_ORIGIN;
        }

        return ItemViewType.TYPE_REPLY;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == ItemViewType.TYPE_ORIGIN) {
            return new OriginViewHolder(inflate(parent, R.layout.item_comment_indent));
        } else {
            return new ReplyViewHolder(inflate(parent, R.layout.item_comment_reply));
        }
    }

    public void setIsDynamic(boolean isDynamic) {
        dynamic = isDynamic;
    }

    /**
     * Precondition: initInputTextMsgDialog must have created the dialog, because inputDialog is
     * null before that and after dismissInputDialog.
     */
    public void showInputTextMsgDialog() {
        inputDialog.show();
    }

    /**
     * Hides the dialog if it is visible, cancels it and drops the reference, so the next init
     * builds a fresh dialog; with no dialog it does nothing.
     */
    public void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }

            inputDialog.cancel();
            inputDialog = null;
        }
    }

    public void initInputTextMsgDialog(View v, boolean replyToReply, int pos) {
        initInputTextMsgDialog(v, replyToReply, null, pos);
    }

    /**
     * Because dismissInputDialog runs first and nulls the field, the null check below always
     * passes and a new dialog is built, so the send listener always captures this call's
     * replyToReply, reply and pos rather than those of an earlier tap.
     */
    public void initInputTextMsgDialog(View view, boolean replyToReply, BeanComment reply, int pos) {
        dismissInputDialog();

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(mActivity, R.style.recommendDialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void dismiss() {

                }

                @Override
                public void onSend(String msg) {
                    sendReplyTo(replyToReply, reply, pos, msg);
                }
            });

        }

        // The hint is set before show so the dialog opens already naming the user being answered.
        updateReplyHint(replyToReply, reply, pos);
        showInputTextMsgDialog();
    }

    /**
     * Chooses parent and reply ids for the outgoing comment; the sourceId is passed to sendComment
     * as its gameId argument.
     */
    public final void sendReplyTo(boolean replyToReply, BeanComment beanReply, int pos, String msg) {
        // Example: a tap on the reply at adapter position 3 arrives with replyToReply true and
        // that reply as beanReply, so the parent id is originComment's id, the reply id is that
        // reply's id and the source id comes from getItem(3).
        if (pos >= 0) { // 对指定评论的评论
            if (!replyToReply) {
                BeanComment bean = getItem(pos);
                sendComment(msg, bean.getCommentId(), null, bean.getSourceId());
            } else {
                BeanComment bean = getItem(pos);
                // With replyToReply true and no beanReply, nothing is sent and no loading
                // indicator appears.
                if (beanReply != null) {
                    sendComment(msg, originComment.getCommentId(), beanReply.getCommentId(), bean.getSourceId());
                }
            }
        } else { // 对原评论评论
            // A negative pos means the original comment was tapped; here beanReply must be
            // non-null, since its id and source id are read directly.
            sendComment(msg, beanReply.getCommentId(), null, beanReply.getSourceId());
        }

    }

    /**
     * Mirrors the branches of sendReplyTo so the hint names the same user the reply will target;
     * when replyToReply is true and beanReply is null, the previous hint is left unchanged.
     */
    public final void updateReplyHint(boolean replyToReply, BeanComment beanReply, int pos) {
        if (pos >= 0) { // 对指定评论的评论
            if (!replyToReply) {
                BeanComment bean = getItem(pos);
                inputDialog.setHint(String.format(mActivity.getString(R.string.reply_a),
                        bean.getUser().getNickname()));
            } else if (beanReply != null) {
                inputDialog.setHint(String.format(mActivity.getString(R.string.reply_a),
                        beanReply.getUser().getNickname()));
            }
        } else { // 对原评论评论
            // The origin row passes pos -1 and originComment as beanReply, so the hint names the
            // original poster.
            inputDialog.setHint(String.format(mActivity.getString(R.string.reply_a),
                    beanReply.getUser().getNickname()));
        }
    }

    /**
     * Holder for row 0, bound from item_comment_indent; it hides the nested-reply and title areas
     * this screen does not use.
     */
    public class OriginViewHolder extends HMBaseViewHolder {

        // 楼主
        @BindView(R.id.indentChildView)
        IndentChildView indentChildView;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvEquipment)
        TextView tvEquipment;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvFloor)
        TextView tvFloor;
        @BindView(R.id.tvElite)
        TextView tvElite;
        @BindView(R.id.layoutTitleType)
        LinearLayout layoutTitleType;
        @BindView(R.id.tvTitleType)
        TextView tvTitleType;
        @BindView(R.id.btnPraise)
        TextView btnPraise;
        @BindView(R.id.btnReply)
        TextView btnReply;
        @BindView(R.id.tvReport)
        TextView tvReport;

        public OriginViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fixes the single-image view's height at about one third of its width, as the reply
            // holder does.
            DensityUtil.setImageRatio(mActivity, imageView, 0.33333334f);
        }

        @Override
        public void onBind(int position) {
            BeanComment item = getItem(position);
            item.setDynamic(dynamic);

            layoutTitleType.setVisibility(View.GONE);

            indentChildView.setVisibility(View.GONE);

            // throttleFirst passes the first click and drops further clicks for 500 ms, so a
            // double tap does not open two dialogs in a row.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            CommentRepliesAdapter adapter = getOuterAdapter();
                            // Passing -1 as pos routes sendReplyTo and updateReplyHint into their
                            // original-comment branch.
                            adapter.initInputTextMsgDialog(itemView, false, adapter.originComment, -1);
                        }
                    });

            ArrayList<PhotoItem> nineViewImage = item.getImages();
            // When the item has no images, the nine-image adapter is not replaced here.
            if (nineViewImage != null) {
                nineView.setAdapter(new NineImageAdapter(mActivity, nineViewImage));
            }

            CommentViewHelper.bindCommentUser(mActivity, item,
                    ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);

            CommentViewHelper.bindComment(mActivity, item,
                    tvContent, imageView, tvFloor, tvElite, tvCreatedAt,
                    tvEquipment, btnPraise, btnReply);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CommentMenuHelper.showMenu(mActivity, item, new CommentMenuHelper.MenuActionListener() {
                        @Override
                        public void onAction(int type, int menuPosition) {
                            // Only menu action type 1 is handled; the other types and positions
                            // fall through and do nothing.
                            if (type == 1) {
                                if (menuPosition == 0) {
                                    ImageLoader.loadSmallThumbnail(mActivity, "", ivUserAvatar);
                                } else if (menuPosition == 1) { // 退出该页面
                                    mActivity.finish();
                                }
                            }
                        }
                    });
                    return true;
                }
            });

            tvReport.setVisibility(dynamic ? View.GONE : View.VISIBLE);
            // Opens the report web page with a fixed classId of 103 and this comment's id as query
            // parameters.
            RxView.clicks(tvReport)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Map<String, String> params = new HashMap<>();
                            params.put("classId", String.valueOf(103));
                            params.put("commentId", item.getCommentId());
                            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getReportUrl(), params);
                        }
                    });
        }

        final CommentRepliesAdapter getOuterAdapter() {
            return CommentRepliesAdapter.this;
        }

    }

    /**
     * Holder for every row after the first, bound from item_comment_reply; the first reply row
     * also carries the thread header with the reply count and sort toggle.
     */
    public class ReplyViewHolder extends HMBaseViewHolder {

        // 二级回复
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;

        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvEquipment)
        TextView tvEquipment;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvFloor)
        TextView tvFloor;
        @BindView(R.id.tvElite)
        TextView tvElite;
        @BindView(R.id.btnPraise)
        TextView btnPraise;
        @BindView(R.id.btnReply)
        TextView btnReply;
        @BindView(R.id.tvReport)
        TextView tvReport;

        @BindView(R.id.layoutTop)
        View layoutTop;
        @BindView(R.id.tvRepliesCount)
        TextView tvRepliesCount;
        @BindView(R.id.tvOrder)
        TextView tvOrder;

        @BindView(R.id.tvOrigin)
        TextView tvOrigin;

        @BindView(R.id.layoutReplyUser)
        View layoutReplyUser;
        @BindView(R.id.tvReplyUser)
        TextView tvReplyUser;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            DensityUtil.setImageRatio(mActivity, imageView, 0.33333334f);
        }

        @Override
        public void onBind(int position) {
            BeanComment item = getItem(position);
            item.setDynamic(dynamic);

            // Only position 1, the first reply, shows the header; the visibility is reset on every
            // other row because recycled views may still have it shown.
            if (position == 1) {
                layoutTop.setVisibility(View.VISIBLE);
                tvRepliesCount.setText(String.format(mActivity.getString(R.string.reply_all), originComment.getReplyCount()));
            } else {
                layoutTop.setVisibility(View.GONE);
            }

            // Shows the origin badge when this reply's author matches the id captured from row 0;
            // if originUserId is still null, equals returns false and the badge stays hidden.
            tvOrigin.setVisibility(item.getUser().getUserId().equals(originUserId) ? View.VISIBLE : View.GONE);

            BeanUser replyUser = item.getReplyUser();
            // A reply addressed to another user shows that user's nickname and its user-specific
            // colour; otherwise the addressee line is hidden.
            if (replyUser != null) {
                layoutReplyUser.setVisibility(View.VISIBLE);
                tvReplyUser.setText(replyUser.getNickname());
                CommentViewHelper.setUserTextColor(mActivity.getResources(), replyUser, tvReplyUser);
            } else {
                layoutReplyUser.setVisibility(View.GONE);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The position is read at click time rather than using the bound
                            // position, so inserts or removals since binding do not target the
                            // wrong item; a negative value means the row is no longer in the
                            // adapter and the tap is ignored.
                            int currentPos = getAdapterPosition();
                            if (currentPos < 0) {
                                return;
                            }
                            getOuterAdapter().initInputTextMsgDialog(itemView, true, item, currentPos);
                        }
                    });

            itemView.setOnLongClickListener(new ReplyLongClickListener(this, item));

            // Assumes the hosting activity is a CommentRepliesActivity; an order value of "2"
            // shows the descending label and anything else the ascending one.
            tvOrder.setText(((CommentRepliesActivity) mActivity).getOrder().equals("2") ? "倒序" : "顺序");
            RxView.clicks(tvOrder)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The activity switches the order and returns the label to show, which
                            // is written straight back to the toggle.
                            String order = ((CommentRepliesActivity) getOuterAdapter().mActivity).changeOrder();
                            tvOrder.setText(order);
                        }
                    });

            ArrayList<PhotoItem> nineViewImage = item.getImages();
            // When the item has no images, the nine-image adapter is not replaced here.
            if (nineViewImage != null) {
                nineView.setAdapter(new NineImageAdapter(mActivity, nineViewImage));
            }

            CommentViewHelper.bindCommentUser(mActivity, item,
                    ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);

            CommentViewHelper.bindComment(mActivity, item,
                    tvContent, imageView, tvFloor, tvElite, tvCreatedAt,
                    tvEquipment, btnPraise, btnReply);

            tvReport.setVisibility(dynamic ? View.GONE : View.VISIBLE);
            RxView.clicks(tvReport)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Map<String, String> params = new HashMap<>();
                            params.put("classId", String.valueOf(103));
                            // Same report request as the origin row, with a fixed classId of 103
                            // and this reply's id.
                            params.put("commentId", String.valueOf(item.getCommentId()));
                            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getReportUrl(), params);
                        }
                    });
        }

        final CommentRepliesAdapter getOuterAdapter() {
            return CommentRepliesAdapter.this;
        }

        /**
         * Keeps the holder and the bound comment together so the menu callback can remove exactly
         * that comment and update the holder's own row.
         */
        public class ReplyLongClickListener implements View.OnLongClickListener {

            private final ReplyViewHolder holder;
            private final BeanComment comment;

            public ReplyLongClickListener(ReplyViewHolder holder, BeanComment comment) {
                this.holder = holder;
                this.comment = comment;
            }

            @Override
            public boolean onLongClick(View v) {
                CommentMenuHelper.showMenu(holder.getOuterAdapter().mActivity, comment, new ReplyLongClickMenuListener(this));
                return true;
            }

            /**
             * Handles the long-press menu choice for one reply; only type 1 is acted on.
             */
            public class ReplyLongClickMenuListener implements CommentMenuHelper.MenuActionListener {
                private final ReplyLongClickListener listener;

                public ReplyLongClickMenuListener(ReplyLongClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onAction(int type, int menuPosition) {
                    if (type == 1) {
                        if (menuPosition == 0) {
                            ImageLoader.loadSmallThumbnail(holder.getOuterAdapter().mActivity, "", holder.ivUserAvatar);
                        } else if (menuPosition == 1) { // 删除评论
                            // Removes the comment from the adapter's data before notifying the
                            // list of the change.
                            listener.holder.getOuterAdapter().removeItem(listener.comment);
                            // A visible header means this row was the first reply; a full refresh
                            // is needed so the next reply, which becomes position 1, draws the
                            // header. Any other row uses the narrower removal notice at the
                            // holder's current position.
                            if (holder.layoutTop.getVisibility() == View.VISIBLE) {
                                getOuterAdapter().notifyDataSetChanged();
                            } else {
                                getOuterAdapter().notifyItemRemoved(holder.getAdapterPosition());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Encodes the text, shows the loading indicator and submits through GameApi; the callbacks
     * below are responsible for hiding the indicator again.
     */
    public final void sendComment(String content, String commentId, String
            reply, String gameId) {
        content = CommentTextEncoder.encode(content);
        LoadingHelper.show(mActivity);
        GameApi.getInstance().submitComment(
                0,
                gameId,
                commentId,
                reply,
                content,
                null,
                false,
                false,
                mActivity, new HttpCallback<JBeanBase>() {
                    // Records that onPoints already hid the loading indicator. Example: if
                    // onPoints runs first, it sets this flag and dismisses, and the later onOk
                    // only shows the toast; if onOk runs first, it dismisses itself.
                    public boolean isReceivePointGot = false;

                    @Override
                    public void onOk(JBeanBase baseBean) {
                        // The server message is toasted on success whether or not points were
                        // granted.
                        ToastUtil.showToast(mActivity, baseBean.getMsg());
                        if (!isReceivePointGot) {
                            LoadingHelper.dismiss();
                        }
                    }

                    @Override
                    public void onPoints(Activity ac, List<BeanPoints> list) {
                        isReceivePointGot = true;
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onNg(int errorCode, String msg) {
                        // On failure the indicator is hidden; the error code and message are not
                        // shown to the user here.
                        LoadingHelper.dismiss();
                    }
                }
        );
    }

}
