/*
 * Lets a logged-in user submit identity certification with up to two ID card photos, and shows the
 * certification state the server reports. onCreate loads that state through loadAuthInfo, which
 * either fills and locks the form or clears it for input, and then attaches throttled click
 * handlers. Photos picked from the camera or gallery go into frontImagePath and backImagePath,
 * filling the front slot first, and showPreviewImages renders them. The commit button runs
 * validateAndUpload, which counts the chosen images and uploads them one at a time. Each
 * successful upload records the returned object name, and the last one triggers
 * commitCertification, which sends the names, real name and ID number, then reloads the state.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import bus.RxBus;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.GsonHolder;

import app.api.UploadApiClient;
import app.api.HttpCallback;
import api.GameApi;

import app.account.UserSession;

import app.util.BitmapUtils;

public class AuthStatusActivity extends BaseActivity {

    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.flBackLayout)
    RadiusFrameLayout flBackLayout;
    @BindView(R.id.flFrontLayout)
    RadiusFrameLayout flFrontLayout;
    @BindView(R.id.ivBackDelete)
    ImageView ivBackDelete;
    @BindView(R.id.ivBackImage)
    ImageView ivBackImage;
    @BindView(R.id.ivFrontDelete)
    ImageView ivFrontDelete;
    @BindView(R.id.ivFrontImage)
    ImageView ivFrontImage;
    @BindView(R.id.llCameraLayout)
    LinearLayout llCameraLayout;
    @BindView(R.id.tvAuthTips)
    TextView tvAuthTips;
    @BindView(R.id.tvCommit)
    RadiusTextView tvCommit;

    /**
     * Handed to the gallery picker together with a limit of 2; nothing else in this class reads or
     * changes it.
     */
    public List<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
    /**
     * Local file path of the first chosen photo; set to null when its delete icon is tapped. A new
     * photo goes here whenever this is empty.
     */
    public String frontImagePath;
    /**
     * Local file path of the second chosen photo; it is filled only while frontImagePath already
     * holds a path, except when the gallery returns two images at once.
     */
    public String backImagePath;
    /**
     * Object names returned by the upload service, in upload order, so a front image's name comes
     * before the back image's. It is cleared at the start of every validateAndUpload call.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    /**
     * Number of uploads still outstanding in the current attempt, from 0 to 2. Each successful
     * upload decrements it, and reaching 0 starts the certification request.
     */
    public int pendingUploadCount;

    @Override
    public int getLayoutId() {
        return R.layout.activty_auth_status;
    }

    /**
     * Nothing is prepared here; onCreate loads the server state and attaches the listeners.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The toolbar's built-in title is blanked so that only the custom tvTitle view inside the
        // toolbar shows text, and this is done before the base setup runs.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("图片认证");
        super.setupToolbar(toolbar);
    }

    /**
     * Resets the counter and the name list first, so a new attempt after a failed upload does not
     * count or send names left from the earlier attempt.
     */
    public final void validateAndUpload() {
        pendingUploadCount = 0;
        uploadedUrls.clear();

        // Without a login, the login screen is opened for a result and nothing is validated or
        // uploaded.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }

        // Checks run in order: at least one photo, then the real name, then the ID number. The
        // first empty value shows its toast and stops the attempt.
        if (isEmpty(frontImagePath) && isEmpty(backImagePath)) {
            ToastUtil.showToast(mActivity, getString(R.string.click_upload_id_card));
        } else if (isEmpty(getInputText(etRealName))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_your_real_name));
        } else if (isEmpty(getInputText(etIdCard))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_id_number));
        } else {
            // Example: with both paths set the count becomes 2; with only the back path set it
            // becomes 1.
            if (!isEmpty(frontImagePath)) {
                pendingUploadCount++;
            }
            if (!isEmpty(backImagePath)) {
                pendingUploadCount++;
            }

            // Uploads run one after another; the back image follows the front one
            if (!isEmpty(frontImagePath)) {
                uploadImage(new File(frontImagePath));
            } else if (!isEmpty(backImagePath)) {
                uploadImage(new File(backImagePath));
            }
        }
    }

    /**
     * Runs after the last upload succeeds. If no object name was collected, it shows a toast and
     * sends nothing.
     */
    public final void commitCertification() {
        if (uploadedUrls == null || uploadedUrls.isEmpty()) {
            ToastUtil.showToast(mActivity, getString(R.string.the_image_address_returned_by_the_server_is_empty));
            return;
        }

        // The list is serialized by Gson into a JSON string array, so two uploads become a
        // two-element array, and it is sent in one field.
        String imgUrl = GsonHolder.getGson().toJson(uploadedUrls);
        String name = getInputText(etRealName);
        String idCardNo = getInputText(etIdCard);

        GameApi.getInstance().certifyUserWithImage(mActivity, imgUrl, name, idCardNo, new HttpCallback<JBeanUserCertification>() {
            @Override
            public void onOk(JBeanUserCertification jBeanUserCertification) {
                // Closes the loading indicator that uploadImage opened and left showing across the
                // upload chain.
                LoadingHelper.dismiss();

                ToastUtil.showToast(mActivity, jBeanUserCertification.getMsg());
                // Reloads the server state so the form reflects the new certification status
                // behind the result dialog.
                loadAuthInfo();
                CertificationCommitDialog certificationCommitDialog = new CertificationCommitDialog(mActivity, jBeanUserCertification);
                certificationCommitDialog.setOnCertificationCommit(new CertificationCommitDialog.OnCertificationCommitListener() {
                    @Override
                    public void onCommit(boolean isForum) {
                        // A true flag posts an event on the app's RxBus and closes this screen; a
                        // false flag leaves the screen open.
                        if (isForum) {
                            RxBus.getInstance().post("float_image_certification_show");
                            finish();
                        }
                    }
                });
                certificationCommitDialog.show();
            }

            @Override
            public void onNg(int retCode, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * If the file is null or does not exist, nothing happens: no request is made and the counter
     * is left unchanged.
     */
    public final void uploadImage(File file) {
        if (file != null && file.exists()) {
            // A loading indicator opens for every upload. It is dismissed on an upload failure or
            // when the certification response arrives.
            LoadingHelper.show(mActivity);
            UploadApiClient.getInstance().uploadImage("etc", file, mActivity, new HttpCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload jBeanImageUpload) {
                    String objectName = jBeanImageUpload.getData().getObject();
                    uploadedUrls.add(objectName);
                    pendingUploadCount--;

                    // With both photos chosen: the front succeeds, the count goes from 2 to 1, and
                    // the back is uploaded. That success brings the count to 0, which starts the
                    // certification request.
                    if (pendingUploadCount == 0) {
                        commitCertification();
                    } else {
                        if (!isEmpty(backImagePath)) {
                            uploadImage(new File(backImagePath));
                        }
                    }
                }

                @Override
                public void onNg(int retCode, String msg) {
                    // After a failure the counter keeps its value; the next validateAndUpload call
                    // resets it.
                    LoadingHelper.dismiss();
                }
            });
        }
    }

    /**
     * The captured photo fills the front slot if it is empty, otherwise the back slot. When both
     * slots are taken the new photo is not stored, though the previews are still redrawn.
     */
    public void openCamera() {
        GalleryMagic.openCamera(mActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(mActivity, message);
            }

            @Override
            public void onSuccess(String imagePath) {
                if (imagePath != null) {
                    if (isEmpty(frontImagePath)) {
                        frontImagePath = imagePath;
                    } else if (isEmpty(backImagePath)) {
                        backImagePath = imagePath;
                    }
                }
                showPreviewImages(frontImagePath, backImagePath);
            }
        });
    }

    /**
     * Fetches extended user info and sets up the form from authStatus. Statuses 1 and 2 show the
     * stored images and data and lock every input. Status 3 shows the server's authMsg and resets
     * the form for input. Any other value also resets the form but hides the tip.
     */
    public final void loadAuthInfo() {
        GameApi.getInstance().getUserInfoEx(true,mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBeanUserEx) {
                BeanUserEx beanUserEx = jBeanUserEx.getData();
                // Without a data object, the form keeps whatever state it already shows.
                if (beanUserEx == null) {
                    return;
                }

                String authMsg = beanUserEx.getAuthMsg();
                String realName = beanUserEx.getRealName();
                String idCard = beanUserEx.getIdCard();
                List<String> cardImgList = beanUserEx.getCardImgList();
                int authStatus = beanUserEx.getAuthStatus();
                switch (authStatus) {
                    case 1://审核中
                        tvAuthTips.setVisibility(View.GONE);
                        setCardImages(cardImgList);
                        // If the server stored no images, the camera area stays visible but
                        // disabled, so it cannot be used to add photos while the inputs are
                        // locked.
                        if (cardImgList == null || cardImgList.isEmpty()) {
                            llCameraLayout.setVisibility(View.VISIBLE);
                            llCameraLayout.setEnabled(false);
                        } else {
                            llCameraLayout.setVisibility(View.GONE);
                        }
                        etRealName.setText(realName);
                        etIdCard.setText(idCard);
                        tvCommit.setText(R.string.under_review);
                        tvCommit.setEnabled(false);
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        break;
                    case 2://已认证
                        tvAuthTips.setVisibility(View.GONE);
                        setCardImages(cardImgList);
                        if (cardImgList == null || cardImgList.isEmpty()) {
                            llCameraLayout.setVisibility(View.VISIBLE);
                            llCameraLayout.setEnabled(false);
                        } else {
                            llCameraLayout.setVisibility(View.GONE);
                        }
                        etRealName.setText(realName);
                        etIdCard.setText(idCard);
                        tvCommit.setText(R.string.certified);
                        tvCommit.setEnabled(false);
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        break;
                    case 3:
                        tvAuthTips.setVisibility(View.VISIBLE);
                        tvAuthTips.setText(authMsg);
                        // Hides both preview frames and empties both fields so the user can submit
                        // again.
                        flFrontLayout.setVisibility(View.GONE);
                        flBackLayout.setVisibility(View.GONE);
                        llCameraLayout.setVisibility(View.VISIBLE);
                        llCameraLayout.setEnabled(true);
                        etRealName.setText("");
                        etIdCard.setText("");
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        etRealName.setEnabled(true);
                        etIdCard.setEnabled(true);
                        break;
                    default:
                        tvAuthTips.setVisibility(View.GONE);
                        flFrontLayout.setVisibility(View.GONE);
                        flBackLayout.setVisibility(View.GONE);
                        llCameraLayout.setVisibility(View.VISIBLE);
                        llCameraLayout.setEnabled(true);
                        etRealName.setText("");
                        etIdCard.setText("");
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        etRealName.setEnabled(true);
                        etIdCard.setEnabled(true);
                        break;
                }
            }

            // Helper inside the callback that shows server image URLs. One URL shows only the
            // front frame. Two or more show the first two URLs, and any others are not displayed.
            // Delete icons are hidden so stored images cannot be removed from this screen.
            public final void setCardImages(List<String> cardImgList) {
                if (cardImgList == null || cardImgList.isEmpty()) return;

                if (cardImgList.size() == 1) {
                    flFrontLayout.setVisibility(View.VISIBLE);
                    ivFrontDelete.setVisibility(View.GONE);

                    flBackLayout.setVisibility(View.GONE);

                    String frontPath = cardImgList.get(0);
                    ImageLoader.loadUrlDefault(mActivity, frontPath, ivFrontImage);
                } else {
                    flFrontLayout.setVisibility(View.VISIBLE);
                    ivFrontDelete.setVisibility(View.GONE);

                    flBackLayout.setVisibility(View.VISIBLE);
                    ivBackDelete.setVisibility(View.GONE);
                    String frontPath = cardImgList.get(0);
                    String backPath = cardImgList.get(1);
                    ImageLoader.loadUrlDefault(mActivity, frontPath, ivFrontImage);
                    ImageLoader.loadUrlDefault(mActivity, backPath, ivBackImage);
                }

            }

            // On a request failure the form stays as it was, with no message.
            @Override
            public void onNg(int retCode, String msg) {

            }
        });
    }

    /**
     * Opens the gallery with a limit of 2. A single image follows the same slot rule as the
     * camera. Two images replace the front and back paths in that order, skipping any null entry
     * or null path. Any other count changes no slot, but the previews are still redrawn.
     */
    public void openGalleryTwo() {
        GalleryMagic.openGallery(mActivity, new GalleryMagic.ImageSelectListener() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(mActivity, message);
            }

            @Override
            public void onSelected(List<GalleryMagic.BeanImage> images) {
                if (images == null || images.isEmpty()) return;

                switch (images.size()) {
                    case 1:
                        GalleryMagic.BeanImage image1 = images.get(0);
                        if (image1 != null) {
                            String imagePath = image1.getPath();
                            if (imagePath != null) {
                                if (isEmpty(frontImagePath)) {
                                    frontImagePath = imagePath;
                                } else if (isEmpty(backImagePath)) {
                                    backImagePath = imagePath;
                                }
                            }
                        }
                        break;
                    case 2:
                        GalleryMagic.BeanImage image2 = images.get(0);
                        GalleryMagic.BeanImage image3 = images.get(1);

                        if (image2 != null) {
                            String imagePath = image2.getPath();
                            if (imagePath != null) {
                                frontImagePath = imagePath;
                            }
                        }

                        if (image3 != null) {
                            String imagePath = image3.getPath();
                            if (imagePath != null) {
                                backImagePath = imagePath;
                            }
                        }
                        break;
                }

                showPreviewImages(frontImagePath, backImagePath);
            }
        }, 2, selectedImages);
    }

    /**
     * The parameters hide the fields of the same names, so decoding uses the arguments while the
     * final check reads the fields.
     */
    public final void showPreviewImages(String frontImagePath, String backImagePath) {
        if (!isEmpty(frontImagePath)) {
            Bitmap frontBitmap = BitmapUtils.decodeSampledBitmap(frontImagePath, 1080);
            // If a file cannot be decoded, its frame keeps its earlier visibility and image.
            if (frontBitmap != null) {
                flFrontLayout.setVisibility(View.VISIBLE);
                ivFrontImage.setImageBitmap(frontBitmap);
            }
        }

        if (!isEmpty(backImagePath)) {
            Bitmap backBitmap = BitmapUtils.decodeSampledBitmap(backImagePath, 1080);
            if (backBitmap != null) {
                flBackLayout.setVisibility(View.VISIBLE);
                ivBackImage.setImageBitmap(backBitmap);
            }
        }

        // The camera area is hidden once both slots hold a path, since no further photo could be
        // stored.
        if (!isEmpty(this.frontImagePath) && !isEmpty(this.backImagePath)) {
            llCameraLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every handler uses throttleFirst over 1000 ms, so repeated taps within a second count once.
     * For example, a double tap on commit does not start two upload chains.
     */
    public final void initListener() {
        RxView.clicks(llCameraLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new UserAuthenticationDialog(mActivity).show();
                    }
                });

        RxView.clicks(ivFrontDelete)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        frontImagePath = null;
                        flFrontLayout.setVisibility(View.GONE);
                        // After the front photo is removed the front slot is empty, so the
                        // condition shows the camera area again whatever the back slot holds.
                        llCameraLayout.setVisibility(isEmpty(frontImagePath) || isEmpty(backImagePath) ? View.VISIBLE : View.GONE);
                    }
                });

        RxView.clicks(ivBackDelete)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        backImagePath = null;
                        flBackLayout.setVisibility(View.GONE);
                        // Same rule as the front delete: clearing either slot makes the camera
                        // area visible for a new photo.
                        llCameraLayout.setVisibility(isEmpty(frontImagePath) || isEmpty(backImagePath) ? View.VISIBLE : View.GONE);
                    }
                });

        RxView.clicks(tvCommit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        validateAndUpload();
                    }
                });
    }

    /**
     * The status request is asynchronous, so the listeners are in place before its result rewrites
     * the form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        loadAuthInfo();
        initListener();
    }
}
