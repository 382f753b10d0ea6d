/*
 * A dialog with no title bar that collects a free-text request and submits it together with the id
 * given at construction. Confirm trims the text, rejects empty input with a toast, shows a loading
 * indicator and calls the game API's wish submission. On success the server message is toasted and
 * the dialog closes. On failure only the indicator is hidden and the dialog stays open with the
 * text, so it can be sent again; cancel closes without sending.
 */
package com.a3733.gamebox.ui.up.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;

import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import util.ClickUtil;

public class RequestUpdateDialog extends Dialog {

    public Activity activity;

    public String updateId;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    public RequestUpdateDialog(@NonNull Activity context, String updateId) {
        super(context);
        this.activity = context;
        this.updateId = updateId;

        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_to_up);
        //去掉window背景
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        //点击外部区域是否可以dismiss
        setCanceledOnTouchOutside(true);

        // The width is set to 80% of the screen width, truncated to an int: a 1080 px wide screen
        // gives 864 px.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        params.width = (int) (displayMetrics.widthPixels * 0.80);

        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout; the dialog serves as both target and source.
        ButterKnife.bind(this, this);

        setCancelable(true);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        // Taps that ClickUtil reports as too fast are ignored, which keeps a double tap on confirm
        // from starting two submissions.
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnConfirm) {
            submitUpdate();
        }
    }

    public final void submitUpdate() {
        // Input of only spaces trims to empty and is rejected before the loading indicator
        // appears.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(activity, "请输入内容");
            return;
        }

        LoadingHelper.show(activity);
        // updateId is passed exactly as stored; the constructor accepts any value, including null.
        GameApi.getInstance().submitGameWish(activity, content, updateId, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase data) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, data.getMsg());
                dismiss();
            }

            @Override
            public void onNg(int code, String errMsg) {
                // No message is shown on failure, and the dialog is not dismissed.
                LoadingHelper.dismiss();
            }
        });

    }

}
