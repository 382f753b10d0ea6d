/*
 * Maps LBeanUpdateAlert to a SQLite table through greenDAO's AbstractDao, keyed by the Long id.
 * The static createTable and dropTable methods manage the schema. bindValues writes the four
 * fields to bind positions 1 to 4 for inserts and updates, and readKey and readEntity read them
 * back from a cursor starting at a given offset. Properties indices, the CREATE TABLE column
 * order, the bind positions and the cursor offsets must all agree. updateKeyAfterInsert hands the
 * new row id back to the entity.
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
 * DAO for table "LBEAN_UPDATE_ALERT".
 */
public class LBeanUpdateAlertDao extends AbstractDao<LBeanUpdateAlert, Long> {

    public static final String TABLENAME = "LBEAN_UPDATE_ALERT";

    /**
     * Properties of entity LBeanUpdateAlert.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three value properties use primitive types, so their columns are NOT NULL and they
         * are bound on every write.
         */
        public final static Property UpdateId = new Property(1, int.class, "updateId", false, "UPDATE_ID");
        public final static Property AlertCount = new Property(2, int.class, "alertCount", false, "ALERT_COUNT");
        public final static Property LastAlertAt = new Property(3, long.class, "lastAlertAt", false, "LAST_ALERT_AT");
    }

    public LBeanUpdateAlertDao(DaoConfig config) {
        super(config);
    }

    public LBeanUpdateAlertDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPDATE_ID is NOT NULL UNIQUE, so a second plain insert for the same update id violates
        // the constraint. Changing the count or time of an existing alert requires an update of
        // the row that has its id. With ifNotExists false, an existing table makes this throw.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_UPDATE_ALERT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UPDATE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: updateId
                "\"ALERT_COUNT\" INTEGER NOT NULL ," + // 2: alertCount
                "\"LAST_ALERT_AT\" INTEGER NOT NULL);"); // 3: lastAlertAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_UPDATE_ALERT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LBeanUpdateAlert entity) {
        // Clearing matters because the statement is reused. Only the id can be skipped below, and
        // it must then be NULL so that SQLite assigns a row id instead of reusing the last one
        // bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields widen to long for bindLong. Because all three are primitives, no null
        // checks are needed.
        stmt.bindLong(2, entity.getUpdateId());
        stmt.bindLong(3, entity.getAlertCount());
        stmt.bindLong(4, entity.getLastAlertAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LBeanUpdateAlert entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Both must
        // change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUpdateId());
        stmt.bindLong(3, entity.getAlertCount());
        stmt.bindLong(4, entity.getLastAlertAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is at offset+0. NULL maps to a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanUpdateAlert readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset in Properties order. getInt turns the stored INTEGER back
        // into the int fields.
        LBeanUpdateAlert entity = new LBeanUpdateAlert( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // updateId
            cursor.getInt(offset + 2), // alertCount
            cursor.getLong(offset + 3) // lastAlertAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanUpdateAlert entity, int offset) {
        // Overwrites every field of the given entity, leaving nothing from its previous state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpdateId(cursor.getInt(offset + 1));
        entity.setAlertCount(cursor.getInt(offset + 2));
        entity.setLastAlertAt(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LBeanUpdateAlert entity, long rowId) {
        // Stores the SQLite row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanUpdateAlert entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanUpdateAlert entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
