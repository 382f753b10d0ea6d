/*
 * Builds the shared OkHttp and Retrofit stack and turns form parameters into requests whose
 * results reach an HttpCallback on the main thread. init configures the client and calls
 * initRetrofit, which gets a Retrofit from the subclass's createRetrofit and creates apiService;
 * createRequest uses that apiService, so init must run first. createRequest adds the token, can
 * AES-encrypt the parameters with a per-request key wrapped by RSA, and keeps that key in a
 * RequestData. subscribeRequest runs the call on the io scheduler, parses the body with the stored
 * key when there is one, and hands the result or the error to handleResult or handleError from
 * ApiResultHandler.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import util.GsonHolder;

import app.appinfo.SimInfo;

import app.account.ChannelManager;
import app.account.DeviceInfo;
import app.account.PreferenceStore;
import app.account.UserSession;

import crypto.RandomKeyUtils;
import crypto.AesEncryptor;
import crypto.RsaEncryptor;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public abstract class BaseApiClient extends ApiResultHandler {

    public ApiService apiService;
    public String baseUrl;

    /**
     * Seconds used for the connect, read and write timeouts; init reads it, so a change only
     * affects clients initialized afterwards.
     */
    public static int TIMEOUT = 8;

    public OkHttpClient httpClient;
    public String packageName;
    public String appName;
    public String rawChannel;

    /**
     * Adds offline caching: with no network connected, requests are answered from the cache only,
     * and network responses are rewritten so they can be cached for 10 seconds.
     */
    @Deprecated
    public final void configureCache(Context context, OkHttpClient.Builder builder) {
        Interceptor interceptorReq = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // FORCE_CACHE makes OkHttp answer from the cache only; when nothing is cached it
                // returns a 504 response instead of going to the network.
                if (!NetworkUtils.isConnected()) {
                    builder.cacheControl(CacheControl.FORCE_CACHE);
                }
                return chain.proceed(builder.build());
            }
        };
        builder.addInterceptor(interceptorReq);

        Interceptor interceptorRes = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalRes = chain.proceed(chain.request());
                okhttp3.Response.Builder builder = originalRes.newBuilder();
                builder.header("Cache-Control", "max-age=10")
                        .removeHeader("Pragma").removeHeader("Expires")
                        .header("Date", new Date(originalRes.receivedResponseAtMillis()).toGMTString());

                return builder.build();
            }
        };
        // Added as a network interceptor so the cache sees the rewritten headers when it stores
        // the response; an application interceptor runs outside the cache and would not affect
        // what is stored.
        builder.addNetworkInterceptor(interceptorRes);

        // The cache lives in an okhttp_cache folder under the app's cache directory and is capped
        // at 2 * 1024 * 1024 = 2,097,152 bytes.
        File httpCacheDir = new File(context.getCacheDir(), "okhttp_cache");
        int cacheMaxSize = 2 * 1024 * 1024;// 设置cache大小为2M
        Cache cache = new Cache(httpCacheDir, cacheMaxSize);
        builder.cache(cache);
    }

    /**
     * Returns a new map in the same order and leaves the input unchanged. Entries with a null or
     * empty key or a null value are dropped, but empty-string values stay: {a=1, b=null, ""=2,
     * c=""} becomes {a=1, c=""}.
     */
    public LinkedHashMap<String, String> filterNonEmpty(LinkedHashMap<String, String> params) {
        LinkedHashMap<String, String> newParams = new LinkedHashMap<>();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }
            newParams.put(key, value);
        }
        return newParams;
    }

    @Override
    public void init(Context context, String urlConfig) {
        super.init(context, urlConfig);

        packageName = context.getPackageName();
        appName = context.getResources().getString(com.a3733.gamebox.R.string.app_name);
        rawChannel = ChannelManager.getInstance().getRawChannel(context);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Limits the client to HTTP/1.1, so it never negotiates HTTP/2.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                // 设置连接超时时间
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                // 设置读取超时时间
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        // 设置写入超时时间
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // Replaces any User-Agent the request carries with a fixed value, so every call
                // through this client identifies itself the same way.
                requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "okhttp/xmyy");

                Request newRequest = requestBuilder.build();

                return chain.proceed(newRequest);
            }
        });

        // httpClient has to be assigned before initRetrofit runs, because initRetrofit passes it
        // to createRetrofit.
        httpClient = builder.build();
        initRetrofit(urlConfig);
    }

    /**
     * Can also be called later to point the client at another base URL; it replaces apiService and
     * reuses the existing httpClient.
     */
    public final void initRetrofit(String baseUrl) {
        this.baseUrl = baseUrl;
        Retrofit retrofit = createRetrofit(httpClient, baseUrl);
        apiService = retrofit.create(ApiService.class);
    }

    public abstract Retrofit createRetrofit(OkHttpClient httpClient, String baseUrl);

    /**
     * Carries one request from createRequest to subscribeRequest: the action, the plaintext
     * params, the pending observable and, for encrypted calls, the key material needed to read the
     * reply.
     */
    public static class RequestData {
        public String url;
        public LinkedHashMap<String, String> params;
        public Observable<retrofit2.Response<ResponseBody>> observable;
        // The AES key and IV the params were encrypted with, null when they were not.
        public byte[] aesKey;
        public byte[] aesIv;
    }

    /**
     * Encrypts only when isLoginRequired is true, and always adds the token.
     */
    public RequestData buildRequest(String action, LinkedHashMap<String, String> params) {
        return buildRequestWithEncryption(action, params, isLoginRequired);
    }

    public RequestData buildRequestWithEncryption(String action, LinkedHashMap<String, String> params, boolean encryption) {
        return createRequest(action, params, encryption, true);
    }

    /**
     * Builds a fresh map on each call, so callers can add their own keys to it. raw_channel is
     * added only when it is non-empty and isUseVpn only when the stored flag is set; any entry
     * whose getter returns null is later dropped by filterNonEmpty.
     */
    public LinkedHashMap<String, String> getCommonParams() {
        LinkedHashMap<String, String> getParams = new LinkedHashMap<>();
        getParams.put("versionCode", String.valueOf(versionCode));
        getParams.put("channel", ChannelManager.getInstance().getChannel());
        getParams.put("uuid", PreferenceStore.getInstance().getUuid());
        getParams.put("uuid_b", PreferenceStore.getInstance().getOrCreateUuidB());
        getParams.put("model", Build.MODEL);
        getParams.put("from", "6");
        getParams.put("packageName", packageName);
        getParams.put("appName", appName);
        if (!TextUtils.isEmpty(rawChannel))
            getParams.put("raw_channel", rawChannel);
        getParams.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        getParams.put("manufacturer", Build.MANUFACTURER);
        getParams.put("r", DeviceInfo.getInstance().getRootState());
        getParams.put("e", DeviceInfo.getInstance().getEmulatorState());
        getParams.put("d", DeviceInfo.getInstance().getDeviceHash());
        getParams.put("i", DeviceInfo.getInstance().getImeiHash());
        getParams.put("v", DeviceInfo.getInstance().getVpnState());
        getParams.put("medium_device_id", PreferenceStore.getInstance().getMediumDeviceId());
        getParams.put("sim_operator_name", SimInfo.Companion.getOperatorName());
        getParams.put("is_kefu", PreferenceStore.getInstance().getDebugIsKefu());
        getParams.put("personal_recd_open", PreferenceStore.getInstance().isCustomRecommend()?"1":"0");
        if(PreferenceStore.getInstance().isVpnUsed()){
            getParams.put("isUseVpn","1");
        }

        return getParams;
    }

    /**
     * When needToken is set, the token is added to the caller's own map. requestData.params refers
     * to that same map, so it keeps the plaintext values even when the encrypted form is what gets
     * sent.
     */
    public RequestData createRequest(String action, LinkedHashMap<String, String> params, boolean isEncryption,
                                        boolean needToken) {
        if (needToken) {
            params.put("token", UserSession.getInstance().getDecryptedToken());
        }
        RequestData requestData = new RequestData();
        requestData.url = action;
        requestData.params = params;

        // 参数用随机AES密钥加密，密钥和IV用RSA公钥加密后一起发送
        if (isEncryption) {
            // A fresh AES key and IV are made for each request and kept in its RequestData, so
            // its reply is read with them; their RSA-wrapped forms are sent with it.
            byte[] reqKey = RandomKeyUtils.randomBytes(32);
            byte[] reqIv = RandomKeyUtils.randomBytes(16);
            requestData.aesKey = reqKey;
            requestData.aesIv = reqIv;
            String reqEncryptedKey = null;
            String reqEncryptedIv = null;
            try {
                // The key and the IV are each wrapped with the public key returned by
                // UrlConfig.getPublicKey, which substitutes the server setting's key when that
                // setting exists.
                reqEncryptedKey = RsaEncryptor.encryptBytes(reqKey, UrlConfig.getInstance().getPublicKey(
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
                reqEncryptedIv = RsaEncryptor.encryptBytes(reqIv, UrlConfig.getInstance().getPublicKey(
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The filtered params are serialized to JSON and AES-encrypted with the request's
                // key and IV, and the map that gets sent is replaced by four fields: code 112,
                // data, key and iv.
                String json = AesEncryptor.encrypt(GsonHolder.getGson().toJson(filterNonEmpty(params)), reqKey,
                        reqIv);
                LinkedHashMap<String, String> lmp = new LinkedHashMap<>();
                lmp.put("code", "112");
                lmp.put("data", json);
                lmp.put("key", reqEncryptedKey);
                lmp.put("iv", reqEncryptedIv);
                params = lmp;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Filtering runs again on whichever map will be sent, so null entries are dropped from the
        // four-field encrypted map as well.
        params = filterNonEmpty(params);

        // The observable is cold: nothing goes over the network until subscribeRequest subscribes
        // to it.
        requestData.observable = apiService.postForm(action, params);
        return requestData;
    }

    /**
     * Subscribes a ready observable with the reply tied to the activity's lifetime.
     */
    public <T> void execute(Activity activity, HttpCallback<T> callback, Class<T> mclass,
                            Observable<retrofit2.Response<ResponseBody>> observable) {
        executeWithObservable(activity, callback, mclass, observable, true);
    }

    /**
     * The wrapper RequestData has no aesKey, so replies to these observables are parsed as
     * plaintext.
     */
    public <T> void executeWithObservable(Activity activity, HttpCallback<T> callback, Class<T> mclass, Observable<retrofit2.Response<ResponseBody>> observable, boolean isLive) {
        RequestData loadConfig = new RequestData();
        loadConfig.observable = observable;
        subscribeRequest(activity, callback, mclass, loadConfig, isLive);
    }

    @SuppressWarnings("all")
    public <T> void subscribeRequest(Activity activity, HttpCallback<T> callback, Class<T> mclass, RequestData requestData, boolean isLive) {
        // With no connection the call is never made; handleError receives a null throwable along
        // with the RequestData.
        if (!NetworkUtils.isConnected()) {
            handleError(null, activity, mclass, requestData, callback);
            return;
        }
        // The network call and the body parsing both run on the io scheduler; only the parsed
        // result is delivered on the main thread.
        Observable observable = requestData.observable.subscribeOn(Schedulers.io()).map(new Function<retrofit2.Response<ResponseBody>, ResultWrapper<T>>() {
            @Override
            public ResultWrapper<T> apply(@NonNull retrofit2.Response<ResponseBody> tResponse) throws Exception {
                String value = null;
                // A non-2xx reply or a missing body leaves value null, and that null is what
                // parseResponse receives.
                if (tResponse.isSuccessful()) {
                    ResponseBody body = tResponse.body();
                    if (body != null)
                        value = body.string();
                }
                // The key stored by createRequest is used to decrypt the reply; observables
                // wrapped by executeWithObservable carry none and go to the plain parser.
                if (requestData.aesKey != null) {
                    return parseResponse(activity, value, mclass, requestData.aesKey, requestData.aesIv);
                }
                return parseResponse(activity, value, mclass);
            }
        }).observeOn(AndroidSchedulers.mainThread());

        // When isLive is true and the activity is an RxAppCompatActivity, the stream is cut off on
        // DESTROY, so no callback reaches a destroyed activity; other activities get no such
        // binding.
        if (isLive && activity instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY));
        }

        // A parsed result goes to handleResult; errors from the call or from parsing go to
        // handleError together with the RequestData.
        observable.subscribe(new Consumer<ResultWrapper<T>>() {
            @Override
            public void accept(ResultWrapper<T> resultWrapper) throws Exception {
                handleResult(resultWrapper, activity, callback);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable, activity, mclass, requestData, callback);
            }
        });
    }

    public <T> void sendRequest(Activity activity, HttpCallback<T> callback, Class<T> mclass, RequestData requestData) {
        subscribeRequest(activity, callback, mclass, requestData, true);
    }

    /**
     * Sends a GET with the filtered params as its query string. Unlike createRequest it adds no
     * token and no encryption, and it returns the observable without subscribing.
     */
    public Observable<retrofit2.Response<ResponseBody>> getWithParams(String url, LinkedHashMap<String, String> params) {
        return apiService.getWithQuery(url, filterNonEmpty(params));
    }
}
