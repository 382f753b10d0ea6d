/*
 * Shows a confirmation dialog for recycling the item described by a XiaoHaoAllPlayerList. The
 * constructor sizes the window, binds the views, fills them from the item and the price strings,
 * then wires the click handlers. The get-code button asks for a verification code, by email or to
 * the mobile number depending on an IndexConfig flag. Confirm checks the server field (only when
 * the item needs a game area) and then the code. It then hands every entered value, plus the
 * stored player id, to the RecycleCallback. That callback must be set through
 * setUserChooseRecycle, or confirm does nothing.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import app.account.IndexConfig;
import app.account.UserSession;

import app.util.PriceTextHelper;
import app.util.PushAdJumper;

public class TradeRecycleDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.edtServer)
    EditText edtServer;
    @BindView(R.id.edtRoleName)
    EditText edtRoleName;
    @BindView(R.id.tvRecyclePrice)
    TextView tvRecyclePrice;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.edtSecret)
    EditText edtSecret;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.layoutArea)
    View layoutArea;


    /**
     * Kept so the confirm handler can re-check isNeedGameArea at click time; null when the
     * constructor got a null item.
     */
    public JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList playerInfo;
    /**
     * Holds the constructor's exchangeId and is passed to onConfirm as mainRoleId.
     */
    public String playerId;

    public TradeRecycleDialog(@NonNull Activity activity, JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item, String exchangeId, String actualRecyclePrice, String recyclePrice,String recycleActualGot,String disPrompt) {
        super(activity);
        this.activity = activity;

        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.trade_dialog_recycle, null);
        setContentView(view);
        // The dialog is 90% of the screen width, truncated to int; for example, a 1080 px wide
        // screen gives 972 px.
        getWindow().getAttributes().width = (int) (0.9 * activity.getResources().getDisplayMetrics().widthPixels);

        // Binding must follow setContentView and precede bindData and setupClickListeners, which
        // all dereference the bound fields.
        ButterKnife.bind(this, view);

        this.playerId = exchangeId;
        this.playerInfo = item;

        bindData(item, actualRecyclePrice, recyclePrice,recycleActualGot,disPrompt);

        setupClickListeners();
    }


    /**
     * A null item returns at once, leaving every view as inflated, including layoutArea's
     * visibility. layoutArea is shown only when the item needs a game area.
     */
    public final void bindData(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item, String actualRecyclePrice, String recyclePrice,String recycleActualGot,String disPrompt) {
        if (item == null) return;
        layoutArea.setVisibility(item.isNeedGameArea() ? View.VISIBLE : View.GONE);
        String gameIcon = item.getGameIcon();
        String gameName = item.getGameName();
        String nickName = item.getNickname();
        // An empty or null icon URL skips loading, so ivGameIcon keeps its layout image.
        if (!TextUtils.isEmpty(gameIcon)) ImageLoader.loadUrlDefault(activity, gameIcon, ivGameIcon);
        tvGameName.setText(gameName);
        tvXiaoHao.setText(nickName);
        tvRecyclePrice.setText(actualRecyclePrice);
        // The recyclePrice string plus the R.string.yuan text is formatted into actual_recharge_2
        // together with recycleActualGot. That same priceSet substring is then coloured inside the
        // result.
        String priceSet = recyclePrice + activity.getString(R.string.yuan);
        String result = String.format(activity.getString(R.string.actual_recharge_2), priceSet, recycleActualGot);
        PriceTextHelper.highlight(tvText2, result, priceSet, R.color.color_FE6600);
        tvText3.setText(disPrompt);
    }

    /**
     * The Disposables returned by subscribe are not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    public final void setupClickListeners() {
        // Hands sendSecurityCode to the button as the function it runs for a code request.
        btnGetCode.init(activity, 60, o -> sendSecurityCode(o));

        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // acts once.
        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // Checks run in order, server then code. The first failure focuses that field, shows an
        // error and returns without calling back. This handler never dismisses the dialog.
        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept (Object o) {
                        String server = edtServer.getText().toString().trim();
                        // When playerInfo is null or needs no game area, an empty server is
                        // accepted and passed on as an empty string.
                        if (playerInfo != null && playerInfo.isNeedGameArea() &&TextUtils.isEmpty(server)) {
                            edtServer.requestFocus();
                            edtServer.setError(getActivity(TradeRecycleDialog.this).getString(R.string.please_enter_the_main_zone_service));
                            return;
                        }

                        String securityCode = etSecurityCode.getText().toString().trim();
                        if (TextUtils.isEmpty(securityCode)) {
                            etSecurityCode.requestFocus();
                            etSecurityCode.setError(getActivity(TradeRecycleDialog.this).getString(R.string.security_code));
                            return;
                        }

                        // Account name and role name are optional; empty strings are passed
                        // unchanged.
                        String accountName = edtSecret.getText().toString().trim();
                        String roleName = edtRoleName.getText().toString().trim();
                        // With no callback set, a valid confirm does nothing.
                        if (getRecycleCallback(TradeRecycleDialog.this) != null) {
                            getRecycleCallback(TradeRecycleDialog.this).onConfirm(
                                    true,
                                    getPlayerId(TradeRecycleDialog.this),
                                    server,
                                    securityCode,//验证码
                                    accountName,
                                    roleName
                            );
                        }
                    }
                });
    }

    /**
     * Static accessors let the anonymous Consumers read this dialog's fields through an explicit
     * instance.
     */
    public static Activity getActivity(TradeRecycleDialog dialog) {
        return dialog.activity;
    }

    public static JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList getPlayerInfo(TradeRecycleDialog dialog) {
        return dialog.playerInfo;
    }

    public static String getPlayerId(TradeRecycleDialog dialog) {
        return dialog.playerId;
    }

    /**
     * With no email (flag on) or no mobile (flag off) in UserSession, it returns an empty
     * Observable and sends nothing. Otherwise it fires the request through PushAdJumper and
     * returns a single true.
     */
    private ObservableSource sendSecurityCode(Object o) throws Exception {
        if (IndexConfig.getInstance().isAccessAdjustIo()) {
            String email = UserSession.getInstance().getEmail();
            if (TextUtils.isEmpty(email))
                return Observable.empty();
            PushAdJumper.sendEmailCode(activity, email, "", "7", btnGetCode);
        } else {
            String mobile = UserSession.getInstance().getMobile();
            if (TextUtils.isEmpty(mobile))
                return Observable.empty();
            // The country code is sent as its decimal string, for example 86 becomes "86".
            int countryCode = UserSession.getInstance().getCountryCodeOrDefault();
            PushAdJumper.requestCode(activity, mobile, "7", String.valueOf(countryCode), btnGetCode);
        }
        return Observable.just(true);
    }

    public static RecycleCallback getRecycleCallback(TradeRecycleDialog dialog) {
        return dialog.recycleCallback;
    }

    /**
     * Stays null until setUserChooseRecycle is called.
     */
    public RecycleCallback recycleCallback;
    public interface RecycleCallback {
        /**
         * This dialog always passes isAgreed as true.
         */
        void onConfirm(boolean isAgreed, String mainRoleId, String recycleServer, String securityCode, String accountName, String roleName);
    }

    /**
     * Returns the dialog so the setter can be chained onto the constructor before show().
     */
    public TradeRecycleDialog setUserChooseRecycle(RecycleCallback callback) {
        this.recycleCallback = callback;
        return this;
    }

}
