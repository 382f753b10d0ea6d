package thirdlogin;

/**
 * Why a third-party sign-in did not succeed, and on which platform.
 */
public class LoginResult {

    public final String platform;
    public final String msg;

    public LoginResult(String platform, String msg) {
        this.platform = platform;
        this.msg = msg;
    }
}
