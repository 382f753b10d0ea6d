/*
 * Wraps a set of remote endpoints behind one shared client instance, using three request paths.
 * Tag, circle and news calls build a parameter map and pass it through buildRequest and
 * sendRequest, along with the bean class for the result. Page, wallpaper and album calls hand a
 * map to a RequestTask, which is started at once and reports to a ResponseListener. Channel and
 * article calls wrap their fields in a JSON envelope via buildRequestJson and post it through
 * apiService and execute. Device fields read once at class load are shared by every envelope.
 */
package app.api;

import android.app.Activity;
import android.os.Build;

import com.a3733.gamebox.bean.JBeanHomeHot;
import com.a3733.gamebox.bean.JBeanHomeHotDetail;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;
import com.a3733.gamebox.bean.JBeanZybNews;
import com.a3733.gamebox.bean.JBeanZybNewsComment;
import com.a3733.gamebox.bean.JBeanZybNewsDetail;
import com.a3733.gamebox.bean.JBeanZybTag;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import app.account.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GameBoxApi extends BaseApiClient {

    public static final String osVersion;
    public static final String deviceModel;
    /**
     * Read once from PreferenceStore when the class is loaded, so a value stored there later is
     * not seen by this field.
     */
    public static final String deviceId = PreferenceStore.getInstance().getImei();

    /**
     * Sent as elementsCountPerPage in getAllChannelList, so each channel page asks for 20
     * elements.
     */
    public static final String pageSize = "20"; //每页20条

    public static GameBoxApi getInstance() {
        return INSTANCE;
    }

    static {
        // Static initializers run in source order, so these fields are set before INSTANCE is
        // constructed below.
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
    }

    /**
     * The single shared instance returned by getInstance. It is created last in static
     * initialization, so every device field is already set when it exists.
     */
    public static final GameBoxApi INSTANCE = new GameBoxApi();

    @Override
    public Retrofit createRetrofit(OkHttpClient client, String baseUrl) {
        // Only the RxJava2 call adapter is registered, so service methods can return RxJava2
        // types. The caller supplies the OkHttp client and the base URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public void getTagList(Activity activity, HttpCallback<JBeanZybTag> callback) {
        // No parameters are sent; an empty map still goes through buildRequest.
        sendRequest(activity, callback, JBeanZybTag.class, buildRequest("http://api.appbox.example/api/ios_data/getTagList", new LinkedHashMap<>()));
    }


    /**
     * Only the page number is sent; url is passed to RequestTask unchanged.
     */
    public void loadPage(Activity activity, String url, int page, ResponseListener listener) {
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        RequestTask task = new RequestTask(activity, url, params, listener);
        task.start();
    }

    public void getCircleList(Activity activity, String tagId, int order, int page, HttpCallback<JBeanZybCircle> callback) {
        // LinkedHashMap keeps parameters in insertion order. The order argument travels under the
        // key type, and page as its decimal string, e.g. 3 becomes "3".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("game_tag_id", tagId);
        params.put("type", String.valueOf(order));
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanZybCircle.class, buildRequest("http://api.appbox.example/api/ios_data/getBoxQuanZi", params));

    }

    public void getNewsList(Activity activity, String tagId, int page, HttpCallback<JBeanZybNews> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("game_tag_id", tagId);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanZybNews.class, buildRequest("http://api.appbox.example/api/ios_data/getBoxNewsList", params));
    }


    public void getNewsDetail(Activity activity, String newId, HttpCallback<JBeanZybNewsDetail> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("new_id", newId);
        sendRequest(activity, callback, JBeanZybNewsDetail.class, buildRequest("http://api.appbox.example/api/ios_data/getBoxNewsInfo", params));
    }


    public void getNewsComments(Activity activity, String newId, int order, HttpCallback<JBeanZybNewsComment> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("new_id", newId);
        // The order value uses the same type key as getCircleList.
        params.put("type", String.valueOf(order));
        sendRequest(activity, callback, JBeanZybNewsComment.class, buildRequest("http://api.appbox.example/api/ios_data/getBoxNewsComment", params));

    }

    public void getCircleComments(Activity activity, String userId, String quanId, int order, HttpCallback<JBeanZybCircleComment> callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Unlike the news comments call, this one sends the user id as well as the circle entry id
        // and the order.
        params.put("user_id", userId);
        params.put("quanzi_id", quanId);
        params.put("type", String.valueOf(order));
        sendRequest(activity, callback, JBeanZybCircleComment.class, buildRequest("http://api.appbox.example/api/ios_data/getBoxQuanZiComment", params));
    }


    public final String buildRequestJson(org.json.JSONObject request) {
        // Builds the outer envelope from fixed app, os and appVersion values, the device fields
        // read at class load, and the caller's object nested under request.
        org.json.JSONObject jsonRequest = new org.json.JSONObject();
        // Any exception from put is swallowed, so fields after a failing put would be missing and
        // the partial envelope is still returned as text.
        try {
            jsonRequest.put("app", "GSAPP");
            jsonRequest.put("os", "android");
            jsonRequest.put("osVersion", osVersion);
            jsonRequest.put("appVersion", "4.8.9");
            jsonRequest.put("deviceId", deviceId);
            jsonRequest.put("deviceType", deviceModel);
            jsonRequest.put("request", request);  //请求参数
        } catch (Exception ignored) {
        }
        return jsonRequest.toString();
    }


    public void getAllChannelList(Activity activity, String parentNodeId, String type, String nodeIds, String pageIndex,
                                  HttpCallback<JBeanHomeHot> callback) {
        org.json.JSONObject request = new org.json.JSONObject();
        try {
            request.put("parentNodeId", parentNodeId);
            request.put("type", type);
            request.put("nodeIds", nodeIds);
            request.put("pageIndex", pageIndex);
            request.put("elementsCountPerPage", pageSize);
        } catch (Exception e) {
            // On a put failure the trace is printed and the partly filled object is still wrapped
            // and sent.
            e.printStackTrace();
        }

        // The envelope text is posted with a text/plain media type.
        MediaType type1 = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(type1, buildRequestJson(request));

        // Unlike sendRequest, execute receives the service call itself, built from a full URL and
        // the body; JBeanHomeHot is passed as the expected response class.
        execute(activity, callback, JBeanHomeHot.class, apiService.postBody("http://appapi2.gamersky.com/v2/AllChannelList", requestBody));
    }

    public void getArticleDetail(Activity activity, String contentId, String pageIndex,
                                 HttpCallback<JBeanHomeHotDetail> callback) {
        org.json.JSONObject request = new org.json.JSONObject();
        try {
            request.put("contentId", contentId);
            request.put("pageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaType type = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(type, buildRequestJson(request));

        // Same envelope and text/plain body as getAllChannelList, with only the content id and
        // page index inside request.
        execute(activity, callback, JBeanHomeHotDetail.class, apiService.postBody("http://appapi2.gamersky.com/v2/TwoArticle", requestBody));
    }

    public void getWallpapers(Activity activity, String url, int page, ResponseListener listener) {
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put( "action", "l");
        params.put( "albumsTag", "wallpaper");
        // Only page 1 is special-cased, so page 2 sends "2" and page 0 sends "0".
        params.put("p", page == 1 ? "null" : String.valueOf(page)); //第一页传字符串null
        params.put("ver", "439");
        params.put("os", "2");
        params.put("channel", "yingyongbao");
        params.put("uid", "");
        params.put("token", "");
        // The task starts immediately and results reach the listener; nothing is returned to the
        // caller.
        RequestTask task = new RequestTask(activity, url, params, listener);
        task.start();
    }

    /**
     * 获取专辑详情
     *
     * @param albumId 专辑id
     */
    public void getAlbumDetail(Activity activity, String url, String albumId, ResponseListener listener) {
        // Uses the same fixed fields as getWallpapers but with action d and no page; albumId is
        // added last.
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put( "action", "d");
        params.put("ver", "439");
        params.put("os", "2");
        params.put("channel", "yingyongbao");
        params.put("uid", "");
        params.put("token", "");
        params.put("albumId", albumId);
        RequestTask task = new RequestTask(activity, url, params, listener);
        task.start();
    }
}
