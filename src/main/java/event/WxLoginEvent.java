package event;

/**
 * The code WeChat hands back after the user allowed sign-in (WXEntryActivity), for the login
 * screen to sign in with; accreditType says which sign-in asked for it.
 */
public class WxLoginEvent {

    public final String code;
    public final int accreditType;

    public WxLoginEvent(String code, int accreditType) {
        this.code = code;
        this.accreditType = accreditType;
    }

    public String getCode() {
        return code;
    }
}
