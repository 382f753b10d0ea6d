/*
 * Keeps the signed-in account as one database row under a fixed key, and offers the login,
 * registration and logout flows around it. Every getter and flag reloads that row through
 * getCurrentUser, so reads reflect the latest write. Setters load the row, change it and update
 * it, and do nothing when no row exists. Each login flow shows a loading indicator and calls a
 * GameApi endpoint. On success it hands the returned user to onLoginSuccess, which stores it via
 * saveUser, notifies the registered listeners and the caller, and runs analytics and follow-up
 * screens. Some flows also fire and clear the one-shot pendingCallback that oneKeyLogin stores
 * before opening the login screen.
 */
package app.account;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.a3733.cwbgamebox.ui.mine.ForceBindEmailAndPasswordActivity;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserDao;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.LoadingHelper;
import util.LogUtil;
import bus.RxBus;
import app.util.CustomerServiceHelper;
import app.util.RefreshState;

public class UserSession {
    public static UserSession INSTANCE = new UserSession();
    /**
     * Resolved once when the instance is created; all reads and writes below go through this DAO.
     */
    public final BeanUserDao userDao = DaoManager.getInstance().getDaoSession().getBeanUserDao();

    /**
     * notifyListeners calls these on every saveUser, with the new user on login and null on
     * logout; null entries are skipped.
     */
    public List<LoginCallback> listeners = new ArrayList<>();
    /**
     * One-shot callback set by oneKeyLogin. The flows that honor it call it once after
     * onLoginSuccess and then null it. Failures leave it in place for the next attempt.
     */
    public SuccessCallback pendingCallback;
    /**
     * Only stored and returned through setActions and getActions; nothing in this class reads it.
     */
    public List<BeanAction> actions;

    /**
     * Primary key of the single stored user row. saveUser forces every saved bean onto this key,
     * so a new login replaces the previous account rather than adding a second one.
     */
    public static final Long DEFAULT_USER_ID = 10000L;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void addListener(LoginCallback l) {
        listeners.add(l);
    }

    /**
     * Null is ignored; removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(LoginCallback l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
    }

    /**
     * Each flag below reloads the stored user and reports false when none is stored, so all of
     * them read false after logout.
     */
    public boolean isHwUser() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIsHw();
    }

    public boolean isOfficial() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIsOfficial();
    }

    /**
     * Integer-coded flags such as this one, isPwdSet and isSecuritySet count only exactly 1 as
     * set; 0, 2 or any other value reads as false.
     */
    public boolean isSmsLogin() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getSmsLogin() == 1;
    }

    public boolean isNewBackUser() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIsNewBackUser();
    }

    public boolean isPwdSet() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIsPwd() == 1;
    }

    public boolean isSecuritySet() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIsSecurity() == 1;
    }

    public boolean isEmailBound() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getBangEmail();
    }


    public boolean hasWxNickname() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && !TextUtils.isEmpty(currentUser.getWxNickname());
    }

    public boolean isSvip() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIsSvip();
    }

    /**
     * Unlike the flags that test for 1, any positive value counts here, so both 1 and 3 read as a
     * member.
     */
    public boolean isSqkMember() {
        BeanUser currentUser = getCurrentUser();
        return currentUser != null && currentUser.getIs_sqk_member() > 0;
    }

    /**
     * Only records l and opens the login screen. l fires later, once, from whichever flow that
     * consumes pendingCallback succeeds first. Calling this again before a login finishes replaces
     * the earlier callback.
     */
    public void oneKeyLogin(Activity activity, boolean isOneKeyLogin, SuccessCallback l) {
        this.pendingCallback = l;
        LoginActivity.oneKeyLogin(activity, isOneKeyLogin);
    }


    /**
     * Overwrites the stored gold with the given value and sets the clocked-in flag; with no user
     * stored nothing is written.
     */
    public void recordClockIn(int gold) {
        BeanUser currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setGold(gold);
        currentUser.setClockedIn(true);
        userDao.update(currentUser);
    }

    /**
     * Reads straight from the database on each call, with no cached copy, and yields null when no
     * row exists under DEFAULT_USER_ID.
     */
    public BeanUser getCurrentUser() {
        return userDao.load(DEFAULT_USER_ID);
    }

    public String getUserId() {
        BeanUser currentUser = getCurrentUser();
        return currentUser == null ? null : currentUser.getUserId();
    }

    public String getUsername() {
        BeanUser currentUser = getCurrentUser();
        return currentUser == null ? null : currentUser.getUsername();
    }

    public String getMobile() {
        BeanUser currentUser = getCurrentUser();
        return currentUser == null ? null : currentUser.getMobile();
    }

    /**
     * The other string getters return null without a user, but this one returns an empty string.
     */
    public String getEmail() {
        BeanUser beanUser = getCurrentUser();
        return beanUser == null ? "" : beanUser.getEmail();
    }

    /**
     * Empty or null input and a missing user both leave the stored email unchanged, so this method
     * cannot clear an email.
     */
    public void setEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        BeanUser beanUser = getCurrentUser();
        if (beanUser == null) {
            return;
        }
        beanUser.setEmail(email);
        userDao.update(beanUser);
    }

    public void markSecuritySet() {
        BeanUser currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setIsSecurity(1);
        userDao.update(currentUser);
    }

    public void markPwdSet() {
        BeanUser currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setIsPwd(1);
        userDao.update(currentUser);
    }

    /**
     * Returns 0 when no user is stored.
     */
    public long getSvipTime() {
        BeanUser currentUser = getCurrentUser();
        return currentUser == null ? 0 : currentUser.getSvipTime();
    }

    /**
     * Analytics runs first so it still sees the departing user. saveUser(null) then deletes the
     * row, signs out of customer service and notifies listeners with null. The two IndexConfig
     * flags are reset, a UserRefreshEvent is posted and a refresh is requested before the optional
     * callback fires.
     */
    public void logout(@NonNull Activity activity, LogoutCallback callback) {
        Analytics.getInstance().trackLogout(activity, getCurrentUser());
        saveUser(activity, null);
        IndexConfig.getInstance().setPromoEnabled(false);
        IndexConfig.getInstance().setNewCouponReceived(false);
        RxBus.getInstance().post(new UserRefreshEvent());
        RefreshState.getInstance().setNeedRefresh(true);
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * For a non-null bean, its id is forced to DEFAULT_USER_ID and setToken is called on the
     * caller's own bean with the encrypted token before the write. getDecryptedToken is therefore
     * needed to read the token back. For null, the row is deleted. Listeners are notified in both
     * cases.
     */
    public void saveUser(Activity activity, BeanUser beanUser) {
        if (beanUser != null) {
            beanUser.setId(DEFAULT_USER_ID);
            // 把 Token 给加密起来
            beanUser.setToken(PreferenceStore.getInstance().encryptString(beanUser.getToken()));
            // insertOrReplace overwrites any existing row with the same key, so fields of the
            // earlier account are not kept.
            userDao.insertOrReplace(beanUser);

            CustomerServiceHelper.syncUserInfo(activity, beanUser);
        } else {
            userDao.deleteByKey(DEFAULT_USER_ID);

            CustomerServiceHelper.logoutService();
        }
        notifyListeners(beanUser);
    }


    /**
     * Each non-null listener gets onSuccess even on logout, where user is null, so listeners must
     * handle a null user.
     */
    public final void notifyListeners(BeanUser user) {
        if (listeners != null && !listeners.isEmpty()) {
            for (LoginCallback l : listeners) {
                if (l != null) {
                    l.onSuccess(user);
                }
            }
        }
    }


    /**
     * Needs both a stored row and a token that decrypts to a non-empty string; a row whose token
     * is empty counts as logged out.
     */
    public boolean isLoggedIn() {
        return getCurrentUser() != null && !TextUtils.isEmpty(getDecryptedToken());
    }

    /**
     * Returns null without a user. Otherwise it passes the stored token, which saveUser encrypted,
     * through decryptString.
     */
    public String getDecryptedToken() {
        BeanUser currentUser = getCurrentUser();
        return currentUser == null ? null : PreferenceStore.getInstance().decryptString(currentUser.getToken());
    }

    public void setCountryCode(int code) {
        BeanUser user = getCurrentUser();
        if (user != null) {
            user.setCountryCode(code);
            userDao.update(user);
        }
    }

    /**
     * Falls back to 86 when no user is stored or the stored code is 0. For example, a stored 852
     * is returned as is, while a row holding 0 yields 86.
     */
    public int getCountryCodeOrDefault() {
        BeanUser user = getCurrentUser();
        if (user == null) return 86;
        int code = user.getCountryCode();
        return code != 0 ? code : 86;
    }


    /**
     * Copies the balance fields from data onto the stored user and persists them. Returns the
     * updated user, or null without writing when no user is stored. data must be non-null whenever
     * a user exists.
     */
    public BeanUser syncBalance(JBeanBalance.DataBean data) {
        BeanUser currentUser = getCurrentUser();
        if (currentUser == null) {
            return null;
        }
        currentUser.setGold(data.getGold());
        currentUser.setPtb(data.getPtb());
        currentUser.setCoupon(data.getCoupon());
        currentUser.setIsSvip(data.isSvip());
        currentUser.setSvipTime(data.getSvipTime());
        currentUser.setClockedIn(data.isClockedIn());
        currentUser.setPtb_fake(data.getPtb_fake());
        userDao.update(currentUser);
        return currentUser;
    }

    /**
     * Shared success path for the login and registration flows. identity is stored as the last
     * login, paired with verifyAndWxId only when isValidCode is true and with null otherwise.
     * saveUser runs before the callback, so the row, listeners and customer-service sync are in
     * place when the caller is told. The callback receives the same bean that saveUser modified.
     */
    public final void onLoginSuccess(BeanUser data, Activity activity,
                                String identity, String verifyAndWxId,
                                boolean isValidCode, LoginCallback callback) {
        PreferenceStore.getInstance().setHwHaveLoggedIn(true);
        PreferenceStore.getInstance().setLastLogin(identity,
                isValidCode ? verifyAndWxId : null);
        saveUser(activity, data);
        Analytics.getInstance().trackLogin(activity, data);
        if (callback != null) {
            callback.onSuccess(data);
        }
        RxBus.getInstance().post(new UserRefreshEvent());
        // The flag is cleared as soon as the request is started, without waiting for its result,
        // so later logins skip this report while the flag stays false.
        if (PreferenceStore.getInstance().isStatisticsNewUser()) {
            GameApi.getInstance().getNewUser(activity, null);
            PreferenceStore.getInstance().setStatisticsNewUser(false);
        }
        // New users are tracked only when register tracking is also enabled, while returning users
        // are always tracked. The user info submission follows in both cases, and its result is
        // ignored.
        if (IndexConfig.getInstance().isAccessTrackingIo()) { // 同步到 TrackingIO
            if (data != null) {
                if (data.isNewUser()) {
                    if (IndexConfig.getInstance().isTrackingRegisterIo()) {
                        TrackingIoTracker.getInstance().trackNewUser(data.getUserId());
                    }
                } else {
                    TrackingIoTracker.getInstance().trackUser(data.getUserId());
                }

                GameApi.getInstance().submitUserInfo(activity, new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase jBeanBase) {

                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
            }
        }
        // With both switches on, a user without an email is sent to the forced email and password
        // binding screen; the login has already been saved by then.
        if (IndexConfig.getInstance().isAccessAdjustIo() && IndexConfig.getInstance().isBangEmail()) {
            if (data != null) {
                if (TextUtils.isEmpty(data.getEmail())) {
                    ForceBindEmailAndPasswordActivity.Companion.start(activity, true);
                }
            }
        }
    }

    /**
     * Only fetches the user for code and hands it to the callback. Unlike the other flows, it
     * shows no loading indicator and does not save the user, notify listeners or touch
     * pendingCallback.
     */
    public void loginByCode(Activity activity, String code, LoginCallback callback) {
        GameApi.getInstance().getUserInfo(activity, code, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                if (callback != null) {
                    callback.onSuccess(jBeanUser.getData());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * Auth-code login through registerWithProfile. The returned mobile becomes the last-login
     * identity with no credential kept, and pendingCallback fires after the shared success path.
     */
    public void loginWithAuthCode(Activity activity, String authCode, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().registerWithProfile(activity, null, null, null, null, authCode, null, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                onLoginSuccess(response.getData(), activity,
                        response.getData().getMobile(), null, false, callback);
                if (pendingCallback != null) {
                    pendingCallback.onSuccess(response.getData());
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * Username and password go to onLoginSuccess as identity and credential, so the password is
     * kept as last login only when isValidCode is true. This flow leaves pendingCallback
     * untouched.
     */
    public void loginWithAccount(Activity activity, String username, String password, boolean isValidCode, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().registerWithUsername(username, password, activity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                onLoginSuccess(response.getData(), activity, username, password, isValidCode, callback);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * eventId, token and spuId go through registerWithProfile. Success is handled like
     * loginWithAuthCode, including firing pendingCallback.
     */
    public void loginWithCaptcha(Activity activity, String eventId, String token, String spuId, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().registerWithProfile(activity, null, null, eventId, token, null, spuId, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                onLoginSuccess(response.getData(), activity, response.getData().getMobile(), null, false, callback);
                if (pendingCallback != null) {
                    pendingCallback.onSuccess(response.getData());
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * openId is recorded as the last-login identity, with nickname as its paired value when
     * isValidCode is true; pendingCallback is not consumed here.
     */
    public void loginWithThirdParty(Activity activity, String openId, String unionId, String userName, String nickname, boolean isValidCode, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().upGameBrief(openId, unionId, userName, nickname, activity, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                onLoginSuccess(response.getData(), activity, openId, nickname, isValidCode, callback);
            }
        });
    }

    /**
     * A response carrying a wxInfoId means the account still needs a phone number. The bind screen
     * opens instead of completing login, so neither callback nor pendingCallback fires on that
     * branch.
     */
    public void loginWithWechat(Activity activity, String code, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().login(activity, null, null, null, null, null,
                null, code, null, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                LogUtil.d("微信登录", "onNg--->   errCode---> " + code + "   errMsg---> " + msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser o) {
                LoadingHelper.dismiss();
                BeanUser data = o.getData();
                LogUtil.d("微信登录", "WxInfoId--->" + data.getWxInfoId() + "   Msg---> " + data.getMsg());
                LogUtil.d("微信登录", "Mobile--->" + data.getMobile());
                if (!TextUtils.isEmpty(data.getWxInfoId())) {
                    openBindPhone(data.getWxInfoId());
                } else {
                    onLoginSuccess(o.getData(), activity, o.getData().getMobile(), null, false, callback);
                    if (pendingCallback != null) {
                        pendingCallback.onSuccess(o.getData());
                        pendingCallback = null;
                    }
                }
            }

            // The calling activity is finished only when binding succeeds; on failure it stays
            // open.
            public final void openBindPhone(String wxInfoId) {
                WxLoginBindPhoneActivity.start(activity, wxInfoId, new WxLoginBindPhoneActivity.BindCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            activity.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Token, openId, mobile and union id are sent to login. Success runs the shared path and then
     * fires pendingCallback.
     */
    public void loginWithWechatBind(Activity activity, String accessToken, String openId, String mobile, String wxUnionId, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().login(activity, null, null, accessToken, openId, null, mobile, null, wxUnionId, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
                LogUtil.d("微信登录", "onNg--->   errCode---> " + code + "   errMsg---> " + msg);
            }

            @Override
            public void onOk(JBeanUser o) {
                LoadingHelper.dismiss();
                onLoginSuccess(o.getData(), activity, o.getData().getMobile(), null, false, callback);
                if (pendingCallback != null) {
                    pendingCallback.onSuccess(o.getData());
                    pendingCallback = null;
                }
                LogUtil.d("微信登录", "Mobile--->" + o.getData().getMobile());
            }
        });
    }

    /**
     * The mobile is saved to preferences while the request runs and reset to an empty string on
     * both outcomes. mobile and smsCode become the last-login pair, and the code is kept only when
     * isValidCode is true.
     */
    public void loginBySms(Activity activity, String mobile, String smsCode, boolean isValidCode, LoginCallback callback) {
        LoadingHelper.show(activity);
        PreferenceStore.getInstance().setUserLoginPhone(mobile);
        GameApi.getInstance().registerWithProfile(activity, mobile, smsCode, null, null, null, null, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                PreferenceStore.getInstance().setUserLoginPhone("");
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                PreferenceStore.getInstance().setUserLoginPhone("");
                onLoginSuccess(response.getData(), activity, mobile, smsCode, isValidCode, callback);
                if (pendingCallback != null) {
                    pendingCallback.onSuccess(response.getData());
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * Email and password become the last-login identity and credential; this flow does not consume
     * pendingCallback.
     */
    public void registerWithEmail(Activity activity, String email, String code, String pwd, boolean isValidCode, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().registerWithEmail(email, code, pwd, activity, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                onLoginSuccess(response.getData(), activity, email, pwd, isValidCode, callback);
            }
        });
    }

    /**
     * On success the returned mobile, not userId, is recorded as the last-login identity, and
     * pendingCallback fires afterwards.
     */
    public void registerAccount(Activity activity, String userId, String pwd, String code, String extra, LoginCallback callback) {
        LoadingHelper.show(activity);
        GameApi.getInstance().registerAccount(activity, userId, pwd, code, extra, new HttpCallback<JBeanUser>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onOk(JBeanUser response) {
                LoadingHelper.dismiss();
                onLoginSuccess(response.getData(), activity, response.getData().getMobile(),
                        null, false, callback);
                if (pendingCallback != null) {
                    pendingCallback.onSuccess(response.getData());
                    pendingCallback = null;
                }
            }
        });
    }

    public List<BeanAction> getActions() {
        return actions;
    }

    public void setActions(List<BeanAction> actions) {
        this.actions = actions;
    }

    public SuccessCallback getPendingCallback() {
        return pendingCallback;
    }

    /**
     * Also the listener type for notifyListeners, where onSuccess receives null after logout.
     */
    public interface LoginCallback {
        void onSuccess(BeanUser user);

        void onFailure(String msg);
    }

    public interface SuccessCallback {
        void onSuccess(BeanUser user);
    }

    public interface LogoutCallback {
        void onComplete();
    }

    /**
     * Posted on RxBus after login and logout so subscribers reload user state; it carries no data.
     */
    public static class UserRefreshEvent {
    }
}
