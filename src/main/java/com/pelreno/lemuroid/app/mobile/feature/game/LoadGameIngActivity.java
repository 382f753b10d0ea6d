/*
 * start puts the game's data and its numeric id into the intent. onCreate reads the data back,
 * shows the icon and asks GameLauncher to prepare the core. It then either starts the game or
 * shows the error and closes.
 */
package com.pelreno.lemuroid.app.mobile.feature.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreno.lemuroid.databinding.ActivityLoadGameIngBinding;

import data.AccountManager;
import gameloader.GameLauncher;
import image.ImageLoader;
import util.ToastUtil;

/**
 * The loading screen before a game: it gets the game's core ready (downloading it from the addresses
 * the server gave), then opens the game screen with the same extras.
 */
public class LoadGameIngActivity extends AppCompatActivity {
    public ActivityLoadGameIngBinding binding;
    public AccountManager gameInfo;
    public int progress;

    public static void start(Activity activity, AccountManager source) {
        Intent intent = new Intent(activity, LoadGameIngActivity.class);
        intent.putExtra("gameInfo", source);
        // gameId must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException before the screen opens.
        intent.putExtra("gameId", Integer.parseInt(source.gameId));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadGameIngBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onCreate needs this extra; start is the shown way it gets set.
        gameInfo = (AccountManager) getIntent().getSerializableExtra("gameInfo");
        ImageLoader.loadUrlCircle(this, gameInfo.icon, binding.gameIcon);
        GameLauncher.getInstance().prepareCoreAndLaunch(this, gameInfo, gameInfo.system, true, new GameLauncher.LoadCallback() {
            @Override
            public void onProgress(int value) {
                // The value is only stored; nothing here draws it.
                progress = value;
            }

            @Override
            public void onErr(String msg, int code) {
                ToastUtil.showToast(LoadGameIngActivity.this, msg);
                finish();
            }

            @Override
            public void onSu() {
                // Finishing after startGame takes this screen off the back stack, so going back
                // from the game does not return to loading.
                GameLauncher.getInstance().startGame(LoadGameIngActivity.this);
                finish();
            }
        });
    }
}
