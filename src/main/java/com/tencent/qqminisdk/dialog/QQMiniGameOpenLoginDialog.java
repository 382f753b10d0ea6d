package com.tencent.qqminisdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.a3733.gamebox.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks a mini-game player which login to give the game: WeChat ("1") or QQ ("2"), the SDK's login
 * types; the choice goes to the listener and the dialog closes.
 */
public class QQMiniGameOpenLoginDialog extends Dialog {

    private final Function1<String, Unit> onChoose;

    public QQMiniGameOpenLoginDialog(Activity activity, Function1<String, Unit> onChoose) {
        super(activity);
        this.onChoose = onChoose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qq_mini_game_open_login);
        findViewById(R.id.btnWechat).setOnClickListener(v -> choose("1"));
        findViewById(R.id.btnQq).setOnClickListener(v -> choose("2"));
    }

    private void choose(String type) {
        dismiss();
        if (onChoose != null) {
            onChoose.invoke(type);
        }
    }
}
