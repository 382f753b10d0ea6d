/*
 * Reports a click event to the server through the shared BaseApiClient pipeline, using one static
 * instance. Because the constructor sets isLoginRequired, buildRequest encrypts the parameters,
 * and the reply is decoded with that request's key.
 */
package app.api;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanBase;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ClickEventClient extends BaseApiClient {
    public static final ClickEventClient instance = new ClickEventClient();

    public static ClickEventClient getInstance() {
        return instance;
    }

    public ClickEventClient() {
        isLoginRequired = true;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient httpClient, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(httpClient).build();
    }

    /**
     * click_time is sent as its decimal string. subscribeRequest gets isLive false, so the reply
     * is handled even after the activity is destroyed.
     */
    public void reportClickEvent(Activity activity, String clickId, long click_time, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> jParams = getCommonParams();
        jParams.put("click_id", clickId);
        jParams.put("click_time", String.valueOf(click_time));

        RequestData requestData = buildRequest("click/click/clickEvent", jParams);
        subscribeRequest(activity, callback, JBeanBase.class, requestData, false);

    }
}
