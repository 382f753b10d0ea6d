package com.tencent.qqminisdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qqminisdk.manager.QQMiniGameManager;

/**
 * The blank page a QQ mini game is started from when the box is opened only to play it (the game's
 * id or link in the intent). QQMiniGameManager closes it once the game starts or the start fails.
 */
public class JumpActivity extends AppCompatActivity {

    public static final String EXTRA_MINI_APP_ID = "mini_app_id";
    public static final String EXTRA_LINK = "link";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String miniAppId = intent.getStringExtra(EXTRA_MINI_APP_ID);
        String link = intent.getStringExtra(EXTRA_LINK);
        if (TextUtils.isEmpty(miniAppId) && TextUtils.isEmpty(link)) {
            finish();
            return;
        }
        QQMiniGameManager.get().startMiniApp(this, miniAppId, link, null);
    }
}
