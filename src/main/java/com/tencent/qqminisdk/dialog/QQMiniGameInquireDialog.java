/*
 * Shows the dialog_qq_mini_game_inquire layout with two buttons. Quit dismisses the dialog and
 * stops the mini app; stay only dismisses. Each show asks the caller for recommendations through
 * onNeedRecommend while the stored list is null or empty. The caller answers through setRecommend,
 * which fills the list area with one clickable row per game.
 */
package com.tencent.qqminisdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqminisdk.manager.QQMiniGameManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks a mini-game player leaving by the capsule's close button whether to quit, with games others
 * play to start instead. Recommendations are asked for (onNeedRecommend) while none are known.
 */
public class QQMiniGameInquireDialog extends Dialog {

    private final Activity activity;
    private final MiniAppInfo miniAppInfo;
    /**
     * Called from show, possibly on every showing, until a non-empty list has been stored.
     */
    private final Function0<Unit> onNeedRecommend;
    private List<BeanGame> recommend;

    public QQMiniGameInquireDialog(Activity activity, MiniAppInfo miniAppInfo, Function0<Unit> onNeedRecommend) {
        super(activity);
        this.activity = activity;
        this.miniAppInfo = miniAppInfo;
        this.onNeedRecommend = onNeedRecommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qq_mini_game_inquire);
        findViewById(R.id.btnQuit).setOnClickListener(v -> {
            dismiss();
            MiniSDK.stopMiniApp(activity, miniAppInfo, true);
        });
        findViewById(R.id.btnStay).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // Runs after the dialog is shown, so the recommendation views exist by the time
        // setRecommend answers.
        if ((recommend == null || recommend.isEmpty()) && onNeedRecommend != null) {
            onNeedRecommend.invoke();
        }
    }

    /** Shows the games to start instead, each a row that starts it. */
    public void setRecommend(List<BeanGame> list) {
        recommend = list;
        LinearLayout llRecommend = findViewById(R.id.llRecommend);
        TextView title = findViewById(R.id.tvRecommendTitle);
        // Before the content view is set, these views are not found, so only the list is stored.
        if (llRecommend == null || title == null) {
            return;
        }
        // Cleared first so that a repeated call replaces the rows instead of adding to them.
        llRecommend.removeAllViews();
        // The title is hidden for a null or empty list and shown otherwise.
        title.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list == null) {
            return;
        }
        for (BeanGame game : list) {
            TextView row = new TextView(getContext());
            row.setText(game.getTitle());
            row.setPadding(0, 16, 0, 16);
            // Each row dismisses this dialog and starts the chosen game by its app id.
            row.setOnClickListener(v -> {
                dismiss();
                QQMiniGameManager.get().startMiniAppById(activity, game.getAppId());
            });
            llRecommend.addView(row);
        }
    }
}
