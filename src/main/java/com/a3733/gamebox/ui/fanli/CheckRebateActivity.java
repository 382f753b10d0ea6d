/*
 * Lets a logged-in user fill in a rebate application for one game and hands the completed record
 * to SubmitRebateActivity. Either start overload opens the screen, with an existing rebate record
 * or with a game from which initData builds a fresh record in fanli. bindFanli copies fanli into
 * the form and runs again after each game or xiaohao pick returned through onActivityResult.
 * Picking a date, or rebinding when a date is already set, calls loadRebateSum, which stores the
 * recharge sum in fanli and enables or disables submit. submit validates the form and does nothing
 * while the requesting flag shows a sum request in flight.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.DatePickerDialog;
import com.a3733.gamebox.widget.dialog.GetQQTipDialog;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;

import app.util.ChannelVisibility;
import app.util.PriceTextHelper;

public class CheckRebateActivity extends BaseActivity implements DatePickerDialog.OnDatePickerListener {

    /**
     * Request code shared by the game picker and the xiaohao picker; onActivityResult tells their
     * results apart by result code: RESULT_OK for a game, 3 for a xiaohao.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Intent key for a rebate record; the BeanGame overload of start uses "item" instead, and
     * initData checks this key first.
     */
    public static final String EXTRA_ITEM_FANLI = "item_fanli";

    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btnGetQQ)
    TextView btnGetQQ;
    @BindView(R.id.btnHelp)
    TextView btnHelp;
    @BindView(R.id.inputTime)
    InputLayout inputTime;
    @BindView(R.id.inputGameXiaoHao)
    InputLayout inputGameXiaoHao;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputAccount)
    InputLayout inputAccount;
    @BindView(R.id.inputQQ)
    InputLayout inputQQ;
    @BindView(R.id.btnSubmit)
    RadiusTextView btnSubmit;
    @BindView(R.id.tvFanliContent)
    TextView tvFanliContent;

    public DatePickerDialog datePickerDialog;
    /**
     * Set from the moment loadRebateSum sends its request until either of its callbacks runs;
     * submit returns silently while it is true.
     */
    public boolean requesting;
    /**
     * Id of the xiaohao picked in onActivityResult; it is null until then, and loadRebateSum sends
     * null as an empty string.
     */
    public String xiaoHaoId;

    public JBeanFanli.BeanFanli fanli;

    /**
     * A logged-out user is sent to login, and a null record gets a toast; in both cases the screen
     * does not open.
     */
    public static void start(Activity activity, JBeanFanli.BeanFanli item) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        if (item == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.rebate_information_cannot_be_blank));
            return;
        }

        Intent intent = new Intent(activity, CheckRebateActivity.class);
        intent.putExtra(EXTRA_ITEM_FANLI, item);
        activity.startActivity(intent);
    }

    /**
     * Same checks as the other overload, but the game goes under "item", so initData builds a new
     * record around it.
     */
    public static void start(Activity activity, BeanGame item) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        if (item == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.please_select_a_rebate_game));
            return;
        }

        Intent intent = new Intent(activity, CheckRebateActivity.class);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_rebate;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            fanli = (JBeanFanli.BeanFanli) intent.getSerializableExtra(EXTRA_ITEM_FANLI);
        } else {
            return;
        }

        // With no rebate record extra, falls back to the game extra from the other start overload;
        // with neither, the screen shows a toast and finishes.
        if (fanli == null) {
            BeanGame game = (BeanGame) getIntent().getSerializableExtra("item");
            if (null == game) {
                ToastUtil.showToast(mActivity, getString(R.string.rebate_game_cannot_be_empty));
                finish();
                return;
            }
            // A fresh record starts with only the game set; the form and the pickers fill in the
            // rest.
            fanli = new JBeanFanli.BeanFanli();
            fanli.setGame(game);
        }

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.rebate_application);

        super.setupToolbar(toolbar);
    }

    public final void loadRebateSum(String dateStr) {
        BeanGame game = fanli.getGame();
        requesting = true;
        // Games with view type 13 are queried with a null game id, leaving only the app id to
        // identify them; a missing xiaohao id is sent as "".
        GameApi.getInstance().requestDayPay(mActivity, 13 == game.getViewType() ? null : game.getId(), "" + game.getAppId(), null == xiaoHaoId ? "" : xiaoHaoId, dateStr, new HttpCallback<JBeanDayPay>() {
            @Override
            public void onOk(JBeanDayPay jBeanDayPay) {
                requesting = false;
                JBeanDayPay.DataBean dataBean = jBeanDayPay.getData();
                if (null != dataBean) {
                    String sum = dataBean.getSum();
                    // Submit is allowed only when the server returned a non-empty sum for that
                    // day.
                    btnSubmit.setEnabled(!isEmpty(sum));
                    tvAmount.setVisibility(View.VISIBLE);
                    String tip = getString(R.string.recharge_amount) + sum;
                    PriceTextHelper.highlight(tvAmount, tip, sum, R.color.color_f00000);

                    String rebateContent = dataBean.getRebateContent();
                    // The sum is kept on fanli, so submit hands SubmitRebateActivity the amount
                    // from the latest response.
                    fanli.setSum(sum);
                    if (isEmpty(rebateContent)) {
                        tvFanliContent.setVisibility(View.GONE);
                    } else {
                        tvFanliContent.setVisibility(View.VISIBLE);
                        tvFanliContent.setText(Html.fromHtml(jBeanDayPay.getData().getRebateContent()));
                    }

                } else {
                    // No data for the day: the sum is cleared and submit is disabled, and the
                    // amount text is still set to 0 plus yuan even though its view is hidden.
                    fanli.setSum(null);
                    tvFanliContent.setVisibility(View.GONE);
                    btnSubmit.setEnabled(false);
                    tvAmount.setVisibility(View.GONE);
                    String content = "0" + getString(R.string.yuan);
                    String tip = getString(R.string.recharge_amount) + content;
                    PriceTextHelper.highlight(tvAmount, tip, content, R.color.color_f00000);
                }
            }

            @Override
            public void onNg(int code, String info) {
                // A failed request leaves the same state as an empty response: no sum, submit
                // disabled, amount and rebate content hidden.
                requesting = false;
                btnSubmit.setEnabled(false);
                String content = "0" + getString(R.string.yuan);
                String tip = getString(R.string.recharge_amount) + content;
                PriceTextHelper.highlight(tvAmount, tip, content, R.color.color_f00000);
                tvFanliContent.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
                fanli.setSum(null);
            }
        });
    }

    public final void submit() {
        // Checks run in the order date, xiaohao, QQ and stop at the first empty one; only the QQ
        // field gets focus and an inline error.
        String payTime = inputTime.getText();
        if (isEmpty(payTime)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_a_date));
            return;
        }

        String xiaohaoNickName = inputGameXiaoHao.getText();
        if (isEmpty(xiaohaoNickName)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_a_trumpet));
            return;
        }

        String qq = inputQQ.getText();
        if (isEmpty(qq)) {
            inputQQ.setFocus();
            inputQQ.setError(getString(R.string.please_enter_qq_number));
            return;
        }

        // A tap is ignored while a sum request is pending, because its response still changes
        // fanli's sum and the submit button state.
        if (requesting) return;


        // Only the date and contact are copied here; the game, xiaohao and sum were already stored
        // on fanli by the pickers and loadRebateSum.
        fanli.setPayDate(payTime);
        fanli.setContact(qq);

        SubmitRebateActivity.start(mActivity, fanli);
    }


    public final void fetchQq() {
        // The loading indicator is dismissed in both callbacks.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBean) {
                LoadingHelper.dismiss();
                BeanUserEx userEx = jBean.getData();
                // Missing profile data and a blank QQ both get the dialog whose button leads to
                // the profile screen; a failed request gets the plain dialog.
                if (userEx == null) {
                    showQqTipDialog(true);
                    return;
                }
                String qq = userEx.getQq();
                if (isEmpty(qq)) {
                    showQqTipDialog(true);
                } else {
                    inputQQ.setText(qq);
                }
            }

            @Override
            public void onNg(int code, String info) {
                LoadingHelper.dismiss();
                new GetQQTipDialog(mActivity).show();
            }
        });
    }

    /**
     * Runs from initView and again after every picker result, so each step has to tolerate
     * repeats; the last step reloads the sum whenever a date is already chosen.
     */
    public final void bindFanli() {
        // If the session has ended while the screen was open, the screen closes instead of showing
        // the form.
        if (!UserSession.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        if (fanli.getGame() != null) {
            inputGame.setText(fanli.getGame().getTitle());
        }

        // Records in state 4 keep their game: the picker arrow is hidden and the field ignores
        // taps.
        if (fanli.getState() == 4) {
            inputGame.setShowArrow(false);
            inputGame.setClickable(false);
        }

        // Game, account and date cannot be typed in; the game and date are set only through the
        // pickers in onCLick.
        inputGame.setEditable(false);
        inputAccount.setText(UserSession.getInstance().getUsername());

        inputAccount.setEditable(false);
        inputTime.setEditable(false);

        if (!isEmpty(fanli.getPayDate())) {
            inputTime.setText(fanli.getPayDate());
        }

        inputQQ.setText(fanli.getContact());

        // An amount of 0 counts as none, so such a record hides the amount line until
        // loadRebateSum shows it.
        if (fanli.getAmount() != 0) {
            tvAmount.setVisibility(View.VISIBLE);
            String sum = fanli.getAmount() + getString(R.string.yuan);
            String tip = getString(R.string.recharge_amount) + sum;
            PriceTextHelper.highlight(tvAmount, tip, sum, R.color.color_f00000);
        } else {
            tvAmount.setVisibility(View.GONE);
        }


        if (!isEmpty(fanli.getRebateContent())) { // 打开该页面时，返利内容不为空，直接展示
            tvFanliContent.setVisibility(View.VISIBLE);
            tvFanliContent.setText(Html.fromHtml(fanli.getRebateContent()));
        } else {
            tvFanliContent.setVisibility(View.GONE);
        }

        // Reading the field rather than fanli.getPayDate() also covers a date picked earlier, so
        // choosing a new game or xiaohao reloads the sum for that date.
        String payTime = inputTime.getText();
        if (!isEmpty(payTime)) {
            loadRebateSum(payTime);
        }
    }


    /**
     * true adds a button that opens the profile screen; false shows the dialog unchanged.
     */
    public final void showQqTipDialog(boolean isNotConfigure) {
        if (isNotConfigure) {
            new GetQQTipDialog(mActivity)
                    .setButtonText(getString(R.string.set_up2))
                    .setButtonTextColor(getResources().getColor(R.color.orange_normal))
                    .setOnButtonClickListener(new GetQQTipDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View view) {
                            ActivityLauncher.start(mActivity, MyProfileActivity.class);
                        }
                    })
                    .show();
            return;
        }
        new GetQQTipDialog(mActivity).show();
    }

    public final void initView() {
        tvService.setText(R.string.please_fill_in_the_information_accurately);
        BeanConfigKefu kefu = IndexConfig.getInstance().getKefu();
        if (null != kefu) {
            tvTip.append(kefu.getQq());
        }

        inputQQ.setInputType(InputType.TYPE_CLASS_NUMBER);

        bindFanli();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择游戏返回
        if (requestCode == REQUEST_CODE) {
            // Game result: a title different from the current one clears the xiaohao field, so
            // submit's xiaohao check fails until one is picked for the new game.
            if (resultCode == RESULT_OK && null != data) {
                BeanGame game = (BeanGame) data.getSerializableExtra("item");
                if (game != null) {

                    if (!game.getTitle().equals(inputGame.getText())) { //游戏更改 清空小号信息
                        inputGameXiaoHao.setText("");
                    }
                    fanli.setGame(game);
                    bindFanli();
                }
            }
        }

        // 选择小号返回
        if (requestCode == REQUEST_CODE) {
            // Xiaohao result, told apart by result code 3: stores its id and nickname on fanli and
            // rebinds, which reloads the sum for the chosen date with the new id.
            if (resultCode == 3 && data != null) {
                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList) data.getSerializableExtra("all_player_account_bean");
                if (item != null) {
                    String nickName = item.getNickname();
                    xiaoHaoId = String.valueOf(item.getId());
                    fanli.setXiaoHaoNickName(nickName);
                    fanli.setXhId(xiaoHaoId);
                    inputGameXiaoHao.setText(nickName);
                    bindFanli();
                }

            }
        }
    }

    @OnClick({R.id.btnHelp, R.id.btnGetQQ, R.id.btnSubmit, R.id.tvFanliContent, R.id.inputGame, R.id.inputTime, R.id.inputGameXiaoHao})
    public void onCLick(View view) {
        // For every view handled here, a tap that ClickUtil.isFastClick reports as too quick is
        // dropped.
        if (ClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.btnHelp:
                showQqTipDialog(false);
                break;

            case R.id.tvFanliContent: { //返利内容
                FanliGuideActivity.start(mActivity, 1);
            }
            break;

            case R.id.btnGetQQ: { // 获取个人中心 QQ
                fetchQq();
            }
            break;

            case R.id.inputTime: { // 时间
                // The dialog is created once and reused, so its range is fixed at first open: from
                // seven days earlier (1000*60*60*24*7 = 604,800,000 ms, within int range) up to
                // that moment.
                if (null ==  datePickerDialog) {
                    datePickerDialog = new DatePickerDialog(mActivity);
                    long curTime = System.currentTimeMillis();
                    datePickerDialog.setMaxDate(curTime);
                    datePickerDialog.setMinDate(curTime - 1000 * 60 * 60 * 24 * 7);
                    datePickerDialog.setOnDatePickerListener(this);
                }
                datePickerDialog.show();
            }
            break;

            case R.id.inputGame: { // 游戏
                ActivityLauncher.startForResult(mActivity, ChooseGameActivity.class, REQUEST_CODE);
            }
            break;

            case R.id.inputGameXiaoHao: { // 游戏小号
                if (null != fanli) {
                    // The xiaohao picker receives the whole record; onActivityResult expects its
                    // answer with result code 3 under the shared request code.
                    XiaoHaoAllPayerChooseAccountActivity.startByFanLi(mActivity, fanli, REQUEST_CODE);
                }
            }
            break;

            case R.id.btnSubmit: { //提交
                submit();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView relies on fanli from initData and on the bound views, so it runs after
        // super.onCreate.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // CPS channels get no menu; all other channels get a service-center icon with an empty
        // label.
        if (!ChannelVisibility.isCpsChannel(mActivity)) {
            getMenuInflater().inflate(R.menu.menu_fanli, menu);

            TextActionProvider ap = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_guide));
            ap.setText("");
            ap.setIconRes(R.mipmap.ic_service);
            ap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) return;

                    ServiceCenterActivity.start(mActivity);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDatePick(Dialog dialog, int year, int month, int dayOfMonth) {
        // A month below 10 gets a leading zero while the day is written as is, so month 3, day 15
        // gives year-03-15.
        String time = year + "-" + (month < 10 ? "0" + month : month) + "-" + dayOfMonth;
        inputTime.setText(time);

        // Each new date starts a fresh sum request, which also sets requesting until it answers.
        loadRebateSum(time);
    }
}
