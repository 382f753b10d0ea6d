/*
 * Stores BeanConfigHotSearch entities (keyword, game id and text colour, all TEXT) in a SQLite
 * table through greenDAO's AbstractDao. The static methods create or drop the schema, the two
 * bindValues overloads fill statements, and readEntity turns rows back into entities. Properties
 * ordinals 0 to 2, the CREATE TABLE column order, bind indices 1 to 3 and cursor offsets offset+0
 * to offset+2 all describe the same order. With a Void key there is no primary key column, and
 * every key method returns null or false.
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
 * DAO for table "BEAN_CONFIG_HOT_SEARCH".
 */
public class BeanConfigHotSearchDao extends AbstractDao<BeanConfigHotSearch, Void> {

    public static final String TABLENAME = "BEAN_CONFIG_HOT_SEARCH";

    /**
     * Column properties of entity BeanConfigHotSearch.
     */
    public static class Properties {
        public final static Property Keyword = new Property(0, String.class, "keyword", false, "KEYWORD");
        public final static Property GameId = new Property(1, String.class, "gameId", false, "GAME_ID");
        public final static Property TextColor = new Property(2, String.class, "textColor", false, "TEXT_COLOR");
    }


    public BeanConfigHotSearchDao(DaoConfig config) {
        super(config);
    }
    
    public BeanConfigHotSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Adding one needs a new Property, a bind step in
        // both overloads, read steps in both readEntity forms, and a change for existing tables,
        // which IF NOT EXISTS would leave untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_HOT_SEARCH\" (" +
                "\"KEYWORD\" TEXT," + // 0: keyword
                "\"GAME_ID\" TEXT," + // 1: gameId
                "\"TEXT_COLOR\" TEXT);"); // 2: textColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement adds IF EXISTS, so dropping a table that is not there
        // is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_HOT_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanConfigHotSearch entity) {
        // Needed before binding because null fields stay unbound and read as NULL. Otherwise a
        // reused statement would carry the prior row's value, for example an earlier textColor
        // into a row whose textColor is null.
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            // The textColor field is ordinal 2 but bind index 3, since statement parameters count
            // from 1.
            stmt.bindString(3, textColor);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanConfigHotSearch entity) {
        // Mirrors the overload above for Android's SQLiteStatement; the two must bind the same
        // indices.
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(3, textColor);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BeanConfigHotSearch readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+2 in ordinal order. With offset 5, keyword comes from
        // column 5 and textColor from column 7. NULL columns become null fields.
        BeanConfigHotSearch entity = new BeanConfigHotSearch(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyword
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // textColor
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanConfigHotSearch entity, int offset) {
        // Overwrites every field of an existing entity, so a NULL column clears a value that was
        // set earlier.
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Ignores the SQLite row id because there is no key field to store it in.
     */
    @Override
    public final Void updateKeyAfterInsert(BeanConfigHotSearch entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BeanConfigHotSearch entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigHotSearch entity) {
        // Always returns false, matching getKey returning null: no entity carries a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
