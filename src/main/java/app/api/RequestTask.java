/*
 * A thread that form-encodes its params, posts them synchronously with a new OkHttpClient, and
 * reports the result on the activity's UI thread. A non-2xx status goes to onFailure with that
 * status and the body. Any exception goes to onFailure with -10001 and the exception message. The
 * caller must start() the thread.
 */
package app.api;

import android.app.Activity;

import java.util.AbstractMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在子线程里把参数以表单 POST 到一个完整地址，在主线程把结果交给 ResponseListener
 */
public class RequestTask extends Thread {

    public final Activity activity;
    public final String url;
    public final AbstractMap<String, String> params;
    public final ResponseListener listener;

    public RequestTask(Activity activity, String url, AbstractMap<String, String> params, ResponseListener listener) {
        this.activity = activity;
        this.url = url;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with null values are left out of the form.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read inside the try-with-resources because the response is closed at the
            // end of the block, and the lambdas capture the string.
            String body = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                activity.runOnUiThread(() -> listener.onSuccess(body));
            } else {
                activity.runOnUiThread(() -> listener.onFailure(response.code(), body));
            }
        } catch (Exception e) {
            // This code is passed for every exception, so it cannot be mixed up with an HTTP
            // status.
            activity.runOnUiThread(() -> listener.onFailure(-10001, e.getMessage()));
        }
    }
}
