/*
 * Lets a user pick a photo of themselves holding their ID and a photo of the emblem side of the ID
 * card, previews them, and uploads both in sequence when the user submits. Each onResume fetches
 * the account's verification status and enables or disables the two photo frames and the submit
 * button to match. Tapping a frame records which slot is being filled in photoType and opens a
 * dialog. A path that comes back through openCamera or openGallerySingle is routed by that
 * photoType into facePhotoPath or countryPhotoPath. submitAuth checks both paths and the login,
 * then starts a chained upload: face first, then emblem, then handleUploadedImages with both
 * results.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;
import app.api.UploadApiClient;

import app.account.UserSession;

import app.util.BitmapUtils;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.flPhotoCountry)
    FrameLayout flPhotoCountry;
    @BindView(R.id.flPhotoFace)
    FrameLayout flPhotoFace;
    @BindView(R.id.ivPhotoCountry)
    ImageView ivPhotoCountry;
    @BindView(R.id.ivPhotoCountryCamera)
    ImageView ivPhotoCountryCamera;
    @BindView(R.id.ivPhotoFace)
    ImageView ivPhotoFace;
    @BindView(R.id.ivPhotoFaceCamera)
    ImageView ivPhotoFaceCamera;
    @BindView(R.id.tvCommit)
    RadiusTextView tvCommit;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvPeople)
    TextView tvPeople;

    /**
     * Holds the server results from uploadImage in the order they complete; submitAuth clears it
     * before each run, so index 0 is the face result and index 1 the emblem result.
     */
    public List<String> uploadedImages = new ArrayList<>();

    public static final int TYPE_FACE = 1;
    public static final int TYPE_COUNTRY = 2;

    /**
     * Set by the frame click listeners before the dialog opens, and read by displayPhoto to choose
     * which path and preview to fill. It starts at 0, which matches neither slot, so displayPhoto
     * ignores any path that arrives before a frame is tapped.
     */
    public int photoType;

    public String facePhotoPath;
    public String countryPhotoPath;

    /**
     * Records whether the rejected-status label has already been shown once; loadAuthStatus reads
     * and sets it.
     */
    public boolean recertifying; //重新认证

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.identity_authentication);
        super.setupToolbar(toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authertication;
    }

    @Override
    public void initData() {
    }

    /**
     * Fetches extended user info and maps its auth status to the button text and the enabled
     * flags. It runs from onResume, so it repeats every time the screen returns. A null data
     * payload or a failed call leaves the controls as they were.
     */
    public final void loadAuthStatus() {
        GameApi.getInstance().getUserInfoEx(true, mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx bean) {
                BeanUserEx data = bean.getData();
                if (data == null) return;

                int authStatus = data.getAuthStatus();
                switch (authStatus) {
                    // Pending (1) and certified (2) both disable the submit button and both photo
                    // frames, so nothing can be submitted again.
                    case 1:   //审核中
                        tvCommit.setText(R.string.under_review);
                        tvCommit.setEnabled(false);
                        flPhotoFace.setEnabled(false);
                        flPhotoCountry.setEnabled(false);
                        break;
                    case 2:    //认证成功
                        tvCommit.setText(R.string.certified);
                        tvCommit.setEnabled(false);
                        flPhotoFace.setEnabled(false);
                        flPhotoCountry.setEnabled(false);
                        break;
                    // For status 3, the first response shows the recertification label and sets
                    // recertifying. Later responses, such as after returning from the camera, show
                    // the normal submit label. All controls are re-enabled in both cases.
                    case 3:
                        if (!recertifying) {
                            recertifying = true;
                            tvCommit.setText(R.string.recertification);
                        } else {
                            tvCommit.setText(R.string.submit_certification);
                        }
                        tvCommit.setEnabled(true);
                        flPhotoFace.setEnabled(true);
                        flPhotoCountry.setEnabled(true);
                        break;
                    // Any other value, including 0, is treated as not yet submitted.
                    default:
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        flPhotoFace.setEnabled(true);
                        flPhotoCountry.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Uploads one file. On success it either goes on to the emblem photo or, once uploadedImages
     * holds two entries, passes both on. A null or missing file does nothing and shows no loading
     * indicator. Trace: submitAuth clears the list and passes the face file; the first success
     * makes the size 1, so countryPhotoPath is uploaded; the second success makes it 2, and
     * handleUploadedImages runs.
     */
    public final void uploadImage(File file) {
        if (file != null && file.exists()) {
            LoadingHelper.show(mActivity);
            UploadApiClient.getInstance().uploadImage("etc", file, mActivity, new HttpCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload bean) {
                    String image = bean.getData().getObject();
                    uploadedImages.add(image);
                    if (uploadedImages.size() == 2) {
                        handleUploadedImages(uploadedImages);
                    } else {
                        // the face photo is done, upload the national emblem photo next
                        uploadImage(new File(countryPhotoPath));
                    }
                }

                // A failure only dismisses the loading indicator; any partial entries in
                // uploadedImages stay until the next submitAuth clears them.
                @Override
                public void onNg(int errorCode, String errorMsg) {
                    LoadingHelper.dismiss();
                }
            });
        }
    }


    /**
     * throttleFirst lets the first click through and drops any others within the next 1000 ms.
     * Taps at 0 ms and 400 ms open one dialog, and a tap at 1200 ms opens another. Each frame sets
     * photoType before the dialog opens, so a photo picked from it lands in the matching slot.
     */
    public final void initListener() {
        // Face photo click listener
        RxView.clicks(flPhotoFace)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = TYPE_FACE;
                        showAuthDialog();
                    }
                });
        RxView.clicks(flPhotoCountry)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoType = TYPE_COUNTRY;
                        showAuthDialog();
                    }
                });
        RxView.clicks(tvCommit)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitAuth();
                    }
                });
    }

    /**
     * Colors, sizes to 14 dp and bolds characters 5 to 7 of each hint, since the end index 8 is
     * exclusive. Each hint must be at least 8 characters long, or setSpan throws. The one color
     * span instance is attached to both strings, while the size and style spans are created for
     * each string.
     */
    public final void setHintSpans(TextView tvPeople, TextView tvCountry, String hint1, String hint2) {
        ForegroundColorSpan hintColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        SpannableString hint1Str = new SpannableString(hint1);
        hint1Str.setSpan(hintColorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint1Str.setSpan(new AbsoluteSizeSpan(14, true), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint1Str.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPeople.setText(hint1Str);
        SpannableString hint2Str = new SpannableString(hint2);
        hint2Str.setSpan(hintColorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint2Str.setSpan(new AbsoluteSizeSpan(14, true), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint2Str.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCountry.setText(hint2Str);
    }

    public final void showAuthDialog() {
        UserAuthenticationDialog userAuthenticationDialog = new UserAuthenticationDialog(mActivity);
        userAuthenticationDialog.show();
    }


    /**
     * Goes on only with exactly two entries. Index 0 holds the face result and index 1 the emblem
     * result, because uploadImage runs them in that order.
     */
    public final void handleUploadedImages(List<String> paths) {
        if (paths == null || paths.isEmpty() || paths.size() != 2)
            return;

        String filePath1 = paths.get(0);
        String filePath2 = paths.get(1);


    }


    /**
     * The path is stored even if decoding fails, so submitAuth will still accept it. The preview
     * and the hiding of the camera icon happen only when BitmapUtils returns a bitmap.
     */
    public final void displayPhoto(String path) {
        Bitmap bitmap;
        switch (photoType) {
            case TYPE_FACE:
                facePhotoPath = path;
                bitmap = BitmapUtils.decodeSampledBitmap(path, 1080);
                if (bitmap != null) {
                    ivPhotoFace.setImageBitmap(bitmap);
                    ivPhotoFaceCamera.setVisibility(View.GONE);
                }
                break;
            case TYPE_COUNTRY:
                countryPhotoPath = path;
                bitmap = BitmapUtils.decodeSampledBitmap(path, 1080);
                if (bitmap != null) {
                    ivPhotoCountry.setImageBitmap(bitmap);
                    ivPhotoCountryCamera.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * The checks run in order: face path, emblem path, then login. The first missing item shows
     * its own toast, or opens login, and stops. Only after all three pass is the list cleared and
     * the face upload started, which then chains into the emblem upload.
     */
    public final void submitAuth() {
        // 检查是否上传了人证照片和国徽照片
        if (isEmpty(facePhotoPath)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_upload_the_photo_of_id_witness));
            return;
        }
        if (isEmpty(countryPhotoPath)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_upload_a_photo_of_the_national_emblem_of_your_id_card));
            return;
        }
        // 检查用户是否已登录
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }
        // 上传人证照片和国徽照片
        if (isEmpty(facePhotoPath) || isEmpty(countryPhotoPath)) {
            return;
        }
        // uploadImage counts entries, so leftovers would reach two too early. Example: a run that
        // failed after the face upload leaves 1 entry; without clearing, the next face success
        // would make 2 and skip the emblem upload.
        uploadedImages.clear();
        uploadImage(new File(facePhotoPath));
    }


    public final void initView() {
        String hint1 = getString(R.string.upload_photos_of_identity_witnesses);
        String hint2 = getString(R.string.upload_photos_of_id_card_and_national_emblem);
        setHintSpans(tvPeople, tvCountry, hint1, hint2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here picks up status changes made while the screen was away, for example
        // after LoginActivity returns.
        loadAuthStatus();
    }


    /**
     * Both pickers hand the chosen path to displayPhoto, which uses whatever photoType is current;
     * a failure shows its message as a toast.
     */
    public void openCamera() {
        GalleryMagic.openCamera(mActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void onSuccess(String path) {
                displayPhoto(path);
            }
        });
    }

    public void openGallerySingle() {
        GalleryMagic.openGallery(mActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void onSuccess(String path) {
                displayPhoto(path);
            }
        }, 1, 1);
    }
}
