/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, bound phone and QQ
 * number, and reach password reset and real-name certification. On each resume and each dialog
 * dismissal, checkAuthentication either closes the screen when logged out or starts a reload
 * chain. In that chain, loadUserInfo stores the basic user in UserSession, then loadUserDetail
 * fetches the extended data into userEx, and refreshUserInfo repaints the basic rows from the
 * session. openCamera and openGallerySingle pass a picked file to uploadAvatar, which uploads it
 * and hands the returned reference to saveNickname to update the account.
 */
package com.a3733.gamebox.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.BaseDialog;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.SetAvatarDialog;
import com.a3733.gamebox.widget.dialog.SetBirthdayDialog;
import com.a3733.gamebox.widget.dialog.SetNicknameDialog;
import com.a3733.gamebox.widget.dialog.SetQQDialog;
import com.a3733.gamebox.widget.dialog.SetSexDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.ClipboardUtil;
import util.DialogUtil;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;
import app.api.UploadApiClient;

import app.account.IndexConfig;
import app.account.UserSession;

import app.util.ActivityRouter;

/**
 * 我的资料
 */
public class MyProfileActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.itemAvatar)
    FrameLayout itemAvatar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.itemUsername)
    SettingItem itemUsername;

    @BindView(R.id.itemNickname)
    SettingItem itemNickname;

    @BindView(R.id.itemBindPhone)
    SettingItem itemBindPhone;

    @BindView(R.id.itemChangePassword)
    SettingItem itemChangePassword;

    @BindView(R.id.itemCertification)
    SettingItem itemCertification;

    @BindView(R.id.itemSex)
    SettingItem itemSex;

    @BindView(R.id.itemBirthday)
    SettingItem itemBirthday;

    @BindView(R.id.itemQQNum)
    SettingItem itemQQNum;

    /**
     * Cached by refreshUserInfo so the avatar viewer and the copy-username handler act on the
     * values currently on screen; both stay null until the first refresh.
     */
    public String avatarUrl;
    public String username;

    /**
     * Extended profile from the last successful loadUserDetail; null before that or when the
     * server sent no data, in which case showSettingDialog opens dialogs without prefill.
     */
    public BeanUserEx userEx;
    /**
     * Kept so onCreate can restyle it; onCreate dereferences it when the tracking flag is on, so
     * it must already be set by then.
     */
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_my_profile;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.personal_data);
        this.toolbar = toolbar;
        super.setupToolbar(toolbar);
    }

    /**
     * A null or missing file is ignored with no message. Otherwise the loading indicator is shown
     * and the file is uploaded under the "avatar" kind; on failure the indicator is only dismissed
     * and nothing is shown to the user.
     */
    public final void uploadAvatar(File imageFile) {
        if (imageFile != null && imageFile.exists()) {
            LoadingHelper.show(mActivity);
            UploadApiClient.getInstance().uploadImage("avatar", imageFile, mActivity, new HttpCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload jBeanImageUpload) {
                    JBeanImageUpload.DataBean data = jBeanImageUpload.getData();
                    // The loading indicator stays up here on purpose; saveNickname dismisses it on
                    // both of its outcomes, so every upload path ends with exactly one dismiss.
                    saveNickname(data.getObject());
                }

                @Override
                public void onNg(int code, String msg) {
                    LoadingHelper.dismiss();
                }
            });
        }
    }

    /**
     * Every row subscribes to its click stream with throttleFirst, so only the first tap in any
     * 500 ms window passes; a double tap opens one dialog or activity, not two. Call this once
     * (onCreate does), since each call adds another subscription per view.
     */
    public final void bindClicks() {
        RxView.clicks(itemAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The current user is dereferenced without a null check, so this relies on
                        // a session user existing; refreshUserInfo finishes the activity when
                        // there is none.
                        BeanUser currentUser = UserSession.getInstance().getCurrentUser();
                        if (currentUser.getAvatarReview()) {
                            ToastUtil.showToast(mActivity, getString(R.string.avatar_review_in_progress));
                            return;
                        }

                        // Code 3 maps to SetAvatarDialog in showSettingDialog.
                        showSettingDialog(3);
                    }
                });

        RxView.clicks(ivAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Does nothing until refreshUserInfo has stored a non-empty avatar URL.
                        if (!isEmpty(avatarUrl)) {
                            ImageViewerActivity.start(mActivity, ivAvatar, avatarUrl);
                        }
                    }
                });

        RxView.clicks(itemUsername)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        if (!TextUtils.isEmpty(username)) {
                            ClipboardUtil.copyText(mActivity, username);
                            ToastUtil.showToast(mActivity, getString(R.string.user_name_copied));
                        }
                    }
                });

        // 修改昵称
        RxView.clicks(itemNickname)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Code 0 opens SetNicknameDialog.
                        showSettingDialog(0);
                    }
                });

        // 绑定手机
        RxView.clicks(itemBindPhone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Code 4 opens BindPhoneDialog.
                        showSettingDialog(4);
                    }
                });

        // 性别
        RxView.clicks(itemSex)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // The sex and birthday rows do not open their edit dialogs (codes 5 and
                        // 2); they only offer to go to real-name certification.
                        showRealNameAuthDialog();
                    }
                });

        // 生日
        RxView.clicks(itemBirthday)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        showRealNameAuthDialog();
                    }
                });

        // QQ号
        RxView.clicks(itemQQNum)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Code 1 opens SetQQDialog, prefilled with the QQ number from userEx when
                        // loaded.
                        showSettingDialog(1);
                    }
                });

        // 修改密码
        RxView.clicks(itemChangePassword)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityRouter.openResetPassword(mActivity, "");
                    }
                });
        // 实名认证
        RxView.clicks(itemCertification)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, CertificationActivity.class);
                    }
                });
    }

    /**
     * Runs on every resume and every dialog dismissal. A logged-out session closes the screen;
     * otherwise the whole profile is reloaded, so edits made in any dialog appear without extra
     * wiring.
     */
    public final void checkAuthentication() {
        if (!UserSession.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        loadUserInfo();
    }

    /**
     * Confirm dialog with no title: the positive button opens CertificationActivity and the cancel
     * button only closes the dialog.
     */
    public final void showRealNameAuthDialog() {
        DialogUtil.showConfirm(mActivity,
                null,
                getString(R.string.now_go_to_real_name_authentication),
                getString(R.string.de_authentication),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityLauncher.start(mActivity, CertificationActivity.class);
                    }
                },
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                false);
    }

    /**
     * Maps a code to a dialog: 0 nickname, 1 QQ, 2 birthday, 3 avatar, 4 bind phone, 5 sex. Any
     * other code leaves dialog null and shows nothing. The QQ, birthday and sex dialogs are
     * prefilled only if userEx has been loaded.
     */
    public final void showSettingDialog(int type) {
        BaseDialog dialog = null;
        switch (type) {
            case 0: {
                dialog = new SetNicknameDialog(mActivity); // 修改昵称
                break;
            }
            case 1: {
                dialog = new SetQQDialog(mActivity); // QQ号
                SetQQDialog qqDialog = (SetQQDialog) dialog;
                if (userEx != null) {
                    qqDialog.changeQQNum(userEx.getQq());
                }
                break;
            }
            case 2: {
                dialog = new SetBirthdayDialog(mActivity); // 生日
                SetBirthdayDialog birthdayDialog = (SetBirthdayDialog) dialog;
                if (userEx != null) {
                    birthdayDialog.setDate(userEx.getBirthday());
                }
                break;
            }
            case 5: {
                dialog = new SetSexDialog(mActivity); // 性别
                SetSexDialog sexDialog = (SetSexDialog) dialog;
                if (userEx != null) {
                    sexDialog.setSex(userEx.getSex());
                }
                break;
            }
            case 3: {
                dialog = new SetAvatarDialog(mActivity); // 头像
                break;
            }
            case 4: {
                dialog = new BindPhoneDialog(mActivity); // 绑定手机
                break;
            }
        }
        if (dialog != null) {
            // This activity listens for dismissal, so closing any dialog, saved or cancelled,
            // triggers checkAuthentication and a full reload.
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    /**
     * Sends the uploaded image reference through changeAvatar. The loading indicator is dismissed
     * first on both outcomes. On success with a non-null user, the session is updated and the rows
     * are repainted; null data leaves the old session user and screen unchanged.
     */
    public final void saveNickname(String avatarUrl) {
        GameApi.getInstance().changeAvatar(avatarUrl, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                LoadingHelper.dismiss();
                BeanUser user = jBeanUser.getData();
                if (user == null) {
                    return;
                }

                UserSession.getInstance().saveUser(mActivity, user);
                refreshUserInfo();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * First step of the reload chain. A failure skips the detail request and only repaints from
     * the cached session user, so userEx keeps its previous value.
     */
    public final void loadUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                UserSession.getInstance().saveUser(mActivity, jBeanUser.getData());
                // The detail request starts only after the basic user is saved, so the
                // refreshUserInfo call inside loadUserDetail paints fresh session data.
                loadUserDetail();
            }

            @Override
            public void onNg(int code, String msg) {
                refreshUserInfo();
            }
        });
    }

    public final void loadUserDetail() {
        GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBeanUserEx) {
                // Basic rows are repainted before userEx is checked, so they update even when the
                // detail data is null and the method returns early.
                refreshUserInfo();

                // Replaced even with null, which clears the prefill values used by
                // showSettingDialog.
                userEx = jBeanUserEx.getData();
                if (userEx == null) {
                    return;
                }

                // Reset to gray before the switch because only status 3 sets red; without the
                // reset, a red left from an earlier failed status would persist after the status
                // changes.
                itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.gray100));

                // Status 0 and any unlisted value show the authentication prompt, 1 shows under
                // review, 2 certified, and 3 the failure text in red.
                switch (userEx.getAuthStatus()) {
                    case 0:
                    default: {
                        itemCertification.setRightText(getString(R.string.click_here_for_authentication));
                        break;
                    }

                    case 1: {
                        itemCertification.setRightText(getString(R.string.under_review));
                        break;
                    }

                    case 2: {
                        itemCertification.setRightText(getString(R.string.certified));
                        break;
                    }

                    case 3: {
                        itemCertification.setRightText(getString(R.string.failed_to_pass_the_review));
                        itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.red_normal));
                        break;
                    }
                }


                // 性别
                switch (userEx.getSex()) {
                    case 1: // 女
                        itemSex.setRightText(getString(R.string.female));
                        break;
                    case 2: // 男
                        itemSex.setRightText(getString(R.string.male));
                        break;
                    case 3: // 保密
                        itemSex.setRightText(getString(R.string.secrecy));
                        break;
                }

                // 生日
                String birthday = userEx.getBirthday();
                if (birthday != null) {
                    // The birthday arrives as a numeric string. 0 means unset and shows the set-it
                    // prompt; any other value is formatted with TimeFormatter.DATE_FORMAT. A null
                    // string leaves the row unchanged.
                    long lBirthday = Long.parseLong(birthday);
                    itemBirthday.setRightText(lBirthday == 0 ? getString(R.string.click_this_setting) :
                            TimeFormatter.format(lBirthday, TimeFormatter.DATE_FORMAT));
                }

                // QQ
                String qq = userEx.getQq();
                // An empty QQ number leaves the row's existing text in place.
                if (!isEmpty(qq)) {
                    itemQQNum.setRightText(qq);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                refreshUserInfo();
            }
        });
    }

    /**
     * Reads only the session, with no network call, so it is cheap to run from onCreate and from
     * every callback. A missing session user closes the screen.
     */
    public final void refreshUserInfo() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user == null) {
            finish();
            return;
        }

        avatarUrl = user.getAvatar();

        // Uses the same avatar value just cached in avatarUrl, so the thumbnail and the
        // full-screen viewer show the same image.
        ImageLoader.loadSmallThumbnail(mActivity, user.getAvatar(), ivAvatar);

        username = user.getUsername();
        if (itemUsername != null) {
            itemUsername.setRightText(username);
        }

        if (itemNickname != null) {
            itemNickname.setRightText(user.getNickname());
        }

        if (itemBindPhone != null) {
            String phoneNum = user.getMobile();
            // An empty mobile number shows a bind prompt in its place, so the row never appears
            // blank.
            if (isEmpty(phoneNum)) {
                phoneNum = getString(R.string.click_this_binding);
            }
            itemBindPhone.setRightText(phoneNum);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to GalleryMagic before the superclass, so camera and gallery
        // picks reach the callbacks registered in openCamera and openGallerySingle.
        GalleryMagic.onActivityResult(mActivity, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paints cached session data immediately, before any network reply; if there is no session
        // user the activity finishes here.
        refreshUserInfo();

        bindClicks();

        // With the tracking flag set, the toolbar and root layout become opaque white
        // (0xffffffff), the title becomes opaque black (0xff000000), and a dark back arrow and
        // light status bar are used to match.
        if (IndexConfig.getInstance().isTrackingFlag()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(0xffffffff);
            toolbar.setTitleTextColor(0xff000000);
            rootLayout.setBackgroundColor(0xffffffff);
            ActivityLauncher.setLightStatusBar(mActivity, true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reloads after any dialog closes; see checkAuthentication.
        checkAuthentication();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Also runs right after onCreate on first display, so the first network load of the
        // profile starts here, not in onCreate.
        checkAuthentication();
    }


    /**
     * The callback receives the captured image path, which is wrapped in a File for uploadAvatar;
     * a failure reason is shown as a toast.
     */
    public void openCamera() {
        GalleryMagic.openCamera(mActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onSuccess(String result) {
                uploadAvatar(new File(result));
            }

            @Override
            public void onFailure(String why) {
                ToastUtil.showToast(mActivity, why);
            }
        });
    }

    /**
     * Same flow as openCamera, but the image is picked from the gallery.
     */
    public void openGallerySingle() {
        GalleryMagic.openGallery(mActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onSuccess(String result) {
                uploadAvatar(new File(result));
            }

            @Override
            public void onFailure(String why) {
                ToastUtil.showToast(mActivity, why);
            }
        }, 1, 1);
    }
}
