/*
 * Lets a debug user change the server environment and two debug values, stored through UrlConfig
 * and PreferenceStore. init reads the saved mode, the customer-service flag and the web app test
 * address into the form. save writes them back and then shows the API address UrlConfig now gives,
 * so the chosen environment can be checked on screen.
 */
package com.a3733.gamebox.ui.etc;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import butterknife.BindView;

import app.account.PreferenceStore;
import app.api.UrlConfig;
import util.ToastUtil;

/**
 * Debug settings, for debug users only: which server environment the app talks to (production,
 * alpha or canary), whether requests say they come from customer service, and a test address
 * for the web app. Saved with the save button; the environment applies at once.
 */
public class DebugActivity extends BaseActivity {

    @BindView(R.id.tvApiUrl)
    TextView tvApiUrl;
    @BindView(R.id.rgEnvironment)
    RadioGroup rgEnvironment;
    @BindView(R.id.cbKefu)
    CheckBox cbKefu;
    @BindView(R.id.etWebAppUrl)
    EditText etWebAppUrl;
    @BindView(R.id.btnSave)
    TextView btnSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.debug_settings);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        PreferenceStore store = PreferenceStore.getInstance();
        String mode = store.getTestMode();
        // The saved mode is matched to an Environment name ignoring case, so "A" checks rbAlpha.
        // Any other value, including an empty or null one, checks production.
        if (UrlConfig.Environment.a.name().equalsIgnoreCase(mode)) {
            rgEnvironment.check(R.id.rbAlpha);
        } else if (UrlConfig.Environment.c.name().equalsIgnoreCase(mode)) {
            rgEnvironment.check(R.id.rbCanary);
        } else {
            rgEnvironment.check(R.id.rbProduction);
        }
        // The flag is stored as the string "1" or "0", and only "1" checks the box.
        cbKefu.setChecked("1".equals(store.getDebugIsKefu()));
        etWebAppUrl.setText(store.getWebAppUrlTest());
        showApiUrl();
        btnSave.setOnClickListener(v -> save());
    }

    public final void showApiUrl() {
        tvApiUrl.setText(UrlConfig.getInstance().getApiUrl());
    }

    public final void save() {
        int checked = rgEnvironment.getCheckedRadioButtonId();
        // Production is left as null: only alpha and canary map to an Environment, and for
        // production null is passed to setEnvironment as it is.
        UrlConfig.Environment environment = null;
        if (checked == R.id.rbAlpha) {
            environment = UrlConfig.Environment.a;
        } else if (checked == R.id.rbCanary) {
            environment = UrlConfig.Environment.c;
        }
        UrlConfig.getInstance().setEnvironment(environment);
        PreferenceStore.getInstance().setDebugIsKefu(cbKefu.isChecked() ? "1" : "0");
        PreferenceStore.getInstance().setWebAppUrlTest(getInputText(etWebAppUrl));
        // The address is read again after setEnvironment, so the one shown belongs to the
        // environment just saved.
        showApiUrl();
        ToastUtil.showToast(mActivity, getString(R.string.debug_saved));
    }
}
