package share;

import android.app.Activity;

import com.a3733.gamebox.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.SharePlatformConfig;

/**
 * Asks WeChat for a sign-in code. WeChat answers WXEntryActivity, which hands the code on with the
 * type given here (WXEntryActivity.ACCREDIT_*), so the asker knows the code is its own.
 */
public class WeChatAuthManager {

    private static final WeChatAuthManager INSTANCE = new WeChatAuthManager();

    public static WeChatAuthManager getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity, int accreditType) {
        if (activity == null) {
            return;
        }
        String appId = SharePlatformConfig.getInstance().getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        WXEntryActivity.accreditType = accreditType;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "gamebox_auth";
        api.sendReq(req);
    }
}
