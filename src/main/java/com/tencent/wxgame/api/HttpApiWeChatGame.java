/*
 * Client for the mini-game service. Each call builds a request whose head carries device
 * identifiers and whose body holds app ids or app report entries. It swaps the fixed default host
 * for the configured UrlConfig host and passes the post to the inherited executeWithObservable.
 * Responses go through parseResponse, which reads the error code and maps the whole body to the
 * target class, and then handleResult, which calls onOk or falls back to dispatchError.
 */
package com.tencent.wxgame.api;

import android.app.Activity;
import android.os.Build;

import com.tencent.wxgame.bean.WeChatGameInfoBean;
import com.tencent.wxgame.bean.WeChatGameRequestParams;

import java.util.List;

import app.account.PreferenceStore;
import app.account.IndexConfig;
import app.api.ApiResultHandler;
import app.api.BaseApiClient;
import app.api.HttpCallback;
import app.api.UrlConfig;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApiWeChatGame extends BaseApiClient {
    public static final HttpApiWeChatGame instance = new HttpApiWeChatGame();

    public static final String API_GAME_INFO = "https://api.wxgame.example/dlwxgame/api/getgameinfolist";
    /**
     * The prefix each endpoint has replaced by UrlConfig.weChatGameUrl before a request is sent;
     * an endpoint must begin with it for the swap to happen.
     */
    public static final String WECHAT_GAME_BASE_API = "https://api.wxgame.example/";

    public static final String API_REPORT_EXPOSURE = "https://api.wxgame.example/dlwxgame/api/reportexposure";
    public static final String API_REPORT_CLICK = "https://api.wxgame.example/dlwxgame/api/reportclick";

    public HttpApiWeChatGame() {
        super();
        isLoginRequired = true;
    }

    public static HttpApiWeChatGame getInstance() {
        return instance;
    }

    @Override
    public void dispatchError(int code, String message, Activity activity, HttpCallback callback) {
        if (callback != null) {
            // Only forwards code and message; with a null callback the error is dropped.
            callback.onNg(code, message);
        }
    }

    @Override
    public <T> void handleResult(ApiResultHandler.ResultWrapper<T> wrapper, Activity activity, HttpCallback<T> callback) {
        // Success needs both non-null data and code 0; anything else, including a JSON parse
        // failure, goes to dispatchError.
        if (wrapper.getData() != null && wrapper.getCode() == 0) {
            callback.onOk(wrapper.getData());
        } else {
            dispatchError(wrapper.getCode(), wrapper.getMsg(), activity, callback);
        }
    }

    @Override
    public <T> ApiResultHandler.ResultWrapper<T> parseResponse(Activity activity, String responseString, Class<T> clazz) {
        ApiResultHandler.ResultWrapper<T> wrapper = new ApiResultHandler.ResultWrapper<>();
        try {
            JSONObject resp = new JSONObject(responseString);

            // errcode wins when both keys are present; with neither, the code keeps whatever value
            // the wrapper starts with.
            if (resp.has("errcode")) {
                wrapper.setCode(resp.getInt("errcode"));
            } else if (resp.has("ret")) {
                wrapper.setCode(resp.getInt("ret"));
            }

            if (resp.has("msg")) {
                wrapper.setMsg(resp.getString("msg"));
            }

            // The whole response string is mapped onto clazz, not one field of it, so the target
            // class must mirror the top-level JSON.
            wrapper.setData(gson.fromJson(responseString, clazz));
        } catch (JSONException e) {
            // Marks a body that is not valid JSON with -10003 and a message built from the
            // exception.
            wrapper.setCode(-10003);
            wrapper.setMsg(parseErrorMessage(activity, e));
        }

        return wrapper;
    }


    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String domain) {

        // Uses RxJava2 call adapters and Gson conversion, with the given client and with domain as
        // the base URL.
        return new Retrofit.Builder()
                .baseUrl(domain)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public final WeChatGameRequestParams createRequestParams(){

        // A fresh parameter object for each call; its head holds the business app id, the device
        // maker and model, and the stored OAID, IMEI and Android id.
        WeChatGameRequestParams requestParams = new WeChatGameRequestParams();

        //头
        requestParams.getHead().setBusiAppid(IndexConfig.getInstance().getBusiAppid());
        requestParams.getHead().setManufacturer(Build.MANUFACTURER);
        requestParams.getHead().setMode(Build.MODEL);
        requestParams.getHead().setOaid(PreferenceStore.getInstance().getOaid());
        requestParams.getHead().setImei(PreferenceStore.getInstance().getImei());
        requestParams.getHead().setAndroidId(PreferenceStore.getInstance().getAndroidId());


        return requestParams;
    }


    public void getWeChatGameInfo(Activity activity,List<String> appIDList, HttpCallback<WeChatGameInfoBean> callback){

        WeChatGameRequestParams requestParams = createRequestParams();

        //体
        requestParams.getBody().setAppIDList(appIDList);


        // Only the base part changes, so the path dlwxgame/api/getgameinfolist is kept under the
        // configured host.
        executeWithObservable(activity, callback, WeChatGameInfoBean.class, apiService.postGameParams(API_GAME_INFO.replace(WECHAT_GAME_BASE_API, UrlConfig.getInstance().weChatGameUrl), requestParams), false);
    }


    public void report(Activity activity, String url,String appID, long operateTime,String recommendID,HttpCallback<WeChatGameInfoBean> callback){

        WeChatGameRequestParams requestParams = createRequestParams();

        // Builds one report entry; getAppList creates the list on first use, so the new body
        // carries only this app.
        WeChatGameRequestParams.App app = new WeChatGameRequestParams.App();
        app.setAppID(appID);
        app.setOperateTime(operateTime);
        app.setRecommendID(recommendID);

        //体
        requestParams.getBody().getAppList().add(app);

        // The url must start with the default base, as the API_REPORT constants do, for the host
        // swap to happen; any other url is sent unchanged.
        executeWithObservable(activity, callback, WeChatGameInfoBean.class, apiService.postGameParams(url.replace(WECHAT_GAME_BASE_API, UrlConfig.getInstance().weChatGameUrl), requestParams), false);
    }


    public void report(Activity activity, String url,  List<WeChatGameRequestParams.App> appList, HttpCallback<WeChatGameInfoBean> callback){

        // The given list goes into the body as it is, without the lazily created one.
        WeChatGameRequestParams requestParams = createRequestParams();

        //体
        requestParams.getBody().setAppList(appList);

        executeWithObservable(activity, callback, WeChatGameInfoBean.class, apiService.postGameParams(url.replace(WECHAT_GAME_BASE_API, UrlConfig.getInstance().weChatGameUrl), requestParams), false);
    }


}
