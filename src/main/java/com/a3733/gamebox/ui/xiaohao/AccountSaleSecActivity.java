/*
 * Second step of listing a game account for sale. It collects a title, a detail text, a password,
 * up to nine screenshots and at most one video, then checks the input and shows a seller notice
 * dialog. Once the seller agrees, the selected images are uploaded one at a time, each reusing a
 * URL cached from an earlier attempt, and the trade is created with the collected URLs. Upload
 * progress is tracked in uploadIndex, uploadedImageUrls and uploadedUrlMap. On success the sale
 * screens close, the seller's trade list opens and an RxBus message announces the new trade.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bus.RxBus;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import app.api.UploadApiClient;
import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;
import app.account.Analytics;

import app.util.ActivityRouter;

public class AccountSaleSecActivity extends BaseActivity {

    /**
     * Static, so one timestamp is shared by every instance of this screen. It starts at 0, so the
     * first check compares against the epoch and never counts as a fast click.
     */
    public static long lastClickTime;
    public static final int CLICK_INTERVAL = 500;
    /**
     * Set in onCreate and read by finishSaleActivities, so that the sale flow can close this
     * screen from a callback.
     */
    public static AccountSaleSecActivity instance;

    /**
     * Returns true when less than CLICK_INTERVAL ms have passed since the previous call. It stores
     * the new time even when it returns true. Example: calls at 1000 and 1300 give 300 < 500, so
     * true, and lastClickTime becomes 1300; a call at 1900 then gives 600, so false.
     */
    public static boolean isFastClick() {
        long currentTIme = System.currentTimeMillis();
        boolean isFastClick = currentTIme - lastClickTime < CLICK_INTERVAL;
        lastClickTime = currentTIme;
        return isFastClick;
    }

    /**
     * Intent extra keys written by start and read back in initData.
     */
    public static final String XIAOHAO_ID = "xiaohao_id";
    public static final String GAME_AREA = "game_area";
    public static final String ROLE_NAME = "role_name";
    public static final String PRICE = "price";
    public static final String PLATFORM = "platform";

    /**
     * Passes all five values as String extras. The caller has to supply them, because createTrade
     * sends them on unchanged.
     */
    public static void start(Activity activity, String id, String gameArea, String roleName, String price, String platform) {
        Intent intent = new Intent(activity, AccountSaleSecActivity.class);
        intent.putExtra(XIAOHAO_ID, id);
        intent.putExtra(GAME_AREA, gameArea);
        intent.putExtra(ROLE_NAME, roleName);
        intent.putExtra(PRICE, price);
        intent.putExtra(PLATFORM, platform);
        activity.startActivity(intent);
    }

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;

    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;

    /**
     * sellerNoticeToken is filled only when the seller agrees in the notice dialog, and it is sent
     * with createTrade.
     */
    public String xiaohaoId, gameArea, roleName, price, platform, sellerNoticeToken;

    /**
     * Kept as a field so that previewImages can find the on-screen image cells; the video grid's
     * manager is not kept.
     */
    public GridLayoutManager gridLayoutManager;

    public PhotoAdapter photoAdapter;
    public VideoAdapter videoAdapter;

    public TradeSellToKnowDialog sellToKnowDialog;

    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>(); // 选择的相册图片
    public ArrayList<String> videoUrls = new ArrayList<>(); // 选择的视频
    /**
     * The recursive upload moves this index forward. showSellerNotice resets it to 0 before each
     * submit attempt.
     */
    public int uploadIndex = 0; // 上传时的图片索引
    /**
     * URLs in the same order as selectedImages, rebuilt from empty on every attempt.
     */
    public ArrayList<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Maps a local image path to its uploaded URL. It is never cleared, so after a failed submit a
     * retry skips images that already uploaded.
     */
    public Map<String, String> uploadedUrlMap = new HashMap<>();

    /**
     * Set to true before the notice dialog is shown, so the notice appears only on the first tap
     * of the add tile, even if it is dismissed without confirming.
     */
    public boolean imageNoticeShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_sec;
    }

    @Override
    public void initData() {
        xiaohaoId = getIntent().getStringExtra(XIAOHAO_ID);
        gameArea = getIntent().getStringExtra(GAME_AREA);
        roleName = getIntent().getStringExtra(ROLE_NAME);
        price = getIntent().getStringExtra(PRICE);
        platform = getIntent().getStringExtra(PLATFORM);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.account_transaction));
        super.setupToolbar(toolbar);
    }

    /**
     * In both adapters, view type 1 is the add tile and type 2 is an existing item. A long press
     * on an item asks before deleting it. Both listeners always return false.
     */
    public final void bindAdapterListeners() {
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View v, final int position, boolean isLongClick) {
                if (photoAdapter.getItemViewType(position) == 1) {
                    // 添加图片
                    if (imageNoticeShown) {
                        openGallery();
                    } else {

                        imageNoticeShown = true;
                        CommonDialog dialog = new CommonDialog(mActivity);
                        dialog.setMsg(AccountSaleSecActivity.this.getString(R.string.please_upload_pictures_containing_game_content_truthfully));
                        dialog.setPositiveBtn(AccountSaleSecActivity.this.getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openGallery();
                            }
                        });
                        dialog.show();
                    }
                } else if (photoAdapter.getItemViewType(position) == 2) {
                    if (isLongClick) {
                        DialogUtil.showConfirm(mActivity,
                                AccountSaleSecActivity.this.getString(R.string.delete_picture),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes by the position captured when the item was
                                        // clicked, then redraws the whole grid.
                                        selectedImages.remove(position);
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        previewImages(selectedImages, position);
                    }
                }
                return false;
            }
        });

        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View v, final int position, boolean isLongClick) {
                // Both the add tile and a short tap on the existing video open the same dialog,
                // where the video is chosen or replaced.
                if (videoAdapter.getItemViewType(position) == 1) {
                    showVideoDialog();
                } else if (videoAdapter.getItemViewType(position) == 2) {
                    if (isLongClick) {
                        DialogUtil.showConfirm(mActivity,
                                AccountSaleSecActivity.this.getString(R.string.delete_small_video),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clears the single video slot, so submitTrade then sends
                                        // no video.
                                        videoUrls.remove(position);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        showVideoDialog();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Finishes each of the three sale screens whose static instance is set and not already
     * finishing. This lets a successful trade close the whole flow.
     */
    public final void finishSaleActivities() {
        if (AccountSaleIndexActivity.instance != null && !AccountSaleIndexActivity.instance.isFinishing())
            AccountSaleIndexActivity.instance.finish();
        if (AccountSaleSecActivity.instance != null && !AccountSaleSecActivity.instance.isFinishing())
            AccountSaleSecActivity.instance.finish();
        if (AccountSaleDesignatedUserActivity.instance != null && !AccountSaleDesignatedUserActivity.instance.isFinishing())
            AccountSaleDesignatedUserActivity.instance.finish();
    }

    /**
     * Handles selectedImages[uploadIndex] and then either moves on to the next image or, at the
     * last index, calls submitTrade. Example with three images where only the first is cached:
     * index 0 adds the cached URL and moves to 1, image 1 uploads, onOk moves to 2, image 2
     * uploads, and onOk sees 2 >= 2 and submits three URLs.
     */
    public final void uploadImages(Activity activity, String title,
                               String detail, String password, String notice) {
        String path = selectedImages.get(uploadIndex).getPath();
        // 若所选图片已经上传过图片地址，则不再重复上传，直接提交数据
        String uploadedUrl = uploadedUrlMap.get(path);
        // A URL cached from an earlier attempt is reused without another network call.
        if (!isEmpty(uploadedUrl)) {
            uploadedImageUrls.add(uploadedUrl);
            if (uploadIndex >= selectedImages.size() - 1) {
                // 上传最后一张图片的时候
                submitTrade(activity, title, detail, password, uploadedImageUrls, notice, platform);
            } else {
                // 上传除最后一张外的其他图片时
                uploadIndex++;
                uploadImages(activity, title, detail, password, notice);
            }
            return;
        }

        // 未上传过的图片，先上传图片
        UploadApiClient.getInstance().uploadImage("trade", new File(path), activity, new HttpCallback<JBeanImageUpload>() {
            @Override
            public void onOk(JBeanImageUpload data) {
                String url = data.getData().getObject();
                // 上传成功时暂存下返回的图片地址，如果发布信息失败，则下次提交时不需要重新上传
                uploadedUrlMap.put(path, url);
                // 所有图片上传成功后提交数据
                uploadedImageUrls.add(url);
                if (uploadIndex >= selectedImages.size() - 1) {
                    // 上传最后一张图片的时候
                    submitTrade(activity, title, detail, password, uploadedImageUrls, notice, platform);
                } else {
                    // 上传除最后一张外的其他图片时
                    uploadIndex++;
                    uploadImages(activity, title, detail, password, notice);
                }
            }

            @Override
            public void onNg(int code, final String msg) {
                // Stops the chain: the loading view and the notice dialog close and the server
                // message is shown. URLs already cached stay in uploadedUrlMap for the next
                // attempt.
                LoadingHelper.dismiss();
                sellToKnowDialog.dismiss();
                ToastUtil.showToast(activity, msg);
            }
        });
    }

    /**
     * The adapters wrap selectedImages and videoUrls themselves, so code elsewhere changes those
     * lists and then calls notifyDataSetChanged. Both grids have three columns.
     */
    public final void initRecyclerViews() {
        photoAdapter = new PhotoAdapter(mActivity, selectedImages);
        gridLayoutManager = new GridLayoutManager(mActivity, 3);
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(mActivity, videoUrls);
        rvVideo.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvVideo.setAdapter(videoAdapter);
    }

    // 打开相册
    public final void openGallery() {
        // Allows up to 9 images and passes the current selection. onSelected replaces the whole
        // list; a null result leaves it empty.
        GalleryMagic.openGallery(mActivity, new GalleryMagic.ImageSelectListener() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSelected(List<GalleryMagic.BeanImage> images) {
                selectedImages.clear();
                if (images != null) {
                    selectedImages.addAll(images);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }, 9, selectedImages);
    }

    /**
     * Only the first entry of videoUrls is used. It is passed to the dialog together with
     * xiaohaoId. A selected video replaces the list, so it never holds more than one URL. A null
     * video leaves the list as it was but still refreshes the grid.
     */
    public final void showVideoDialog() {
        String videoUrl = null;
        if (!videoUrls.isEmpty()) {
            videoUrl = videoUrls.get(0);
        }
        TradeVideoDialog dialog = new TradeVideoDialog(mActivity, xiaohaoId, videoUrl);
        dialog.setOnTradeVideoListener(new TradeVideoDialog.OnTradeVideoListener() {
            @Override
            public void onVideoSelected(BeanXiaoHaoVideo video) {
                if (video != null) {
                    String videoUrl = video.getVideoUrl();
                    videoUrls.clear();
                    videoUrls.add(videoUrl);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Builds one PhotoItem per non-null image and uses the local path as both the full and the
     * thumbnail URL. Each item's bounds come from its grid cell on screen; when the cell is not
     * laid out, the Rect stays empty.
     */
    public final void previewImages(ArrayList<GalleryMagic.BeanImage> images, final int pos) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        int size = images.size();
        for (int i = 0; i < size; i++) {
            GalleryMagic.BeanImage image = images.get(i);
            if (image == null) continue;
            final String imgUrl = image.getPath();
            String thumbUrl = image.getPath();
            PhotoItem photoItem = new PhotoItem();
            photoItem.setImgUrl(imgUrl);
            photoItem.setThumbUrl(thumbUrl);
            Rect rect = new Rect();
            View view = gridLayoutManager.findViewByPosition(i);
            if (view != null) {
                view.getGlobalVisibleRect(rect);
            }
            photoItem.setBounds(rect);
            photoItems.add(photoItem);
        }
        ImageViewerActivity.start(mActivity, photoItems, pos);
    }

    /**
     * Sends the trade with the first video URL, if there is one. URLs is null when called with no
     * images. Both callbacks close the loading view and the notice dialog, which showSellerNotice
     * must have created first.
     */
    public final void submitTrade(final Activity activity,
                               String title, String detail, String password,
                               ArrayList<String> URLs, String notice, String platform) {

        String video = null;
        if (videoUrls != null && !videoUrls.isEmpty()) {
            video = videoUrls.get(0);
        }
        GameApi.getInstance().createTrade(activity, xiaohaoId, price, title, gameArea, detail, password,
                URLs, sellerNoticeToken, video, notice, roleName, platform,
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase data) {
                        LoadingHelper.dismiss();
                        sellToKnowDialog.dismiss();
                        String msg = data.getMsg();
                        // Falls back to a local success text when the server message is empty.
                        if (TextUtils.isEmpty(msg)) {
                            msg = AccountSaleSecActivity.this.getString(R.string.upload_data_succeeded);
                        }
                        ToastUtil.showToast(activity, msg);
                        // Closes the sale screens, opens the trade list on page index 1 and posts
                        // message code 10001 with an empty payload.
                        finishSaleActivities();
                        MyTradeActivity.startViewPager(activity, 1);
                        RxBus.getInstance().post(new RxBusBaseMessage(10001, ""));
                    }

                    @Override
                    public void onNg(int code, final String msg) {
                        LoadingHelper.dismiss();
                        sellToKnowDialog.dismiss();
                        // No toast is shown for code -30; every other failure shows the server
                        // message.
                        if (code != -30) {
                            ToastUtil.showToast(activity, msg);
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: a non-empty title of at least 5
     * characters, a logged-in user, a bound mobile number, then at least 3 screenshots. Example:
     * the title "abcd" has length 4 and fails before login is checked. The login and phone
     * failures offer a jump to the matching screen instead of a toast.
     */
    public final boolean checkInputValid(final Activity activity) {
        String title = getInputText(etGameTitle);
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(activity, getString(R.string.please_enter_a_title));
            return false;
        }

        if (title.length() < 5) {
            ToastUtil.showToast(activity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return false;
        }

        if (!UserSession.getInstance().isLoggedIn()) {
            DialogUtil.showConfirm(activity, null,
                    AccountSaleSecActivity.this.getString(R.string.current_account_is_not_logged_in),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(activity);
                        }
                    });
            return false;
        }

        if (TextUtils.isEmpty(UserSession.getInstance().getMobile())) {
            DialogUtil.showConfirm(activity, null,
                    AccountSaleSecActivity.this.getString(R.string.the_current_account_is_not_bound_with_a_mobile_number),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityLauncher.start(activity, BindPhoneActivity.class);
                        }
                    });
            return false;
        }

        if (selectedImages.size() < 3) {
            ToastUtil.showToast(activity, getString(R.string.game_screenshots_cannot_be_less_than_3));
            return false;
        }

        return true;
    }

    /**
     * ClickUtil throttles every button first. Sell is also gated by this class's own 500 ms check.
     * Sell to a named buyer only validates and then opens the next screen. The VIP tip sends users
     * who are not logged in to login; otherwise it opens the recharge page and logs an analytics
     * event.
     */
    @OnClick({R.id.btnSale, R.id.btnSaleAppointed, R.id.llVipTip})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.btnSale) {
            if (isFastClick()) return;
            showSellerNotice(AccountSaleSecActivity.this, "");
        } else if (id == R.id.btnSaleAppointed) {
            if (checkInputValid(AccountSaleSecActivity.this)) {
                ActivityLauncher.start(AccountSaleSecActivity.this, AccountSaleDesignatedUserActivity.class);
            }
        } else if (id == R.id.llVipTip) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.start(mActivity);
                return;
            }
            ActivityRouter.openSvipRechargePage(mActivity);
            Analytics.getInstance().onEvent(mActivity, "Bottom_sales_page_SVIP");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance is stored here so that finishSaleActivities can reach this screen later.
        ActivityLauncher.setLightStatusBar(mActivity, true);
        instance = this;
        // With a translucent status bar, the spacer view is given the status bar's height so the
        // content sits below it.
        if (mTranslucentStatusBar) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (lp != null) {
                lp.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(lp);
        }
        // Adapters must exist before bindAdapterListeners sets listeners on them.
        initRecyclerViews();
        bindAdapterListeners();
    }

    /**
     * Validates first, then reads the three text fields once. The dialog callback uses those
     * copies, so edits made while the dialog is open are ignored. notice is passed through
     * unchanged to createTrade.
     */
    public void showSellerNotice(final Activity activity, final String notice) {
        if (!checkInputValid(activity)) return;

        final String title = getInputText(etGameTitle);
        final String detail = getInputText(etGameDetail);
        final String password = getInputText(etGamePassWord);

        sellToKnowDialog = new TradeSellToKnowDialog(activity);
        sellToKnowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellCallback() {
            @Override
            public void onConfirm(boolean isAgree, String sellerNoticeToken) {
                // Nothing happens when the seller declines. On agreement the token is stored for
                // submitTrade and the loading view is shown; the upload or submit callbacks close
                // it later.
                if (isAgree) {
                    AccountSaleSecActivity.this.sellerNoticeToken = sellerNoticeToken;
                    LoadingHelper.show(activity);
                    // 先上传图片
                    if (selectedImages.size() == 0) {
                        // 没有图片直接提交数据
                        submitTrade(activity, title, detail, password, null, notice, platform);
                    } else {
                        // 有图片
                        uploadedImageUrls.clear();
                        // Resetting the index and the URL list before each run keeps a retry from
                        // appending to a half-finished earlier run.
                        uploadIndex = 0;
                        uploadImages(activity, title, detail, password, notice);
                    }
                }
            }
        });
        // The sell flow continues only from this dialog's callback.
        sellToKnowDialog.show();
    }
}
