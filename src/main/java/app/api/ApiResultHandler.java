/*
 * Turns raw server responses into typed results and routes failures to screen reactions.
 * parseResponse reads the JSON envelope and, for codes 2 and 3, decrypts the data field (RSA, or
 * AES with a key and IV from the response or the request), then parses it with Gson into a
 * ResultWrapper. handleResult passes a non-null result to onPoints/onOk and sends anything else to
 * dispatchError. dispatchError picks the message, shows a toast, and maps some negative codes to
 * dialogs, logout, certification or an update check. init must run first, because it sets gson and
 * the RSA-encrypted forms of the per-instance AES key and IV.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.a3733.cwbgamebox.ui.gameLibrary.SandBoxSplashActivity;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanResult;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanInt;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qqminisdk.activity.JumpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.GsonHolder;
import util.LogUtil;
import util.ToastUtil;

import app.account.Analytics;
import app.account.PreferenceStore;
import app.account.UpdateChecker;
import app.account.UserSession;

import app.util.ActivityRouter;

import crypto.AesEncryptor;
import crypto.RandomKeyUtils;
import crypto.RsaEncryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 响应结果处理器
 * 负责解析服务器返回的JSON、解密数据、错误分发、回调触发
 */
public abstract class ApiResultHandler {

    public static final String TAG = "OooO";

    private static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB";

    /**
     * When true, handleError adds the exception class and message to the user-facing text, and
     * dispatchError logs each failure under TAG.
     */
    public static boolean debugMode;

    /**
     * Stays null until init runs; parseResponse and every JSON helper below dereference it.
     */
    public Gson gson;
    public int versionCode;
    /**
     * Time in milliseconds of the last -2/-3 token error that dispatchError handled, used for its
     * one-second debounce.
     */
    public long lastTokenErrorTime;

    /**
     * A random 32-byte AES key and 16-byte IV are made per instance; the short parseResponse
     * overload uses them to decrypt code-3 responses that carry no key and IV of their own.
     */
    public byte[] aesKey = RandomKeyUtils.randomBytes(32);
    public byte[] aesIv = RandomKeyUtils.randomBytes(16);
    /**
     * RSA-encrypted copies of aesIv and aesKey, set by init; both stay null if that encryption
     * throws.
     */
    public String encryptedIv;
    public String encryptedKey;

    public boolean isLoginRequired;

    /**
     * 处理网络请求异常
     */
    public void handleError(Throwable error, Activity activity, Class<?> responseType, BaseApiClient.RequestData requestData, HttpCallback callback) {
        // A null throwable is reported as -10006 with its default text, through notifyError.
        if (error == null) {
            notifyError(-10006, activity, callback);
            return;
        }

        String message;
        if (activity != null) {
            message = activity.getString(R.string.network_request_error);
        } else {
            message = "网络请求失败，请检查后重试~";
        }

        // Debug output looks like "<base text>(IOException)-<exception message>".
        if (debugMode) {
            message += "(" + error.getClass().getSimpleName() + ")";
            error.printStackTrace();
            message += "-" + error.getMessage();
        }

        // Every non-null throwable is reported as -10001, whatever its type, and this message
        // replaces getErrorMessage's text.
        dispatchError(-10001, message, activity, callback);
    }

    /**
     * 特定error情况finish
     */
    public final void finishSpecialActivity(Activity activity) {
        // Called from the dialog buttons in dispatchError, so that once the user dismisses an
        // error these three screen types are closed too; any other activity stays open.
        boolean isNeedFinished = activity instanceof SandBoxSplashActivity ||
                activity instanceof JumpActivity ||
                activity instanceof CloudPlayActivity;
        if (isNeedFinished) activity.finish();
    }

    /**
     * RSA加密
     */
    public String encrypt(String content) {
        // Both RSA helpers use the key that UrlConfig.getPublicKey returns for RSA_PUBLIC_KEY, the
        // same call the AES key/IV handling makes.
        return RsaEncryptor.encrypt(content, UrlConfig.getInstance().getPublicKey(RSA_PUBLIC_KEY));
    }

    /**
     * RSA解密
     */
    public String decrypt(String content) {
        return RsaEncryptor.decrypt(content, UrlConfig.getInstance().getPublicKey(RSA_PUBLIC_KEY));
    }

    /**
     * 解析错误信息
     */
    public String parseErrorMessage(Activity activity, Exception e) {
        // Starts from the -10003 text, or "系统错误" when activity is null. It appends the exception
        // message only in alpha or canary environments, or for a logged-in official user.
        String message = getErrorMessage(activity, -10003);
        boolean isDev = UrlConfig.getInstance().isAlphaEnvironment() || UrlConfig.getInstance().isCanaryEnvironment();
        boolean isAuthenticated = UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isOfficial();

        if (isDev || isAuthenticated) {
            message += "：" + e.getMessage();
        }
        return message;
    }

    /**
     * Maps the client-side negative codes to localized strings; -10004 and every other code fall
     * to unknown_error, and a null activity gets fixed text whatever the code.
     */
    public final String getErrorMessage(Activity activity, int code) {
        if (activity == null) {
            return "系统错误";
        }

        String message;
        switch (code) {
            case -10001:
                message = activity.getString(R.string.network_request_failed);
                break;
            case -10002:
                message = activity.getString(R.string.network_connection_timeout);
                break;
            case -10003:
                message = activity.getString(R.string.json_parsing_exception);
                break;
            case -10005:
                message = activity.getString(R.string.no_data_obtained);
                break;
            case -10006:
                message = activity.getString(R.string.network_disconnected);
                break;
            default:
                message = activity.getString(R.string.unknown_error);
        }
        return message;
    }

    /**
     * 通知错误
     */
    public void notifyError(int code, Activity activity, HttpCallback callback) {
        // Passes a null message so that dispatchError falls back to the code's default text.
        dispatchError(code, null, activity, callback);
    }

    /**
     * 分发错误，根据错误码做不同处理
     */
    public void dispatchError(int code, String msg, Activity activity, final HttpCallback callback) {
        // A null or empty message is replaced with the code's default text, e.g. -10005 becomes
        // no_data_obtained.
        String errorMessage = TextUtils.isEmpty(msg) ? getErrorMessage(activity, code) : msg;

        // A callback that handles its own errors skips every toast, dialog, logout and navigation
        // below and only gets onNg.
        if (callback != null && callback.isSelfDealErr()) {
            callback.onNg(code, errorMessage);
            return;
        }

        // 显示错误提示（排除某些特定错误）
        if (code != -1 && code != -30 && code != -10 && code != -36 && code != -38) {
            // Reached only for codes other than -1, -30, -10, -36 and -38; -30, -10 and -36 show
            // the message in dialogs below instead. A null callback means the toast is shown.
            if (callback == null || callback.isShowErrToast()) {
                ToastUtil.showToast(activity, errorMessage);
            }
        }

        if (debugMode) {
            Log.e(TAG, "onNg errCode -> " + code + ", errMsg -> " + errorMessage);
        }

        // Without an activity no dialog or navigation can run, so the callback is only told of the
        // failure.
        if (activity == null) {
            if (callback != null) {
                callback.onNg(code, errorMessage);
            }
            return;
        }

        // 根据错误码分发处理
        switch (code) {
            case -36:  // 联系客服
                showContactServiceDialog(activity, errorMessage);
                break;

            case -31:  // 提示实名认证
                // Both buttons dismiss the dialog and close special host screens; confirm also
                // opens CertificationActivity first.
                if (!ActivityLauncher.isFinishing(activity)) {
                    ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.setTitleText("温馨提示")
                            .setContent(errorMessage)
                            .setCancelText("知道了")
                            .setConfirmText("实名")
                            .setOnClickCallback(new ConfirmDialog.OnClickCallback() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    ActivityLauncher.start(activity, CertificationActivity.class);
                                    finishSpecialActivity(activity);
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                    finishSpecialActivity(activity);
                                }
                            });
                    dialog.show();
                }
                break;

            case -30:  // 提示弹窗
                if (!ActivityLauncher.isFinishing(activity)) {
                    CommonDialog dialog = new CommonDialog(activity, false);
                    dialog.setMsg(errorMessage);
                    dialog.setPositiveBtn(activity.getString(R.string.got_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finishSpecialActivity(activity);
                        }
                    });
                    dialog.show();

                    // 如果弹窗显示失败，用Toast兜底
                    if (!dialog.isShowing()) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                }
                break;

            case -11:  // 退出登录并跳转登录页
                // After logout completes, the current screen is finished and the login screen
                // opens, with the saved phone passed under the "name" extra when one exists.
                Analytics.getInstance().onEvent(activity, "logout");
                UserSession.getInstance().logout(activity, new UserSession.LogoutCallback() {
                    @Override
                    public void onComplete() {
                        activity.finish();
                        Intent intent = new Intent(activity, LoginVerifyCodeActivity.class);
                        String username = PreferenceStore.getInstance().getUserLoginPhone();
                        if (!TextUtils.isEmpty(username)) {
                            intent.putExtra("name", username);
                        }
                        activity.startActivity(intent);
                    }
                });
                break;

            case -10:  // 去开通
                showGoToOpenDialog(activity, msg);
                break;

            case -9:   // 实名认证
                ToastUtil.showToast(activity, errorMessage);
                ActivityLauncher.start(activity, CertificationActivity.class);
                break;

            case -8:   // 绑定手机
                new BindPhoneDialog(activity).show();
                break;

            case -6:
                // Starts an update check unless the activity is already finishing.
                if (!ActivityLauncher.isFinishing(activity)) {
                    new UpdateChecker(activity).checkUpdate();
                }
                break;

            case -3:
            case -2:   // token错误（1秒内只处理一次）
                // Example: token errors at 5000 ms and 5600 ms mean the second returns here, so it
                // gets no logout and no onNg either; one at 6000 ms is handled, because 1000 is
                // not below 1000.
                long now = System.currentTimeMillis();
                if (now - lastTokenErrorTime < 1000) {
                    return;
                }
                lastTokenErrorTime = now;

                Analytics.getInstance().onEvent(activity, "token_error");
                // The callback's onTokenError runs only after logout completes.
                UserSession.getInstance().logout(activity, new UserSession.LogoutCallback() {
                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onTokenError(activity);
                        }
                    }
                });
                break;
        }

        // Every path that did not return early ends here, dialog codes included, so onNg fires
        // once per dispatched error.
        if (callback != null) {
            callback.onNg(code, errorMessage);
        }
    }

    /**
     * 处理服务器返回的结果
     */
    public <T> void handleResult(ResultWrapper<T> resultWrapper, Activity activity, HttpCallback<T> callback) {
        // Success is decided only by non-null data, because parseResponse nulls data for every
        // failure code.
        T data = resultWrapper.getData();
        if (data != null) {
            // 处理积分
            List<BeanPoints> points = resultWrapper.getPoints();
            // Points are reported before onOk. Without a callback they become a toast and the data
            // itself is dropped.
            if (points != null && !points.isEmpty()) {
                if (callback != null) {
                    callback.onPoints(activity, points);
                } else {
                    ToastUtil.showToast(activity, HttpCallback.getPointsStr(points));
                }
            }
            // 回调成功
            if (callback != null) {
                callback.onOk(data);
            }
        } else {
            // A null message from the wrapper falls back to the code's default text in
            // dispatchError.
            dispatchError(resultWrapper.getCode(), resultWrapper.getMsg(), activity, callback);
        }
    }

    /**
     * 解析服务器返回的JSON字符串
     */
    public <T> ResultWrapper<T> parseResponse(Activity activity, String responseBody, Class<T> returnType) {
        // Uses this instance's own aesKey and aesIv as the request key and IV.
        return parseResponse(activity, responseBody, returnType, aesKey, aesIv);
    }

    /**
     * 解析服务器返回的JSON字符串；AES加密且不带key和iv的数据用请求的requestKey和requestIv解密
     */
    public <T> ResultWrapper<T> parseResponse(Activity activity, String responseBody, Class<T> returnType,
                                              byte[] requestKey, byte[] requestIv) {
        ResultWrapper<T> resultWrapper = new ResultWrapper<>();

        // An empty body gives code -10005 with null data and msg.
        if (TextUtils.isEmpty(responseBody)) {
            resultWrapper.setCode(-10005);
            return resultWrapper;
        }

        // The fields are read with opt* methods, so missing fields become 0 or "". Only a body
        // that is not a JSON object throws, which gives -10003.
        BeanResult result = new BeanResult();
        JSONObject rootJson = null;

        try {
            rootJson = new JSONObject(responseBody);
            result.setCode(rootJson.optInt("code"));
            result.setMsg(rootJson.optString("msg"));
            result.setData(rootJson.optString("data"));
            result.setKey(rootJson.optString("key"));
            result.setIv(rootJson.optString("iv"));
            result.setIp(rootJson.optString("ip"));
            result.setTime(rootJson.optLong("time"));
        } catch (Exception e) {
            result.setCode(-10003);
            result.setMsg(parseErrorMessage(activity, e));
        }

        // 需要解密
        if ((result.getCode() == 2 || result.getCode() == 3)) {
            // Codes 2 and 3 mean an encrypted data field. The envelope code is rewritten to 1, so
            // the Gson-parsed JBeanBase below counts as a success.
            if (rootJson != null) {
                try {
                    rootJson.remove("code");
                    rootJson.put("code", 1);

                    rootJson.remove("data");
                    String decryptedData;

                    // 2：RSA解密；3：AES解密
                    if (result.getCode() == 2) {
                        decryptedData = decrypt(result.getData());
                    } else {
                        // When the response carries both key and iv, they are RSA-decrypted and
                        // used; otherwise the caller's request key and IV decrypt the data.
                        byte[] decryptedKey = requestKey;
                        byte[] decryptedIv = requestIv;
                        String key = result.getKey();
                        String iv = result.getIv();

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv)) {
                            decryptedKey = RsaEncryptor.decryptToBytes(key, UrlConfig.getInstance().getPublicKey(RSA_PUBLIC_KEY));
                            decryptedIv = RsaEncryptor.decryptToBytes(iv, UrlConfig.getInstance().getPublicKey(RSA_PUBLIC_KEY));
                        }
                        decryptedData = AesEncryptor.decrypt(result.getData(), decryptedKey, decryptedIv);
                    }

                    // The decrypted text is placed by shape: objects and arrays as parsed JSON, an
                    // int for JBeanInt, a boolean for JBeanBaseBoolean ("1" or any-case "true" →
                    // true), and a string otherwise. A non-numeric text for JBeanInt throws and
                    // becomes -10003.
                    if (decryptedData.startsWith("{")) {
                        rootJson.put("data", new JSONObject(decryptedData));
                    } else if (decryptedData.startsWith("[")) {
                        rootJson.put("data", new JSONArray(decryptedData));
                    } else if (returnType.getName().equals(JBeanInt.class.getName())) {
                        rootJson.put("data", Integer.parseInt(decryptedData));
                    } else if (returnType.getName().equals(JBeanBaseBoolean.class.getName())) {
                        rootJson.put("data", "true".equalsIgnoreCase(decryptedData) || "1".equals(decryptedData));
                    } else {
                        rootJson.put("data", decryptedData);
                    }

                    // The rebuilt JSON replaces responseBody, so Gson below parses the decrypted
                    // form.
                    responseBody = rootJson.toString();
                    LogUtil.d("-->http decode:", responseBody);
                } catch (Exception e) {
                    result.setCode(-10003);
                    result.setMsg(parseErrorMessage(activity, e));
                }
            } else {
                result.setCode(0);
                result.setMsg(activity.getString(R.string.json_parsing_failed));
            }
        } else if (result.getCode() <= 0) {
            // 其他失败错误情况
            resultWrapper.setData(null);
            // Codes of zero or below return at once with null data, skipping Gson. Positive codes
            // other than 2 and 3 fall through and are parsed unchanged.
            resultWrapper.setCode(result.getCode());
            resultWrapper.setMsg(result.getMsg());
            return resultWrapper;
        }

        // 解析JSON数据
        T data;
        try {
            // Gson parses the whole envelope, not just data, into returnType; a failure gives
            // -10003 with parseErrorMessage's text.
            data = gson.fromJson(responseBody, returnType);
        } catch (Exception e) {
            e.printStackTrace();
            resultWrapper.setCode(-10003);
            resultWrapper.setMsg(parseErrorMessage(activity, e));
            return resultWrapper;
        }

        resultWrapper.setData(data);

        // 处理状态码与积分
        if (data instanceof JBeanBase) {
            // For JBeanBase types the parsed code must be 1. For example, code 5 nulls the data
            // and carries code 5 and its msg to handleResult as a failure. Points are copied
            // either way, while non-JBeanBase results keep their data whatever the code.
            JBeanBase jbBase = (JBeanBase) data;
            int code = jbBase.getCode();
            if (code != 1) {
                resultWrapper.setData(null);
                resultWrapper.setCode(code);
                resultWrapper.setMsg(jbBase.getMsg());
            }
            resultWrapper.setPoints(jbBase.getPoints());
        }

        return resultWrapper;
    }

    /**
     * 显示联系客服弹窗
     */
    public final void showContactServiceDialog(final Activity activity, String errorMessage) {
        // Skipped when the activity is finishing. Cancel only closes the dialog, while the
        // positive button opens the service center first; both then close special host screens.
        if (!ActivityLauncher.isFinishing(activity)) {
            final CommonDialog dialog = new CommonDialog(activity, true);
            dialog.setMsg(errorMessage);
            dialog.setTitle(activity.getString(R.string.tips));
            dialog.setCancelBtn(activity.getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishSpecialActivity(activity);
                }
            });
            dialog.setPositiveBtn(activity.getString(R.string.contact_the_customer_service), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ServiceCenterActivity.start(activity);
                    finishSpecialActivity(activity);
                }
            });
            dialog.btnOk.setBackgroundResource(R.drawable.gradient_46a6ff_3ac4ff);
            dialog.show();
        }
    }

    /**
     * 显示去开通弹窗
     */
    public final void showGoToOpenDialog(final Activity activity, String errorMessage) {
        // Has only a positive button, which opens the SVIP recharge page and leaves the dialog
        // open.
        if (!ActivityLauncher.isFinishing(activity)) {
            final CommonDialog dialog = new CommonDialog(activity, true);
            dialog.setMsg(errorMessage);
            dialog.setTitle(activity.getString(R.string.tips));
            dialog.setPositiveBtn(activity.getString(R.string.go_to_open), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openSvipRechargePage(activity);
                }
            });
            dialog.show();
        }
    }

    /**
     * 初始化
     */
    public void init(Context context, String version) {
        // Must run before parseResponse or the JSON helpers, which need gson.
        gson = GsonHolder.getGson();
        versionCode = AppInstallChecker.getVersionCode(context);

        // A failure is only printed, leaving encryptedKey and encryptedIv null.
        try {
            encryptedKey = RsaEncryptor.encryptBytes(aesKey, UrlConfig.getInstance().getPublicKey(RSA_PUBLIC_KEY));
            encryptedIv = RsaEncryptor.encryptBytes(aesIv, UrlConfig.getInstance().getPublicKey(RSA_PUBLIC_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON转数组
     */
    public <T> List<T> jsonToArray(String json, Class<T[]> type) {
        try {
            // Copies the Gson array into a resizable ArrayList. Any exception, including the one
            // Arrays.asList throws when Gson returns null for empty input, yields an empty list.
            T[] items = gson.fromJson(json, type);
            ArrayList<T> list = new ArrayList<>();
            List<T> itemsList = Arrays.asList(items);
            list.addAll(itemsList);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * JSON转List（使用TypeToken）
     */
    public <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            // TypeToken builds the List<cls> type at run time because the generic type is erased.
            // Unlike jsonToArray, a failure returns null.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON转对象
     */
    public <T> T jsonToObject(String json, Class<T> clazz) {
        try {
            // Returns null on any parse failure, so callers must check for it.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 结果包装类
     */
    public class ResultWrapper<T> {
        /**
         * code stays 0 and msg null unless a failure path sets them; a non-null data is what
         * handleResult treats as success.
         */
        public T data;
        public int code;
        public String msg;
        public List<BeanPoints> points;

        public T getData() {
            return data;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<BeanPoints> getPoints() {
            return points;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPoints(List<BeanPoints> points) {
            this.points = points;
        }
    }

}
