package app.account;

import android.text.TextUtils;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;

import java.util.List;

/**
 * The accounts logged in on this device, newest first, for the login screen's account picker.
 * One row per user name; a new login of the same name replaces its row.
 */
public class LoginRecordStore {

    public static final LoginRecordStore INSTANCE = new LoginRecordStore();

    public static LoginRecordStore getInstance() {
        return INSTANCE;
    }

    public BeanUserLoginDao getLoginDao() {
        return DaoManager.getInstance().getDaoSession().getBeanUserLoginDao();
    }

    /** A null password (code or phone login) keeps the one saved before for that name; it is kept encrypted (the picker decrypts it). */
    public void saveLogin(String username, String password, String avatar) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        BeanUserLoginDao dao = getLoginDao();
        BeanUserLogin login = dao.queryBuilder().where(BeanUserLoginDao.Properties.Username.eq(username)).unique();
        if (login == null) {
            login = new BeanUserLogin();
            login.setUsername(username);
        }
        if (password != null) {
            login.setPassword(PreferenceStore.getInstance().encryptString(password));
        }
        if (avatar != null) {
            login.setAvatar(avatar);
        }
        login.setLoginTime(System.currentTimeMillis());
        dao.insertOrReplace(login);
    }

    public List<BeanUserLogin> getRecentLogins() {
        return getLoginDao().queryBuilder().orderDesc(BeanUserLoginDao.Properties.LoginTime).list();
    }

    public boolean hasLogins() {
        return getLoginDao().count() > 0;
    }
}
