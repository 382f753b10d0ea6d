/*
 * Runs the real-name check when the screen is opened with a link and reports the result back to
 * whoever sent the link. If the user is logged in and the launching intent carries a data Uri,
 * loadAuthStatus fetches the extended user info. A status other than 1 or 2 first opens
 * CertificationActivity, and its result triggers one more fetch that replies whatever it gets.
 * sendResult builds the reply from the Uri's "action" and "packageName" query parameters and sends
 * it either as a custom channel message (cloud mode) or as a broadcast. Without a login the link
 * is forwarded elsewhere and the screen closes.
 */
package com.a3733.gamebox.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;

import appinfo.ChannelStore;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;
import app.account.PreferenceStore;

import org.json.JSONObject;

public class RealNameAuthenticationActivity extends BaseActivity {

    /**
     * Matches the CertificationActivity result in onActivityResult to the request made in
     * loadAuthStatus.
     */
    public final int AUTH_REQUEST_CODE = 10001;

    /**
     * Data Uri from the launching intent; it is read only in initData, and when null sendResult
     * replies nothing.
     */
    public Uri actionUri;
    /**
     * Chooses how sendResult replies (custom message when true, broadcast when false) and whether
     * onBackPressed moves the task back.
     */
    public boolean isInCloud = false;

    @Override
    public void initData() {
        if (getIntent() == null) {
            finish();
            return;
        }
        
        actionUri = getIntent().getData();
        isInCloud = getIntent().getBooleanExtra("is_in_cloud", false);
        
        // Both conditions must hold to query the server; if either fails, the link is forwarded or
        // the main screen is opened instead.
        if (UserSession.getInstance().isLoggedIn() && actionUri != null) {
            loadAuthStatus(true);
        } else {
            boolean isShow = PreferenceStore.getInstance().isShowPrivacyAndPermissionTips();
            if (isTaskRoot() || isShow) {
                // Hand the link over to the a3733://action scheme in a new task
                Uri uriAction = new Uri.Builder()
                        .scheme("a3733")
                        .authority("action")
                        .appendQueryParameter("data", getIntent().getData() != null ? getIntent().getData().toString() : "")
                        .build();
                Intent intent = new Intent();
                intent.setData(uriAction);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                // Only a logged-out user is sent to MainActivity with the link string, which is
                // empty when there is no Uri.
                if (!UserSession.getInstance().isLoggedIn()) {
                    MainActivity.start(this, null, actionUri != null ? actionUri.toString() : "");
                    finish();
                }
            }
        }
    }

    /**
     * With showCert true, a status other than 1 or 2 opens certification instead of replying; the
     * second call passes false so it replies with whatever status comes back, which avoids looping
     * back into certification.
     */
    public final void loadAuthStatus(boolean showCert) {
        GameApi.getInstance().getUserInfoEx(true, mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBeanUserEx) {
                BeanUserEx beanUserEx = jBeanUserEx.getData();

                // Null data is passed on, and sendResult treats it as status 3 with isAdult 1.
                if (beanUserEx == null || !showCert) {
                    sendResult(beanUserEx);
                    return;
                }
                
                if (beanUserEx.getAuthStatus() == 1
                        || beanUserEx.getAuthStatus() == 2) {
                    sendResult(beanUserEx);
                } else {
                    Intent intent = new Intent(mActivity, CertificationActivity.class);
                    startActivityForResult(intent, AUTH_REQUEST_CODE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed request replies the same way as missing data, with status 3.
                sendResult(null);
            }
        });
    }
    
    /**
     * A null bean maps to auth 3 and isAdult 1. For example, a bean with status 2 and isAdult 0
     * becomes auth_status 4 plus the id card and real name; any other pair sends auth_status as it
     * is.
     */
    public final void sendResult(BeanUserEx beanUserEx) {
        if (actionUri == null) return;
        
        int auth = beanUserEx == null 
                ? 3
                : beanUserEx.getAuthStatus();
        
        int isAdult = beanUserEx == null 
                ? 1
                : beanUserEx.getIsAdult();
        
        String action = actionUri.getQueryParameter("action");
        String packageName = actionUri.getQueryParameter("packageName");

        if (isInCloud) {
            JSONObject jsonObject = new JSONObject();
            try {
                // auth can only be 2 when the bean is non-null, so reading the id card and name
                // here cannot dereference null.
                if (2 == auth && isAdult == 0) {
                    // 实名认证成功，又未成年
                    jsonObject.put("auth_status", 4);
                    jsonObject.put("ic", beanUserEx.getIdCard());
                    jsonObject.put("rn", beanUserEx.getRealName());
                } else {
                    jsonObject.put("auth_status", auth);
                }
                
                jsonObject.put("msg_receive_action", action);
                jsonObject.put("msg_package_name", packageName);
                
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 发送实名认证结果
            ChannelStore.Companion.sendCustomMessage(
                    91,
                    jsonObject.toString());

        } else {
            Intent intent = new Intent();
            intent.setAction(action);
            boolean hasTargetPackage = packageName != null && !packageName.isEmpty();
            // An empty or missing packageName leaves the broadcast implicit, addressed by action
            // only.
            if (hasTargetPackage) {
                intent.setPackage(packageName);
            }
            if (2 == auth && isAdult == 0) {
                // 实名认证成功，又未成年
                intent.putExtra("auth_status", 4);
                // The id card and real name are added only when the broadcast is limited to one
                // package; an implicit broadcast carries just the status.
                if (hasTargetPackage) {
                    intent.putExtra("ic", beanUserEx.getIdCard());
                    intent.putExtra("rn", beanUserEx.getRealName());
                }
            } else {
                intent.putExtra("auth_status", auth);
            }
            sendBroadcast(intent);
        }

        // Closes the screen after each reply, using the same task handling as the back key.
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the enter animation so the screen does not visibly slide in.
        overridePendingTransition(0, 0);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setupToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
        setTitleText("快速认证");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from certification, including a cancel, triggers the second status
        // fetch.
        if (requestCode == AUTH_REQUEST_CODE) {
            loadAuthStatus(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Outside cloud mode the whole task goes to the back, so the app that sent the link
        // returns to the front.
        if (!isInCloud)
            moveTaskToBack(true);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one; only isInCloud is
        // refreshed, while actionUri keeps the value read in initData.
        setIntent(intent);
        
        if (getIntent() != null)
            isInCloud = getIntent().getBooleanExtra("is_in_cloud", false);
    }
}
