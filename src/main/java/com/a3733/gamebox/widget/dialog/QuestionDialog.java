/*
 * Builds a bottom-anchored input sheet whose hint and tip depend on the type, then posts the
 * trimmed text with the game id and pid through GameApi. A loading indicator covers the request.
 * On success the text is handed to the host screen so its list can show it without reloading, and
 * the sheet closes. On failure only the indicator goes away, so the sheet stays open with the text
 * for another try.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;

import api.GameApi;
import app.api.HttpCallback;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * Writes a question about a game (type 1, asked of the players who downloaded it) or an answer to
 * a question (type 2, pid the question's id); the text is sent as the game's Q&A and, once the
 * server takes it, shows in the screen's list at once and the dialog closes.
 */
public class QuestionDialog extends Dialog {

    public static final int TYPE_ASK = 1;

    /**
     * The host screen; it hosts the loading indicator and is checked for its type on success to
     * add the new entry.
     */
    public final Activity activity;
    public final String gameId;
    /**
     * Sent with every request whatever the type; for an answer it names the question.
     */
    public final String pid;
    public final EditText etContent;

    public QuestionDialog(Activity activity, int type, String gameId, String playerCount, String pid) {
        super(activity);
        this.activity = activity;
        this.gameId = gameId;
        this.pid = pid;
        setContentView(R.layout.dialog_question);
        // A transparent window background lets the layout's own shape show; the sheet sits at the
        // bottom, spans the full width and opens with the keyboard up.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tvTip = findViewById(R.id.tvTip);
        etContent = findViewById(R.id.etContent);
        if (type == TYPE_ASK) {
            etContent.setHint(R.string.start_question_ask_hint);
            // The tip shows the player count only when one is given; otherwise it is blank.
            tvTip.setText(TextUtils.isEmpty(playerCount) ? "" : activity.getString(R.string.start_question_ask_tip, playerCount));
        } else {
            etContent.setHint(R.string.start_question_answer_hint);
            tvTip.setText("");
        }
        findViewById(R.id.tvSend).setOnClickListener(v -> send());
    }

    public final void send() {
        // Whitespace-only input counts as empty and is rejected, with the field's hint as its
        // error.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            etContent.requestFocus();
            etContent.setError(etContent.getHint());
            return;
        }
        LoadingHelper.show(activity);
        GameApi.getInstance().addGameQuestion(activity, gameId, content, pid, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, result.getMsg());
                // Only these two screens get the new entry; from any other host the sheet just
                // closes after the toast.
                if (activity instanceof QuestionActivity) {
                    ((QuestionActivity) activity).addLocalQuestion(content);
                } else if (activity instanceof QuestionDetailActivity) {
                    ((QuestionDetailActivity) activity).addLocalQuestion(content);
                }
                dismiss();
            }

            @Override
            public void onNg(int code, String msg) {
                // The sheet is not dismissed here, so the typed text is kept.
                LoadingHelper.dismiss();
            }
        });
    }
}
