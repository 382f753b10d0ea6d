/*
 * Shows the seller notice and asks for a verification code before a sale. The handling-charge text
 * comes first, followed by the cannot-be-withdrawn text, and only that second text is highlighted.
 * The get-code button requests a code for the session's mobile number. Confirm needs the checkbox
 * ticked and a non-empty code before it hands the code to the SellCallback set through
 * setUserCellToKnow.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import util.ToastUtil;

import app.account.UserSession;

import app.util.PriceTextHelper;
import app.util.PushAdJumper;

public class TradeSellToKnowDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvPtbDes)
    TextView tvPtbDes;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;

    public TradeSellToKnowDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No width is set here, so the window keeps its default dialog width.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.trade_dialog_sell_to_know, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        String text1 = activity.getString(R.string.platform_currency_cannot_be_withdrawn);
        String priceSet = activity.getString(R.string.there_will_be_a_handling_charge_for_the_sale);
        // The highlighted text1 is appended last, so the highlight lands on the tail of the
        // combined string.
        priceSet += text1;
        PriceTextHelper.highlight(tvPtbDes, priceSet, text1, R.color.color_FE6600);

        // With no mobile number in UserSession, the function returns an empty Observable and sends
        // no request. Otherwise it requests the code and returns a single true.
        btnGetCode.init(this.activity, 60, new Function< Object, ObservableSource<Boolean> >() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                String mobile = UserSession.getInstance().getMobile();
                if (TextUtils.isEmpty(mobile))
                    return Observable.empty();
                int countryCode = UserSession.getInstance().getCountryCodeOrDefault();
                PushAdJumper.requestCode(getActivity(TradeSellToKnowDialog.this), mobile, "8", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        RxView.clicks(tvExit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // The checkbox is tested first: unticked shows a toast whatever the code holds. Only then
        // is an empty code flagged on its field.
        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (cbCheck.isChecked()) {
                            String securityCode = etSecurityCode.getText().toString().trim();
                            if (!TextUtils.isEmpty(securityCode)) {
                                // With no callback set, a ticked box and valid code do nothing.
                                // This handler never dismisses the dialog.
                                if (getSellCallback(TradeSellToKnowDialog.this) != null)
                                    getSellCallback(TradeSellToKnowDialog.this).onConfirm(true, securityCode);
                            } else {
                                etSecurityCode.requestFocus();
                                etSecurityCode.setError(activity.getString(R.string.security_code));
                            }

                        } else {
                            ToastUtil.showToast(getContext(), activity.getString(R.string.please_read_the_seller_instructions_carefully));
                        }
                    }
                });
    }

    /**
     * Static accessor used by the anonymous Function to reach the activity.
     */
    public static Activity getActivity(TradeSellToKnowDialog dialog) {
        return dialog.activity;
    }

    public static SellCallback getSellCallback(TradeSellToKnowDialog dialog) {
        return dialog.sellCallback;
    }

    /**
     * Stays null until setUserCellToKnow is called; onConfirm always receives isAgreed as true.
     */
    public SellCallback sellCallback;
    public interface SellCallback {
        void onConfirm(boolean isAgreed, String securityCode);
    }

    /**
     * Returns the dialog so the setter can be chained onto the constructor.
     */
    public TradeSellToKnowDialog setUserCellToKnow(SellCallback callback) {
        this.sellCallback = callback;
        return this;
    }

}
