/*
 * Holds the context, the game database and the Retrofit client given to the constructor, as public
 * final fields.
 */
package remote;

import android.content.Context;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import retrofit2.Retrofit;

/**
 * Updates the TV channel of recent games from the database.
 */
public class ChannelHandler {
    public final Context context;
    public final RetrogradeDatabase database;
    public final Retrofit retrofit;

    public ChannelHandler(Context context, RetrogradeDatabase database, Retrofit retrofit) {
        this.context = context;
        this.database = database;
        this.retrofit = retrofit;
    }
}
