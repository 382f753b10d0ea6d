package com.a3733.gamebox.app;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.pelreno.lemuroid.app.LemuroidApplication;
import com.tencent.wxgame.api.HttpApiWeChatGame;

import api.GameApi;
import app.account.DaoManager;
import app.account.DeviceInfo;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.api.GameBoxApi;
import app.api.UcGameApi;
import app.api.UploadApiClient;
import app.api.UrlConfig;
import app.push.PushAdReceiver;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The app's Application: the emulator's component (LemuroidApplication) and, in the order they
 * need each other, what the rest of the code expects to find at start: the preferences, the local
 * database, the device facts, the server's addresses (read from the preferences) and the API
 * client on the API address. The start config itself is loaded by the splash screen.
 */
public class App extends LemuroidApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        PreferenceStore.getInstance().init(this);
        DaoManager.getInstance().init(this);
        DeviceInfo.getInstance().init(this);
        GameBoxApi.getInstance().init(this, UrlConfig.getInstance().getApiUrl());
        IndexConfig.getInstance();
        GameApi.getInstance().init(this, UrlConfig.getInstance().getApiUrl());
        UploadApiClient.getInstance().init(this, UrlConfig.getInstance().getImageUrl());
        HttpApiWeChatGame.getInstance().init(this, HttpApiWeChatGame.WECHAT_GAME_BASE_API);
        UcGameApi.getInstance().init(this, UrlConfig.getInstance().getApiUrl());
        PushAdReceiver.register(this);
        // A request whose screen has gone away can fail after its subscriber is disposed; the
        // error has no one left to tell, so it is logged instead of ending the process.
        RxJavaPlugins.setErrorHandler(e -> Log.w("App", "undelivered", e));
    }
}
