/*
 * Lets a seller name one player to sell to. Each edit of the name field sends a check to the
 * server. A successful check enables the commit button and may show that user's avatar and name. A
 * failed check disables the button and may show the name with the server's message. On commit, the
 * entered name goes to showSellerNotice on the static AccountSaleSecActivity.instance, but only if
 * that reference is set. onCreate also stores this activity in its own static instance field and
 * sizes a status bar spacer.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.ui.BaseActivity;

import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

public class AccountSaleDesignatedUserActivity extends BaseActivity {

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvUserNameNoExit)
    TextView tvUserNameNoExit;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Assigned to the newest created screen in onCreate, so other code can reach it statically.
     */
    public static AccountSaleDesignatedUserActivity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_designated_user;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.designated_player_for_sale);
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {

    }

    public final void submitUserName() {
        String content = getInputText(etUserName);
        // An empty name stops the submit with a toast, and no request is made.
        if (isEmpty(content)) {
            ToastUtil.showToast(this, getString(R.string.please_fill_in_the_user_name_of_the_specified_player));
            return;
        }
        // If AccountSaleSecActivity has no live static instance, the submit silently does nothing.
        AccountSaleSecActivity instance = AccountSaleSecActivity.instance;
        if (instance != null) {
            instance.showSellerNotice(mActivity, content);
        }
    }

    @OnClick(R.id.btnCommit)
    public void onClick(View v) {
        // When ClickUtil.isFastClick() reports a repeated tap, the click is ignored before the
        // view id is checked.
        if (ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btnCommit:
                submitUserName();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        instance = this;
        // With a translucent status bar, the spacer view takes the status bar's height so the
        // content below starts under it.
        if (mTranslucentStatusBar) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (lp != null) {
                lp.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(lp);
        }

        // Stays disabled until a name check succeeds.
        btnCommit.setEnabled(false);

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is captured per edit, so each request's error panel shows the name that
                // request checked.
                final String userName = getInputText(etUserName);
                GameApi.getInstance().checkUserInfo(mActivity, userName, new HttpCallback<JBeanAccountInfo>() {

                    @Override
                    public boolean isShowErrToast() {
                        // Turns off the default error toast, since failures are shown inline in
                        // llError.
                        return false;
                    }

                    @Override
                    public void onOk(JBeanAccountInfo obj) {
                        // Enabled on any success, even when the response has no data and the user
                        // info row stays hidden.
                        btnCommit.setEnabled(true);

                        llError.setVisibility(View.GONE);

                        if (obj == null || obj.getData() == null) {
                            llUserInfo.setVisibility(View.GONE);
                        } else {
                            llUserInfo.setVisibility(View.VISIBLE);
                            ImageLoader.loadUrlCircle(mActivity, obj.getData().getAvatar(), ivIcon);
                            tvUserName.setText(obj.getData().getUserName());
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        btnCommit.setEnabled(false);

                        llUserInfo.setVisibility(View.GONE);

                        // An empty message hides the error panel too, leaving both panels hidden
                        // and commit disabled.
                        if (!isEmpty(msg)) {
                            llError.setVisibility(View.VISIBLE);
                            tvUserNameNoExit.setText(userName);
                            tvMsg.setText(msg);
                        } else {
                            llError.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }


}
