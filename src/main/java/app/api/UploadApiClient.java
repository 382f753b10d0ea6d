/*
 * Uploads a file or an image as a multipart form through the shared BaseApiClient stack, using one
 * static instance. Both upload methods write the same account and version fields, add the file
 * part only when the file exists, and pass the observable from apiService.uploadMultipart to
 * executeWithObservable, so replies are parsed without decryption. Image uploads go to the upload
 * path on the image host from UrlConfig, while file uploads go to the URL the caller gives.
 */
package app.api;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanBaseString;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;

import io.reactivex.Observable;

import java.io.File;
import java.util.UUID;

import util.CacheSizeUtils;

import app.account.ChannelManager;
import app.account.PreferenceStore;
import app.account.UserSession;

import app.util.BitmapUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UploadApiClient extends BaseApiClient {

    public final static UploadApiClient instance = new UploadApiClient();

    public static UploadApiClient getInstance() {
        return instance;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient httpClient, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(httpClient).build();
    }

    /**
     * The file part is added only when upFile is non-null and exists; otherwise the form is sent
     * with the text fields alone.
     */
    public void uploadFile(File upFile, String url, Activity activity, HttpCallback<JBeanBaseString> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("versionCode", String.valueOf(versionCode));
        builder.addFormDataPart("channel", ChannelManager.getInstance().getChannel());
        builder.addFormDataPart("uuid", PreferenceStore.getInstance().getUuid());
        builder.addFormDataPart("uuid_b", PreferenceStore.getInstance().getOrCreateUuidB());
        builder.addFormDataPart("token", UserSession.getInstance().getDecryptedToken());
        builder.addFormDataPart("userId", UserSession.getInstance().getUserId());

        // time is in whole seconds; integer division truncates, so 12,999 ms gives 12.
        long time = System.currentTimeMillis() / 1000;
        builder.addFormDataPart("time", String.valueOf(time));
        String sign = "test";
        builder.addFormDataPart("auth_key", sign);

        if (upFile != null && upFile.exists()) {
            String contentType = "application/vnd.android.package-archive";
            // The file is sent with the Android package-archive media type whatever its actual
            // contents.
            RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), upFile);// 文件
            builder.addFormDataPart("up_file", upFile.getName(), fileBody);// 加入到表单

        }

        MultipartBody body = builder.build();
        // 开始请求
        Observable<Response<ResponseBody>> observable = apiService.uploadMultipart(url, body);
        // isLive is false, so the result is delivered even after the activity is destroyed.
        executeWithObservable(activity, callback, JBeanBaseString.class, observable, false);
    }

    /**
     * Same as uploadImageCompress with showBar true, which binds the reply to the activity's
     * lifetime.
     */
    public void uploadImage(String url, File imageFile, Activity activity, HttpCallback<JBeanImageUpload> callback) {
        uploadImageCompress(url, imageFile, activity, callback, true);
    }

    public void uploadImageCompress(String url, File imageFile, Activity activity, HttpCallback<JBeanImageUpload> callback, boolean showBar) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("versionCode", String.valueOf(versionCode));
        builder.addFormDataPart("channel", ChannelManager.getInstance().getChannel());
        builder.addFormDataPart("uuid", PreferenceStore.getInstance().getUuid());
        builder.addFormDataPart("uuid_b", PreferenceStore.getInstance().getOrCreateUuidB());
        builder.addFormDataPart("token", UserSession.getInstance().getDecryptedToken());
        // In the alpha environment the type field is the fixed word test; otherwise the caller's
        // url is sent as the type, and it is not used as the endpoint.
        builder.addFormDataPart("type", UrlConfig.getInstance().isAlphaEnvironment() ? "test" : url);
        builder.addFormDataPart("userId", UserSession.getInstance().getUserId());

        long time = System.currentTimeMillis() / 1000;
        builder.addFormDataPart("time", String.valueOf(time));
        String sign = "test";
        builder.addFormDataPart("auth_key", sign);

        if (imageFile != null && imageFile.exists()) {
            String up_file = "image";
            String contentType = "image/*";

            String fileName = imageFile.getName();
            File file = imageFile;
            // Files over 7000 * 1024 = 7,168,000 bytes are resampled at 1080 into a temp file
            // unique to this upload; on failure the original is sent.
            if (file.length() > 7000 * 1024) {
                String tempPath = CacheSizeUtils.getCacheDirPath() + "/temp_" + UUID.randomUUID() + ".jpg";
                boolean success = BitmapUtils.saveImageFile(file.getAbsolutePath(), 1080, tempPath);
                if (success)
                    file = new File(tempPath);
            }

            // fileName stays the original file's name even when the resampled temp file is what
            // gets sent.
            RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), file);// 文件
            builder.addFormDataPart(up_file, fileName, fileBody);// 加入到表单

        }

        MultipartBody body = builder.build();

        // 开始请求
        Observable<Response<ResponseBody>> observable = apiService.uploadMultipart(UrlConfig.getInstance().getImageUrl() + "upload", body);
        // showBar is passed on as isLive: true ties delivery to the activity's DESTROY event, and
        // false lets the result arrive regardless.
        executeWithObservable(activity, callback, JBeanImageUpload.class, observable, showBar);
    }
}
