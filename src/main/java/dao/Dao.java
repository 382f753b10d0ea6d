package dao;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

/**
 * Access to the games table of the emulator's database.
 */
public class Dao {
    public final RetrogradeDatabase database;

    public Dao(RetrogradeDatabase database) {
        this.database = database;
    }
}
