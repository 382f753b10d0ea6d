package scope;

import android.content.Context;

/**
 * Work that lives as long as the application.
 */
public class AppScope {
    public final Context context;

    public AppScope(Context context) {
        this.context = context;
    }
}
