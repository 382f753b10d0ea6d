/*
 * Collects and sends a rebate application for one game. Either start overload checks login first
 * and then passes a game or an existing rebate record through the intent. When only a game is
 * passed, initData wraps it in a new rebate record, so the rest of the screen reads everything
 * through the fanli field. fillInputs shows the game, small-account nickname and amount, and
 * refills role ID, role name and server from preferences when the game matches the last one
 * submitted. submitRebate checks the form, saves those values back, and calls GameApi; on success
 * it closes the screen and posts "rebate_record" on RxBus.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.TextActionProvider;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;

import app.api.HttpCallback;
import api.GameApi;

import app.util.PriceTextHelper;

import bus.RxBus;

import util.ClickUtil;
import util.LoadingHelper;
import util.ToastUtil;

public class SubmitRebateActivity extends BaseActivity {

    /**
     * Intent key for a serialized BeanFanli; the BeanGame overload of start uses the plain key
     * "item" instead, and initData reads both.
     */
    public static final String EXTRA_FANLI_ITEM = "item_fanli";

    /**
     * When onActivityResult sees this request code, it reads the chosen game from the result's
     * "item" extra.
     */
    public static final int REQUEST_SELECT_GAME = 1;

    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputGameXiaoHao)
    InputLayout inputGameXiaoHao;
    @BindView(R.id.inputRoleName)
    InputLayout inputRoleName;
    @BindView(R.id.inputServer)
    InputLayout inputServer;
    @BindView(R.id.inputRoleId)
    InputLayout inputRoleId;
    @BindView(R.id.btnCheckRoleId)
    TextView btnCheckRoleId;
    @BindView(R.id.etExtra)
    EditText etExtra;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * The rebate being filled in, set by initData and then read by fillInputs, onActivityResult
     * and submitRebate.
     */
    public JBeanFanli.BeanFanli fanli;

    public static void start(Activity activity, BeanGame item) {
        // A logged-out user is sent to the login screen and this screen is not opened.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        // A null game shows a toast and opens nothing.
        if (item == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.please_select_a_rebate_game));
            return;
        }
        Intent intent = new Intent(activity, SubmitRebateActivity.class);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, JBeanFanli.BeanFanli item) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        if (item == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.rebate_information_cannot_be_blank));
            return;
        }
        Intent intent = new Intent(activity, SubmitRebateActivity.class);
        intent.putExtra(EXTRA_FANLI_ITEM, item);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_fanli;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // An existing rebate record takes priority; the "item" game is only used when no
            // record was passed.
            fanli = (JBeanFanli.BeanFanli) intent.getSerializableExtra(EXTRA_FANLI_ITEM);
            if (fanli == null) {
                BeanGame game = (BeanGame) getIntent().getSerializableExtra("item");
                if (game == null) {
                    ToastUtil.showToast(mActivity, getString(R.string.rebate_game_cannot_be_empty));
                    finish();
                    return;
                }
                // A fresh record carries only the game, so both entry paths end with the same
                // fanli shape.
                fanli = new JBeanFanli.BeanFanli();
                fanli.setGame(game);
            }
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.rebate_application));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    public final void initView() {
        tvService.setText(R.string.reminder1);

        // The customer-service config can be null; the QQ value is only appended to the tip's
        // existing text when it is present.
        if (IndexConfig.getInstance().getKefu() != null) {
            tvTip.append(IndexConfig.getInstance().getKefu().getQq());
        }

        fillInputs();
    }

    @OnClick({R.id.btnCheckRoleId, R.id.btnSubmit})
    public void onCLick(View view) {
        // Rapid repeated taps are ignored, so one tap cannot send two submissions.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnCheckRoleId:
                FanliGuideActivity.start(mActivity, 6);
                break;
            case R.id.btnSubmit:
                submitRebate();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_GAME) {
            // A cancelled result or an empty result keeps the current game.
            if (resultCode == Activity.RESULT_OK && data != null) {
                BeanGame game = (BeanGame) data.getSerializableExtra("item");
                if (game != null) {
                    fanli.setGame(game);
                    fillInputs();
                    // This runs after fillInputs, so the highlighted amount that fillInputs just
                    // set is replaced by the bare label.
                    tvAmount.setText(R.string.recharge_amount);
                }
            }
        }
    }

    public final void fillInputs() {
        BeanGame game = fanli.getGame();
        if (game != null) {
            inputGame.setText(fanli.getGame().getTitle());
            inputGameXiaoHao.setText(fanli.getXiaoHaoNickName());

            // Games with view type 13 are keyed by app ID and all others by ID, so an app ID of 52
            // gives "52". submitRebate uses the same rule, so the saved key can match here.
            String gameId = game.getViewType() == 13 ? ("" + game.getAppId()) : game.getId();
            String lastRebateGame = PreferenceStore.getInstance().getLastRebateGame();

            // Saved values are only filled in for the same game as the last submission, and only
            // into empty fields, so text the user typed survives a refill after a game change.
            if (lastRebateGame.equals(gameId)) {
                if (inputRoleId.isEmpty()) {
                    inputRoleId.setText(PreferenceStore.getInstance().getRebateRoleId());
                }

                if (inputRoleName.isEmpty()) {
                    inputRoleName.setText(PreferenceStore.getInstance().getRebateRoleName());
                }

                if (inputServer.isEmpty()) {
                    inputServer.setText(PreferenceStore.getInstance().getRebateServer());
                }
            }
        }

        // When the record's state is 4, the game field loses its arrow and both picker fields stop
        // taking clicks.
        if (fanli.getState() == 4) {
            inputGame.setShowArrow(false);
            inputGame.setClickable(false);
            inputGameXiaoHao.setClickable(false);
            inputGameXiaoHao.setClickable(false);
        }

        // Both fields are always read-only, so the game and small account can only change through
        // code.
        inputGame.setEditable(false);
        inputGameXiaoHao.setEditable(false);

        // The label and the sum are joined into one string, and the sum is passed again so the
        // helper can colour that part red.
        String amountText = getString(R.string.recharge_amount) + fanli.getSum();

        PriceTextHelper.highlight(tvAmount,
                amountText, fanli.getSum(), R.color.color_f00000);
    }

    /* 提交返利申请 */
    public final void submitRebate() {
        // Role name, then server, are required, checked in that order; the first empty one gets an
        // error and focus, and nothing is sent. Role ID may be empty.
        String roleName = inputRoleName.getText();
        if (isEmpty(roleName)) {
            inputRoleName.setError(getString(R.string.please_enter_the_role_name));
            inputRoleName.setFocus();
            return;
        }

        String server = inputServer.getText();
        if (isEmpty(server)) {
            inputServer.setError(getString(R.string.please_enter_the_game_area_service));
            inputServer.setFocus();
            return;
        }

        String roleId = inputRoleId.getText();

        BeanGame game = fanli.getGame();
        String gameId = game.getViewType() == 13 ? ("" + game.getAppId()) : game.getId();

        // The form values are saved before the request goes out, so they are kept even if the
        // request fails.
        PreferenceStore.getInstance().setLastRebateGame(gameId);
        PreferenceStore.getInstance().setRebateRoleId(roleId);
        PreferenceStore.getInstance().setRebateRoleName(roleName);
        PreferenceStore.getInstance().setRebateServer(server);

        // The loading indicator is dismissed in both callbacks.
        LoadingHelper.show(mActivity);
        String xhId = fanli.getXhId();
        // View type 13 games send a null game ID, and the app ID is always sent as a string. A
        // null small-account ID is sent as "".
        GameApi.getInstance().submitRebate(mActivity,
                game.getViewType() == 13 ? null : game.getId(),
                "" + game.getAppId(),
                xhId == null ? "" : xhId, fanli.getPayDate(), server, roleName, roleId,
                fanli.getContact(), etExtra.getText().toString(), new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase data) {
                        // On success the server's message is shown, the screen closes, and
                        // subscribers to the "rebate_record" event are notified.
                        LoadingHelper.dismiss();
                        ToastUtil.showToast(mActivity, data.getMsg());
                        finish();
                        RxBus.getInstance().post("rebate_record");
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // On failure only the indicator is dismissed, and the filled form stays
                        // open for another try.
                        LoadingHelper.dismiss();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The guide action shows only the service icon with empty text, and it opens the service
        // center, guarded against fast clicks.
        getMenuInflater().inflate(R.menu.menu_fanli, menu);
        MenuItem item = menu.findItem(R.id.action_guide);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
        actionProvider.setText("");
        actionProvider.setIconRes(R.mipmap.ic_service);
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick())
                    return;
                ServiceCenterActivity.start(mActivity);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

}
