/*
 * Asks the user to confirm a redemption. The constructor shows the prompt, highlights the price
 * inside the whether_to_spend text and wires throttled cancel and confirm buttons. Confirm calls
 * RedeemCallback.onConfirm(true) when a callback was set through setUserRedeem, and then dismisses
 * either way.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.util.PriceTextHelper;

public class TradeRedeemDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvRedeemPrice)
    TextView tvRedeemPrice;

    public TradeRedeemDialog(@NonNull Activity activity,String prompt,float price) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trade_dialog_redeem);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The dialog is 80% of the screen width; for example, 1080 px gives 864 px.
        getWindow().getAttributes().width = (int) (0.8 * activity.getResources().getDisplayMetrics().widthPixels);

        // Binds using the dialog itself as the view source, after setContentView.
        ButterKnife.bind(this, this);

        tvText1.setText(prompt);

        // The same String.valueOf(price) is both formatted in and highlighted, so the two always
        // match; 12.5f gives "12.5" and 12f gives "12.0".
        String priceSet = String.format(activity.getString(R.string.whether_to_spend), String.valueOf(price));
        PriceTextHelper.highlight(tvRedeemPrice, priceSet, String.valueOf(price), R.color.color_ff2424);

        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The callback runs before dismiss, so it still sees the dialog showing.
                        if (redeemCallback != null)
                            redeemCallback.onConfirm(true);
                        dismiss();
                    }
                });
    }


    public RedeemCallback redeemCallback;
    public interface RedeemCallback {
        void onConfirm(boolean isAgreed);
    }

    public TradeRedeemDialog setUserRedeem(RedeemCallback callback) {
        this.redeemCallback = callback;
        return this;
    }

}
