/*
 * Keeps one greenDAO session over the database file gamebox.db. init opens it, and getDaoSession
 * returns it, or null before init.
 */
package app.account;

import android.content.Context;

import com.a3733.gamebox.bean.DaoMaster;
import com.a3733.gamebox.bean.DaoSession;

/**
 * The greenDAO session of the app's local database, opened once at start.
 */
public class DaoManager {

    public static final DaoManager INSTANCE = new DaoManager();
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call opens the database; later calls reuse that session, even when given
     * another context.
     */
    public DaoManager init(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "gamebox.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
