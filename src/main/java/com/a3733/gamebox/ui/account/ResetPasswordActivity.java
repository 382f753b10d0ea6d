/*
 * Collects a phone number, an SMS code and a new password, and submits them as a password reset. A
 * phone number can arrive as an intent extra: initData stores it and onCreate puts it into the
 * phone field. The country code starts at 86 and changes when the country picker returns a choice.
 * The get-code button sends an SMS request using the current phone and country code. The OK button
 * checks the three fields in order before calling the reset API, which closes the screen on
 * success. The activity is its own TextWatcher on the phone field, which it uses to show or hide
 * the clear button.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import util.ClickUtil;
import util.KeyboardUtil;
import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.PushAdJumper;

@Deprecated
public class ResetPasswordActivity extends BaseActivity implements TextWatcher {

	/**
	 * Extra key for an optional phone number that initData reads into phoneNumber.
	 */
	public static final String PHONE_NUM_EXTRA = "phoneNum";

	@BindView(R.id.llCountryArea)
	LinearLayout llCountryArea;
	@BindView(R.id.tvCountryCode)
	TextView tvCountryCode;
	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.btnDeletePhone)
	ImageView btnDeletePhone;
	@BindView(R.id.btnGetCode)
	GetCodeButton btnGetCode;
	@BindView(R.id.etSecurityCode)
	EditText etSecurityCode;
	@BindView(R.id.etPassword)
	EditText etPassword;

	/**
	 * Used only to prefill etPhone in onCreate; the number that gets sent is read from the field
	 * at click time, so the user's edits take effect.
	 */
	public String phoneNumber;

	/**
	 * Sent as a decimal string, for example "86", with both the SMS request and the reset call;
	 * the label on screen shows it as "+86".
	 */
	public int countryCode = 86;

	/**
	 * The extra is added only for a non-null phone, so a null phone leads initData to read null
	 * and the phone field starts empty.
	 */
	public static void start(Activity activity, String phone) {
		Intent intent = new Intent(activity, ResetPasswordActivity.class);
		if(phone != null){
			intent.putExtra(PHONE_NUM_EXTRA, phone);
		}
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_reset_password;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra(PHONE_NUM_EXTRA);
	}
	
	/**
	 * Shows a loading indicator that both callbacks dismiss. On success the server's message is
	 * toasted and the activity finishes; on failure the screen stays open with its inputs kept.
	 */
	public final void requestResetPassword(String phoneNumber, String securityCode, String pwdNew) {
		LoadingHelper.show(mActivity);
		GameApi.getInstance().resetPassword(phoneNumber, securityCode, String.valueOf(countryCode), pwdNew, mActivity, "", "",
				new HttpCallback<JBeanBase>() {
			@Override
			public void onOk(JBeanBase jBeanBase) {
				LoadingHelper.dismiss();
				ToastUtil.showToast(mActivity, jBeanBase.getMsg());
				ResetPasswordActivity.this.finish();
			}
			
			@Override
			public void onNg(int code, String msg) {
				LoadingHelper.dismiss();
			}
		});
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	/**
	 * Hides the keyboard attached to etPhone before closing, whether finish comes from a
	 * successful reset or from elsewhere.
	 */
	@Override
	public void finish() {
		KeyboardUtil.hideKeyboard(mActivity, etPhone);
		super.finish();
	}

	@Override
	public void initToolbar() {
		super.initToolbar();
		setTitleText(getString(R.string.reset_password));
		setupToolbarStyle();
	}

	/**
	 * Every handled click first passes through ClickUtil.isFastClick, and a click it rejects does
	 * nothing.
	 */
	@OnClick({R.id.btnOk, R.id.btnGetCode, R.id.btnDeletePhone, R.id.llCountryArea})
	public void onClick(View view) {
		if (ClickUtil.isFastClick()) {
			return;
		}

		switch (view.getId()) {
			case R.id.btnDeletePhone:
				etPhone.setText("");
				break;
			// Checks run in the order phone, code, password, length. The first field that fails
			// gets focus and an error, and nothing is sent; for example, a five-character password
			// such as "abcde" stops at the length check.
			case R.id.btnOk: {
				final String phoneNumber = getInputText(etPhone);
				if (isEmpty(phoneNumber)) {
					etPhone.requestFocus();
					// The transparent drawable replaces the default error icon, so only the error
					// text is visible.
					etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
					return;
				}
				String securityCode = getInputText(etSecurityCode);
				if (isEmpty(securityCode)) {
					etSecurityCode.requestFocus();
					etSecurityCode.setError(getString(R.string.security_code));
					return;
				}
				String pwdNew = getInputText(etPassword);
				if (isEmpty(pwdNew)) {
					etPassword.requestFocus();
					etPassword.setError(getString(R.string.please_enter_a_new_password));
					return;
				}
				if (pwdNew.length() < 6) {
					etPassword.requestFocus();
					etPassword.setError(getString(R.string.the_new_password_cannot_be_less_than_6_digits));
					return;
				}
				requestResetPassword(phoneNumber, securityCode, pwdNew);
			}
			break;
			// This click path only checks the phone field; the SMS request itself is made by the
			// function that onCreate registers with btnGetCode.
			case R.id.btnGetCode:
				final String phoneNumber = getInputText(etPhone);
				if (isEmpty(phoneNumber)) {
					etPhone.requestFocus();
					etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
					return;
				}
				break;

			// A null choice from the picker leaves countryCode and its label unchanged.
			case R.id.llCountryArea:
				CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryChooseCallback() {
					@Override
					public void onPicked(BeanCountry country) {
						if (country != null) {
							countryCode = country.getCountryCode();
							tvCountryCode.setText(String.format("+%d", countryCode));
						}
					}
				});
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tvCountryCode.setText(String.format("+%d", countryCode));
		// Sets the clear button's first visibility before the watcher exists. Because the watcher
		// is added before setText, prefilling the number fires onTextChanged, so the button then
		// matches the prefilled text.
		btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);

		etPhone.addTextChangedListener(this);
		etPhone.setText(phoneNumber);
		// With a blank phone the function shows the error and returns an empty Observable.
		// Otherwise it sends the SMS request with flag "4" and the current country code, then
		// emits true.
		btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
				final String phoneNumber = getInputText(etPhone);
				if (isEmpty(phoneNumber)) {
					etPhone.requestFocus();
					etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
					return Observable.empty();
				}
				PushAdJumper.sendSmsCodeWithFlag(mActivity, phoneNumber, "4", String.valueOf(countryCode), false, btnGetCode);
				return Observable.just(true);
			}
		});
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Hides the clear button whenever the phone field is empty and shows it otherwise.
		btnDeletePhone.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
	}
}
