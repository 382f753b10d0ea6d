/*
 * Opens a new greenDAO session before each test, writes entities through its DAOs and reads them
 * back. The user test empties the session's cache before loading, so the values it checks are read
 * back from the table. The history test expects that a keyword searched a second time leaves a
 * single row that carries the later time.
 */
package com.a3733.gamebox.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's greenDAO database: the stored user and the search history, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {
    DaoSession session;

    @Before
    public void openDatabase() {
        // A null name makes SQLiteOpenHelper open an in-memory database, so each test starts with
        // empty tables.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    @Test
    public void storedUserComesBackColumnForColumn() {
        BeanUser user = new BeanUser();
        user.setUserId("1001");
        user.setNickname("player");
        user.setIsSvip(true);
        user.setGold(250);
        user.setSvipTime(1700000000L);
        user.setSecurity_pwd_msg("set");
        user.setIsNewBackUser(true);
        session.getBeanUserDao().insert(user);
        // Without clear() the session's identity scope could hand back the same object that was
        // inserted, and the asserts would prove nothing about how the columns store and read the
        // values.
        session.clear();

        // get(0) is the inserted user, because the fresh database holds no other row.
        BeanUser stored = session.getBeanUserDao().loadAll().get(0);
        assertEquals("1001", stored.getUserId());
        assertEquals("player", stored.getNickname());
        assertTrue(stored.getIsSvip());
        assertEquals(250, stored.getGold());
        assertEquals(1700000000L, stored.getSvipTime());
        assertEquals("set", stored.getSecurity_pwd_msg());
        assertTrue(stored.getIsNewBackUser());
    }

    @Test
    public void searchingAKeywordAgainKeepsOneRowWithTheLatestTime() {
        LBeanSearchHistoryDao dao = session.getLBeanSearchHistoryDao();
        // A null id leaves the key to the database. "rpg" is written twice, at 1000 and at 3000.
        dao.insertOrReplace(new LBeanSearchHistory(null, "rpg", 1000L));
        dao.insertOrReplace(new LBeanSearchHistory(null, "moba", 2000L));
        dao.insertOrReplace(new LBeanSearchHistory(null, "rpg", 3000L));

        // Sorting by UpdatedAt descending puts the newest row first. Three rows, or "rpg" still at
        // 1000, would mean the second "rpg" did not replace the first.
        List<LBeanSearchHistory> latestFirst = dao.queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt).list();
        assertEquals(2, latestFirst.size());
        assertEquals("rpg", latestFirst.get(0).getSearchKey());
        assertEquals(3000L, latestFirst.get(0).getUpdatedAt());
    }
}
