/*
 * Maps BeanConfigCardTab entities to a two-column SQLite table through greenDAO's AbstractDao. The
 * static methods create and drop the schema, bindValues fills a statement from an entity, and
 * readEntity builds or refreshes an entity from a cursor row. The Properties ordinals, the CREATE
 * TABLE column order, the bind indices and the cursor offsets all follow one order, so a change to
 * one must be made in all. The key type is Void, so there is no primary key.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BEAN_CONFIG_CARD_TAB".
 */
public class BeanConfigCardTabDao extends AbstractDao<BeanConfigCardTab, Void> {

    public static final String TABLENAME = "BEAN_CONFIG_CARD_TAB";

    /**
     * Column properties of entity BeanConfigCardTab.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
    }


    public BeanConfigCardTabDao(DaoConfig config) {
        super(config);
    }
    
    public BeanConfigCardTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_CARD_TAB\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"CLASS_ID\" TEXT);"); // 1: classId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_CARD_TAB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanConfigCardTab entity) {
        // Null fields are skipped rather than bound, and SQLite treats an unbound parameter as
        // NULL. Without this clear, a reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            // Bind indices count from 1 while ordinals and cursor offsets count from 0, so title
            // is ordinal 0 and bind index 1.
            stmt.bindString(1, title);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanConfigCardTab entity) {
        // Runs the same steps as the DatabaseStatement overload, for Android's SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BeanConfigCardTab readEntity(Cursor cursor, int offset) {
        // The offset is this entity's first column in the cursor. For example, with offset 0 title
        // comes from column 0 and classId from column 1, and a NULL column gives a null field.
        BeanConfigCardTab entity = new BeanConfigCardTab(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // classId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanConfigCardTab entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Ignores rowId because the entity has no key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(BeanConfigCardTab entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BeanConfigCardTab entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigCardTab entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
