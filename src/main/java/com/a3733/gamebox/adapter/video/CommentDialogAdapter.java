/*
 * Feeds a RecyclerView of game or video comments and lets the user post, reply, like, share and
 * page through nested replies. On page one, addItems builds an optional rating row, then an empty
 * row when the total is zero, then pinned and hot comments, then the ordinary comments; later
 * pages only append. Each row picks its holder from the bean's own view type. Tapping a row or its
 * reply button opens an InputTextMsgDialog whose send callback goes through sendCommentRequest to
 * postComment. Reply paging state lives in each comment's childPage, which the more listener
 * advances and ViewHolder.onBind reads to decide which replies to show.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.CommentRuleDialog;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.a3733.gamebox.widget.dialog.ShareCommentDialog;
import com.a3733.gamebox.widget.video.VerticalCommentLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.AppInstallChecker;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.comment.CommentTextEncoder;

import app.account.IndexConfig;
import app.account.UserSession;

import app.util.CommentMenuHelper;

import bus.RxBus;

import expand.CommentStatus;

import comment.CommentViewHelper;

import image.ImageLoader;

/**
 * 评论适配器
 */
public class CommentDialogAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * View types come from BeanComment.getViewType; any value other than these two falls to the
     * regular comment row in onCreate.
     */
    public static final int TYPE_RATING = 1; //评价
    public static final int TYPE_EMPTY = 3; //空布局

    /**
     * Must be non-null for the first and third constructors, which read its package name at once;
     * postComment, showShareDialog and the rating holder also read it later.
     */
    private BeanGame game;
    /**
     * Set only by setIsUpDetail and never cleared; it hides the review-rules icon and the share
     * button.
     */
    private boolean isUpDetail;

    private BeanRating rating;
    /**
     * Taken from getCmtSum on page one; it labels ordinary comments and decides whether
     * appendItems refreshes the list.
     */
    private int commentCount; // 评论总数
    /**
     * Changed only by the rating row's radio group and exposed through getOrderType.
     */
    private String orderType = "0"; //排序 0 默认 2 最新 3 最热
    /**
     * When true, positions reported by the reply layout are one ahead of the backing list index,
     * so the listeners subtract one before reading getItems.
     */
    private boolean hasHeader;
    /**
     * Not set by the video-mode constructor; addItems inserts the rating row only when this is
     * non-empty and a rating has been set.
     */
    private String packageName;
    /**
     * Read only by EmptyViewHolder, which hides the empty row in this mode unless videoMode also
     * holds.
     */
    private boolean detailMode;
    /**
     * Package-private so CommentLikeClickListener can read it; it switches every request type from
     * 103 to 104, and in postComment it sends targetId in place of the game id.
     */
    boolean videoMode;
    /**
     * Set only by the video-mode constructor; a top-level comment sends it as the target id.
     */
    private int sourceType;

    /**
     * Optional; when set, collapsing replies scrolls back to the collapsed comment.
     */
    private RecyclerView recyclerView;

    /**
     * Rebuilt on each initInputTextMsgDialog call, because dismissInputDialog nulls it first; its
     * send listener therefore carries the arguments of the latest call.
     */
    private InputTextMsgDialog inputDialog;
    private int inputTop;

    public CommentDialogAdapter(Activity context, BeanGame game) {
        super(context);
        this.game = game;
        packageName = game.getPackageName();
    }

    /**
     * Video-mode constructor: it leaves packageName unset, so no rating row is added, and it
     * stores sourceType for top-level comments.
     */
    public CommentDialogAdapter(Activity context, BeanGame game, boolean videoMode, int sourceType) {
        super(context);
        this.game = game;
        this.videoMode = videoMode;
        this.sourceType = sourceType;
    }

    public CommentDialogAdapter(Activity context, BeanGame game, boolean detailMode) {
        super(context);
        this.game = game;
        packageName = game.getPackageName();
        this.detailMode = detailMode;
    }

    // 发送评论请求
    private void sendCommentRequest(final boolean isCommentView, BeanComment comment,
                                    final int pos, final String inputText) {
        // A pos of 0 or more means a reply to the comment at that adapter row; a negative pos
        // posts a new top-level comment. For a reply to a reply (isCommentView), the nested
        // comment supplies the reply id, and nothing is sent when it is null.
        if (pos >= 0) { // 回复
            if (!isCommentView) {
                BeanComment commentBefore = getItem(pos);
                String commentId = commentBefore.getCommentId(); // 评论ID
                String targetId = commentBefore.getSourceId();
                postComment(inputText, commentId, null, targetId);
            } else {
                BeanComment commentBefore = getItem(pos);
                String commentId = commentBefore.getCommentId(); // 评论ID
                if (comment != null) {
                    String replyId = comment.getCommentId(); // 回复ID
                    String targetId = commentBefore.getSourceId();
                    postComment(inputText, commentId, replyId, targetId);
                }
            }

        } else { // 评论
            // The target here is the source type as text, which postComment uses as the id only in
            // video mode.
            postComment(inputText, null, null, String.valueOf(sourceType));
        }
    }

    // 提交评论或回复
    private void postComment(String inputText, String commentId, String replyId, String targetId) {
        // The input is encoded before sending; the empty-package check keeps the install lookup
        // from running without a package name, so the flag stays false then.
        String textEncode = CommentTextEncoder.encode(inputText);
        boolean isVideo = false;
        if (!TextUtils.isEmpty(game.getPackageName())) {
            isVideo = AppInstallChecker.isInstalled(mActivity, game.getPackageName());
        }
        LoadingHelper.show(mActivity);
        // Type 103 with the game id is the default; video mode switches to 104 and posts against
        // targetId, which for a reply is the parent comment's source id.
        int type = 103;
        String gameId = game.getId();
        if (videoMode) {
            type = 104;
            gameId = targetId;
        }
        GameApi.getInstance().submitCommentWithClass(String.valueOf(type), 0, gameId,
                commentId, replyId, textEncode, null, false, isVideo,
                mActivity, new HttpCallback<JBeanBase>() {
                    // Set when the server reports points; onOk still shows its toast but then
                    // skips the loading dismissal, which onPoints has already done if it ran
                    // first.
                    boolean showPoint;
                    @Override
                    public void onNg(int code, String msg) {
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onPoints(Activity act, List<BeanPoints> list) {
                        showPoint = true;
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        ToastUtil.showToast(mActivity, jBeanBase.getMsg());
                        if (showPoint) {
                            return;
                        }

                        LoadingHelper.dismiss();
                    }
                });
    }

    @Override
    public int getItemViewType(int position, BeanComment item) {
        // addItems sets TYPE_RATING and TYPE_EMPTY on the synthetic rows it creates; comment beans
        // keep whatever type they arrived with.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder vh;
        switch (viewType) {
            case TYPE_RATING:
                vh = new RatingViewHolder(inflate(parent, R.layout.layout_game_rating));
                break;
            case TYPE_EMPTY:
                vh = new EmptyViewHolder(inflate(parent, R.layout.layout_comment_empty));
                break;
            default:
                vh = new ViewHolder(inflate(parent, R.layout.item_comment_video));
                break;
        }
        return vh;
    }

    /**
     * 添加数据
     *
     * @param dataBean 数据
     */
    private void appendItems(JBeanCommentList.DataBean dataBean) {
        // Every new comment is labelled with the total taken on page one, so a total of 42 gives
        // "全部评论(42)".
        List<BeanComment> list = dataBean.getComments();
        if (list != null && !list.isEmpty()) {
            for (BeanComment bean:list) {
                bean.setTitleType("全部评论" + "(" + commentCount + ")");
            }
            items.addAll(list);
        }
        // Positions are renumbered over the whole list, header rows included, and any childPage
        // below 1 is raised to 1 so reply paging starts from its first page.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i);
            if (items.get(i).getChildPage() <= 1) {
                items.get(i).setChildPage(1);
            }
        }
        // With a zero total this method does not refresh the list itself.
        if (commentCount != 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     *
     * @param dataBean 数据
     * @param page     页码
     */
    public void addItems(JBeanCommentList.DataBean dataBean, int page) {
        // Page one rebuilds the list in a fixed order: rating row, empty row, pinned, hot, then
        // the ordinary comments from appendItems. Later pages skip this block and only append.
        if (page == 1) {
            items.clear();
            // The rating row needs both a package name and a rating, so setRating has to run
            // before page one is added.
            if (!isEmpty(packageName) && null != rating) {
                BeanComment beanCommentInScore = new BeanComment();
                beanCommentInScore.setViewType(TYPE_RATING);
                items.add(beanCommentInScore);
            }

            commentCount = dataBean.getCmtSum();
            // A zero total inserts the empty-state row ahead of any pinned or hot comments.
            if (commentCount == 0) {
                BeanComment beanComment = new BeanComment();
                beanComment.setViewType(TYPE_EMPTY);
                items.add(beanComment);
            }
            List<BeanComment> listTop = dataBean.getTops();
            if (listTop != null && !listTop.isEmpty()) {
                // Labels number from one, so three pinned comments get "TOP 1" to "TOP 3"; the
                // title type is what makes onBind show the pinned marker.
                for (int i = 0; i < listTop.size(); i++) {
                    BeanComment bean = listTop.get(i);
                    bean.setTitleType("置顶评论");
                    bean.setHotNo("TOP " + (i + 1));
                }
                items.addAll(listTop);
            }

            List<BeanComment> listHot = dataBean.getHots();
            if (listHot != null && !listHot.isEmpty()) {
                // Hot labels restart at one no matter how many pinned comments came before.
                for (int i = 0; i < listHot.size(); i++) {
                    BeanComment bean = listHot.get(i);
                    bean.setTitleType("热门评论");
                    bean.setHotNo("HOT " + (i + 1));
                }
                items.addAll(listHot);
            }
        }
        appendItems(dataBean);
    }

    /**
     * 看全部评论时的热门列表
     */
    public void addHotItems(JBeanCommentList.DataBean dataBean, int page) {
        // Unlike addItems, no rating or empty row is added and the ordinary comment list is
        // ignored.
        if (page == 1) {
            items.clear();
            commentCount = dataBean.getCmtSum();
            List<BeanComment> listTop = dataBean.getTops();
            if (listTop != null && !listTop.isEmpty()) {
                for (int i = 0; i < listTop.size(); i++) {
                    BeanComment bean = listTop.get(i);
                    bean.setTitleType("置顶评论");
                    bean.setHotNo("TOP " + (i + 1));
                }
                items.addAll(listTop);
            }

            List<BeanComment> listHot = dataBean.getHots();
            if (listHot != null && !listHot.isEmpty()) {
                for (int i = 0; i < listHot.size(); i++) {
                    BeanComment bean = listHot.get(i);
                    bean.setTitleType("热门评论");
                    bean.setHotNo("HOT " + (i + 1));
                }
                items.addAll(listHot);
            }
        }
        // Keeps only the first three rows, pinned before hot: two pinned and four hot leave both
        // pinned comments and the first hot one. This method does not notify the adapter.
        if (items.size() > 3) {
            List<BeanComment> hotList = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                hotList.add(j, items.get(j));
            }
            items.clear();
            items.addAll(hotList);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * 设置评分等级
     */
    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    /**
     * Requires initInputTextMsgDialog to have built the dialog; otherwise inputDialog is null.
     */
    public void showInputTextMsgDialog() {
        inputDialog.show();
    }

    /**
     * Overload for top-level rows: there is no nested comment, so sendCommentRequest replies to
     * the row at pos.
     */
    public void initInputTextMsgDialog(View view, boolean isCommentView, final int pos) {
        initInputTextMsgDialog(view, isCommentView, null, pos);
    }

    public void initInputTextMsgDialog(View view,
                                       final boolean isCommentView,
                                       final BeanComment comment,
                                       final int pos) {
        // Discarding the old dialog first forces a new one below, so the captured isCommentView,
        // comment and pos belong to this call and not to an earlier one.
        dismissInputDialog();

        if (view != null) {
            inputTop = view.getTop();
        }

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(mActivity, R.style.recommendDialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onSend(String msg) {
                    sendCommentRequest(isCommentView, comment, pos, msg);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        updateInputHint(isCommentView, comment, pos);
        showInputTextMsgDialog();
    }

    // 根据评论和回复设置输入框的hint
    private void updateInputHint(boolean isCommentView, BeanComment comment, int pos) {
        // A negative pos keeps the dialog's own hint. A reply to a row names that row's author
        // followed by the author_one string, and a nested reply names the nested author.
        if (pos >= 0) { // 回复
            if (!isCommentView) {
                BeanComment commentBefore = getItem(pos);
                inputDialog.setComment(commentBefore.getUser().getNickname()
                        + mActivity.getString(R.string.author_one));
            } else {
                if (comment != null) {
                    inputDialog.setReply(comment.getUser().getNickname());
                }
            }
        }
    }

    /**
     * Does nothing when no dialog exists. Otherwise it dismisses the dialog if shown, cancels it
     * and drops the reference, so the next init builds a new one.
     */
    public void dismissInputDialog() {
        if (null != inputDialog) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * One-way switch; nothing in this class clears it.
     */
    public void setIsUpDetail() {
        isUpDetail = true;
    }

    /**
     * Row for one top-level comment and its inline replies; onBind records the row in boundPos and
     * wires the click handlers for that position.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tv_content)
        EmojiTextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tvTop)
        TextView tvTop;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.llComments)
        View llComments;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.llReply)
        LinearLayout llReply;
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.verticalCommentLayout)
        VerticalCommentLayout commentWidget;
        @BindView(R.id.rl_group)
        RelativeLayout rlGroup;
        @BindView(R.id.tvGoodComment)
        ImageView tvGoodComment;
        @BindView(R.id.tvPlayTime)
        TextView tvPlayTime;

        // Item position of the comment this holder was last bound to.
        private int boundPos;

        // 第一级改变逻辑状态，改变UI界面
        private VerticalCommentLayout.OnCommentItemMoreClickListener moreListener
                = new VerticalCommentLayout.OnCommentItemMoreClickListener() {
            // 第一级更多（“展开回复”按钮）
            @Override
            public void onMoreClick(View childView, View moreView, int position) {
                // Hides childView and shows moreView while the next slice is resolved; every exit
                // path below calls toggleViewPair again to hide moreView.
                toggleViewPair(childView, moreView, true, false);
                // position is the adapter position. With a header, the backing list index is one
                // lower, while notifyItemChanged still takes the adapter position.
                int commentPos = hasHeader ? position - 1 : position;
                BeanComment beanComment = getItems().get(commentPos);
                int page = beanComment.getChildPage();
                int size = beanComment.getReplies().size(); // 子评论的长度；
                // On page one the preview replies are discarded and page 1 is fetched from the
                // server, so the fetched set replaces the preview.
                if (page == 1) {
                    beanComment.getReplies().removeAll(beanComment.getReplies());
                } else if (page == 2) {
                    // Local advance: if the loaded replies already reach this page's start but
                    // fewer than 10 are loaded, page 2 with 3 to 9 replies just moves to page 3
                    // and redraws without a request.
                    if ((3 <= size) && (size < 10)) {
                        beanComment.setChildPage(page + 1);
                        notifyItemChanged(position);
                        toggleViewPair(childView, moreView, false, false);
                        return;
                    }
                } else if (page == 3) {
                    if ((13 <= size) && (size < 20)) {
                        beanComment.setChildPage(page + 1);
                        notifyItemChanged(position);
                        toggleViewPair(childView, moreView, false, false);
                        return;
                    }
                } else {
                    // General form of the two cases above, with the start at page*10-17. Page 4
                    // advances locally when 23 to 29 replies are loaded, and page 5 when 33 to 39
                    // are.
                    if (((page * 10 - 17) <= size) && (size < (page * 10 - 17 + 7))) {
                        beanComment.setChildPage(page + 1);
                        notifyItemChanged(position);
                        toggleViewPair(childView, moreView, false, false);
                        return;
                    }
                }

                int type = 103;
                if (videoMode) {
                    type = 104;
                }
                // Otherwise the page stored in childPage is requested from the server, as type 103
                // or 104 for this comment's source and id.
                GameApi.getInstance()
                        .getReplies(String.valueOf(type), beanComment.getSourceId(),
                                beanComment.getCommentId(), page,
                                "10", "11", mActivity,
                                new HttpCallback<JBeanComment>() {
                                    @Override
                                    public void onOk(JBeanComment jBeanComment) {
                                        toggleViewPair(childView, moreView, false, false);
                                        BeanComment data = jBeanComment.getData();
                                        if (data == null) {
                                            return;
                                        }
                                        List<BeanComment> list = data.getReplies();
                                        // An empty page still advances childPage, so the row
                                        // redraws with the next slice limit.
                                        if (list.size() == 0) {
                                            beanComment.setChildPage(page + 1);
                                            notifyItemChanged(position);
                                            return;
                                        }
                                        // Appends after the replies already loaded; on page one
                                        // the list was emptied above, so it then holds only this
                                        // response.
                                        beanComment.getReplies().addAll(list);
                                        beanComment.setChildPage(beanComment.getChildPage() + 1);
                                        notifyItemChanged(position);
                                    }

                                    @Override
                                    public void onNg(int code, String msg) {
                                        ToastUtil.showToast(mActivity, msg);
                                        // A failure restores childView so the user can tap again;
                                        // childPage is unchanged, so the same page is requested
                                        // next time.
                                        toggleViewPair(childView, moreView, false, true);
                                    }
                                });
            }

            // 收起回复
            @Override
            public void onCollapseClick(View childView, int position) {
                // Resetting childPage to 1 makes onBind show the preview slice again. The loaded
                // replies stay in the bean, and the next expand on page one clears them before
                // fetching again.
                int commentPos = hasHeader ? position - 1 : position;
                BeanComment beanComment = getItems().get(commentPos);
                beanComment.setChildPage(1); // 将页数重置
                notifyItemChanged(position);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(position);
                }
            }
        };

        // 第一级回复
        private VerticalCommentLayout.OnCommentItemClickListener replyListener
                = new VerticalCommentLayout.OnCommentItemClickListener() {
            // 第一级回复点赞图标
            @Override
            public void onLikeClick(View childView, BeanComment beanComment, int posInCommentLayout) {
                // Nested-reply like: each like path checks login first and sends the comment id
                // parsed as an Integer, which throws NumberFormatException for a non-numeric id.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                int type = 103;
                if (videoMode) {
                    type = 104;
                }
                GameApi.getInstance()
                        .supportResourceActive(type, Integer.valueOf(beanComment.getCommentId()),
                                mActivity,
                                new HttpCallback<JBeanDynamicSupport>() {
                                    @Override
                                    public void onOk(JBeanDynamicSupport data) {
                                        ToastUtil.showToast(mActivity, data.getMsg());
                                        // The count grows only when the reply was not yet liked,
                                        // and then the flag is set, so repeated successes never
                                        // add twice locally.
                                        beanComment.setSupportCount(
                                                beanComment.getIsSupport() == 0 ?
                                                        beanComment.getSupportCount() + 1
                                                        : beanComment.getSupportCount());
                                        beanComment.setIsSupport(1);
                                        notifyItemChanged(posInCommentLayout);
                                    }

                                    @Override
                                    public void onNg(int code, String msg) {
                                    }
                                });
            }

            // 第一级回复的item
            @Override
            public void onItemClick(View childView, BeanComment beanComment, int posInCommentLayout) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                // Opens a nested reply. The parent comment's item position is passed as pos, and
                // sendCommentRequest reads it through getItem as an adapter row.
                initInputTextMsgDialog(childView, true, beanComment, boundPos);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int pos) {
            // Each bind records the row and marks the bean as a comment before drawing it; every
            // visibility is set on both branches, so a recycled view carries nothing over.
            final BeanComment beanComment = getItem(pos);
            boundPos = pos;
            beanComment.setComments(true);

            // The liked state (isSupport not 0) picks the icon and the primary colour; a count of
            // zero or less shows the fabulous_like text instead of a number.
            ivLike.setImageResource(beanComment.getIsSupport() == 0 ? R.mipmap.ic_comment_like_off
                    : R.mipmap.ic_comment_like_on);
            Resources resources = mActivity.getResources();
            tvLikeCount.setTextColor(resources.getColor(beanComment.getIsSupport() == 0 ?
                    R.color.text_999 : R.color.colorPrimary));//点赞数
            tvLikeCount.setText(beanComment.getSupportCount() <= 0 ?
                mActivity.getString(R.string.fabulous_like) : "" + beanComment.getSupportCount());

            String timeStr = TimeFormatter.format(beanComment.getCreateTime());
            tvTime.setText(timeStr);

            String playTime = beanComment.getUser().getPlayTime();
            tvPlayTime.setVisibility(isEmpty(playTime) ? View.GONE : View.VISIBLE);
            tvPlayTime.setText(playTime);
            CommentViewHelper.bindCommentUser(mActivity, beanComment, ivUserAvatar, tvUserNickname,
                    ivSvip, expIcon, richIcon);

            String titType = beanComment.getTitleType();
            // Only pinned comments show the top marker; hot and ordinary title types hide it.
            if (isEmpty(titType)) {
                tvTop.setVisibility(View.GONE);
            } else {
                switch (titType) {
                    case "置顶评论":
                        tvTop.setVisibility(View.VISIBLE);
                        break;

                    default:
                        tvTop.setVisibility(View.GONE);
                        break;
                }
            }

            // getImages must return a list here, since its size is read directly; an empty list
            // hides the grid.
            ArrayList<PhotoItem> photoItems = beanComment.getImages();
            if (photoItems.size() > 0) {
                nineView.setVisibility(View.VISIBLE);
                nineView.setAdapter(new NineImageAdapter(mActivity, photoItems));
            } else {
                nineView.setVisibility(View.GONE);
            }

            CommentViewHelper.setUserNameColor(mActivity, beanComment.getUser(), tvContent);
            // The expand state is stored on the bean, so a rebound row keeps the user's choice.
            // Collapsed text goes through setContent as plain text, while expanded text keeps the
            // emoji spans through setText.
            tvContent.setExpandOrContractClickListener((status) -> {
                if (status.equals(CommentStatus.STATUS_CONTRACT)) {
                    beanComment.setExpand(false);
                } else {
                    beanComment.setExpand(true);
                }
            });

            if (!beanComment.isExpand()) {
                tvContent.setContent(CommentViewHelper.buildEmojiSpannable(mActivity, beanComment.getContent()).toString());
            } else {
                tvContent.setText(CommentViewHelper.buildEmojiSpannable(mActivity, beanComment.getContent()));
            }

            if (isEmpty(beanComment.getGoldUrl())) {
                tvGoodComment.setVisibility(View.GONE);
            } else {
                tvGoodComment.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlWithPlaceholder(mActivity, beanComment.getGoldUrl(), tvGoodComment, 0);
            }
            // 点击显示评论规则
            RxView.clicks(tvGoodComment).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            CommentRuleDialog rulesDialog = new CommentRuleDialog(mActivity);
                            rulesDialog.show();
                        }
                    });

            List<BeanComment> commentList = beanComment.getReplies();
            if (commentList != null && commentList.size() > 0) {
                llComments.setVisibility(View.VISIBLE); // 显示回复的内容
                commentWidget.setVisibility(View.VISIBLE); // 显示回复里的逻辑
                // Child positions are renumbered to each reply's list index before the layout
                // renders them.
                for (int i = 0; i < commentList.size(); i++) {
                    commentList.get(i).setChildPosition(i);
                }

                // page and size choose the slice start (index) and the count passed to the layout.
                // Page 1 shows the preview with total 1. For page p of 2 or more the start is
                // p*10-17 (3, 13, 23, ...), and total becomes start+1 only when replies are loaded
                // past it; otherwise it stays replyCount. Example: page 3 with 15 replies gives
                // index 13 and total 14.
                int page = beanComment.getChildPage();
                int size = beanComment.getReplies().size();
                int total = beanComment.getReplyCount();
                int index = 0;
                if (page == 1) {
                    total = 1;
                } else if (page == 2) {
                    index = 3;
                    if (size > 3) {
                        total = 4;
                    }
                } else if (page == 3) {
                    index = 13;
                    if (size > 13) {
                        total = 14;
                    }
                } else {
                    index = page * 10 - 17;
                    if (size > index) {
                        total = index + 1;
                    }
                }

                // The layout is given this adapter position, which comes back to moreListener as
                // position.
                commentWidget.setPosition(pos);
                commentWidget.setOnCommentItemClickListener(replyListener); // 第一级回复
                commentWidget.setOnCommentItemMoreClickListener(moreListener); // 第一级更多
                commentWidget.setTotalCount(total);
                // Only page one passes replyCount as the last argument; later pages pass 0.
                if (page == 1) {
                    commentWidget
                            .addCommentsWithLimit(commentList, index, false, beanComment.getReplyCount());
                } else {
                    commentWidget.addCommentsWithLimit(commentList, index, false, 0);
                }
            } else {
                llComments.setVisibility(View.GONE);
                commentWidget.setVisibility(View.GONE);
            }

            // Share shows only for the official package outside the up-detail screen; INVISIBLE
            // rather than GONE keeps its space in the row.
            boolean isShow = IndexConfig.getInstance().isOfficialPackage()
                    && !isUpDetail;
            llShare.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            bindClicks(pos);
        }

        // bind clicks
        private void bindClicks(final int pos) {
            // listen click event for comment item(包括回复和评论)
            RxView.clicks(rlGroup).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            // 未登录状态进行登录
                            if (!UserSession.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(mActivity);
                                return;
                            }
                            // 给评论的输入框赋值，并弹出框来
                            initInputTextMsgDialog((View) rlGroup.getParent(), false, pos);
                        }
                    });
            // 回复按钮
            RxView.clicks(llReply).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserSession.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(mActivity);
                                return;
                            }
                            // The reply button behaves exactly like tapping the row: the row's
                            // parent anchors the dialog and pos selects the comment being replied
                            // to.
                            initInputTextMsgDialog((View) rlGroup.getParent(), false, pos);
                        }
                    });
            // 长按弹出操作框
            rlGroup.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press reads the comment at the position captured at bind time and
                    // opens the action menu; returning true consumes the event.
                    BeanComment beanComment = getItem(pos);
                    CommentMenuHelper.showMenu(mActivity, beanComment, null);
                    return true;
                }
            });
            // 点赞
            RxView.clicks(llLike).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new CommentLikeClickListener(this, pos));
            // Sharing fetches share info for the game first, and the dialog opens only after that
            // request succeeds.
            RxView.clicks(llShare).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    BeanComment beanComment = getItem(pos);
                    showShareDialog(beanComment);
                }
            });
        }

        private void showShareDialog(BeanComment beanComment) {
            if (beanComment == null) {
                return;
            }
            // The loading indicator is dismissed on both outcomes.
            LoadingHelper.show(mActivity);
            GameApi.getInstance().getShareInfo(mActivity, "1", game.getId(),
                    new HttpCallback<JBeanShareInfo>() {
                        @Override
                        public void onOk(JBeanShareInfo data) {
                            LoadingHelper.dismiss();
                            new ShareCommentDialog(mActivity, beanComment, data.getData())
                                    .show();
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            LoadingHelper.dismiss();
                        }
                    });
        }

        /**
         * Lets CommentLikeClickListener reach the enclosing adapter's items, activity and
         * videoMode.
         */
        final CommentDialogAdapter getOuterAdapter() {
            return CommentDialogAdapter.this;
        }
    }

    // 空布局
    public class EmptyViewHolder extends HMBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // In video mode the empty row wraps its content; in detail mode alone the row is
            // hidden.
            if (videoMode) {
                LinearLayout llEmptyView = itemView.findViewById(R.id.llEmptyView);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llEmptyView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llEmptyView.setLayoutParams(layoutParams);
            } else if (detailMode) {
                itemView.setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.tvEmpty)).setText(R.string.no_comment);
        }

        @Override
        public void onBind(int pos) {
        }
    }

    // 游戏评价
    public class RatingViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvScoreTotalNum)
        TextView tvScoreTotalNum;
        @BindView(R.id.tvScoreTotalCount)
        TextView tvScoreTotalCount;
        @BindView(R.id.rgType)
        RadioGroup rgType;
        @BindView(R.id.progressBar5)
        ProgressBar progressBar5;
        @BindView(R.id.progressBar4)
        ProgressBar progressBar4;
        @BindView(R.id.progressBar3)
        ProgressBar progressBar3;
        @BindView(R.id.progressBar2)
        ProgressBar progressBar2;
        @BindView(R.id.progressBar1)
        ProgressBar progressBar1;
        @BindView(R.id.ivReviewRules)
        ImageView ivReviewRules;
        @BindView(R.id.itemRatting)
        View itemRatting;
        @BindView(R.id.LayoutRatting)
        View LayoutRatting;
        @BindView(R.id.tvCommentPeopleNum)
        TextView tvCommentPeopleNum;
        @BindView(R.id.tvEmpty)
        TextView tvEmpty;
        @BindView(R.id.tvNoRatting)
        TextView tvNoRatting;

        public RatingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(RatingViewHolder.this, itemView);

            // The no-rating button is disabled for class "40" games that are not installed.
            if (null != game && !AppInstallChecker.isInstalled(mActivity, game.getPackageName())
                    && "40".equals(game.getClassid())) {
                tvNoRatting.setEnabled(false);
            }
            ivReviewRules.setVisibility(isUpDetail ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onBind(int pos) {
            // Requires rating to be set; addItems creates this row only when it is.
            itemView.setTag("ratting_tag");
            tvScoreTotalNum.setText(String.format(mActivity.getString(R.string.score_placeholder),
                    rating.getRating()));//评分

            // A user count of "0", compared as a string, swaps the breakdown for the empty text.
            if ("0".equals(rating.getUser_num())) {
                itemRatting.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvScoreTotalCount.setVisibility(View.GONE);
            } else {
                itemRatting.setVisibility(View.VISIBLE);
                tvScoreTotalCount.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                tvScoreTotalCount.setText(String.format(mActivity.getString(R.string.scores)
                        , rating.getUser_num()));//评分
            }

            progressBar5.setProgress(rating.getPercent5());
            progressBar4.setProgress(rating.getPercent4());
            progressBar3.setProgress(rating.getPercent3());
            progressBar2.setProgress(rating.getPercent2());
            progressBar1.setProgress(rating.getPercent1());

            // Unknown order values fall through to the default button.
            switch (orderType) {
                case "0":
                default:
                    rgType.check(R.id.rbDefault);
                    break;
                case "2":
                    rgType.check(R.id.rbNewest);
                    break;
                case "3":
                    rgType.check(R.id.rbHottest);
                    break;
            }

            // The listener is attached after check, so on the first bind the preset selection
            // posts nothing; each later change stores the new order and posts "order_comment" on
            // RxBus.
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbDefault:
                            orderType = "0";
                            break;
                        case R.id.rbNewest:
                            orderType = "2";
                            break;
                        case R.id.rbHottest:
                            orderType = "3";
                            break;
                    }

                    RxBus.getInstance().post("order_comment");
                }
            });

            // The no-rating button and the rules icon only post an event or open the standard
            // rules page.
            RxView.clicks(tvNoRatting)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object v) throws Exception {
                            RxBus.getInstance().post("post_comment");
                        }
                    });

            RxView.clicks(ivReviewRules)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object v) throws Exception {
                            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getStandardUrl());
                        }
                    });
        }
    }

    /**
     * When isTipShown is true, viewA is hidden but keeps its space and viewB is shown. When it is
     * false, viewB is removed, and viewA is shown only if isMoreShown; otherwise viewA keeps its
     * current visibility.
     */
    private void toggleViewPair(View viewA, View viewB, boolean isTipShown, boolean isMoreShown) {
        if (isTipShown) {
            viewA.setVisibility(View.INVISIBLE);
            viewB.setVisibility(View.VISIBLE);
        } else {
            viewB.setVisibility(View.GONE);
            if (isMoreShown) {
                viewA.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Package-private accessor used by CommentLikeClickListener.
     */
    Activity getHostActivity() {
        return mActivity;
    }
}
