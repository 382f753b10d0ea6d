/*
 * Maps LBeanSearchHistory to a SQLite table through greenDAO's AbstractDao, keyed by the Long id.
 * createTable and dropTable manage the schema. The base class calls bindValues to fill insert and
 * update statements, and readKey and readEntity to rebuild entities from cursor rows. The index in
 * Properties, the column order in CREATE TABLE, the bind position (index plus one) and the cursor
 * offset must stay in step, so adding or moving a column means changing all four. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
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
 * DAO for table "LBEAN_SEARCH_HISTORY".
 */
public class LBeanSearchHistoryDao extends AbstractDao<LBeanSearchHistory, Long> {

    public static final String TABLENAME = "LBEAN_SEARCH_HISTORY";

    /**
     * Properties of entity LBeanSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. Its column is named _id rather than ID, so queries
         * must use the column name given here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchKey = new Property(1, String.class, "searchKey", false, "SEARCH_KEY");
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public LBeanSearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public LBeanSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SEARCH_KEY is UNIQUE, so a plain insert of a keyword already stored violates the
        // constraint, although SQLite lets several rows hold NULL there. With ifNotExists false,
        // creating a table that already exists throws.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_KEY\" TEXT UNIQUE ," + // 1: searchKey
                "\"UPDATED_AT\" INTEGER NOT NULL);"); // 2: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LBeanSearchHistory entity) {
        // Statements are reused, so clearing first makes a skipped bind below leave NULL rather
        // than the previous entity's value. A null id then reaches the INTEGER PRIMARY KEY as
        // NULL, and SQLite assigns a new row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }
        // Bound without a null check because the field is a primitive long and the column is NOT
        // NULL.
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LBeanSearchHistory entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement.
        // Any change must be made to both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is the key. A NULL there gives a null Long, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanSearchHistory readEntity(Cursor cursor, int offset) {
        // Reads three columns starting at offset, in Properties order. For example, offset 3 reads
        // columns 3, 4 and 5 when other columns come first in the row.
        LBeanSearchHistory entity = new LBeanSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchKey
            cursor.getLong(offset + 2) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanSearchHistory entity, int offset) {
        // Refills an existing entity instead of creating one, with the same null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdatedAt(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LBeanSearchHistory entity, long rowId) {
        // Writes the generated row id into the entity so that later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanSearchHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanSearchHistory entity) {
        // False for an entity that has not been inserted yet, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
