package share;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.SharePlatformConfig;
import util.ToastUtil;

/**
 * Asks WeChat for the user's sign-in permission. WeChat answers in WXEntryActivity, which posts
 * the code (event.WxLoginEvent) with the accreditType given here, so the screen that asked
 * (login, binding, a WeChat game) knows the code is for it.
 */
public class WeChatAuthManager {

    public static final WeChatAuthManager INSTANCE = new WeChatAuthManager();

    public static WeChatAuthManager getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity, int accreditType) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, SharePlatformConfig.getInstance().getWxAppId(), false);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(activity, activity.getString(R.string.ssdk_wechat_client_inavailable));
            return;
        }
        WXEntryActivity.accreditType = accreditType;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }
}
