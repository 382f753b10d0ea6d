/*
 * Closes the signed-in user's account in three steps. init shows the bound phone and the server's
 * tips, and the code button sends a closing code to that phone. closeAccount then sends the typed
 * code to GameApi.cancelUser. Only after the server accepts does the screen show the server's
 * message and log out through UserSession. Once logout finishes, it posts a LogoutEvent on RxBus
 * and closes; the failure callbacks here do nothing.
 */
package com.a3733.gamebox.ui.etc;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserCancelTips;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;

import butterknife.BindView;
import io.reactivex.Observable;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import app.util.PushAdJumper;
import bus.RxBus;
import util.ToastUtil;

/**
 * Closing the account: what closing means (the server's tips), then a code sent to the bound
 * phone confirms it. Once the server has closed the account the user is logged out here.
 */
public class CloseAccountActivity extends BaseActivity {

    /** The code type of closing an account. */
    public static final String CODE_TYPE_CLOSE_ACCOUNT = "9";

    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.btnOk)
    TextView btnOk;

    /**
     * Holds the bound mobile number, read once in init. When it is empty, asking for a code stops
     * at a toast.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_account;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.close_account);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        // With no signed-in user the screen closes before the code button, the confirm button or
        // the tips request are set up.
        if (user == null) {
            finish();
            return;
        }
        phone = user.getMobile();
        tvPhone.setText(isEmpty(phone) ? getString(R.string.close_account_no_phone) : phone);
        // The button gets 60 and a callback. With no bound phone, the callback shows a toast and
        // returns an empty Observable without asking for a code.
        btnGetCode.init(this, 60, o -> {
            if (isEmpty(phone)) {
                ToastUtil.showToast(mActivity, getString(R.string.close_account_no_phone));
                return Observable.empty();
            }
            PushAdJumper.requestCode(mActivity, phone, CODE_TYPE_CLOSE_ACCOUNT, "86", btnGetCode);
            return Observable.just(true);
        });
        btnOk.setOnClickListener(v -> closeAccount());
        // The tips load while the user reads and types. If the request fails, tvTips keeps
        // whatever the layout gave it.
        GameApi.getInstance().getCancelTips(mActivity, new HttpCallback<JBeanUserCancelTips>() {
            @Override
            public void onOk(JBeanUserCancelTips result) {
                tvTips.setText(result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * An empty code never reaches the server. Instead the field takes focus and shows an error
     * naming the security code.
     */
    public final void closeAccount() {
        String code = getInputText(etSecurityCode);
        if (isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }
        GameApi.getInstance().cancelUser(mActivity, code, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                ToastUtil.showToast(mActivity, result.getMsg());
                // The LogoutEvent is posted and the screen finished only inside the logout
                // callback, so both happen after the logout has completed.
                UserSession.getInstance().logout(mActivity, () -> {
                    RxBus.getInstance().post(new LogoutEvent());
                    finish();
                });
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
