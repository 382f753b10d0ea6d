/*
 * Shows a game's comment list in a paged recycler fragment, fetching 20 comments per request in
 * the adapter's current sort order. getData resets the page to 1 and calls loadComments. Each
 * successful response feeds the adapter and advances the shared page counter. On the first page it
 * also toggles the empty view and posts two CommentInfo events on RxBus, one with the comment data
 * and one with the rating and comment count. onShownChanged manages an RxBus string subscription
 * that opens the post-comment screen or reloads. userPostComment turns a returned Intent into a
 * local BeanComment and clicks postCommentButton.
 */
package com.a3733.gamebox.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

public class GameDetailCommentFragment extends BaseRecyclerFragment {

    public BeanGame game;

    public CommentDialogAdapter commentAdapter;
    public BeanRating rating;
    public GameDetailActivity detailActivity;
    public UpGameDetailActivity upActivity;
    /**
     * Filled by userPostComment from the post screen's result and flagged local, just before
     * postCommentButton is clicked.
     */
    public BeanComment pendingComment;    // 待发布的评论
    /**
     * Null-checked in userPostComment; while unset, a posted comment is only built into
     * pendingComment and nothing is clicked.
     */
    public View postCommentButton;
    /**
     * Keeps the subscription made in onShownChanged so the same object can later be passed to
     * RxBus.unsubscribe.
     */
    public Disposable commentSubscription;

    /**
     * False until the first getData call, so the initial load from onViewCreated does not turn on
     * the detail activity's refreshing indicator, but every later reload does.
     */
    public boolean hasLoaded = false;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    public static GameDetailCommentFragment newInstance(BeanGame game) {
        GameDetailCommentFragment fragment = new GameDetailCommentFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // At most one of detailActivity and upActivity is set; with any other host both stay null
        // and the refreshing indicator is never touched.
        if (mActivity instanceof GameDetailActivity)
            detailActivity = (GameDetailActivity) mActivity;
        else if (mActivity instanceof UpGameDetailActivity)
            upActivity = (UpGameDetailActivity) mActivity;

        tvEmpty.setText(R.string.no_comment);

        commentAdapter = new CommentDialogAdapter(mActivity, game,true);
        // Class id "40" switches the adapter into its up-detail mode; the null check matches
        // loadComments, which also tolerates a missing game.
        if (game != null && "40".equals(game.getClassid())) {
            commentAdapter.setIsUpDetail();
        }
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(recyclerView);

        getData();
    }

    @Override
    public void readArguments() {
        // Reads the game stored under "item" by newInstance.
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {
        // Uses the page field, which onOk raises after every success: after page 1 loads the field
        // is 2, so the next load-more requests page 2.
        loadComments(page);
    }

    public final void loadComments(int page) {
        // Without a game no request is made and the list keeps what it has.
        if (game == null)
            return;

        GameApi.getInstance().getCommentList(game.getId(), commentAdapter.getOrderType(), page, 20, mActivity, new HttpCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList jBeanCommentList) {
                // Drops responses that arrive after the fragment is destroyed, so views are not
                // touched then.
                if (destroyed)
                    return;
                JBeanCommentList.DataBean dataBean = jBeanCommentList.getData();
                // Kept in a field so the post_comment handler can pass the user's own rating, or 0
                // before any page has loaded.
                rating = jBeanCommentList.getData().getRating();
                commentAdapter.setRating(rating);
                commentAdapter.addItems(dataBean, page);
                // Only the first page updates the empty view and broadcasts CommentInfo, so
                // load-more pages do not resend the totals.
                if (page == 1) {
                    if (dataBean.getCmtSum() == 0) {
                        llEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        llEmptyView.setVisibility(View.GONE);
                    }
                    RxBus.getInstance().post(new GameDetailActivity
                            .CommentInfo(game.getId(), dataBean));
                    RxBus.getInstance()
                            .post(new GameDetailActivity
                                    .CommentInfo(dataBean.getRating(), dataBean.getCmtSum()));
                }
                // Qualified because the parameter page shadows the field; this increments the
                // fragment's page counter.
                GameDetailCommentFragment.this.page++;
                // Passes whether this page held any comments, with the prompt text used when it
                // did not.
                recyclerView.onOk(dataBean.getComments().size() > 0, getString(R.string
                        .just_waiting_for_your_wonderful_comments));
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed)
                    return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void getData() {
        // Reset before the request so a successful first load leaves the counter at 2 for the next
        // load-more.
        page = 1;
        loadComments(1);
        if (hasLoaded) {
            if (detailActivity != null)
                detailActivity.setRefreshing(true);
        }
        hasLoaded = true;
    }

    @Override
    public void onShownChanged(boolean hidden, boolean changed) {
        super.onShownChanged(hidden, changed);
        // When hidden is true a new string subscription is created; otherwise the stored one is
        // handed to RxBus.unsubscribe.
        if (hidden) {
            commentSubscription = RxBus.getInstance()
                    .toObservable(String.class).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String event) throws Exception {
                            if ("post_comment".equals(event)) {
                                // The rating argument falls back to 0 when no page has loaded yet;
                                // the last flag is true for every game state except "2".
                                PostCommentActivity.start(mActivity, game.getId(), game.getPackageName(), rating == null ? 0 : rating.getMyRating(), !"2".equals(game.getState()));
                            } else {
                                if ("order_comment".equals(event)) {
                                    onRefresh();
                                }
                            }
                        }
                    });
        } else {
            RxBus.unsubscribe(commentSubscription);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 处理发送评论的返回结果
     */
    public void userPostComment(Intent data) {
        // A null Intent means no result data, so nothing is inserted.
        if (data == null)
            return;

        // 直接在本地插入发送的评论信息，并将其标本地记
        String content = data.getStringExtra("content");
        // Read as a raw list because the extra is a plain Serializable; its element type is
        // checked below.
        ArrayList images = (ArrayList)
                data.getSerializableExtra("image_list");

        // An empty text stops here even when images were attached.
        if (isEmpty(content))
            return;

        pendingComment = new BeanComment();
        pendingComment.setUser(UserSession.getInstance().getCurrentUser());
        pendingComment.setModel(android.os.Build.MODEL);
        pendingComment.setSourceId(game == null ? "" : game.getId());
        pendingComment.setLocal(true);
        pendingComment.setContent(content);
        // Stored as whole seconds as a string, e.g. 1234567 ms becomes "1234".
        pendingComment.setCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
        if (images != null && images.size() > 0) {
            ArrayList<PhotoItem> imgUrls = new ArrayList<>();
            // Only the first element's type is checked; if it is not a BeanImage, an empty image
            // list is still set on the comment.
            if (images.get(0) instanceof GalleryMagic.BeanImage) {
                for (GalleryMagic.BeanImage beanImage : (ArrayList<GalleryMagic.BeanImage>) images) {
                    if (beanImage != null) {
                        imgUrls.add(new PhotoItem(beanImage.getPath()));
                    }
                }
            }
            pendingComment.setImages(imgUrls);
        }

        if (postCommentButton != null) {
            postCommentButton.performClick();
        }
    }
}
