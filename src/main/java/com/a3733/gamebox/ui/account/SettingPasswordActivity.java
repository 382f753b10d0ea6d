/*
 * Lets a user choose a password, confirm it, submit it, and save the account with the new password
 * to the local login record. start refuses a null account with a toast, and initData reads the
 * account from the intent. OK clicks are throttled, checked, and passed to requestSetPassword,
 * which saves the login record and closes the screen on success. A skip action in the toolbar menu
 * simply closes the screen.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.PasswordEditText;
import com.a3733.gamebox.widget.TextActionProvider;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ClickUtil;
import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.LoginRecordStore;

public class SettingPasswordActivity extends BaseActivity {

	public static final String USER_ACCOUNT_EXTRA = "user_account";

	@BindView(R.id.etPassword)
	PasswordEditText etPassword;
	@BindView(R.id.etSurePassword)
	PasswordEditText etSurePassword;
	@BindView(R.id.btnOk)
	Button btnOk;

	public String userAccount;

	/**
	 * A null account shows a missing-parameter toast and the activity is not launched.
	 */
	public static void start(Context context, String account) {
		if (account == null) {
			ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
			return;
		}
		Intent intent = new Intent(context, SettingPasswordActivity.class);
		intent.putExtra(USER_ACCOUNT_EXTRA, account);
		ActivityLauncher.start(context, intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting_password;
	}

	@Override
	public void initData() {
		userAccount = getIntent().getStringExtra(USER_ACCOUNT_EXTRA);
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		super.setupToolbar(toolbar);
		toolbar.setTitle(R.string.set_password);
	}

	/**
	 * Only pw goes to the API. account is used after success, when it is saved with pw to
	 * LoginRecordStore before the activity finishes. On failure the screen stays open.
	 */
	public final void requestSetPassword(final String account, final String pw) {

		GameApi.getInstance().setPassword(mActivity, pw, new HttpCallback<JBeanBase>() {
			@Override
			public void onOk(JBeanBase bean) {
				LoadingHelper.dismiss();
				LoginRecordStore.getInstance().saveLogin(account, pw,null);
				finish();
			}

			@Override
			public void onNg(int code, String msg) {
				LoadingHelper.dismiss();
			}
		});
	}

	/**
	 * throttleFirst passes the first click and drops any further click within 1000 ms of it.
	 * Checks run in the order empty password, empty confirmation, mismatch. The comparison is an
	 * exact String.equals, so "abc" and "abc " count as different. The confirmed value sent is
	 * equal to pwd at that point.
	 */
	public final void initListener() {
		RxView.clicks(btnOk)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						String pwd = getInputText(etPassword);
						String surePwd = getInputText(etSurePassword);

						if (isEmpty(pwd)) {
							ToastUtil.showToast(mActivity, getString(R.string.please_input_a_password));
							return;
						}

						if (isEmpty(surePwd)) {
							ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_confirmation_password));
							return;
						}

						if (!surePwd.equals(pwd)) {
							ToastUtil.showToast(mActivity, getString(R.string.inconsistent_passwords));
							return;
						}
						requestSetPassword(userAccount, surePwd);
					}
				});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListener();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_trans_form, menu);
		// 获取菜单中的actionProvider
		TextActionProvider textActionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_trans_form));
		textActionProvider.setText(getString(R.string.skip));
		// 其他初始操作
		textActionProvider.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ClickUtil.isFastClick()) {
					return;
				}
				finish();
			}
		});
		return super.onCreateOptionsMenu(menu);
	}


}
