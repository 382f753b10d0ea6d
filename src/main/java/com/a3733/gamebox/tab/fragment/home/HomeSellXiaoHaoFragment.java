/*
 * Builds the form for listing a XiaoHao account for trade: the seller picks an account in another
 * screen, then enters area, price, title, detail and password, and attaches screenshots and a
 * video. The result for REQUEST_ALL_PLAYER fills in the account, its game and the pay-sum figures.
 * Those figures feed formatPrice, and onTextChanged uses it to show how much the seller receives.
 * submitSell checks the fields in a fixed order and asks for confirmation. It then uploads the
 * images one at a time through uploadImages, which caches each uploaded URL by file path, and
 * finishes in submitTrade, which creates the trade and clears the form.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.annotation.SuppressLint;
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
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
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
import util.DensityUtil;
import util.ClickUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.UploadApiClient;
import app.api.HttpCallback;

import app.account.UserSession;

public class HomeSellXiaoHaoFragment extends HMBaseFragment implements TextWatcher {

    /**
     * Each request code is also the result code onActivityResult expects back, so a result is
     * handled only when both values match.
     */
    public static final int REQUEST_GAME = 1;
    public static final int REQUEST_ACCOUNT = 2;
    public static final int REQUEST_ALL_PLAYER = 3;

    /**
     * isFastClick keeps lastClickTime in a static field, so the 500 ms window is shared by every
     * instance of this fragment. Each call overwrites the timestamp, even when it reports a fast
     * click. For example, calls at 0, 400 and 800 ms return false, true, true, because each gap is
     * under 500 ms.
     */
    public static final int FAST_CLICK_DELAY = 500;
    public static long lastClickTime;
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        long timeD = curClickTime - lastClickTime;
        lastClickTime = curClickTime;
        return timeD < FAST_CLICK_DELAY;
    }

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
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
    @BindView(R.id.rlChooseGame)
    View rlChooseGame;


    /**
     * Last value parsed from etPrice; it keeps its old value when the text is empty or cannot be
     * parsed.
     */
    public double price;
    /**
     * Pay sum of the chosen account, set only by the REQUEST_ALL_PLAYER result; while it is zero
     * or below, the price field and the video dialog stay locked.
     */
    public float paySum;
    /**
     * feeRate and minFeePtb come from the same pay-sum bean and set the fee that formatPrice
     * subtracts.
     */
    public double feeRate;
    public int minFeePtb;
    /**
     * When present, switches the price tip to the available_for_sale2 format, which puts this text
     * first.
     */
    public String payText;
    public String gameId, accountId;
    public VideoAdapter videoAdapter;
    public PhotoAdapter photoAdapter;
    public GridLayoutManager gridLayoutManager;
    public TradeSellToKnowDialog sellToKnowDialog;
    public String userConfirmText;
    public String videoUrl;
    /**
     * Index into selectedImages of the image uploadImages is working on; submitSell sets it to 0
     * before each run.
     */
    public int uploadIndex = 0;
    public ArrayList<String> videoUrls = new ArrayList<>();
    public ArrayList<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Maps a local image path to its uploaded URL and lives across submit attempts until
     * resetForm, so images that uploaded before a failure are not sent again.
     */
    public Map<String, String> uploadedUrlMap = new HashMap<>();
    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
    /**
     * Stores the flag in the arguments so readArguments can restore it when the fragment is
     * recreated.
     */
    public static HomeSellXiaoHaoFragment newInstance(boolean transStatusBar) {
        HomeSellXiaoHaoFragment fragment = new HomeSellXiaoHaoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }
    public boolean transStatusBar;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_xiao_hao_sell;
    }
    @Override
    public void readArguments() {
        // If the flag is missing from the arguments, it defaults to true, which adds status-bar
        // padding.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }
    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {

        // The adapters must exist before setupAdapterListeners attaches listeners to them, so
        // initAdapters runs first.
        initPriceInput();
        initAdapters();
        setupAdapterListeners();

        if (transStatusBar) {
            // Top padding equal to the status bar height keeps the content below a see-through
            // status bar.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    // 条目类型：1 为添加入口，2 为已选条目
    public final void setupAdapterListeners() {
        // Will marks a delete request; without it, a tap on a selected image opens the viewer.
        // Deletion waits for the confirm dialog and removes the entry at the clicked position from
        // selectedImages.
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View v, int position, boolean Will) {
                if (photoAdapter.getItemViewType(position) == 1) {
                    openGallery(); // 相册
                }else if (photoAdapter.getItemViewType(position) == 2) {
                    if (Will) {
                        DialogUtil.showConfirm(mActivity, getString(R.string.delete_picture), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedImages.remove(position);
                                photoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        showImageViewer(selectedImages, position); // 看大图
                    }
                }
                return false;
            }
        });
        // Same flow as the photo grid, except that a tap without a delete request also reopens the
        // video dialog; deleting empties videoUrls so the next submit sends no video.
        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View v, int position, boolean Will) {
                if (videoAdapter.getItemViewType(position) == 1) {
                    showVideoDialog(); // 视频
                }else if (videoAdapter.getItemViewType(position) == 2) {
                    if (Will) {
                        DialogUtil.showConfirm(mActivity, getString(R.string.delete_small_video), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoUrls.remove(position);
                                videoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        showVideoDialog(); // 看视频
                    }
                }
                return false;
            }
        });
    }

    /**
     * Clearing etPrice fires onTextChanged with empty text, which hides the price tip. The chosen
     * account, paySum, the fee settings and tvChooseXiaoHao keep their values.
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
        videoUrls.clear();
        uploadedImageUrls.clear();
        photoAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        // The path-to-URL cache is cleared too, so a new listing uploads all of its images again.
        uploadedUrlMap.clear();
    }
    // 对外售的数量
    public final String formatPrice(double price) {
        // The price is scaled by 10 and rounded up, the fee is floor(feeRate × total) but never
        // below minFeePtb, and the result is floored at zero. For example, price 1.5 gives total
        // 15; with feeRate 0.05 the fee is floor(0.75) = 0, raised to a minFeePtb of 5, so 10 is
        // returned.
        double total = Math.ceil(price * 10); // 总数量
        double tradeFee = Math.floor(feeRate * total); // 手续费
        tradeFee = tradeFee < minFeePtb ? minFeePtb : tradeFee;
        double ret = total - tradeFee; // 对外售的数量
        ret = ret < 0 ? 0 : ret;
        NumberFormat nf = NumberFormat.getInstance();
        // Without grouping, a large value prints with no separators, which Integer.parseInt in
        // onTextChanged needs.
        nf.setGroupingUsed(false);
        return nf.format(ret);
    }
    public final void uploadImages(String accountId, String price, String title, String area, String detail, String password) {
        // selectedImages must not be empty here, because get(uploadIndex) is read before any size
        // check. submitSell only reaches this after requiring at least three images.
        final String filePath = selectedImages.get(uploadIndex).getPath();
        String url = uploadedUrlMap.get(filePath);
        if (!isEmpty(url)) {
            // 如果已经上传过，直接使用
            uploadedImageUrls.add(url);
            // The last index ends the chain. With three images, indexes 0, 1 and 2 are handled in
            // turn, and submitTrade runs after index 2 with three URLs collected in order.
            if (uploadIndex >= selectedImages.size() - 1) {
                // 上传完成，提交交易
                submitTrade(accountId,price,title,area,detail, password ,uploadedImageUrls);
            } else {
                uploadIndex++;
                uploadImages(accountId,price,title,area,detail,password);
            }
        } else {
            // 如果没有上传过，先上传
            File file = new File(filePath);
            // The callback runs after the upload finishes, so the next image starts only after the
            // current one succeeds. Uploads run one after another, never in parallel.
            UploadApiClient.getInstance().uploadImage("trade", file, mActivity, new HttpCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload jBean) {
                    String uploadUrl = jBean.getData().getObject();
                    uploadedUrlMap.put(filePath, uploadUrl); // 缓存上传结果
                    uploadedImageUrls.add(uploadUrl);
                    if (uploadIndex >= selectedImages.size() - 1) {
                        // 上传完成，提交交易
                        submitTrade(accountId,price,title,area,detail,password,uploadedImageUrls);
                    } else {
                        uploadIndex++;
                        uploadImages(accountId,price,title,area,detail,password);
                    }
                }
                @Override
                public void onNg(int code, String errorMsg) {
                    // On failure the chain stops, and uploadedImageUrls keeps the URLs gathered so
                    // far; submitSell clears that list and resets uploadIndex before the next
                    // attempt.
                    LoadingHelper.dismiss();
                }
            });
        }
    }
    public final void showVideoDialog() {
        String chooseXiaoHao = getInputText(tvChooseXiaoHao);
        // A video needs a chosen account and a positive pay sum, because TradeVideoDialog is
        // opened for accountId.
        if (TextUtils.isEmpty(chooseXiaoHao) || chooseXiaoHao.equals(getString(R.string.select_the_trumpet_in_the_game)) || paySum <= 0) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        // After the video entry is deleted, the dialog is opened with no preselected URL rather
        // than the stale one.
        if (videoUrls.isEmpty()) {
            videoUrl = null;
        }
        new TradeVideoDialog(mActivity, accountId, videoUrl)
                .setOnTradeVideoListener(new TradeVideoDialog.OnTradeVideoListener() {
                    @Override
                    public void onVideoSelected(BeanXiaoHaoVideo beanXiaoHaoVideo) {
                        // A selection replaces the whole list, so at most one video is kept. A
                        // null selection leaves the list as it was but still refreshes the grid.
                        if (beanXiaoHaoVideo != null) {
                            videoUrl = beanXiaoHaoVideo.getVideoUrl();
                            videoUrls.clear();
                            videoUrls.add(videoUrl);
                        }
                        videoAdapter.notifyDataSetChanged();
                    }
                }).show();
    }
    public final void initAdapters() {
        // The adapters are built on selectedImages and videoUrls. Other methods change these same
        // lists and then call notifyDataSetChanged to redraw the grids.
        photoAdapter = new PhotoAdapter(mActivity, selectedImages);
        // Kept as a field because showImageViewer reads each cell's on-screen bounds from it.
        gridLayoutManager = new GridLayoutManager(mActivity, 3);
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setAdapter(photoAdapter);
        videoAdapter = new VideoAdapter(mActivity, videoUrls);
        rvVideo.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvVideo.setAdapter(videoAdapter);
    }
    public final void initPriceInput() {
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the field cannot be focused by tapping
                // until a pay sum arrives from the account screen.
                if (paySum <= 0) {
                    ToastUtil.showToast(mActivity, getString(R.string.please_select_a_small_size_first));
                    return true;
                }
                return false;
            }
        });
        // The fragment is its own TextWatcher; only onTextChanged does any work.
        etPrice.addTextChangedListener(this);
    }
    public final void openGallery() {
        // The gallery gets the current selection and a limit of 9. The returned list replaces
        // selectedImages entirely instead of being appended.
        GalleryMagic.openGallery(mActivity, new GalleryMagic.ImageSelectListener() {
            @Override
            public void onSelected(List<GalleryMagic.BeanImage> list) {
                selectedImages.clear();
                if (list != null) selectedImages.addAll(list);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        }, 9, selectedImages);
    }
    public final void showImageViewer(ArrayList<GalleryMagic.BeanImage> images, int position) {
        ArrayList<PhotoItem> ret = new ArrayList<>();
        for (int i = 0, size = images.size(); i < size; i++) {
            GalleryMagic.BeanImage bean = images.get(i);
            if (bean != null) {
                String imgUrl = bean.getPath();
                String thumb = bean.getThumb();
                PhotoItem photo = new PhotoItem();
                photo.setImgUrl(imgUrl);
                photo.setThumbUrl(thumb);

                Rect bounds = new Rect();
                // The bounds come from cells currently laid out in the grid. findViewByPosition
                // returns null for a position with no attached view, which keeps empty bounds.
                View view = gridLayoutManager.findViewByPosition(i);
                if (view != null) {
                    view.getGlobalVisibleRect(bounds);
                }
                photo.setBounds(bounds);

                ret.add(photo);
            }
        }
        // position is passed through unchanged, so it refers to the same index as in
        // selectedImages.
        ImageViewerActivity.start(mActivity, ret, position);
    }
    public final void submitTrade(String accountId, String price, String title, String area, String detail, String password ,ArrayList<String> images) {
        // The video URL is sent only while videoUrls holds an entry; the two empty strings fill
        // the trailing parameters of createTrade.
        GameApi.getInstance().createTrade(mActivity, accountId, price, title, area, detail, password , images, userConfirmText, videoUrls.isEmpty() ? null : videoUrl, "","", new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String errorMsg) {
                LoadingHelper.dismiss();
                // On failure, closing both the loading indicator and the confirm dialog leaves the
                // form filled in, so the seller can submit again.
                sellToKnowDialog.dismiss();
            }
            @Override
            public void onOk(JBeanBase jBean) {
                LoadingHelper.dismiss();
                sellToKnowDialog.dismiss();
                String msg = jBean.getMsg();
                // An empty server message is replaced by a local success text.
                ToastUtil.showToast(mActivity, msg.equals("") ? getString(R.string.upload_data_succeeded) : msg);
                // The form is cleared before MyTradeActivity opens at index 1.
                resetForm();
                MyTradeActivity.startViewPager(mActivity, 1);
            }
        });
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String priceStr = s.toString().trim();
        if (!isEmpty(priceStr)) {
            try {
                // A string such as "." or "1.2.3" throws here, so the tip is hidden and price
                // keeps its previous value.
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            String forSale = formatPrice(price);
            // This relies on formatPrice returning a whole number with no separators. Non-numeric
            // input such as a lone "." is caught above and hides the tips.
            int fen = Integer.parseInt(forSale);
            // quan is the received amount divided by 10, truncated. For example, forSale "118"
            // gives fen 118 and quan 11; both are shown in the tip.
            int quan = fen / 10;
            tvPriceTips.setVisibility(View.VISIBLE);
            if (isEmpty(payText)) {
                tvPriceTips.setText(String.format(getString(R.string.available_for_sale1),quan, forSale));
            } else {
                tvPriceTips.setText(String.format(getString(R.string.available_for_sale2),payText, quan, forSale));
            }
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its message and stops: game,
     * account, area, price, title, title length, login, bound mobile number, then the image count.
     */
    public final void submitSell() {
        String chooseGame = getInputText(tvChooseGame);
        String chooseXiaoHao = getInputText(tvChooseXiaoHao);
        String area = getInputText(etChooseGameArea);
        String price = getInputText(etPrice);
        String title = getInputText(etGameTitle);
        String detail = getInputText(etGameDetail);
        String password = getInputText(etGamePassWord);
        // Only the placeholder text is rejected here, so any other text in tvChooseGame passes.
        if (chooseGame.equals(getString(R.string.please_select_a_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_add_a_game));
            return;
        }
        if (TextUtils.isEmpty(chooseXiaoHao) || chooseXiaoHao.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        if (TextUtils.isEmpty(area)) {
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
        // The title needs at least 5 characters, counted by String.length.
        if (title.length() < 5) {
            ToastUtil.showToast(mActivity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            // When the seller is not logged in, confirming the dialog opens the login screen; the
            // submission itself is dropped and must be started again.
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
        if (selectedImages.size() < 3) { // 要求必须至少三张图片
            ToastUtil.showToast(mActivity, getString(R.string.game_screenshots_cannot_be_less_than_3));
            return;
        }
        // Nothing is uploaded until the seller confirms the terms dialog. The confirmed text is
        // stored in userConfirmText and later sent with createTrade.
        sellToKnowDialog = new TradeSellToKnowDialog(mActivity);
        sellToKnowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellCallback() {
            @Override
            public void onConfirm(boolean isOk, String text) {
                if (isOk) {
                    userConfirmText = text;
                    LoadingHelper.show(mActivity);
                   if (selectedImages.size() == 0){
                       submitTrade(accountId, price, title, area, detail, password , null);
                   }else {
                       // Clearing the URL list and restarting at index 0 gives each attempt a
                       // fresh list in order; uploadedUrlMap still skips images uploaded in an
                       // earlier attempt.
                       uploadedImageUrls.clear();
                       uploadIndex = 0;
                       uploadImages(accountId, price, title, area, detail, password);
                   }
                }
            }
        }).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code has to equal the request code, so results returned with any other code
        // are ignored.
        if (requestCode == REQUEST_GAME && resultCode == REQUEST_GAME) {
            if (data != null) {
                BeanGame gameDetail = (BeanGame) data.getSerializableExtra("game_bean");
                if (gameDetail != null) {
                    String id = gameDetail.getId();
                    // A null game id leaves the previous gameId in place, but the title is still
                    // shown.
                    if (id != null) {
                        gameId = id;
                    }
                    String title = gameDetail.getTitle();
                    tvChooseGame.setText(title);
                }
            }
        }
        if (requestCode == REQUEST_ACCOUNT && resultCode == REQUEST_ACCOUNT) {
            if (data != null) {
                JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean xiaoHaoAccountBean = (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean) data.getSerializableExtra("account_bean");
                if (xiaoHaoAccountBean != null) {
                    String nickname = xiaoHaoAccountBean.getNickname();
                    // accountId is the string form of the bean's id and is what createTrade and
                    // TradeVideoDialog receive.
                    accountId = String.valueOf(xiaoHaoAccountBean.getId());
                    tvChooseXiaoHao.setText(nickname);
                }
            }
        }
        if (requestCode == REQUEST_ALL_PLAYER && resultCode == REQUEST_ALL_PLAYER) {
            if (data != null) {
                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList allPlayerAccounBean = (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList) data.getSerializableExtra("all_player_account_bean");
                if (allPlayerAccounBean != null) {
                    String nickname = allPlayerAccounBean.getNickname();
                    String gameName = allPlayerAccounBean.getGameName();
                    accountId = String.valueOf(allPlayerAccounBean.getId());
                    // Selecting the account also fills in its game and shows the game row, so no
                    // separate game choice is needed on this path.
                    rlChooseGame.setVisibility(View.VISIBLE);
                    tvChooseXiaoHao.setText(nickname);
                    tvChooseXiaoHao.setTextColor(getResources().getColor(R.color.gray50));
                    tvChooseGame.setText(gameName);
                }
                // The pay-sum bean is read even when the account bean is missing. Its fields set
                // the fee inputs used by formatPrice and unlock the price field through paySum.
                JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean) data.getSerializableExtra("all_player_account_pay_sum");
                if (paySumBean != null) {
                    feeRate = paySumBean.getFeeRate();
                    minFeePtb = paySumBean.getMinFeePtb();
                    paySum = paySumBean.getPaySum();
                    payText = paySumBean.getText1();
                    // paySum is a float, so %s prints its default float form, such as 12.0,
                    // followed by the currency text.
                    tvPaySum.setText(String.format("%s%s",paySum, getString(R.string.yuan)));
                }
            }
        }
    }

    @OnClick({R.id.ivTradeToKnow, R.id.rlChooseXiaoHao, R.id.btnBuy, R.id.tvPaySum})
    public void onClick(View view) {
        // The ClickUtil guard covers every bound view; the submit button also goes through this
        // fragment's own isFastClick timer.
        if (ClickUtil.isFastClick()) {
            return;
        }
       int id = view.getId();
        if (id == R.id.ivTradeToKnow) {
            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getTradeExplainUrl());
        } else if (id == R.id.rlChooseXiaoHao) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.start(mActivity);
                return;
            }
            // The account picker is opened with REQUEST_ALL_PLAYER, so its result lands in the
            // third branch of onActivityResult.
            ActivityLauncher.startForResult(this, XiaoHaoAllPayerChooseAccountActivity.class, REQUEST_ALL_PLAYER);
        } else if (id == R.id.btnBuy) {
            // This check updates the static lastClickTime on every submit tap, so two taps within
            // 500 ms submit only once.
            if (isFastClick()) return;
            submitSell();

        }
    }


}
