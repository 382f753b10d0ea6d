/*
 * Binds a phone number, verified by an SMS code, to a login that the intent extras identify. Each
 * start overload stores the caller's result callback in a static field that every instance shares,
 * then launches the screen. bindPhone checks the phone and code fields, then calls
 * UserSession.loginWithWechatBind with the country code and wxInfoId. The outcome is reported
 * through the callback, and the bound flag is set. While bound is false, pressing back shows a
 * dialog instead of leaving directly.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.WxLoginUnBindPhoneDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ToastUtil;

import app.account.UserSession;

import app.util.PushAdJumper;

public class WxLoginBindPhoneActivity extends BaseActivity {

	public static final String ACCESS_TOKEN_EXTRA = "access_token";
	public static final String OPEN_ID_EXTRA = "open_id";
	public static final String WX_INFO_ID_EXTRA = "wxInfoId";

	@BindView(R.id.llCountryArea)
	LinearLayout llCountryArea;
	@BindView(R.id.tvCountryCode)
	TextView tvCountryCode;
	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.btnGetCode)
	GetCodeButton btnGetCode;
	@BindView(R.id.etSecurityCode)
	EditText etSecurityCode;
	@BindView(R.id.tvSure)
	TextView tvSure;

	public String accessToken;
	public String openId;

	/**
	 * Sent as a decimal string with both the SMS request and the bind call; the country picker
	 * sets it.
	 */
	public int countryCode;
	/**
	 * Read by onBackPressed. It becomes true only when the bind succeeds with a non-null user and
	 * a callback is registered.
	 */
	public boolean bound = false;

	public String wxInfoId;

	/**
	 * Static, so the callback from the most recent start call is the one every instance reports
	 * to.
	 */
	public static BindCallback bindCallback;

	public interface BindCallback{
		void onResult(boolean isBoundSuccess);
	}

	/**
	 * This overload requires both the token and the id; if either is null it shows a
	 * missing-parameter toast and does not launch.
	 */
	public static void start(Context context, String accessToken, String openId, BindCallback bindCallback) {
		if (accessToken == null || openId == null) {
			ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
			return;
		}
		Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
		intent.putExtra(ACCESS_TOKEN_EXTRA, accessToken);
		intent.putExtra(OPEN_ID_EXTRA, openId);
		WxLoginBindPhoneActivity.bindCallback = bindCallback;
		ActivityLauncher.start(context, intent);
	}


	/**
	 * This overload carries only wxInfoId, which bindPhone later passes to the bind call.
	 */
	public static void start(Context context, String wxInfoId, BindCallback bindCallback) {
		if (wxInfoId == null) {
			ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
			return;
		}
		Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
		intent.putExtra(WX_INFO_ID_EXTRA, wxInfoId);
		WxLoginBindPhoneActivity.bindCallback = bindCallback;
		ActivityLauncher.start(context, intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_wx_login_bind_phone;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			accessToken = intent.getStringExtra(ACCESS_TOKEN_EXTRA);
			openId = intent.getStringExtra(OPEN_ID_EXTRA);
			wxInfoId = intent.getStringExtra(WX_INFO_ID_EXTRA);
		}
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		toolbar.setTitle(R.string.bind_mobile_number);
		super.setupToolbar(toolbar);
	}

	/**
	 * Checks the phone first and then the code; the first blank field gets focus and an error. On
	 * success with a non-null user the callback receives true, bound is set and the screen
	 * finishes. A null user leaves the screen open without calling the callback. On failure the
	 * callback receives false.
	 */
	public final void bindPhone() {

		final String phoneNumber = getInputText(etPhone);
		if (isEmpty(phoneNumber)) {
			etPhone.requestFocus();
			etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
			return;
		}

		String securityCode = getInputText(etSecurityCode);
		if (isEmpty(securityCode)) {
			etSecurityCode.requestFocus();
			etSecurityCode.setError(getString(R.string.security_code));
			return;
		}
		UserSession.getInstance().loginWithWechatBind(mActivity, phoneNumber, securityCode, String.valueOf(countryCode), wxInfoId, new UserSession.LoginCallback() {
			@Override
			public void onSuccess(BeanUser user) {
				if (user != null) {
					if (bindCallback != null){
						bindCallback.onResult(true);
						bound = true;
					}
					finish();
				}
			}

			@Override
			public void onFailure(String msg) {
				if (bindCallback != null){
					bindCallback.onResult(false);
					bound = false;
				}
			}
		});
	}

	public final void initListener() {
		// Focus moves to the code field first and goes back to the phone field if the phone is
		// blank, in which case an empty Observable is returned. Otherwise the SMS request is sent
		// with flag "3" and the function emits true.
		btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
				final String phoneNumber = getInputText(etPhone);
				etSecurityCode.setFocusable(true);
				etSecurityCode.setFocusableInTouchMode(true);
				etSecurityCode.requestFocus();
				if (isEmpty(phoneNumber)) {
					etPhone.requestFocus();
					etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
					return Observable.empty();
				}
				
				PushAdJumper.sendSmsCodeWithFlag(mActivity, phoneNumber, "3", String.valueOf(countryCode), false, btnGetCode);
				return Observable.just(true);
			}
		});


		// Clicks on tvSure are throttled so that only the first within any 1000 ms window runs
		// bindPhone.
		RxView.clicks(tvSure)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						bindPhone();
					}
				});

		// The country picker is throttled the same way, and a null choice leaves countryCode and
		// the "+" label unchanged.
		RxView.clicks(llCountryArea)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryChooseCallback() {
							@Override
							public void onPicked(BeanCountry country) {
								if (country != null) {
									countryCode = country.getCountryCode();
									tvCountryCode.setText("+" + countryCode);
								}
							}
						});
					}
				});

	}

	@Override
	public void onBackPressed() {
		// While not bound, the dialog decides: the screen finishes only when the listener reports
		// true, and otherwise it stays open. Once bound, back works normally.
		if(!bound){
			new WxLoginUnBindPhoneDialog(mActivity).setOnBindPhoneListener(new WxLoginUnBindPhoneDialog.OnBindPhoneListener() {
				@Override
				public void onSelected(boolean toBindPhone) {
					if (toBindPhone){
						finish();
					}
				}
			}).show();
		}else {
			super.onBackPressed();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListener();
	}
}
