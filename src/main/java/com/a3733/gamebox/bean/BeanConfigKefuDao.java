/*
 * A greenDAO access class that maps BeanConfigKefu to a one-column table. It creates and drops the
 * table, binds the entity's qq into insert and update statements, and reads rows back from a
 * cursor. The entity has no primary key, so every key method returns null or false and rows carry
 * no identity.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BEAN_CONFIG_KEFU".
 */
public class BeanConfigKefuDao extends AbstractDao<BeanConfigKefu, Void> {

    public static final String TABLENAME = "BEAN_CONFIG_KEFU";

    /**
     * Properties of entity BeanConfigKefu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Qq = new Property(0, String.class, "qq", false, "QQ");
    }

    public BeanConfigKefuDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigKefuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_KEFU\" (" +
                "\"QQ\" TEXT);"); // 0: qq
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_KEFU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanConfigKefu entity) {
        stmt.clearBindings();

        String qq = entity.getQq();
        if (qq != null) {
            // Statement parameters are 1-based, so property 0, qq, binds at index 1. A null qq is
            // left unbound, which after clearBindings stores NULL.
            stmt.bindString(1, qq);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanConfigKefu entity) {
        stmt.clearBindings();

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(1, qq);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read as a key.
        return null;
    }

    @Override
    public BeanConfigKefu readEntity(Cursor cursor, int offset) {
        // Reads column offset+0, where offset is the position of this entity's first column in the
        // cursor. A NULL comes back as a null qq.
        BeanConfigKefu entity = new BeanConfigKefu( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // qq
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanConfigKefu entity, int offset) {
        entity.setQq(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(BeanConfigKefu entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(BeanConfigKefu entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigKefu entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
