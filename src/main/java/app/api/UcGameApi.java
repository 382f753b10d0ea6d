/*
 * A singleton client for UC game data built on BaseApiClient. createRetrofit uses the given
 * OkHttpClient and base URL and registers only the RxJava2 call adapter.
 */
package app.api;

import android.app.Activity;

import com.a3733.gamebox.bean.uc.BeanUcGame;

import app.account.DataSyncRequest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * UC游戏相关API
 */
public class UcGameApi extends BaseApiClient {

    public static final UcGameApi INSTANCE = new UcGameApi();

    public static UcGameApi getInstance() {
        return INSTANCE;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * 获取UC游戏数据
     */
    public void fetchGameData(Activity activity, int type, HttpCallback<BeanUcGame> callback) {
        // Builds a JSON body from DataSyncRequest for the given type and posts it to the ucUrl
        // "datasync/getdata" endpoint through apiService.postBody. execute then gets the call with
        // BeanUcGame as the result type.
        String postBody = DataSyncRequest.getInstance().buildSyncRequest(type).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), postBody);
        execute(activity, callback, BeanUcGame.class, apiService.postBody(UrlConfig.getInstance().ucUrl + "datasync/getdata", body));
    }

}
