/*
 * Maps LocalBeanNewsTime to a SQLite table through greenDAO's AbstractDao, with the Long id as
 * key. createTable and dropTable build and remove the schema. On writes, bindValues fills
 * positions 1 to 3 from the entity. On reads, readEntity takes the same three columns from a
 * cursor starting at an offset. The column order must match across Properties, CREATE TABLE, the
 * bind positions and the cursor offsets. After an insert, updateKeyAfterInsert copies the row id
 * into the entity so that it can be updated later.
 */
package com.a3733.gamebox.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.a3733.gamebox.bean.DaoSession;

/**
 * DAO for table "LOCAL_BEAN_NEWS_TIME".
 */
public class LocalBeanNewsTimeDao extends AbstractDao<LocalBeanNewsTime, Long> {

    public static final String TABLENAME = "LOCAL_BEAN_NEWS_TIME";

    /**
     * Properties of entity LocalBeanNewsTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property index 1 means bind position 2 and cursor column offset+1.
         */
        public final static Property GameId = new Property(1, String.class, "gameId", false, "GAME_ID");
        public final static Property NewsTime = new Property(2, long.class, "newsTime", false, "NEWS_TIME");
    }

    public LocalBeanNewsTimeDao(DaoConfig config) {
        super(config);
    }

    public LocalBeanNewsTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // GAME_ID is UNIQUE, so a plain insert for a game id that is already stored violates the
        // constraint, while NULL game ids do not collide. Without IF NOT EXISTS, a second call
        // throws.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_BEAN_NEWS_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GAME_ID\" TEXT UNIQUE ," + // 1: gameId
                "\"NEWS_TIME\" INTEGER NOT NULL);"); // 2: newsTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_BEAN_NEWS_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalBeanNewsTime entity) {
        // The statement is reused, so clearing first makes a skipped id or game id bind stay NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }
        // Bound unconditionally because the field is a primitive long and the column is NOT NULL.
        stmt.bindLong(3, entity.getNewsTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalBeanNewsTime entity) {
        // Same binding as the overload above, for the platform SQLiteStatement. Both must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }
        stmt.bindLong(3, entity.getNewsTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null, not 0, when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalBeanNewsTime readEntity(Cursor cursor, int offset) {
        // Reads three columns from offset in Properties order. For example, offset 0 reads _id,
        // GAME_ID and NEWS_TIME as columns 0, 1 and 2.
        LocalBeanNewsTime entity = new LocalBeanNewsTime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameId
            cursor.getLong(offset + 2) // newsTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalBeanNewsTime entity, int offset) {
        // Fills an existing entity in place, with the same null handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNewsTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalBeanNewsTime entity, long rowId) {
        // Copies the new row id into the entity so that later updates can find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalBeanNewsTime entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalBeanNewsTime entity) {
        // True only once an id has been set, by insertion or by reading the row back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
