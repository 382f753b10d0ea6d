/*
 * Collects and submits a transfer application for one game and an optional rule. start refuses to
 * open without a game and launches for a result, initData turns the extras into game, rule and
 * ruleId, and onCreate binds the views and prefills the read-only account and game fields and the
 * rule tips. The user fills in the server, role and QQ fields, and the QQ can be pulled from the
 * profile through loadQQ. submit checks the fields in screen order, sends the game id and rule id,
 * and on success sets RESULT_OK and posts the "trans_form" bus event.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.GetQQTipDialog;
import com.a3733.gamebox.widget.dialog.SelectServerPanel;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.KeyboardUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.ChannelVisibility;

import bus.RxBus;

public class ZhuanyouSubmitActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initData.
     */
    public static final String EXTRA_GAME = "GAME";
    public static final String EXTRA_RULE = "RULE";

    @BindView(R.id.inputAccount)
    InputLayout inputAccount;
    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.btnHelp)
    TextView btnHelp;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.inputServer)
    InputLayout inputServer;
    @BindView(R.id.inputRoleName)
    InputLayout inputRoleName;
    @BindView(R.id.inputRoleId)
    InputLayout inputRoleId;
    @BindView(R.id.inputQQ)
    InputLayout inputQQ;
    @BindView(R.id.btnGetQQ)
    TextView btnGetQQ;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    public BeanGame game;
    public JBeanZhuanyouRule.DataBean.ListBean rule;
    /**
     * Rule id as a string for the submit request; it stays null when no rule was passed and is
     * then handed to submitZhuanyou as null.
     */
    public String ruleId;
    /**
     * Created on the first showServerPanel call and reused afterwards, so its data and listener
     * are set only once.
     */
    public SelectServerPanel serverPanel;

    /**
     * A null game shows a missing-parameter toast and opens nothing, while a null rule is allowed.
     * Request code 1 lets the caller recognise the RESULT_OK set by submit.
     */
    public static void start(Activity activity, BeanGame game, JBeanZhuanyouRule.DataBean.ListBean rule) {
        if (game == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(activity, ZhuanyouSubmitActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_RULE, rule);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_apply_for;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra(EXTRA_GAME);
            rule = (JBeanZhuanyouRule.DataBean.ListBean) intent.getSerializableExtra(EXTRA_RULE);
            if (rule != null) {
                ruleId = String.valueOf(rule.getId());
            }
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.fill_in_travel_information);
        super.setupToolbar(toolbar);
    }

    @OnClick({R.id.btnHelp, R.id.btnGetQQ, R.id.tvSubmit})
    public void OnClick(View v) {
        // One fast-click guard covers all three buttons.
        if (ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btnHelp: { //帮助
                // Help shows the plain QQ tip dialog, without the button that leads to the
                // profile.
                showSetupTip(false);
                break;
            }
            case R.id.btnGetQQ: { //从资料页获取QQ
                loadQQ();
                break;
            }
            case R.id.tvSubmit: {
                submit();
                break;
            }
        }
    }

    /**
     * Fetches the user's extended profile. A QQ found there is copied into the QQ field. A missing
     * profile or an empty QQ opens the tip with a button to the profile page, and a failed request
     * shows the plain tip.
     */
    public final void loadQQ() {
        GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                BeanUserEx userEx = result.getData();
                if (userEx == null) {
                    showSetupTip(true);
                    return;
                }
                String qq = userEx.getQq();
                if (isEmpty(qq)) { // 联系QQ为空
                    showSetupTip(true);
                } else {
                    inputQQ.setText(qq);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                new GetQQTipDialog(mActivity).show();
            }
        });
    }

    /**
     * Hides the soft keyboard first, then shows the panel; the listener writes the chosen server
     * into the server field.
     */
    public final void showServerPanel() {
        if (serverPanel == null) {
            serverPanel = new SelectServerPanel(mActivity);
            serverPanel.setData(null);
            serverPanel.setOnSelectedServerListener(new SelectServerPanel.OnSelectedServerListener() {
                @Override
                public void onSelected(String server) {
                    inputServer.setText(server);
                }
            });
        }
        KeyboardUtil.hideKeyboard(mActivity, getWindow().getDecorView());
        serverPanel.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open server panel first, and only leaves the screen when no panel is
        // showing.
        if (serverPanel != null && serverPanel.isShown()) {
            serverPanel.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The service-centre action is added only when isCpsChannel is false; its text is blanked
        // so only the icon shows.
        if (!ChannelVisibility.isCpsChannel(mActivity)) {
            getMenuInflater().inflate(R.menu.menu_fanli, menu);
            TextActionProvider provider = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_guide));
            provider.setText("");
            provider.setIconRes(R.mipmap.ic_service);
            provider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) return;
                    ServiceCenterActivity.start(mActivity);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * With isForceSetup true, the dialog gets an orange set-up button that opens the profile page,
     * which is what loadQQ uses when no QQ is on file; with false the dialog is shown as it is.
     */
    public final void showSetupTip(boolean isForceSetup) {
        if (isForceSetup) {
            new GetQQTipDialog(mActivity).setButtonText(getString(R.string.set_up2))
                    .setButtonTextColor(getResources().getColor(R.color.orange_normal))
                    .setOnButtonClickListener(new GetQQTipDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View v) {
                            ActivityLauncher.start(mActivity, MyProfileActivity.class);
                        }
                    }).show();
        } else {
            new GetQQTipDialog(mActivity).show();
        }
    }

    public final void submit() {
        // Only the trimmed text is checked and sent, so a field holding only spaces counts as
        // empty.
        String account = inputAccount.getText().trim(); //中转账号
        String game = inputGame.getText().trim(); //所需游戏

        String area = inputServer.getText().trim(); //游戏分区
        String roleName = inputRoleName.getText().trim(); //游戏角色
        // Role id is read but never checked, so it is the one optional field and may be sent
        // empty.
        String roleId = inputRoleId.getText().trim(); //游戏角色id

        String qq = inputQQ.getText().trim(); //联系方式

        // Checks run top to bottom and stop at the first empty field, which gets the error and the
        // focus; for example, with both area and QQ empty only the server field is flagged.
        if (TextUtils.isEmpty(account)) {
            inputAccount.setError(getString(R.string.please_enter_the_transit_account));
            inputAccount.setFocus();
            return;
        }

        if (TextUtils.isEmpty(game)) {
            inputGame.setError(getString(R.string.please_enter_a_tour_game));
            inputGame.setFocus();
            return;
        }

        if (TextUtils.isEmpty(area)) {
            inputServer.setError(getString(R.string.please_enter_the_transfer_in_zone_service));
            inputServer.setFocus();
            return;
        }

        if (TextUtils.isEmpty(roleName)) {
            inputRoleName.setError(getString(R.string.please_enter_the_transfer_in_role_name));
            inputRoleName.setFocus();
            return;
        }

        if (TextUtils.isEmpty(qq)) {
            inputQQ.setError(getString(R.string.please_enter_qq_number));
            inputQQ.setFocus();
            return;
        }

        LoadingHelper.show(mActivity);
        // The local game string is only the displayed title; the request uses the id of the game
        // field that came in through the intent.
        GameApi.getInstance().submitZhuanyou(mActivity, this.game.getId(), area, roleName, roleId, ruleId, qq, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                // Tells the launching activity, which used request code 1, that an application
                // went through.
                setResult(RESULT_OK, null);
                // The transfer centre shows its records tab, refreshed with this application.
                RxBus.getInstance().post("trans_form");
                String msg = result.getMsg();
                // Shows the server's message, or a default text when it is empty; the screen stays
                // open after submitting.
                DialogUtil.showMessage(mActivity, null, isEmpty(msg) ? getString(R.string.transit_application_submitted) : msg);
            }
        });
    }

    public final void initView() {
        // Account and game are filled from the session and the intent, so the user cannot edit
        // them.
        inputAccount.setEditable(false);
        inputGame.setEditable(false);
        if (game != null) {
            String title = game.getTitle();
            inputGame.setText(title == null ? "" : title);
        }
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user != null) {
            String username = user.getUsername();
            inputAccount.setText(username == null ? "" : username);
        }
        if (rule != null) {
            String content = rule.getContent();
            tvTips.setText(content == null ? "" : content);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }
}
