/*
 * Builds the greenDAO schema for nine entity tables at SCHEMA_VERSION 1. Static helpers create or
 * drop every table in one fixed order, the constructor registers each DAO class so its config
 * lands in daoConfigMap, and newSession hands that map to a DaoSession. OpenHelper ties table
 * creation to the Android open helper's first-run callback, and DevOpenHelper rebuilds all tables
 * on a version change. A DAO added to the schema must be added to createAllTables, dropAllTables,
 * this constructor and DaoSession; otherwise its table or config will be missing.
 */
package com.a3733.gamebox.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.a3733.gamebox.bean.local.BeanUserLoginDao;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.local.LBeanUpdateAlertDao;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both super constructors below. Raising it makes an existing database file older
     * than the schema, which is what makes the open helper call onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BeanUserDao.createTable(db, ifNotExists);
        BeanConfigCardTabDao.createTable(db, ifNotExists);
        BeanConfigHotSearchDao.createTable(db, ifNotExists);
        BeanConfigKefuDao.createTable(db, ifNotExists);
        BeanConfigRankingTabDao.createTable(db, ifNotExists);
        LBeanSearchHistoryDao.createTable(db, ifNotExists);
        BeanUserLoginDao.createTable(db, ifNotExists);
        LBeanUpdateAlertDao.createTable(db, ifNotExists);
        LocalBeanNewsTimeDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BeanUserDao.dropTable(db, ifExists);
        BeanConfigCardTabDao.dropTable(db, ifExists);
        BeanConfigHotSearchDao.dropTable(db, ifExists);
        BeanConfigKefuDao.dropTable(db, ifExists);
        BeanConfigRankingTabDao.dropTable(db, ifExists);
        LBeanSearchHistoryDao.dropTable(db, ifExists);
        BeanUserLoginDao.dropTable(db, ifExists);
        LBeanUpdateAlertDao.dropTable(db, ifExists);
        LocalBeanNewsTimeDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase, so both constructors
        // go through the Database overload.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The register calls fill daoConfigMap, which DaoSession reads by DAO class. A DAO left
        // out here makes that lookup in the session return null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BeanUserDao.class);
        registerDaoClass(BeanConfigCardTabDao.class);
        registerDaoClass(BeanConfigHotSearchDao.class);
        registerDaoClass(BeanConfigKefuDao.class);
        registerDaoClass(BeanConfigRankingTabDao.class);
        registerDaoClass(LBeanSearchHistoryDao.class);
        registerDaoClass(BeanUserLoginDao.class);
        registerDaoClass(LBeanUpdateAlertDao.class);
        registerDaoClass(LocalBeanNewsTimeDao.class);
    }

    public DaoSession newSession() {
        // Uses session scope by default: within one session, loading the same key again returns
        // the same cached entity object instead of a new one.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists false is enough here because onCreate runs only when the database is
            // first created and has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS, so a table absent from the old file does not throw, then
            // recreates all tables. Every stored row is lost, whatever oldVersion and newVersion
            // are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
