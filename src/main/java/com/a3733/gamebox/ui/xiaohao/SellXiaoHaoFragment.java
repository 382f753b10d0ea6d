/*
 * Collects a game account listing, shows the amount the seller would receive while a price is
 * typed, and submits the listing to the server. The seller first picks an account through a screen
 * that returns a result, and that reply carries the account id, the game name and the fee
 * settings. The price field and the video picker stay locked until those settings arrive.
 * Screenshots and one video are kept in lists shown by two grid adapters. On submit the form is
 * validated, an agreement dialog returns a code, and the screenshots are uploaded one at a time by
 * recursion through upload callbacks. The collected URLs then go into a single createTrade
 * request, and success clears the form and opens MyTradeActivity at page index 1.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.UploadApiClient;
import app.api.HttpCallback;

import app.account.UserSession;
import app.account.Analytics;

import app.util.ActivityRouter;

/**
 * Implements TextWatcher itself so that it can watch the price field and refresh the receivable
 * tip.
 */
public class SellXiaoHaoFragment extends HMBaseFragment implements TextWatcher {

    /**
     * Each request code also serves as the result code this fragment expects back.
     * onActivityResult handles a reply only when requestCode and resultCode are the same constant.
     */
    public static final int REQUEST_GAME = 1;//请求选择游戏
    public static final int REQUEST_ACCOUNT = 2;//请求选择游戏对应账号
    public static final int REQUEST_ALL_PLAYER_ACCOUNT = 3;//所有卖家请求选择游戏对应小号

    /**
     * Time window in milliseconds used by the static isFastClick check.
     */
    public static final int FAST_CLICK_INTERVAL = 500;

    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etDesignatedUser)
    EditText etDesignatedUser;
    @BindView(R.id.llVipTip)
    LinearLayout llSvipTip;

    /**
     * Kept as a field because the createTrade callbacks dismiss it once the request ends, on both
     * success and failure.
     */
    public TradeSellToKnowDialog sellToKnowDialog;

    /**
     * Set only from a REQUEST_GAME reply, and only when the returned game has a non-null id.
     */
    public String gameId;
    /**
     * Filled from either account reply and passed to the video dialog and to createTrade. It stays
     * null until a reply arrives.
     */
    public String accountId;
    /**
     * Set together from the pay-sum part of the all-player reply. Until then paySum is 0, which
     * blocks the price field and the video picker, and feeRate and minFeePtb of 0 mean no fee is
     * deducted.
     */
    public String payText;
    public float paySum;
    public double priceInput;
    public double feeRate;
    public int minFeePtb;
    /**
     * Code returned by the agreement dialog on consent and sent with the listing.
     */
    public String sellCode;

    public PhotoAdapter photoAdapter;
    public GridLayoutManager gridLayoutManager;
    public VideoAdapter videoAdapter;

    /**
     * Index in selectedImages of the screenshot being uploaded. It is reset to 0 before each
     * submit and advanced after each image is handled.
     */
    public int imageIndex = 0;// 递归上传图片键值

    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();//上传图片列表
    public ArrayList<String> selectedVideos = new ArrayList<>(); // 上传视频列表
    /**
     * URLs are filled in upload order, so entry i belongs to selectedImages entry i. The list is
     * cleared before each submit.
     */
    public ArrayList<String> uploadedImageUrls = new ArrayList<>();//图片上传成功返回的地址

    /**
     * Maps a local image path to its uploaded URL, so a retry after a failed upload reuses the
     * earlier results instead of sending the same file again.
     */
    public Map<String, String> uploadedUrlMap = new HashMap<>();//图片上传成功返回的地址

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_sell;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {

        // initRecyclerViews must run before initAdapterListeners, because the listeners are
        // attached to the adapters it creates.
        initPriceInput();
        initRecyclerViews();
        initAdapterListeners();
    }

    public final void initPriceInput() {
        // Consuming the touch while paySum is not positive keeps the field from taking focus, so
        // no price can be entered before a pay sum is known.
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (paySum <= 0) {
                    ToastUtil.showToast(mActivity, getString(R.string.please_select_a_small_size_first));
                    return true;
                }
                return false;
            }
        });
        etPrice.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString().trim();
        // A lone "." is skipped because Double.parseDouble cannot parse it. An empty field hides
        // the tip.
        if (!isEmpty(str) && !".".equals(str)) {
            priceInput = Double.parseDouble(str);
            String receivable = formatReceivable(priceInput);

            // The receivable figure is in tenths of the price (price times 10), and integer
            // division by 10 gives the whole-unit figure. For example, "118" is shown as 11 beside
            // 118.
            int receivableW = Integer.parseInt(receivable) / 10;
            tvPriceTips.setVisibility(View.VISIBLE);

            // When the pay-sum reply supplied payText, the second template is used with payText as
            // an extra leading argument.
            if (isEmpty(payText)) {
                tvPriceTips.setText(String.format(getString(R.string.available_for_sale1), receivableW, receivable));
            } else {
                tvPriceTips.setText(String.format(getString(R.string.available_for_sale2), payText, receivableW, receivable));
            }
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // 扣除手续费（不低于最低手续费）后的到账金额，不小于0
    public final String formatReceivable(double price) {
        // Works in tenths: the price times 10 is rounded up, and the fee is the floor of feeRate
        // times that figure, raised to minFeePtb when it is smaller. With price 12.34, feeRate
        // 0.05 and minFeePtb 5, ceil(123.4) gives 124 and floor(6.2) gives 6, which is not below
        // 5, so 118 remains. With price 0.3 the fee of 5 exceeds 3, giving -2 before the clamp.
        double receivable = Math.ceil(price * 10);
        receivable -= Math.floor(feeRate * receivable) < minFeePtb ? minFeePtb : Math.floor(feeRate * receivable);
        if (receivable < 0) {
            receivable = 0;
        }
        // Grouping is turned off so large values come out as plain digits such as "12345".
        // onTextChanged passes this string to Integer.parseInt, which would fail on a grouping
        // separator.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(receivable);
    }

    /**
     * Clears the text inputs, the media lists and the upload state after a successful listing.
     * accountId, the account label and the fee fields are left as they are.
     */
    public final void resetForm() {
        rlChooseGame.setVisibility(View.GONE);
        tvChooseGame.setText("");
        etChooseGameArea.setText("");
        etPrice.setText("");
        etGameTitle.setText("");
        etGameDetail.setText("");
        etGamePassWord.setText("");
        selectedImages.clear();
        selectedVideos.clear();
        uploadedImageUrls.clear();
        photoAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        // Emptying the path-to-URL cache means screenshots for the next listing are uploaded
        // afresh.
        uploadedUrlMap.clear();
    }

    /**
     * Uploads selectedImages starting at imageIndex. Each handled image records its URL and then
     * either recurses for the next index or, after the last, calls submitSellData with every URL.
     * It needs a non-empty list and an in-range index; submitSell ensures at least three images
     * and resets the index first.
     */
    public final void uploadImages(String accountId, String price, String title, String area, String detail, String password, String designatedUser) {
        final String imagePath = selectedImages.get(imageIndex).getPath();

        // A cached path counts as already uploaded, so its URL is appended and the chain moves on
        // with no network call.
        if (!isEmpty(uploadedUrlMap.get(imagePath))) {
            uploadedImageUrls.add(uploadedUrlMap.get(imagePath));

            if (imageIndex >= selectedImages.size() - 1) {//所有图片上传完成
                submitSellData(accountId, price, title, area, detail, password, uploadedImageUrls, designatedUser);
            } else {
                // For cached paths the recursion runs synchronously, so a run of cached images is
                // walked in one call stack.
                imageIndex++;
                uploadImages(accountId, price, title, area, detail, password, designatedUser);
            }
            return;
        }

        UploadApiClient.getInstance().uploadImage("trade", new File(imagePath), mActivity, new HttpCallback<JBeanImageUpload>() {
            @Override
            public void onOk(JBeanImageUpload jBeanUpload) {
                // The next upload starts only from this callback, so uploads never overlap and the
                // URLs stay in image order.
                String url = jBeanUpload.getData().getObject();
                uploadedUrlMap.put(imagePath, url);
                uploadedImageUrls.add(url);
                if (imageIndex >= selectedImages.size() - 1) {
                    submitSellData(accountId, price, title, area, detail, password, uploadedImageUrls, designatedUser);
                } else {
                    imageIndex++;
                    uploadImages(accountId, price, title, area, detail, password, designatedUser);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure only the loading indicator closes; imageIndex and the collected URLs
                // are not touched. The next submit resets them, and the cache keeps any images
                // that did upload.
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Both adapters report taps with a position and whether the delete control was hit. View type
     * 2 marks an existing item and type 1 marks the add slot.
     */
    public final void initAdapterListeners() {
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View view, int pos, boolean isDelete) {
                if (photoAdapter.getItemViewType(pos) == 2) {
                    //预览或删除图片
                    if (isDelete) {
                        DialogUtil.showConfirm(mActivity, getString(R.string.delete_picture), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // pos is the position captured at tap time and is applied once the
                                // user confirms the deletion.
                                selectedImages.remove(pos);
                                photoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        previewImages(selectedImages, pos);
                    }
                } else if (photoAdapter.getItemViewType(pos) == 1) {
                    //选择图片
                    chooseImages();
                }
                return false;
            }
        });
        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View view, int pos, boolean isDelete) {
                if(videoAdapter.getItemViewType(pos) == 2){
                    //预览或删除小视频
                    if (isDelete) {
                        DialogUtil.showConfirm(mActivity, getString(R.string.delete_small_video), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removing the only video leaves submitSellData with no videoId to
                                // send.
                                selectedVideos.remove(pos);
                                videoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        chooseVideo();
                    }
                } else if (videoAdapter.getItemViewType(pos) == 1) {
                    //选择小视频
                    chooseVideo();
                }
                return false;
            }
        });
    }

    /**
     * Builds viewer items from the chosen images, using each thumbnail's on-screen rectangle as
     * its starting bounds. currentItem is the tapped position.
     */
    public final void previewImages(ArrayList<GalleryMagic.BeanImage> images, int currentItem) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        for (int i = 0, n = images.size(); i < n; i++) {
            GalleryMagic.BeanImage beanImage = images.get(i);
            if (beanImage == null)
                continue;
            String imgUrl = beanImage.getPath();
            String thumbUrl = beanImage.getThumb();
            PhotoItem photoItem = new PhotoItem();
            photoItem.setImgUrl(imgUrl);
            photoItem.setThumbUrl(thumbUrl);

            // Grid rows that are off screen have no view, so their bounds stay as an empty Rect.
            View view = gridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                view.getGlobalVisibleRect(bounds);
            }
            photoItem.setBounds(bounds);

            photoItems.add(photoItem);
        }
        ImageViewerActivity.start(mActivity, photoItems, currentItem);
    }

    public final void chooseImages() {
        // Opens the picker with a limit of 9 and the current selection, then replaces the whole
        // list with what comes back. A null result empties the list.
        GalleryMagic.openGallery(mActivity, new GalleryMagic.ImageSelectListener() {
            @Override
            public void onFailure(String path) {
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

    public final void initRecyclerViews() {
        // The adapters get the same list objects that the pick, delete and reset paths change
        // before they call notifyDataSetChanged. Each grid has three columns.
        photoAdapter = new PhotoAdapter(mActivity, selectedImages);
        gridLayoutManager = new GridLayoutManager(mActivity, 3);
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(mActivity, selectedVideos);
        rvVideo.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvVideo.setAdapter(videoAdapter);
    }

    public final void chooseVideo() {
        String chooseAccount = getInputText(tvChooseXiaoHao);
        // The placeholder text counts as no account chosen. A positive pay sum is also required
        // because the dialog is opened for accountId.
        if (TextUtils.isEmpty(chooseAccount) || chooseAccount.equals(getString(R.string.select_the_trumpet_in_the_game)) || paySum <= 0) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        // The first stored video, or null when there is none, is passed to the dialog.
        String id = null;
        if (!selectedVideos.isEmpty()) {
            id = selectedVideos.get(0);
        }
        TradeVideoDialog tradeVideoDialog = new TradeVideoDialog(mActivity, accountId, id);
        tradeVideoDialog.setOnTradeVideoListener(new TradeVideoDialog.OnTradeVideoListener() {
            @Override
            public void onVideoSelected(BeanXiaoHaoVideo beanXiaoHaoVideo) {
                // A null selection leaves the list unchanged. A non-null one replaces any earlier
                // entry, so at most one video is kept.
                if (beanXiaoHaoVideo != null) {
                    String videoUrl = beanXiaoHaoVideo.getVideoUrl();
                    selectedVideos.clear();
                    selectedVideos.add(videoUrl);
                }

                videoAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * Reads every field and then checks them in order, stopping at the first failure. The checks
     * are: game placeholder, account, area, price, title present and at least 5 characters, login,
     * bound mobile number, then at least 3 screenshots. Only after all of them pass does the
     * agreement dialog appear.
     */
    public final void submitSell() {
        String gameTitle = getInputText(tvChooseGame);
        String accountTitle = getInputText(tvChooseXiaoHao);
        String gameArea = getInputText(etChooseGameArea);
        final String price = getInputText(etPrice);
        final String title = getInputText(etGameTitle);
        final String detail = getInputText(etGameDetail);
        final String password = getInputText(etGamePassWord);
        final String designatedUser = getInputText(etDesignatedUser);

        // Only the placeholder text is rejected here; an empty game label passes this check.
        if (gameTitle.equals(getString(R.string.please_select_a_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_add_a_game));
            return;
        }
        if (TextUtils.isEmpty(accountTitle) || accountTitle.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        if (TextUtils.isEmpty(gameArea)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_regional_service));
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_selling_price));
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_a_title));
            return;
        }
        if (title.length() < 5) {
            ToastUtil.showToast(mActivity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return;
        }
        // Login and mobile-number failures show a confirm dialog that leads to the login or
        // phone-binding screen, rather than a toast.
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogUtil.showConfirm(mActivity, null, getString(R.string.current_account_is_not_logged_in), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.start(mActivity);
                }
            });
            return;
        }
        if (TextUtils.isEmpty(UserSession.getInstance().getMobile())) {
            DialogUtil.showConfirm(mActivity, null, getString(R.string.the_current_account_is_not_bound_with_a_mobile_number), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityLauncher.start(mActivity, BindPhoneActivity.class);
                }
            });
            return;
        }
        if (selectedImages.size() < 3) {
            ToastUtil.showToast(mActivity, getString(R.string.game_screenshots_cannot_be_less_than_3));
            return;
        }

        sellToKnowDialog = new TradeSellToKnowDialog(mActivity);
        sellToKnowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellCallback() {
            @Override
            public void onConfirm(boolean isAggree, String code) {
                // Declining sends nothing and leaves the form as it is.
                if (isAggree) {
                    sellCode = code;
                    LoadingHelper.show(mActivity);
                    if (selectedImages.size() == 0) {//无截图
                        submitSellData(accountId, price, title, gameArea, detail, password, null, designatedUser);
                    } else {
                        // Resetting the URL list and the index lets a submit after a failed upload
                        // start again from the first image, while the cache avoids duplicate
                        // uploads.
                        uploadedImageUrls.clear();
                        imageIndex = 0;
                        uploadImages(accountId, price, title, gameArea, detail, password, designatedUser);
                    }
                }
            }
        });
        sellToKnowDialog.show();
    }

    /**
     * Sends the listing in one createTrade call. Besides its arguments it reads sellCode, the
     * first stored video and the role name straight from the fragment.
     */
    public final void submitSellData(String accountID, String price, String title, String area, String detail, String password, ArrayList<String> imageUrls, String designatedUser) {
        String videoId = null;
        if (selectedVideos != null && !selectedVideos.isEmpty()) {
            videoId = selectedVideos.get(0);
        }

        String roleName = getInputText(etRoleName);

        GameApi.getInstance().createTrade(mActivity, accountID, price, title, area, detail, password, imageUrls, sellCode, videoId, designatedUser, roleName, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                sellToKnowDialog.dismiss();
                // Error code -30 closes the loading indicator and the dialog without a toast; any
                // other code shows the server message.
                if (code != -30) {
                    ToastUtil.showToast(mActivity, msg);
                }
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                LoadingHelper.dismiss();
                sellToKnowDialog.dismiss();
                String msg = jBeanBase.getMsg();
                // An empty server message is replaced by the local success text.
                ToastUtil.showToast(mActivity, msg.equals("") ? getString(R.string.upload_data_succeeded) : msg);
                resetForm();
                MyTradeActivity.startViewPager(mActivity, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A game reply sets the game label, and sets gameId only when the returned id is non-null.
        if (requestCode == REQUEST_GAME && resultCode == REQUEST_GAME) {
            if (data != null) {
                BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");
                if (beanGame != null) {
                    String id = beanGame.getId();
                    if (id != null) {
                        gameId = id;
                    }
                    String title = beanGame.getTitle();
                    tvChooseGame.setText(title);
                }
            }
        }
        // This reply sets only the account id and label; the fee settings and pay sum are not
        // changed.
        if (requestCode == REQUEST_ACCOUNT && resultCode == REQUEST_ACCOUNT) {
            if (data != null) {
                JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account = (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean) data.getSerializableExtra("account_bean");
                if (account != null) {
                    String accountTitle = account.getNickname();
                    this.accountId = String.valueOf(account.getId());
                    tvChooseXiaoHao.setText(accountTitle);
                }
            }
        }

        // The all-player reply carries the account and, under a separate extra, its pay-sum
        // settings, and either one may be absent. The account part also reveals rlChooseGame and
        // shows the account's game name there.
        if (requestCode == REQUEST_ALL_PLAYER_ACCOUNT && resultCode == REQUEST_ALL_PLAYER_ACCOUNT) {
            if (data != null) {
                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList beanAccount = (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList) data.getSerializableExtra("all_player_account_bean");
                if (beanAccount != null) {
                    String accountTitle = beanAccount.getNickname();
                    String gameName = beanAccount.getGameName();
                    accountId = String.valueOf(beanAccount.getId());

                    rlChooseGame.setVisibility(View.VISIBLE);
                    tvChooseXiaoHao.setText(accountTitle);
                    tvChooseXiaoHao.setTextColor(getResources().getColor(R.color.gray50));
                    tvChooseGame.setText(gameName);
                }
                JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean) data.getSerializableExtra("all_player_account_pay_sum");
                if (paySumBean != null) {
                    // These values unlock the price field and the video picker once paySum is
                    // positive, and they feed formatReceivable. The tip for a price already typed
                    // is refreshed only when that text next changes.
                    feeRate = paySumBean.getFeeRate();
                    minFeePtb = paySumBean.getMinFeePtb();
                    paySum = paySumBean.getPaySum();
                    payText = paySumBean.getText1();
                    // paySum is a float, so %s prints Java's float text, such as 12.5, followed by
                    // the currency string.
                    tvPaySum.setText(String.format("%s%s", paySum, getString(R.string.yuan)));
                }
            }
        }
    }

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static long lastClickTime;

    /**
     * Returns true when called less than FAST_CLICK_INTERVAL ms after the previous call. Every
     * call, fast or not, moves lastClickTime forward.
     */
    public static boolean isFastClick() {

        long time = System.currentTimeMillis();

        boolean isFast = (time - lastClickTime) < FAST_CLICK_INTERVAL;

        lastClickTime = time;

        return isFast;
    }

    @OnClick({2131364264, 2131364267, 2131362057, 2131363585})
    public void onClick(View v) {

        // This shared guard runs before any view is handled.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Ids that are not listed in this switch do nothing.
        switch (v.getId()) {
            case R.id.btnBuy:
                // The submit button gets a second, local 500 ms guard on top of the shared one.
                if (isFastClick()) {
                    return;
                }
                submitSell();
                break;

            case R.id.rlChooseXiaoHao:
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                } else {
                    // Account choice goes through the all-player chooser, whose reply is handled
                    // under REQUEST_ALL_PLAYER_ACCOUNT.
                    ActivityLauncher.startForResult(this, XiaoHaoAllPayerChooseAccountActivity.class, REQUEST_ALL_PLAYER_ACCOUNT);
                }
                break;
            case R.id.llVipTip:
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                } else {
                    ActivityRouter.openSvipRechargePage(mActivity);
                    // The analytics event is recorded only when the recharge page is actually
                    // opened.
                    Analytics.getInstance().onEvent(mActivity, "Bottom_sales_page_SVIP");
                }
                break;
        }
    }

}
