/*
 * Builds two radio groups whose button ids are the filter values themselves, so the checked id is
 * the value handed on. The platform group is fixed; the category group starts with all and gains
 * the trade categories when they load, after which the passed-in category is checked. Reset checks
 * 0 in both, and confirm closes the dialog and passes the checked platform and category to the
 * listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanTradeCate;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The account-trade list's filter: the platform the accounts play on (all 0, Android 11, iOS 12)
 * and the game category (0 all, else a category of the trade list); confirm hands both on.
 */
public class TransactionFilterDialog extends Dialog {

    /**
     * Platform values in display order, paired by index with the labels built in the constructor.
     */
    public static final int[] PLATFORMS = {0, 11, 12};

    public interface OnFilterSelectedListener {
        void onFilterSelected(int priceSort, int filterType);
    }

    public final Activity activity;
    public final RadioGroup rgPlatform;
    public final RadioGroup rgCate;
    /**
     * Category to check once categories have loaded; its button does not exist before then.
     */
    public final int filterType;

    public TransactionFilterDialog(Activity activity, OnFilterSelectedListener listener, int filterType, int priceSort) {
        super(activity);
        this.activity = activity;
        this.filterType = filterType;
        setContentView(R.layout.dialog_transaction_filter);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rgPlatform = findViewById(R.id.rgPlatform);
        rgCate = findViewById(R.id.rgCate);
        int[] texts = {R.string.trade_platform_all, R.string.trade_platform_android, R.string.trade_platform_ios};
        for (int i = 0; i < PLATFORMS.length; i++) {
            addChoice(rgPlatform, PLATFORMS[i], activity.getString(texts[i]));
        }
        // Only 11 or 12 is kept; any other value falls back to all, so 5 checks 0.
        rgPlatform.check(priceSort == 11 || priceSort == 12 ? priceSort : 0);
        addChoice(rgCate, 0, activity.getString(R.string.start_all));
        rgCate.check(0);
        loadCates();
        findViewById(R.id.tvReset).setOnClickListener(v -> {
            rgPlatform.check(0);
            rgCate.check(0);
        });
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // getCheckedRadioButtonId gives -1 when nothing is checked; max turns that into 0,
                // the all value.
                listener.onFilterSelected(Math.max(rgPlatform.getCheckedRadioButtonId(), 0),
                        Math.max(rgCate.getCheckedRadioButtonId(), 0));
            }
        });
    }

    public final void addChoice(RadioGroup group, int id, String text) {
        RadioButton button = new RadioButton(activity);
        // The id doubles as the value read back on confirm, so ids must be unique within a group.
        button.setId(id);
        button.setText(text);
        group.addView(button);
    }

    public final void loadCates() {
        GameApi.getInstance().getTradeCate(activity, new HttpCallback<JBeanTradeCate>() {
            @Override
            public void onOk(JBeanTradeCate result) {
                List<BeanIdTitle> cates = result.getData();
                // No data leaves only the all choice.
                if (cates == null) {
                    return;
                }
                for (BeanIdTitle cate : cates) {
                    try {
                        // Categories whose id is not an integer are skipped.
                        addChoice(rgCate, Integer.parseInt(cate.getId()), cate.getTitle());
                    } catch (NumberFormatException ignored) {
                    }
                }
                rgCate.check(filterType);
            }

            // A failed request leaves only the all choice, still checked.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
