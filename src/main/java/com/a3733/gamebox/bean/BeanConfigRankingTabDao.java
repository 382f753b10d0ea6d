/*
 * A greenDAO access class that maps BeanConfigRankingTab to a two-column table. createTable and
 * dropTable manage the schema, the two bindValues methods fill insert and update statements, and
 * the readEntity pair builds or refills a tab from a cursor. Every method relies on the same
 * column order, title and then order. With no primary key, every key method returns null or false.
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
 * DAO for table "BEAN_CONFIG_RANKING_TAB".
 */
public class BeanConfigRankingTabDao extends AbstractDao<BeanConfigRankingTab, Void> {

    public static final String TABLENAME = "BEAN_CONFIG_RANKING_TAB";

    /**
     * Properties of entity BeanConfigRankingTab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Order = new Property(1, String.class, "order", false, "ORDER");
    }

    public BeanConfigRankingTabDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigRankingTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS "BEAN_CONFIG_RANKING_TAB"
        // ("TITLE" TEXT ,"ORDER" TEXT). The double quotes let SQLite accept ORDER, a keyword, as a
        // column name.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_RANKING_TAB\" (" +
                "\"TITLE\" TEXT ," + // 0: title
                "\"ORDER\" TEXT);"); // 1: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_RANKING_TAB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanConfigRankingTab entity) {
        // Clearing first matters because a statement may be reused, and a tab with a null order
        // would otherwise keep the previous tab's order in parameter 2. For example, binding
        // ("Hot", null) after ("New", "down") stores "Hot" and NULL.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanConfigRankingTab entity) {
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BeanConfigRankingTab readEntity(Cursor cursor, int offset) {
        // Cursor column offset+0 is the title and offset+1 is the order; a NULL in either becomes
        // null in the tab.
        BeanConfigRankingTab entity = new BeanConfigRankingTab( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // order
        );
        return entity;
    }

    /**
     * Refills an existing tab in place, using the same column order, so an object can be reused
     * instead of a new one being made.
     */
    @Override
    public void readEntity(Cursor cursor, BeanConfigRankingTab entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(BeanConfigRankingTab entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(BeanConfigRankingTab entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigRankingTab entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
