package api;

import android.content.Context;

import retrofit2.Retrofit;

/**
 * The emulator's downloads through Retrofit, stored in the app's files.
 */
public class ApiClient {
    public final Context context;
    public final Retrofit retrofit;

    public ApiClient(Context context, Retrofit retrofit) {
        this.context = context;
        this.retrofit = retrofit;
    }
}
