/*
 * greenDAO DAO that maps BeanUserLogin to table BEAN_USER_LOGIN. Properties gives each column its
 * ordinal, createTable defines the schema, bindValues writes an entity into a prepared statement,
 * and readEntity and readKey rebuild it from a Cursor. All of them share one column order:
 * property ordinal n is cursor column offset+n and statement bind index n+1. Adding or moving a
 * column therefore means changing every one of these methods together. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity.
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
 * DAO for table "BEAN_USER_LOGIN".
 */
public class BeanUserLoginDao extends AbstractDao<BeanUserLogin, Long> {

    public static final String TABLENAME = "BEAN_USER_LOGIN";

    /**
     * Properties of entity BeanUserLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, with pk set to true, maps to the _id column; the other four follow in the
         * order used by bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property LoginTime = new Property(4, long.class, "loginTime", false, "LOGIN_TIME");
    }

    public BeanUserLoginDao(DaoConfig config) {
        super(config);
    }

    public BeanUserLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USERNAME is UNIQUE, so a plain INSERT with an existing username fails with a constraint
        // error, while INSERT OR REPLACE deletes the older row. SQLite still allows several rows
        // whose username is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER_LOGIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT UNIQUE ," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"LOGIN_TIME\" INTEGER NOT NULL);"); // 4: loginTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanUserLogin entity) {
        // Clears the previous bindings first because null fields below are skipped rather than
        // bound. Each skipped parameter must then read as NULL instead of a value left over from
        // an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // loginTime is primitive, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(5, entity.getLoginTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanUserLogin entity) {
        // Same bind order as the DatabaseStatement overload above; the two must be changed
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getLoginTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BeanUserLogin readEntity(Cursor cursor, int offset) {
        // LOGIN_TIME is read without an isNull check because its column is NOT NULL; the other
        // four columns map SQL NULL to Java null.
        BeanUserLogin entity = new BeanUserLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getLong(offset + 4) // loginTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanUserLogin entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(BeanUserLogin entity, long rowId) {
        // For example, inserting an entity whose id is null might return rowId 5; the entity's id
        // becomes 5 and 5 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanUserLogin entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanUserLogin entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that BeanUserLogin instances may be updated.
        return true;
    }

}
