/*
 * Collects the details for listing a game sub-account for sale (game, the PlayFrom port where the
 * role lives, sub-account, area, role name and price) and passes them to AccountSaleSecActivity.
 * onCreate runs initView, which applies the launch extras through setGameInfo and then
 * setXiaohaoInfo. It then calls loadTradeIndex, whose trade rules set the price hint and the
 * minimum price. Picker screens report back through onActivityResult, which feeds the same
 * setters; choosing a different game wipes the sub-account part through resetForm. Typing a price
 * drives onTextChanged, which shows the net coins from formatNetPrice, and goNext validates
 * everything before moving on.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import java.text.NumberFormat;
import java.util.List;

import image.ImageLoader;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import helper.ArithUtil;
import app.util.NavigationHelper;
import app.util.GameTextStyler;

public class AccountSaleIndexActivity extends BaseActivity implements TextWatcher {

    /**
     * Request codes passed to the game and sub-account pickers and matched again in
     * onActivityResult; the port picker uses AccountSaleRolePlatformActivity.REQUEST_CODE (17), so
     * these must stay distinct from it.
     */
    public static final int REQUEST_CHOOSE_GAME = 1;
    public static final int REQUEST_CHOOSE_XIAOHAO = 2;

    /**
     * Extra keys written by start and read back in initView; XIAOHAO_PAY_SUM_BEAN is also the key
     * for the pay sum in the sub-account picker's result.
     */
    public static final String GAME_ID = "game_id";
    public static final String GAME_NAME = "game_name";
    public static final String GAME_ICON = "game_icon";
    public static final String XIAOHAO_ID = "xiaohao_id";
    public static final String XIAOHAO_NICKNAME = "xiaohao_nickname";
    public static final String XIAOHAO_PAY_SUM_BEAN = "xiaohao_pay_sum_bean";
    public static final String IS_H5 = "is_h5";

    /**
     * Keys under which the game and sub-account pickers return their chosen beans to
     * onActivityResult.
     */
    public static final String GAME_BEAN = "game_bean";
    public static final String XIAOHAO_BEAN = "xiaohao_bean";

    /**
     * Holds the most recently created instance; assigned in onCreate.
     */
    public static AccountSaleIndexActivity instance;

    /**
     * Opens the form already filled in: every argument becomes an extra, and initView applies
     * them. The pay sum bean travels as a Serializable extra and is cast back on read.
     */
    public static void start(Context context, String gameId, String gameName, String gameIcon,
                             String xiaohaoId, String xiaohaoNickname,
                             boolean isH5, JBeanXiaoHaoPaySum.PaySumBean paySumBean) {
        Intent intent = new Intent(context, AccountSaleIndexActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(GAME_NAME, gameName);
        intent.putExtra(GAME_ICON, gameIcon);
        intent.putExtra(XIAOHAO_ID, xiaohaoId);
        intent.putExtra(XIAOHAO_NICKNAME, xiaohaoNickname);
        intent.putExtra(XIAOHAO_PAY_SUM_BEAN, paySumBean);
        intent.putExtra(IS_H5, isH5);
        context.startActivity(intent);
    }

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvGamePlatform)
    TextView tvGamePlatform;
    @BindView(R.id.tvChooseXiaohao)
    TextView tvChooseXiaohao;
    @BindView(R.id.llPlatformContainer)
    LinearLayout llPlatformContainer;
    @BindView(R.id.llRecharge)
    LinearLayout llRecharge;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.etGameArea)
    EditText etGameArea;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.llChooseGamePlayFrom)
    LinearLayout llChooseGamePlayFrom;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    /**
     * Form state: an empty or null gameId or xiaohaoId means nothing is chosen yet. tradeIndex
     * stays null until loadTradeIndex succeeds, and playFrom stays null until a port is picked;
     * resetForm leaves it unchanged.
     */
    public String gameId;
    public String gameName;
    public String gameIcon;
    public String xiaohaoId;
    public String xiaohaoNickname;
    public JBeanXiaoHaoPaySum.PaySumBean paySumBean;
    public JBeanXiaoHaoTradeIndex.DataBean tradeIndex;
    public JBeanAccountSaleChooseGameList.PlayFrom playFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_index;
    }

    @Override
    public void setupToolbar(Toolbar mToolbar) {
        mToolbar.setTitle("");
        TextView tvTitle = mToolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.account_transaction));
        super.setupToolbar(mToolbar);
    }

    @Override
    public void initData() {
    }

    /**
     * Fetches the trade rules and clears any typed price. When a pay sum is known and the pay
     * percentage is positive, the hint shows the minimum price paySum * percentage / 100
     * (ArithUtil.divide with 0 as its third argument); for example, a pay sum of 200 and 30
     * percent give 6000 / 100 = 60, shown as "60.0" through String.valueOf. A failed request
     * changes nothing.
     */
    public final void loadTradeIndex() {
        GameApi.getInstance().getXiaoHaoTradeIndex(mActivity, new HttpCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onOk(JBeanXiaoHaoTradeIndex response) {
                tradeIndex = response.getData();
                if (tradeIndex != null) {
                    etPrice.setText("");
                    etPrice.setHint(tradeIndex.getTradePriceText());

                    if (paySumBean != null) {
                        if (tradeIndex.getTradePayPercentage() > 0) {
                            double price = paySumBean.getPaySum() * tradeIndex.getTradePayPercentage();
                            double minPrice = ArithUtil.divide(price, 100.0, 0);
                            etPrice.setHint(String.format(getString(R.string.sell_xiao_hao_price_hint),
                                    String.valueOf(minPrice)));
                        }
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Clears the sub-account part of the form: id, nickname, pay sum and platforms. It hides their
     * rows and restores the general price hint. The game and playFrom are kept.
     */
    public final void resetForm() {
        xiaohaoId = "";
        xiaohaoNickname = "";
        paySumBean = null;
        platforms = null;
        tvChooseXiaohao.setText("");
        tvChooseXiaohao.setHint(R.string.please_select_the_small_size_of_the_transaction);
        llPlatformContainer.setVisibility(View.GONE);
        llRecharge.setVisibility(View.GONE);

        etPrice.setText("");
        if (tradeIndex != null) {
            etPrice.setHint(tradeIndex.getTradePriceText());
        }
    }

    // Price is converted to coins at 10 per unit; the fee is at least the minimum fee.
    public final String formatNetPrice(double price) {
        // Without a pay sum there is no fee rate, so the result is empty; onTextChanged only calls
        // this once paySumBean is set. Example: price 12.34 gives ceil(123.4) = 124 coins, and a
        // rate of 0.05 gives floor(6.2) = 6, which a minimum fee of 10 raises to 10, so the result
        // is "114". Every term is a whole number, and grouping is off, so the text is plain
        // digits.
        if (paySumBean != null) {
            double percentage = paySumBean.getFeeRate();
            int minFeePtb = paySumBean.getMinFeePtb();
            double userCoin = Math.ceil(price * 10);
            double val = Math.floor(percentage * userCoin);
            double orderFee = Math.max(val, minFeePtb);
            double netPrice = userCoin - orderFee;
            netPrice = netPrice < 0 ? 0 : netPrice;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            return numberFormat.format(netPrice);
        }
        return "";
    }

    /**
     * Checks in a fixed order (game, port, sub-account, area, price) and stops at the first
     * failure with a toast. The role name is optional.
     */
    public final void goNext() {
        String gameArea = getInputText(etGameArea);
        String price = getInputText(etPrice);
        String roleName = getInputText(etRoleName);
        if (isEmpty(gameId)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_add_a_game));
            return;
        }
        // The port row is shown only for H5 games (see showPlayFrom), so its visibility decides
        // whether a port is required.
        boolean isNeedPlayFrom = llChooseGamePlayFrom.getVisibility() == View.VISIBLE;
        if (isNeedPlayFrom && playFrom == null) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_port_where_the_role_is_located));
            return;
        }
        if (isEmpty(xiaohaoId)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        if (TextUtils.isEmpty(gameArea)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_regional_service));
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_selling_price));
            return;
        }

        // The minimum uses the same formula as the price hint. It is enforced only when the pay
        // sum and trade rules are both loaded and the percentage is positive.
        if (paySumBean != null && tradeIndex != null && tradeIndex.getTradePayPercentage() > 0) {
            double val = paySumBean.getPaySum() * tradeIndex.getTradePayPercentage();
            double minPrice = ArithUtil.divide(val, 100.0, 0);
            // Earlier checks only make sure the text is not empty; text that is not a number, such
            // as a lone ".", asks for the price again.
            double xhPrice;
            try {
                xhPrice = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_selling_price));
                return;
            }
            // The trade price text doubles as the error message, so a low price is let through
            // when that text is empty.
            if (xhPrice < minPrice && !isEmpty(tradeIndex.getTradePriceText())) {
                ToastUtil.showToast(mActivity, tradeIndex.getTradePriceText());
                return;
            }
        }

        // The price goes on as the text that was typed, and the port id only when the port row is
        // shown.
        AccountSaleSecActivity.start(this, xiaohaoId, gameArea, roleName, price,
                isNeedPlayFrom ? playFrom.getId() : "");
    }

    /**
     * A non-empty id replaces the game and its name and icon, and shows or hides the port row. An
     * empty id clears the game fields only; the sub-account and the port row stay as they are.
     */
    public final void setGameInfo(String gameId, String gameName, String gameIcon, boolean isH5) {
        if (!isEmpty(gameId)) {
            // Choosing the same game again keeps the chosen sub-account, and choosing a different
            // one clears it. The field starts as null, so the first game set always resets.
            if (!gameId.equals(this.gameId)) {
                resetForm();
            }
            this.gameId = gameId;
            if (!isEmpty(gameName)) {
                this.gameName = gameName;
                tvGameName.setText(gameName);
                tvGameName.setHint("");
            } else {
                this.gameName = "";
                tvGameName.setText("");
                tvGameName.setHint(R.string.please_select_the_game_for_the_transaction);
            }
            if (!isEmpty(gameIcon)) {
                this.gameIcon = gameIcon;
                ivGameIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlDefault(mActivity, this.gameIcon, ivGameIcon);
            } else {
                this.gameIcon = "";
                ivGameIcon.setVisibility(View.GONE);
            }
            showPlayFrom(isH5);
        } else {
            this.gameId = "";
            this.gameName = "";
            this.gameIcon = "";
            tvGameName.setText("");
            tvGameName.setHint(R.string.please_select_the_game_for_the_transaction);
            ivGameIcon.setVisibility(View.GONE);
        }
    }

    public List<BeanPlatform> platforms;

    /**
     * An empty id resets the whole sub-account part. Otherwise the nickname, platforms and pay sum
     * are each shown when present and hidden when absent. The price hint switches between the
     * minimum-price form and the general trade text.
     */
    public final void setXiaohaoInfo(String xiaohaoId, String xiaohaoNickname, JBeanXiaoHaoPaySum.PaySumBean paySumBean, List<BeanPlatform> platforms) {
        if (!isEmpty(xiaohaoId)) {
            if (!xiaohaoId.equals(this.xiaohaoId)) {
                // A different sub-account invalidates the typed price; clearing it also fires
                // onTextChanged with empty text, which hides the tip.
                etPrice.setText("");
            }
            this.xiaohaoId = xiaohaoId;
            if (!isEmpty(xiaohaoNickname)) {
                this.xiaohaoNickname = xiaohaoNickname;
                tvChooseXiaohao.setText(xiaohaoNickname);
                tvChooseXiaohao.setHint("");
            } else {
                this.xiaohaoNickname = "";
                tvChooseXiaohao.setText("");
                tvChooseXiaohao.setHint(R.string.please_select_the_small_size_of_the_transaction);
            }
            if (platforms != null && !platforms.isEmpty()) {
                this.platforms = platforms;
                llPlatformContainer.setVisibility(View.VISIBLE);
                GameTextStyler.showPlatforms(mActivity, llPlatformContainer, platforms);
            } else {
                this.platforms = null;
                llPlatformContainer.setVisibility(View.GONE);
            }
            if (paySumBean != null) {
                this.paySumBean = paySumBean;
                llRecharge.setVisibility(View.VISIBLE);
                // Shows the pay sum followed by the currency unit string.
                tvPaySum.setText(String.format("%s%s", this.paySumBean.getPaySum(), getString(R.string.yuan)));
                if (tradeIndex != null) {
                    if (tradeIndex.getTradePayPercentage() > 0) {
                        double price = this.paySumBean.getPaySum() * tradeIndex.getTradePayPercentage();
                        double minPrice = ArithUtil.divide(price, 100.0, 0);
                        etPrice.setHint(String.format(getString(R.string.sell_xiao_hao_price_hint),
                                String.valueOf(minPrice)));
                    }
                }
            } else {
                this.paySumBean = null;
                llRecharge.setVisibility(View.GONE);
                if (tradeIndex != null) {
                    etPrice.setHint(tradeIndex.getTradePriceText());
                }
            }
        } else {
            resetForm();
        }
    }

    public final void showPlayFrom(boolean isShow) {
        llChooseGamePlayFrom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The net-price tip appears only when there is trimmed text and a pay sum; anything else
        // hides it.
        String content = s.toString().trim();
        if (!isEmpty(content) && paySumBean != null) {
            tvPriceTips.setVisibility(View.VISIBLE);
            // Text that is not a number, such as a lone ".", hides the tip; the field's input type
            // is the only thing that limits what can be typed here.
            double price;
            try {
                price = Double.parseDouble(content);
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            String text = formatNetPrice(price);
            // With paySumBean set, formatNetPrice returns plain digits, and integer division by 10
            // gives whole units: "114" becomes 11.
            int coin = Integer.parseInt(text) / 10;
            String text1 = paySumBean.getText1();
            if (isEmpty(text1)) {
                text1 = getString(R.string.service_charge_1);
            }
            // Fills the tip with the fee label (the bean's text1 or a default), the whole units
            // and the net coins.
            tvPriceTips.setText(String.format(getString(R.string.available_for_sale2), text1, coin, text));
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public final void initView() {
        // Swallows touches on the price field until a sub-account is chosen, so it cannot be
        // edited before the pay sum and fee rules are known. Returning false afterwards leaves
        // normal editing alone.
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isEmpty(xiaohaoId)) {
                    ToastUtil.showToast(mActivity, getString(R.string.please_select_a_small_size_first));
                    return true;
                }
                return false;
            }
        });

        etPrice.addTextChangedListener(this);

        Intent intent = getIntent();

        // The game must be applied first: setGameInfo resets the sub-account part when the game
        // changes, which it always does from the initial null. Applying the sub-account first
        // would let that reset wipe it.
        setGameInfo(intent.getStringExtra(GAME_ID), intent.getStringExtra(GAME_NAME),
                intent.getStringExtra(GAME_ICON),
                intent.getBooleanExtra(IS_H5, false));
        // Launch extras carry no platform list, so the platform row stays hidden.
        setXiaohaoInfo(intent.getStringExtra(XIAOHAO_ID), intent.getStringExtra(XIAOHAO_NICKNAME),
                (JBeanXiaoHaoPaySum.PaySumBean) intent.getSerializableExtra(XIAOHAO_PAY_SUM_BEAN), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the form untouched; only RESULT_OK results are read.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == REQUEST_CHOOSE_GAME) {
            JBeanAccountSaleChooseGameList.GameBean gameBean = (JBeanAccountSaleChooseGameList.GameBean)
                    data.getSerializableExtra(GAME_BEAN);
            if (gameBean != null) {
                setGameInfo(gameBean.getGameId(), gameBean.getGameName(), gameBean.getGameIcon(), gameBean.isH5());
            }
        } else if (requestCode == REQUEST_CHOOSE_XIAOHAO) {
            JBeanAccountSaleChooseXiaohaoList.XiaohaoBean xiaohaoBean = (JBeanAccountSaleChooseXiaohaoList.XiaohaoBean)
                    data.getSerializableExtra(XIAOHAO_BEAN);
            JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean) data.getSerializableExtra(XIAOHAO_PAY_SUM_BEAN);
            if (xiaohaoBean != null) {
                setXiaohaoInfo(xiaohaoBean.getId(), xiaohaoBean.getNickname(), paySumBean, xiaohaoBean.getPlatforms());
            }
        } else if (requestCode == AccountSaleRolePlatformActivity.REQUEST_CODE) {
            JBeanAccountSaleChooseGameList.PlayFrom playFrom = (JBeanAccountSaleChooseGameList.PlayFrom) data.getSerializableExtra(AccountSaleRolePlatformActivity.PLAY_FROM_BEAN);
            if (playFrom != null) {
                this.playFrom = playFrom;
                tvGamePlatform.setText(playFrom.getName());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        instance = this;

        // With a translucent status bar, the spacer view is sized to the status bar height so the
        // content starts below it.
        if (mTranslucentStatusBar) {
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (llParams != null) {
                llParams.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(llParams);
        }

        initView();

        // The response handler reads paySumBean when it arrives, so a pay sum passed in the launch
        // extras already shapes the minimum-price hint. The response also clears any price typed
        // before it came back.
        loadTradeIndex();
    }

    @OnClick({R.id.llChooseGamePlayFrom, R.id.llChooseGame, R.id.llChooseXiaohao, R.id.btnNext})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.llChooseGame: {
                // The game and sub-account pickers need a logged-in user; the port picker does
                // not.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }

                ActivityLauncher.startForResult(this, AccountSaleChooseGameActivity.class, REQUEST_CHOOSE_GAME);
                break;
            }
            case R.id.llChooseGamePlayFrom: {
                if (isEmpty(gameId)) {
                    ToastUtil.showToast(this, getString(R.string.please_select_the_game_you_want_to_sell_first));
                    return;
                }
                // Passes the current port so the picker can mark it as selected.
                NavigationHelper.openAccountSaleRolePlatform(mActivity, playFrom);
            }
            break;
            case R.id.llChooseXiaohao: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }

                if (isEmpty(gameId)) {
                    ToastUtil.showToast(this, getString(R.string.please_select_the_game_you_want_to_sell_first));
                    return;
                }
                AccountSaleChooseXiaohaoActivity.start(this, gameId, gameName, gameIcon, REQUEST_CHOOSE_XIAOHAO);
                break;
            }
            case R.id.btnNext:
                goNext();
                break;
        }

    }

}
