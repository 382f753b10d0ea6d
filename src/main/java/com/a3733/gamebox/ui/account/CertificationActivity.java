/*
 * Real-name verification screen where the user submits a name and ID number. The first hint comes
 * from a string resource. The second hint embeds the privacy URL from the index config, is
 * rendered as HTML, and opens its links in a bottom web dialog. Each onResume returns logged-out
 * users away, or reloads the user's verification data. That data can replace the hints, prefill
 * the fields, and lock the form or unlock it depending on the review status. A successful
 * submission shows a result dialog. Confirming that dialog posts a bus event and closes the
 * screen.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.BottomWebviewDialog;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.llOuter)
    LinearLayout llOuter;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Created on the first link tap and reused for later ones.
     */
    public BottomWebviewDialog webViewDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_certification;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The standard title is cleared and the text is put in the layout's own tvTitle view
        // instead.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.identity_authentication));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String hint1 = getString(R.string.please_verify_your_real_name_as_soon_as_possible1);
        tvHint1.setText(hint1);

        String url = IndexConfig.getInstance().getUnderagePrivacyUrl();
        // The privacy URL is inserted into the resource's format string, and the result is parsed
        // as HTML so it contains link spans.
        String hint2 = String.format(getString(R.string.real_name_authentication_hint1), url);
        tvHint2.setText(Html.fromHtml(hint2));

        // Must run after the HTML text is set, because it processes the spans of the text the view
        // currently holds.
        setupHintLinks();

        setupSubmitButton();

        ActivityLauncher.setStatusBarTransparent(mActivity, true);

        // With a translucent status bar the content would be drawn under it, so the top padding is
        // set to the status bar height.
        if (mTranslucentStatusBar) {
            llOuter.setPadding(llOuter.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                    llOuter.getPaddingRight(), llOuter.getPaddingBottom());
        }
    }

    public final void setupHintLinks() {
        // Link taps are routed to showWebDialog instead of being opened the default way.
        URLSpanUtil.process(tvHint2, 0xfffe6600, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                showWebDialog(url);
            }
        });
    }

    public final void setupSubmitButton() {
        // throttleFirst drops repeat taps for one second after each accepted tap.
        RxView.clicks(btnOk)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String realName = getInputText(etRealName);
                        if (isEmpty(realName)) {
                            etRealName.requestFocus();
                            etRealName.setError(getString(R.string.please_enter_your_real_name));
                            return;
                        }

                        String idCard = getInputText(etIdCard);
                        if (isEmpty(idCard)) {
                            etIdCard.requestFocus();
                            etIdCard.setError(getString(R.string.please_enter_your_id_number));
                            return;
                        }

                        submitCertification(realName, idCard);
                    }
                });
    }

    public final void showWebDialog(String url) {
        if (webViewDialog == null) {
            webViewDialog = new BottomWebviewDialog(mActivity);
        }
        // The URL is set each time, so the one dialog shows whichever link was tapped last. It is
        // only shown again if it is not already showing.
        webViewDialog.setWebViewUrl(url);
        if (!webViewDialog.isShowing()) {
            webViewDialog.show();
        }
    }

    public final void submitCertification(String realName, String idCard) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().certifyUser(realName, idCard, mActivity, new HttpCallback<JBeanUserCertification>() {
            @Override
            public void onOk(JBeanUserCertification result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, result.getMsg());
                new CertificationCommitDialog(mActivity, result)
                        .setOnCertificationCommit(new CertificationCommitDialog.OnCertificationCommitListener() {
                            @Override
                            public void onCommit(boolean okOrCancel) {
                                // Only a positive answer posts the event and closes the screen; a
                                // negative one leaves the form open.
                                if (okOrCancel) {
                                    RxBus.getInstance().post("float_image_certification_show");
                                    finish();
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Runs on every onResume. A null payload keeps the current page as it is. Server hints replace
     * the local ones only when they are non-empty.
     */
    public final void loadUserInfo() {
        GameApi.getInstance().getUserInfoEx(true, mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                BeanUserEx data = result.getData();
                if (data == null) {
                    return;
                }

                String hint1 = data.getHint1();
                if (!isEmpty(hint1)) {
                    tvHint1.setText(hint1);
                }

                String hint2 = data.getHint2();
                if (!isEmpty(hint2)) {
                    tvHint2.setText(Html.fromHtml(hint2));
                    // The new HTML text has its own spans, so links have to be processed again.
                    setupHintLinks();
                }

                etRealName.setText(data.getRealName());
                etIdCard.setText(data.getIdCard());

                switch (data.getAuthStatus()) {
                    case 1: // 审核中
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        btnOk.setEnabled(false);
                        btnOk.setText(R.string.under_review);
                        break;
                    case 2: // 已认证
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        btnOk.setEnabled(false);
                        btnOk.setText(R.string.certified);
                        break;
                    // Any status other than 1 or 2 unlocks the form. Focusability is restored as
                    // well so the fields accept input again.
                    default:
                        etRealName.setEnabled(true);
                        etIdCard.setEnabled(true);
                        etRealName.setFocusable(true);
                        etIdCard.setFocusable(true);
                        etRealName.setFocusableInTouchMode(true);
                        etIdCard.setFocusableInTouchMode(true);
                        btnOk.setEnabled(true);
                        btnOk.setText(R.string.submit_certification);
                        break;
                }
            }

            // A failed load is ignored and the form keeps its current state.
            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        MenuItem transForm = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(transForm);
        actionProvider.setText(getString(R.string.image_authentication));
        actionProvider.setTextColor(Color.BLACK);
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are ignored so the next screen is not opened twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                ActivityLauncher.start(mActivity, AuthStatusActivity.class);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user leaves at once, and no user data request is sent.
        if (!UserSession.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        // Reloading on each resume keeps the status current, for example after coming back from
        // AuthStatusActivity.
        loadUserInfo();
    }
}
