/*
 * Gives one DAO per entity table, all sharing the same Database and the identity scope type chosen
 * in DaoMaster.newSession. The constructor clones each DaoConfig from the master's map before
 * setting its scope, so the caches belong to this session alone. Configs are built first, then the
 * DAOs that use them; registerDao then maps each entity class to its DAO for the session's generic
 * entity methods. clear empties every cache at once.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.local.LBeanUpdateAlert;
import com.a3733.gamebox.bean.local.LBeanUpdateAlertDao;
import com.a3733.gamebox.bean.local.LocalBeanNewsTime;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity of the database, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config is kept per DAO so that clear can reach each identity scope later.
     */
    private final DaoConfig beanUserDaoConfig;
    private final DaoConfig beanConfigCardTabDaoConfig;
    private final DaoConfig beanConfigHotSearchDaoConfig;
    private final DaoConfig beanConfigKefuDaoConfig;
    private final DaoConfig beanConfigRankingTabDaoConfig;
    private final DaoConfig lBeanSearchHistoryDaoConfig;
    private final DaoConfig beanUserLoginDaoConfig;
    private final DaoConfig lBeanUpdateAlertDaoConfig;
    private final DaoConfig localBeanNewsTimeDaoConfig;

    private final BeanUserDao beanUserDao;
    private final BeanConfigCardTabDao beanConfigCardTabDao;
    private final BeanConfigHotSearchDao beanConfigHotSearchDao;
    private final BeanConfigKefuDao beanConfigKefuDao;
    private final BeanConfigRankingTabDao beanConfigRankingTabDao;
    private final LBeanSearchHistoryDao lBeanSearchHistoryDao;
    private final BeanUserLoginDao beanUserLoginDao;
    private final LBeanUpdateAlertDao lBeanUpdateAlertDao;
    private final LocalBeanNewsTimeDao localBeanNewsTimeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config copy, so initIdentityScope below sets up a cache
        // private to the session rather than one shared with other sessions. get returns null for
        // a DAO class that DaoMaster did not register, and the clone call then throws
        // NullPointerException.
        beanUserDaoConfig = daoConfigMap.get(BeanUserDao.class).clone();
        // With IdentityScopeType.Session a cache keyed by primary key is created; with None no
        // cache is kept, and each load builds a new object.
        beanUserDaoConfig.initIdentityScope(type);

        beanConfigCardTabDaoConfig = daoConfigMap.get(BeanConfigCardTabDao.class).clone();
        beanConfigCardTabDaoConfig.initIdentityScope(type);

        beanConfigHotSearchDaoConfig = daoConfigMap.get(BeanConfigHotSearchDao.class).clone();
        beanConfigHotSearchDaoConfig.initIdentityScope(type);

        beanConfigKefuDaoConfig = daoConfigMap.get(BeanConfigKefuDao.class).clone();
        beanConfigKefuDaoConfig.initIdentityScope(type);

        beanConfigRankingTabDaoConfig = daoConfigMap.get(BeanConfigRankingTabDao.class).clone();
        beanConfigRankingTabDaoConfig.initIdentityScope(type);

        lBeanSearchHistoryDaoConfig = daoConfigMap.get(LBeanSearchHistoryDao.class).clone();
        lBeanSearchHistoryDaoConfig.initIdentityScope(type);

        beanUserLoginDaoConfig = daoConfigMap.get(BeanUserLoginDao.class).clone();
        beanUserLoginDaoConfig.initIdentityScope(type);

        lBeanUpdateAlertDaoConfig = daoConfigMap.get(LBeanUpdateAlertDao.class).clone();
        lBeanUpdateAlertDaoConfig.initIdentityScope(type);

        localBeanNewsTimeDaoConfig = daoConfigMap.get(LocalBeanNewsTimeDao.class).clone();
        localBeanNewsTimeDaoConfig.initIdentityScope(type);

        // Each DAO takes its config and this session. The configs must already have their identity
        // scope set, since the DAO picks the scope up from its config.
        beanUserDao = new BeanUserDao(beanUserDaoConfig, this);

        beanConfigCardTabDao = new BeanConfigCardTabDao(beanConfigCardTabDaoConfig, this);

        beanConfigHotSearchDao = new BeanConfigHotSearchDao(beanConfigHotSearchDaoConfig, this);

        beanConfigKefuDao = new BeanConfigKefuDao(beanConfigKefuDaoConfig, this);

        beanConfigRankingTabDao = new BeanConfigRankingTabDao(beanConfigRankingTabDaoConfig, this);

        lBeanSearchHistoryDao = new LBeanSearchHistoryDao(lBeanSearchHistoryDaoConfig, this);
        beanUserLoginDao = new BeanUserLoginDao(beanUserLoginDaoConfig, this);

        lBeanUpdateAlertDao = new LBeanUpdateAlertDao(lBeanUpdateAlertDaoConfig, this);

        localBeanNewsTimeDao = new LocalBeanNewsTimeDao(localBeanNewsTimeDaoConfig, this);

        // registerDao lets the session's generic methods, such as insert or delete on an entity,
        // find the right DAO from the entity's class. An entity type not registered here cannot go
        // through those methods.
        registerDao(BeanUser.class, beanUserDao);
        registerDao(BeanConfigCardTab.class, beanConfigCardTabDao);
        registerDao(BeanConfigHotSearch.class, beanConfigHotSearchDao);
        registerDao(BeanConfigKefu.class, beanConfigKefuDao);
        registerDao(BeanConfigRankingTab.class, beanConfigRankingTabDao);
        registerDao(LBeanSearchHistory.class, lBeanSearchHistoryDao);
        registerDao(BeanUserLogin.class, beanUserLoginDao);
        registerDao(LBeanUpdateAlert.class, lBeanUpdateAlertDao);
        registerDao(LocalBeanNewsTime.class, localBeanNewsTimeDao);
    }

    /**
     * Empties each DAO's identity-scope cache, so later loads read from the database again; rows
     * in the database are untouched.
     */
    public void clear() {
        beanUserDaoConfig.clearIdentityScope();
        beanConfigCardTabDaoConfig.clearIdentityScope();
        beanConfigHotSearchDaoConfig.clearIdentityScope();
        beanConfigKefuDaoConfig.clearIdentityScope();
        beanConfigRankingTabDaoConfig.clearIdentityScope();
        lBeanSearchHistoryDaoConfig.clearIdentityScope();
        beanUserLoginDaoConfig.clearIdentityScope();
        lBeanUpdateAlertDaoConfig.clearIdentityScope();
        localBeanNewsTimeDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, and the same instance comes back on
     * every call for the life of the session.
     */
    public BeanUserDao getBeanUserDao() {
        return beanUserDao;
    }

    public BeanConfigCardTabDao getBeanConfigCardTabDao() {
        return beanConfigCardTabDao;
    }

    public BeanConfigHotSearchDao getBeanConfigHotSearchDao() {
        return beanConfigHotSearchDao;
    }

    public BeanConfigKefuDao getBeanConfigKefuDao() {
        return beanConfigKefuDao;
    }

    public BeanConfigRankingTabDao getBeanConfigRankingTabDao() {
        return beanConfigRankingTabDao;
    }

    public LBeanSearchHistoryDao getLBeanSearchHistoryDao() {
        return lBeanSearchHistoryDao;
    }

    public BeanUserLoginDao getBeanUserLoginDao() {
        return beanUserLoginDao;
    }

    public LBeanUpdateAlertDao getLBeanUpdateAlertDao() {
        return lBeanUpdateAlertDao;
    }

    public LocalBeanNewsTimeDao getLocalBeanNewsTimeDao() {
        return localBeanNewsTimeDao;
    }
}
