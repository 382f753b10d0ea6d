/*
 * Shows a game's comments in a bottom sheet, loading them from GameApi 20 per page into a
 * CommentDialogAdapter. The (context, game, theme) constructor stores the context and game, then
 * initView inflates the layout, connects the recycler's refresh and load-more to fetchComments,
 * sets up keyboard tracking and the sheet behaviour, and requests page 1. The field page is shared
 * state: refresh resets it to 1 and each successful fetch increments it, so load-more asks for the
 * page after the last one loaded. Show and dismiss are forwarded to an optional
 * VideoSheetStateListener. The context is cast to Activity in several places, so it must be one.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.BottomSheetScrollHelper;
import observer.KeyboardHeightHelper;

public class VideoBottomSheetDialog extends BottomSheetDialog {

    public Context context;
    public BeanGame game;
    /**
     * Last slideOffset reported by the sheet, read when it starts settling to decide whether to
     * dismiss; negative values mean the sheet was dragged below its collapsed position.
     */
    public float dragOffset = 0f;
    /**
     * Page to request next: reset to 1 on refresh and increased by one after every successful
     * response.
     */
    public int page = 1;
    public HMRecyclerView recyclerView;
    public CommentDialogAdapter commentAdapter;
    public HMEmptyLayout emptyLayout;
    public KeyboardHeightHelper inputDialog;
    public BottomSheetScrollHelper commentPresenter;
    public VideoSheetStateListener dialogListener;


    public interface VideoSheetStateListener {

        void onDismiss();

        void onShow();
    }


    public void setDialogListener(VideoSheetStateListener listener) {
        this.dialogListener = listener;
    }

    public VideoBottomSheetDialog(@NonNull Context context, BeanGame game, @StyleRes int theme) {
        super(context, theme);
        this.context = context;
        this.game = game;
        setCanceledOnTouchOutside(true);
        // Stops the window from resizing or panning for the keyboard; keyboard visibility is
        // tracked through KeyboardHeightHelper instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        commentPresenter = new BottomSheetScrollHelper();
        // Runs after context and game are assigned, because initView uses both to build the
        // adapter and the first request.
        initView();
    }
    public VideoBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public VideoBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public VideoBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public final void initView() {
        View dialogView = View.inflate(context, R.layout.dialog_bottomsheet, null);
        ImageView ivClose = dialogView.findViewById(R.id.dialog_bottomsheet_iv_close);
        recyclerView = dialogView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        emptyLayout = dialogView.findViewById(R.id.emptyLayout);
        RelativeLayout comment = dialogView.findViewById(R.id.rl_comment);

        ivClose.setOnClickListener(this::onCloseClick);
        comment.setOnClickListener(this::onCommentClick);

        commentAdapter = new CommentDialogAdapter((Activity) context, game);
        recyclerView.setOnLoadingListener(new HMRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; the adapter gets this page number and the field
                // then advances to 2 on success.
                page = 1;
                fetchComments(game, page);
            }

            @Override
            public void onLoadMore() {
                fetchComments(game, page);
            }
        });
        recyclerView.attach(null, emptyLayout, null);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(recyclerView);
        initInputDialog();

        // The sheet container only exists as the content view's parent after setContentView, so
        // the behaviour is looked up afterwards.
        setContentView(dialogView);
        View parent = (View) dialogView.getParent();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
        // With the peek height equal to the screen height, the collapsed state already shows the
        // whole sheet.
        behavior.setPeekHeight(getScreenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet is pulled back to collapsed, so closing goes through the settling
                // check below, which calls dismiss and so notifies the listener.
                if (newState==BottomSheetBehavior.STATE_HIDDEN){
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }else if (newState==BottomSheetBehavior.STATE_SETTLING){
                    // Example: a drag that reached slideOffset -0.3 before release dismisses the
                    // dialog, while one that stopped at -0.2 settles back to collapsed.
                    if (dragOffset <= -0.28) {
                        dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                dragOffset = slideOffset;
            }

        });


        page = 1;
        fetchComments(game, page);
    }

    public final int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public final void initInputDialog() {
        if (commentPresenter != null) {
            commentPresenter.attach(recyclerView);
        }
        inputDialog = new KeyboardHeightHelper((Activity) context, new KeyboardHeightHelper.Listener() {
            @Override
            public void onKeyboardHidden(int height) {
                // When the keyboard closes, the adapter's comment input is closed with it.
                commentAdapter.dismissInputDialog();
            }

            @Override
            public void onKeyboardShown(int height) {

            }
        });
    }

    public final void fetchComments(BeanGame beanGame, int page) {
        GameApi.getInstance().getCommentList(beanGame.getId(), "0", page, 20, (Activity) context,
                new HttpCallback<JBeanCommentList>() {
                    @Override
                    public void onOk(JBeanCommentList result) {
                        JBeanCommentList.DataBean data = result.getData();
                        // The adapter receives the page number that was requested, while the field
                        // page is advanced separately for the next load-more.
                        commentAdapter.addItems(data, page);
                        VideoBottomSheetDialog.this.page++;
                        // The boolean tells the recycler whether this page returned any comments;
                        // the string is passed along with it.
                        recyclerView.onOk(data.getComments().size() > 0,
                                "(\u2299\u03c9\u2299) \u5c31\u7b49\u4f60\u7684\u7cbe\u5f69\u70b9\u8bc4\u4e86\uff01");
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                }
        );
    }

    private void onCommentClick(View view) {
        // Writing a comment needs a logged-in user; otherwise the login screen is opened for a
        // result and no input is shown.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult((Activity) context);
            return;
        }
        commentAdapter.initInputTextMsgDialog(null, false, -1);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The listener is notified for every dismissal path: the close button, a drag past the
        // threshold or an external call.
        super.dismiss();
        if(dialogListener!=null){
            dialogListener.onDismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Clears the offset left from a previous drag so it cannot trigger a dismissal the next
        // time the sheet settles.
        dragOffset = 0;
        if(dialogListener!=null){
            dialogListener.onShow();
        }
    }
}
