package thirdlogin;

import java.util.HashMap;

/**
 * The outcome of a third-party sign-in; returning true means the listener dealt with it.
 */
public interface OnLoginListener {

    boolean onLoginSuccess(String platform, HashMap<String, Object> userInfo);

    boolean onLoginError(LoginResult loginResult);
}
