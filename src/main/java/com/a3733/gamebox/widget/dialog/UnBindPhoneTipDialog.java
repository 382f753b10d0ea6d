/*
 * Shows a full-width tip dialog that warns the user before a phone unbind, showing the username
 * from UserSession, and lets them cancel, save a picture of the dialog, or confirm. The
 * constructor sets up the window, inflates and binds the layout, fills the message and then wires
 * the three buttons. setupWindow has to run before setContentView, because Android rejects window
 * feature requests once content has been added. Confirming dismisses the dialog and then notifies
 * the listener set through setOnUnbindListener, which may be null.
 */
package com.a3733.gamebox.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import app.account.UserSession;

import com.blankj.utilcode.util.ImageUtils;

public class UnBindPhoneTipDialog extends Dialog {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnSaveImg)
    TextView btnSaveImg;
    @BindView(R.id.btnUnbind)
    TextView btnUnbind;

    /**
     * Called on confirm only; if it is left null, the confirm button just closes the dialog.
     */
    public OnUnbindListener unbindListener;

    /**
     * The inflated root, kept so the save button can render the whole dialog into a bitmap.
     */
    public View contentView;

    public UnBindPhoneTipDialog(@NonNull Context context) {
        super(context);
        setupWindow();

        contentView = View.inflate(context, R.layout.dialog_un_bind_phone_tip, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        String username = UserSession.getInstance().getUsername();
        tvMessage.setText("解绑手机后将不能使用手机号登录APP和游戏，请一定牢记您的用户名：" + username);

        setupClickListeners(context);
    }

    /**
     * Each button goes through throttleFirst, so only the first click in any 500 ms window reaches
     * its handler; a quick double tap fires once.
     */
    public final void setupClickListeners(Context context) {
        RxView.clicks(btnCancel).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        RxView.clicks(btnSaveImg).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                saveImage(context, contentView);
            }
        });

        RxView.clicks(btnUnbind).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (unbindListener != null)
                    unbindListener.onUnbind();
            }
        });
    }

    /**
     * context must be an Activity, because it is cast for the permission request. A null context
     * or view just closes the dialog without saving.
     */
    public final void saveImage(Context context, View dialogView) {
        if (context == null || dialogView == null) {
            dismiss();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.request((Activity) context, permissions, "需要存储权限才能保存图片！", new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                // The permission prompt can outlive the dialog; if the dialog was closed in the
                // meantime, nothing is saved.
                if (!isShowing())
                    return;

                if (!granted) // 请求没通过
                    return;

                // Renders the dialog view as it is now, message and buttons included, and writes
                // it to the album as a PNG.
                Bitmap bitmap = ImageUtils.view2Bitmap(dialogView);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtil.showToast(context, "已保存到相册");
            }

            @Override
            public void onDenied() {
                PermissionUtils.showDeniedDialog((Activity) context, "授权被拒绝", "没有权限没办法保存图片哦(T_T)");
            }
        });
    }

    public final void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    public void setOnUnbindListener(OnUnbindListener listener) {
        this.unbindListener = listener;
    }

    public interface OnUnbindListener {
        void onUnbind();
    }
}
