/*
 * Receives WeChat SDK callbacks and routes them by kind. Share responses report their result to
 * the pending static sShareData. Login responses either post a WxLoginEvent over RxBus, or, in QQ
 * mini-game mode, post a status code and exchange the auth code for an access token over HTTP. The
 * static accreditType chooses the login route: it is read in onResp and reset to ACCREDIT_NORMAL
 * at the end of every response, so it must be set before the response arrives.
 */
package com.a3733.gamebox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqmini.sdk.launcher.model.ShareData;
import com.tencent.qqminisdk.event.QQMiniGameLoginResultEvent;
import com.tencent.qqminisdk.manager.QQMiniGameManager;

import java.io.IOException;

import bus.RxBus;

import util.LogUtil;

import app.util.SharePlatformConfig;

import event.WxLoginEvent;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WechatHandlerActivity
        implements IWXAPIEventHandler {

    /**
     * Created in onCreate with the configured app id; its handleIntent call dispatches the launch
     * intent to onReq or onResp on this activity.
     */
    public IWXAPI wxApi;
    /**
     * Static so a value set before WeChat is opened is still there when this activity is created
     * for the callback.
     */
    public static int accreditType;
    /**
     * Share waiting for a result; onResp consumes it once and clears it.
     */
    public static ShareData sShareData;

    public static final int ACCREDIT_NORMAL = 0;

    public static final int ACCREDIT_QQ_MINI_GAME = 1;

    public static final int ACCREDIT_WECHAT_GAME = 2;

    /**
     * Codes posted from this activity: 1 when the mini-game auth code arrives, 2 on failure, 3 on
     * user cancel (-2), 4 on denial (-4).
     */
    public static void postLoginResult(int loginResult) {
        RxBus.getInstance().post(new QQMiniGameLoginResultEvent(loginResult));
    }

    public WXEntryActivity() {
    }

    /**
     * Builds a GET to WeChat's OAuth token endpoint from the app id, secret and code, and enqueues
     * it so the callbacks run off the main thread.
     */
    public final void requestAccessToken(String wxCode) {
        StringBuffer loginUrl = new StringBuffer();
        loginUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=").append(SharePlatformConfig.getInstance().getWxAppId())
                .append("&secret=").append(SharePlatformConfig.getInstance().getWxAppSecret())
                .append("&code=").append(wxCode)
                .append("&grant_type=authorization_code");
        OkHttpClient client = new OkHttpClient();
        Request requestPost = new Request.Builder()
                .url(loginUrl.toString())
                .get()
                .build();
        client.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports code 2 and closes the activity.
                postLoginResult(2);
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, and the same raw JSON string is passed on unchanged.
                String json = response.body().string();
                try {
                    JSONObject obj = new JSONObject(json);
                    // getString throws JSONException when a key is absent, so a reply without
                    // access_token or openid ends in the catch block and nothing reaches
                    // QQMiniGameManager.
                    String accesstoken = obj.getString("access_token");
                    String openid = obj.getString("openid");

                    if (accesstoken != null && openid != null) {  //微信授权成功

                        QQMiniGameManager.get().upQQMiniGameOpenLoginInfo(WXEntryActivity.this, "", json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not parsing succeeded, so the activity always closes after
                    // the reply.
                    finish();
                }
            }
        });
    }

    /**
     * The Handler is bound to the calling thread's looper, so the event is posted on a later loop
     * pass rather than inside the SDK callback.
     */
    public final void postWxLogin(String wxCode, int accreditType) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(new WxLoginEvent(wxCode, accreditType));
            }
        });
    }

    /**
     * Same deferral as postWxLogin, applied to a status code.
     */
    public final void postResultCode(int code) {
        Handler handler = new Handler();
        handler.post(()-> postLoginResult(code));
    }

    /************************************************ 继承的方法 *******************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The third argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, SharePlatformConfig.getInstance().getWxAppId(), false);
        // Without this call, no callback method is invoked and the activity stays open.
        wxApi.handleIntent(getIntent(), this);		//解析微信回调intent
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        //从微信消息页面点击跳转回来时，拉起APP
        if (msg != null) {
            // The launcher intent for this app's own package brings the app to the front.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            WXMediaMessage.IMediaObject obj = msg.mediaObject;
            // Only app-extend messages are handled; their extInfo text is shown as a toast.
            if (obj != null && obj instanceof WXAppExtendObject) {//判断是否为微信扩展消息
                WXAppExtendObject localWXAppExtendObject = (WXAppExtendObject) obj;
                Toast.makeText(this, localWXAppExtendObject.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // A response counts as a share result only when both its type and its class match; every
        // other response goes to the login branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp instanceof SendMessageToWX.Resp) {
            //分享到微信的结果
            BaseResp newResp = (SendMessageToWX.Resp) resp;
            if (sShareData != null) {
                ShareData shareData = sShareData;
                // Cleared before notifying, so a repeated response cannot notify the same share
                // twice.
                sShareData = null;
                // Maps to the share callback's codes: OK gives 0, user cancel gives 2, and
                // anything else gives 1.
                switch (newResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        shareData.notifyShareResult(getApplicationContext(), 0); //分享成功
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        shareData.notifyShareResult(getApplicationContext(), 2); //用户取消
                        break;
                    default:
                        shareData.notifyShareResult(getApplicationContext(), 1); //分享失败
                        break;
                }
            }
            finish();
        } else {
            switch (resp.errCode) {
                case 0:  //微信登录成功
                    // Any non-share response with errCode 0 is cast to SendAuth.Resp to read its
                    // code.
                    final String wxCode = ((SendAuth.Resp) resp).code;
                    LogUtil.d("微信登录", "wxCode--->" + wxCode);
                    // Mini-game mode posts 1 and then fetches the token. Other modes forward the
                    // code and the mode inside a WxLoginEvent.
                    if (accreditType == ACCREDIT_QQ_MINI_GAME) {
                        postResultCode(1);
                        requestAccessToken(wxCode);
                    } else {
                        postWxLogin(wxCode, accreditType);
                    }
                    break;
                // Cases match by value, so placing default before -2 and -4 does not change which
                // branch runs.
                default:
                    postResultCode(2);
                    finish();
                    break;
                case -2: //用户取消授权操作
                    postResultCode(3);
                    finish();
                    break;
                case -4: //用户拒绝授权
                    postResultCode(4);
                    finish();
                    break;
            }
        }
        // Resets after every response, so the next login defaults to the normal route unless the
        // mode is set again.
        accreditType = ACCREDIT_NORMAL;
    }
}
