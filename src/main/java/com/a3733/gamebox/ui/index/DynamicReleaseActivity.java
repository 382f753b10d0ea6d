/*
 * Lets the user write a post with optional images and emoji, uploads the chosen images, then
 * submits the post text together with the uploaded image URLs. Tapping the send menu item calls
 * submitComment, which either publishes at once or starts uploadImage, and each successful upload
 * starts the next one until publishDynamic runs. selectedImageIndex and imageUrls carry state
 * across these asynchronous callbacks, so both are reset before each upload chain starts.
 * selectedImages is shared with the photo grid's adapter and the gallery picker. The emoji panel
 * and the soft keyboard take turns, and a layout listener shrinks the image grid when the bottom
 * bar rises.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.cyan.widget.FaceLayout;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.EmojiEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.DialogUtil;
import util.LoadingHelper;
import util.ToastUtil;
import util.KeyboardUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;
import app.api.UploadApiClient;

import app.comment.CommentTextEncoder;
import util.DensityUtil;

public class DynamicReleaseActivity extends BaseActivity implements View.OnLayoutChangeListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_the_dynamic;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initData() {
        // Screen size is read once here; onLayoutChange compares the face button's position
        // against it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.release_dynamics);
        super.setupToolbar(toolbar);
    }

    /**
     * Static, so the throttle window is shared by every instance of this activity; it starts at 0,
     * so the first call is never treated as fast.
     */
    public static long lastClickTime;

    public static final int CLICK_INTERVAL_MS = 500;

    /**
     * Returns true when less than 500 ms have passed since the previous call, and every call moves
     * the timestamp, including calls that were rejected. For calls at 0, 300 and 700 ms, the
     * second is fast (300 < 500) and so is the third (700 - 300 = 400 < 500).
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFast = currentTime - lastClickTime < DynamicReleaseActivity.CLICK_INTERVAL_MS;
        lastClickTime = currentTime;
        return isFast;
    }
    @OnClick({R.id.btnFace})
    public void onClick(View view) {
        if(ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btnFace:
                // A visible panel is passed as isHide = true, so the button switches between the
                // emoji panel and the keyboard.
                toggleFaceLayout(faceLayout.getVisibility() == View.VISIBLE);
                break;
        }
    }

    // Reads the status bar height from the hidden system dimension resource; -1 if unavailable.
    public int getStatusHeight(Context mContext) {
        int statusHeight = 0;
        try {
            // Any failure in this reflection lookup (missing class or field, parse error) lands in
            // the catch and yields -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = mContext.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = -1;
        }
        return statusHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        statusBarHeight = getStatusHeight(mActivity);
        // The adapter gets the same list object, so changes made to selectedImages appear after
        // notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, selectedImages);
        // Three columns in a vertical orientation (the constant 1 is vertical).
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
        recyclerView.setAdapter(photoAdapter);
        setupAdapterCallbacks();
        // The touch listener set up here reads faceLayout, which is only assigned on the next
        // line; this works because the listener runs on a later touch, after onCreate has
        // finished.
        setupFaceLayout();
        faceLayout = new FaceLayout(DynamicReleaseActivity.this);
        faceLayout.setEditText(editText);
        // The emoji panel is fixed at 240 dp tall, appended to the bottom bar and hidden until the
        // face button is tapped.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(DynamicReleaseActivity.this, 240));
        faceLayout.setLayoutParams(layoutParams);
        faceLayout.setVisibility(View.GONE);
        bottomLayout.addView(faceLayout);
        // Each layout change of the root view re-runs the image grid height check in
        // onLayoutChange.
        rootView.addOnLayoutChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A throttled tap still returns true, so the menu event counts as handled and is not
        // passed on.
        if(ClickUtil.isFastClick()) return true;
        int i = item.getItemId();
        if (i == R.id.action_send) {
            submitComment();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The keyboard is hidden first so it does not stay open over the screen that is returned
        // to.
        KeyboardUtil.hideKeyboard(mActivity, editText);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery is opened through GalleryMagic, so activity results are handed to it here.
        GalleryMagic.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;

    @BindView(R.id.editText)
    EmojiEditText editText;

    @BindView(R.id.btnFace)
    ImageView btnFace;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;

    /**
     * Index of the next image to upload. It is reset at the start of each submit that uploads
     * images.
     */
    public int selectedImageIndex = 0;
    public PhotoAdapter photoAdapter;
    /**
     * Holds the current selection, which is passed back to the gallery when it opens again; the
     * gallery is limited to 9 images.
     */
    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
    /**
     * Collects uploaded URLs in selection order and is cleared at the start of each submit.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public FaceLayout faceLayout;


    public final void setupAdapterCallbacks() {
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View view, int position, boolean longClick) {
                if (photoAdapter.getItemViewType(position) == 1) {
                    openGallery();
                } else if (photoAdapter.getItemViewType(position) == 2) {
                    if (longClick) {
                        DialogUtil.showConfirm(mActivity, getString(R.string.delete_picture), (dialogInterface, i) -> {
                            selectedImages.remove(position);
                            photoAdapter.notifyDataSetChanged();
                        });
                    } else {
                        previewImages(selectedImages, position);
                    }
                }
                return false;
            }
        });
    }

    private void setupFaceLayout() {
        btnFace.setImageResource(R.mipmap.cy_ico32);
        // Touching the text field goes back to keyboard mode by hiding the emoji panel and
        // restoring the face icon. Returning false lets the EditText still handle the touch
        // itself.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                KeyboardUtil.showKeyboard(mActivity, editText);
                faceLayout.setVisibility(View.GONE);
                btnFace.setImageResource(R.mipmap.cy_ico32);
                return false;
            }
        });
    }

    /**
     * The soft input mode is set before the keyboard is shown or hidden. With the keyboard, the
     * window resizes. With the panel, the window pans, so the panel takes the keyboard's place.
     */
    public final void toggleFaceLayout(final boolean isHide) {
        if (isHide) {
            faceLayout.setVisibility(View.GONE);
            btnFace.setImageResource(R.mipmap.cy_ico32);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            KeyboardUtil.showKeyboard(mActivity, editText);
        } else {
            faceLayout.setVisibility(View.VISIBLE);
            btnFace.setImageResource(R.mipmap.cy_ico33);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            KeyboardUtil.hideKeyboard(mActivity, editText);
        }
    }

    public final void openGallery() {
        GalleryMagic.openGallery(mActivity, new GalleryMagic.ImageSelectListener() {
            @Override
            public void onSelected(List<GalleryMagic.BeanImage> images) {
                selectedImages.clear();
                if (images != null) {
                    selectedImages.addAll(images);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
            }

        }, 9, selectedImages);
    }


    // Limits the photo list height while the bottom bar is pushed up into the upper two thirds of the screen.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int[] location = new int[2];
        btnFace.getLocationOnScreen(location);
        // Integer division happens first. With a screen height of 1920 the limit is 1920 / 3 * 2 =
        // 1280, so a button top at y = 1000 (the keyboard is up) caps the grid at screenWidth / 3,
        // which is 360 px on a 1080 px wide screen.
        if (location[1] < screenHeight / 3 * 2) {
            recyclerView.getLayoutParams().height = screenWidth / 3;
        } else {
            recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Changing the LayoutParams height alone does not re-measure the view, so a new layout is
        // requested.
        recyclerView.requestLayout();
    }

    public final void previewImages(ArrayList<GalleryMagic.BeanImage> images, int pos) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        // Each image becomes a viewer item, with its path as the full image and its thumb field as
        // the thumbnail; null entries are skipped.
        for (GalleryMagic.BeanImage image : images) {
            if (image == null) continue;
            String imgUrl = image.getPath();
            String thumbUrl = image.thumb;
            PhotoItem photoItem = new PhotoItem();
            photoItem.setImgUrl(imgUrl);
            photoItem.setThumbUrl(thumbUrl);
            photoItems.add(photoItem);
        }
        ImageViewerActivity.start(mActivity, photoItems, pos);
    }

    public final void submitComment() {
        String comment = getInputText(editText);
        // Text is required even when images are selected. The fast-click throttle is checked only
        // after the text passes, and the loading dialog is shown before either branch starts.
        if (isEmpty(comment)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_comments));
            return;
        }
        if(isFastClick()) return;
        LoadingHelper.show(mActivity);
        if (selectedImages.size() == 0) {
            publishDynamic(comment, null);
        } else {
            selectedImageIndex = 0;
            imageUrls.clear();
            uploadImage(comment);
        }
    }

    /**
     * The text is encoded before sending. paths is null when no images were chosen. On success the
     * server message is shown and the activity closes. On failure only the loading dialog is
     * dismissed, so the user can send again.
     */
    public final void publishDynamic(String comment, ArrayList<String> paths) {
        comment = CommentTextEncoder.encode(comment);
        GameApi.getInstance().submitDynamic(paths, comment, 10, mActivity, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase data) {
                ToastUtil.showToast(mActivity, data.getMsg());
                LoadingHelper.dismiss();
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }


    /**
     * Uploads selectedImages[selectedImageIndex] and appends the returned URL. With 3 images,
     * index 0 succeeds and 0 < 2 moves it to 1, index 1 moves it to 2, and then 2 < 2 is false, so
     * publishDynamic receives all 3 URLs. Uploads run one after another, so only one request is in
     * flight at a time.
     */
    public final void uploadImage(String comment) {
        UploadApiClient.getInstance().uploadImage("comment", new File(selectedImages.get(selectedImageIndex).getPath()), mActivity, new HttpCallback<JBeanImageUpload>() {
            @Override
            public void onOk(JBeanImageUpload data) {
                JBeanImageUpload.DataBean dataBean = data.getData();
                imageUrls.add(dataBean.getObject());

                if (selectedImageIndex < selectedImages.size() - 1) {
                    selectedImageIndex++;
                    uploadImage(comment);  // 递归调用
                } else {
                    publishDynamic(comment, imageUrls);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed upload ends the chain without publishing. URLs collected so far stay in
                // imageUrls until the next submit clears them.
                LoadingHelper.dismiss();
            }


        });
    }


}
