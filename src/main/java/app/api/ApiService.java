/*
 * Declares the Retrofit endpoints the clients call. Each method takes its target through @Url
 * instead of a fixed path and returns an RxJava Observable of the raw Retrofit response, so
 * parsing and any decryption happen in the caller's pipeline.
 */
package app.api;

import com.tencent.wxgame.bean.WeChatGameRequestParams;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Sends the map as a form-urlencoded body; a LinkedHashMap keeps the fields in the order they
     * were put.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postForm(@Url String actionUrl,
                                                @FieldMap() LinkedHashMap<String, String> params);

    @POST
    Observable<Response<ResponseBody>> uploadMultipart(@Url String actionUrl, @Body MultipartBody multipartBody);

    @GET
    Observable<Response<ResponseBody>> getWithQuery(
            @Url String actionUrl, @QueryMap LinkedHashMap<String, String> params);

    @POST
    Observable<Response<ResponseBody>> postBody(@Url String actionUrl, @Body RequestBody requestBody);


    @POST
    Observable<Response<ResponseBody>> postGameParams(@Url String actionUrl, @Body WeChatGameRequestParams params);


    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Url String url);


}
