/*
 * Exposes one eagerly created shared instance; its init method takes a context but does no work.
 */
package app.account;

import android.content.Context;

public class AppBootstrap {

    public static final AppBootstrap INSTANCE = new AppBootstrap();

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
