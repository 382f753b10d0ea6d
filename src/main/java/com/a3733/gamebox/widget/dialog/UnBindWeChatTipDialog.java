/*
 * Warns that unbinding WeChat removes WeChat quick login, shows the username from UserSession, and
 * offers to save the dialog as a picture. bindEvents wires cancel to dismiss and the commit button
 * to saveBitmap, each throttled to one click per second. saveBitmap checks for an SD card, takes
 * the drawing cache of contentView, asks for storage permission, writes a JPEG under the pictures
 * directory and asks the media scanner to index it. The failure paths after the cache is taken
 * release the cache and tell the user to take a screenshot instead.
 */
package com.a3733.gamebox.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import util.DialogUtil;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;
import util.CacheSizeUtils;

import app.account.UserSession;

/**
 * 微信解绑提示弹窗
 */
public class UnBindWeChatTipDialog extends BaseDialog {

    /**
     * Shown when the bitmap can't be captured or written; it points the user to a screenshot key
     * combination instead.
     */
    public final static String SAVE_FAIL_MSG = "无法保存图片,请按“电源”+“音量-”截屏";
    public final static String NO_PERMISSION_MSG = "没有权限，无法保存图片";

    @BindView(R.id.tvUserNickName)
    TextView tvUserNickName;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public UnBindWeChatTipDialog(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_un_bind_we_chat_tip;
    }

    @Override
    public String getTitle() {
        return "微信解绑提示";
    }

    @Override
    public void initData() {
        // Relabels the commit button as a save action, because in this dialog it saves the picture
        // rather than confirming anything.
        btnCommit.setText("保存至手机");
        String username = UserSession.getInstance().getUsername();
        String nickName = "解绑微信后将不能使用微信快捷登录APP，请一定牢记您的用户名: " + username;
        tvUserNickName.setText(nickName);
    }

    @Override
    public void bindEvents() {
        RxView.clicks(btnCancel).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        RxView.clicks(btnCommit).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> {
            saveBitmap();
        });
    }

    /**
     * Releases the drawing cache before showing the message, so a failed save doesn't keep the
     * bitmap in memory.
     */
    public final void showMessage(String message) {
        contentView.setDrawingCacheEnabled(false);
        contentView.destroyDrawingCache();
        DialogUtil.showMessage(activity, message);
    }

    public void saveBitmap() {
        if (!CacheSizeUtils.isSdCardAvailable()) {
            DialogUtil.showMessage(activity, "未检测到SD卡，无法保存图片");
            return;
        }

        // The cache must be enabled before getDrawingCache is called, or it isn't built; a null
        // result ends with the screenshot hint.
        contentView.setDrawingCacheEnabled(true);
        Bitmap bitmap = contentView.getDrawingCache();
        if (bitmap == null) {
            showMessage(SAVE_FAIL_MSG);
            return;
        }

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.request(activity, permissions, "保存照片到SD卡需要存储权限哦~", new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                String dirPath = CacheSizeUtils.getSdCardPath() + File.separator + Environment.DIRECTORY_PICTURES;
                // The file is named with the current milliseconds, so saves made at different
                // moments don't overwrite each other.
                String path = dirPath + File.separator + System.currentTimeMillis() + ".jpg";
                try {
                    FileOutputStream os = new FileOutputStream(path);
                    // Quality 100 is the JPEG maximum; the cache is released right after, whether
                    // or not the compression succeeded.
                    boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    contentView.setDrawingCacheEnabled(false);
                    contentView.destroyDrawingCache();
                    if (compress) {
                        // The scan broadcast makes the new file appear in the gallery without
                        // waiting for a full media rescan.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file://" + path)));
                        ToastUtil.showToast(activity, "保存成功，请在相册中查看");
                        dismiss();
                    } else {
                        DialogUtil.showMessage(activity, SAVE_FAIL_MSG);
                        dismiss();
                    }
                } catch (Exception e) {
                    showMessage(SAVE_FAIL_MSG);
                    dismiss();
                }
            }

            @Override
            public void onDenied() {
                // A refused permission ends with a message and closes the dialog.
                showMessage(NO_PERMISSION_MSG);
                dismiss();
            }
        });
    }
}
