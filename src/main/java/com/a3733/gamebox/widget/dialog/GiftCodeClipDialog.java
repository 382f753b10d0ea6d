/*
 * Shows a gift code, with an optional tip above it, in a BaseDialog layout bound through
 * @BindView. The copy button puts the shown code on the clipboard, shows a toast and closes the
 * dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;

import butterknife.BindView;
import util.ClipboardUtil;
import util.ToastUtil;

/**
 * Shows a received gift code with a tip over it; the copy button puts the code on the clipboard.
 */
public class GiftCodeClipDialog extends BaseDialog {

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnCopy)
    TextView btnCopy;

    public GiftCodeClipDialog(Activity activity) {
        super(activity);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
        // An empty tip hides its row, so the code stands alone.
        tvTip.setVisibility(isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_code_clip;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.gift_code);
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
        btnCopy.setOnClickListener(v -> {
            // Copies whatever tvCode shows at click time, so setCode must be called before the
            // user taps.
            ClipboardUtil.copyText(activity, tvCode.getText());
            ToastUtil.showToast(activity, activity.getString(R.string.copied));
            dismiss();
        });
    }
}
