/*
 * start opens the screen for a result with REQUEST_CODE, passing the game id, its package name,
 * the earlier score and whether scoring is allowed; initData reads these back. init shows or hides
 * the stars by canRate and preloads the earlier score. The submit button runs submit, which checks
 * the input, uses the sending flag to stop a second send, and posts the comment. Only a successful
 * post closes the screen.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;

import butterknife.BindView;

import api.GameApi;
import app.api.HttpCallback;
import util.ActivityLauncher;
import util.ToastUtil;

/**
 * Writing a comment on a game: the text and, for a game that is out (canRate), a score of one to
 * five stars that starts at the user's earlier score. A sent comment closes the screen with
 * RESULT_OK so the game's comment list reloads.
 */
public class PostCommentActivity extends BaseActivity {

    /**
     * Sent as the first argument of submitComment for every comment posted from here.
     */
    public static final String CLASS_ID_GAME = "103";

    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_MY_RATING = "my_rating";
    public static final String EXTRA_CAN_RATE = "can_rate";

    public static final int REQUEST_CODE = 2001;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvRatingTip)
    TextView tvRatingTip;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    public String gameId;
    public String packageName;
    public int myRating;
    public boolean canRate;
    public boolean sending;

    public static void start(Activity activity, String gameId, String packageName, int myRating, boolean canRate) {
        Intent intent = new Intent(activity, PostCommentActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.putExtra(EXTRA_MY_RATING, myRating);
        intent.putExtra(EXTRA_CAN_RATE, canRate);
        ActivityLauncher.startForResult(activity, intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_comment;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        gameId = intent.getStringExtra(EXTRA_GAME_ID);
        packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        myRating = intent.getIntExtra(EXTRA_MY_RATING, 0);
        // A launch without the flag allows scoring, and a missing earlier score starts the stars
        // at zero.
        canRate = intent.getBooleanExtra(EXTRA_CAN_RATE, true);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.post_comment);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        int visibility = canRate ? View.VISIBLE : View.GONE;
        ratingBar.setVisibility(visibility);
        tvRatingTip.setVisibility(visibility);
        // A myRating of 0 shows no stars selected, which submit then treats as not yet rated.
        ratingBar.setRating(myRating);
        btnSubmit.setOnClickListener(v -> submit());
    }

    public final void submit() {
        String content = getInputText(etContent);
        if (isEmpty(content)) {
            ToastUtil.showToast(mActivity, getString(R.string.post_comment_empty));
            return;
        }
        // The cast truncates the stars to a whole number, so a bar at 3.5 sends 3. Without
        // scoring, the rating sent is 0.
        int rating = canRate ? (int) ratingBar.getRating() : 0;
        // With scoring allowed, zero stars stops the send with a prompt. The empty-text check runs
        // first, so an empty comment reports that before the rating.
        if (canRate && rating == 0) {
            ToastUtil.showToast(mActivity, getString(R.string.post_comment_rate_first));
            return;
        }
        // A tap while a request is in flight does nothing, though the checks above still show
        // their prompts.
        if (sending) {
            return;
        }
        // The flag is set before the call and cleared in both callbacks, so the user can send
        // again after a failure.
        sending = true;
        // The two empty strings and the null are fixed arguments for a plain game comment.
        // packageName is read in but not sent.
        GameApi.getInstance().submitComment(CLASS_ID_GAME, gameId, content, "", "", rating, null, mActivity,
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase result) {
                        sending = false;
                        ToastUtil.showToast(mActivity, result.getMsg());
                        // RESULT_OK tells the opening screen that a comment was added.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failure leaves the screen open with the text kept, and no message is
                        // shown from here.
                        sending = false;
                    }
                });
    }
}
