/*
 * Edits an existing trade listing for a sub-account. It reads the trade from the launching intent
 * and fills the form with it. It loads the fee rate and a price hint from the server, and
 * recomputes the seller's proceeds as the price is typed. On submit it validates the form and
 * shows a notice dialog to confirm. It then uploads any local images one at a time, sends the edit
 * request and finishes with result code 5. The upload chain and the submit share the fields
 * selectedImages, uploadedImageUrls, imageIndex, videoUrls, playFrom and sellerNotice.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseActivity;
import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.UploadApiClient;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.NavigationHelper;

/**
 * 小号交易编辑页面
 */
public class XiaoHaoEditTradeActivity extends HMBaseActivity implements TextWatcher {

    /**
     * Intent extra key that both launchers use to store the serialized trade, and that initData
     * reads back.
     */
    public static final String TRADE_BEAN_KEY = "trade_bean";

    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.rlChooseXiaoHao)
    View rlChooseXiaoHao;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.rlPrice)
    View rlPrice;
    @BindView(R.id.tvGameScreen)
    TextView tvGameScreen;
    @BindView(R.id.tvGameScreenTips)
    TextView tvGameScreenTips;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.rlGameTitle)
    View rlGameTitle;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.llGamePassWord)
    View llGamePassWord;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.llGameDetail)
    View llGameDetail;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.rlChooseGameArea)
    View rlChooseGameArea;
    @BindView(R.id.etDesignatedUser)
    EditText etDesignatedUser;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.rlChooseRolePlatform)
    RelativeLayout rlChooseRolePlatform;
    @BindView(R.id.tvChooseRolePlatform)
    TextView tvChooseRolePlatform;
    @BindView(R.id.etRoleName)
    EditText etRoleName;

    /**
     * Cursor into selectedImages for the sequential upload. It is reset to 0 before each upload
     * run and advances only after the current image has produced a URL.
     */
    public int imageIndex = 0;

    /**
     * Trade being edited. When the intent carries no such extra it is null: initView then returns
     * early and loadPaySum does nothing.
     */
    public BeanXiaoHaoTrade trade;
    /**
     * Last price parsed from etPrice in onTextChanged. The submit path sends the raw field text
     * instead of this value.
     */
    public double price;
    /**
     * Same list instance that photoAdapter displays, so every change here must be followed by
     * notifyDataSetChanged.
     */
    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>(); // 用户选中的图片
    /**
     * Filled in the same order as selectedImages while the upload chain runs, and cleared at the
     * start of each upload run.
     */
    public ArrayList<String> uploadedImageUrls = new ArrayList<>(); // 上传到服务器成功的图片路径

    /**
     * Set in loadPaySum from the trade and handed to TradeVideoDialog.
     */
    public String xiaoHaoId;   // 小号 ID
    public String tradeId;     // 商品 ID

    /**
     * feeRate and minFee come from the server in loadPaySum, or fall back to 0.05 and 50 when that
     * request fails. Until then both are zero, so calculateSellPrice deducts nothing.
     */
    public double feeRate;
    public int minFee;

    /**
     * Text returned by the confirmation dialog and sent with the edit request.
     */
    public String sellerNotice;
    /**
     * Current video sent with the edit request. It is taken from videoUrls or from the video
     * dialog's selection.
     */
    public String videoUrl;
    /**
     * When empty, updatePriceTips uses the one-argument tip string; otherwise it prefixes this
     * text.
     */
    public String priceTipText;

    public PhotoAdapter photoAdapter;
    public VideoAdapter videoAdapter;

    /**
     * Created anew on each submit attempt, then dismissed by the upload or submit callbacks.
     */
    public TradeSellToKnowDialog sellToKnowDialog;

    /**
     * Only its price text is used, as the hint on etPrice.
     */
    public JBeanXiaoHaoTradeIndex.DataBean tradeIndexData;

    /**
     * Plain launch with no result expected. A null trade shows a toast and starts nothing.
     */
    public static void start(Context context, BeanXiaoHaoTrade trade) {
        if (trade == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoEditTradeActivity.class);
        intent.putExtra(TRADE_BEAN_KEY, trade);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Launches for a result through the fragment, so the fragment receives the result code 5 that
     * submitTrade sets on success. A null trade shows a toast and starts nothing.
     */
    public static void startByTradeAdapter(Fragment fragment, BeanXiaoHaoTrade trade,
                                           int requestCode) {
        if (trade == null) {
            ToastUtil.showToast(fragment.getContext(), fragment.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(fragment.getContext(), XiaoHaoEditTradeActivity.class);
        intent.putExtra(TRADE_BEAN_KEY, trade);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Platform where the role lives. It is set from the trade for H5 trades or from the picker
     * result. Its id is sent on submit, or an empty string when it is null.
     */
    public JBeanAccountSaleChooseGameList.PlayFrom playFrom;

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_edit_trade;
    }

    @Override
    public void initData() {
        // The cast is needed because getSerializableExtra returns Serializable. A missing extra
        // yields null.
        trade = (BeanXiaoHaoTrade) getIntent().getSerializableExtra(TRADE_BEAN_KEY);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Clears the default title so only the custom tvTitle text is shown.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(R.string.transaction_editing);
        super.setupToolbar(toolbar);
    }

    public final void loadTradeIndex() {
        // Replaces the price field's hint with the server's text when one is present. Failures are
        // ignored and the hint from the layout stays.
        GameApi.getInstance().getXiaoHaoTradeIndex(mActivity, new HttpCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onOk(JBeanXiaoHaoTradeIndex o) {
                tradeIndexData = o.getData();
                if (tradeIndexData != null) {
                    if (!isEmpty(tradeIndexData.getTradePriceText())) {
                        etPrice.setHint(tradeIndexData.getTradePriceText());
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    /**
     * Rounds the price times 10 up, then deducts floor(amount × feeRate), raised to at least
     * minFee, and clamps the result at 0. Example: 12.34 gives ceil(123.4) = 124; 124 × 0.05 = 6.2
     * floors to 6, which is below 50, so the tax is 50 and the result is "74". The result is
     * always a whole number and grouping is turned off, so updatePriceTips can pass it to
     * Integer.parseInt.
     */
    public final String calculateSellPrice(double price) {
        // 价格乘以 10 后向上取整，再扣除手续费（不低于最低手续费）
        double tradeSellPrice = Math.ceil(price * 10.0);
        double tax = Math.floor(tradeSellPrice * feeRate);
        if (tax < minFee) {
            tax = minFee;
        }
        tradeSellPrice -= tax;
        if (tradeSellPrice < 0) tradeSellPrice = 0;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(tradeSellPrice);
    }

    /**
     * Wires taps on both grids. View type 1 is the add tile and 2 is an existing item. A long
     * press asks before removing that item. A short press opens the viewer for images, or the
     * video dialog again for videos.
     */
    public final void setupDeleteListeners() {
        // 条目类型 1 为添加按钮，2 为已选内容
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View view, int position, boolean isLongClick) {
                if (photoAdapter.getItemViewType(position) == 1) {
                    openImagePicker();
                } else if (photoAdapter.getItemViewType(position) == 2) {
                    if (isLongClick) {
                        DialogUtil.showConfirm(mActivity,
                                getString(R.string.delete_picture),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes the item from the list that backs the adapter,
                                        // so the grid only needs a refresh.
                                        selectedImages.remove(position);
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        openImageViewer(selectedImages, position);
                    }
                }
                return false;
            }
        });
        videoAdapter.setIsUserChooseToDeleteImage(new VideoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View view, int position, boolean isLongClick) {
                if (videoAdapter.getItemViewType(position) == 1) {
                    pickVideo();
                } else if (videoAdapter.getItemViewType(position) == 2) {
                    if (isLongClick) {
                        DialogUtil.showConfirm(mActivity,
                                getString(R.string.delete_small_video),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        videoUrls.remove(position);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        pickVideo();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Handles selectedImages[imageIndex], then calls itself for the next index, continuing inside
     * the async callback for uploads. Paths starting with "http" are already remote and are added
     * as they are. Local files are uploaded and the returned object is added. After the last index
     * it submits uploadedImageUrls. Example: [http a, local b, http c] adds a, uploads b, then
     * adds c, and submits three URLs in order. The caller must ensure the list is non-empty and
     * imageIndex is 0.
     */
    public final void uploadImagesOneByOne(
            final String tradeId,
            final String price,
            final String title,
            final String tradeGameArea,
            final String desc,
            final String secret,
            final String specifyUsername,
            final String playFrom) {
        String path = PhotoAdapter.getPath(selectedImages.get(imageIndex));
        if (path.startsWith("http")) {
            uploadedImageUrls.add(path);
            if (imageIndex >= selectedImages.size() - 1) {
                submitTrade(tradeId, price, title, tradeGameArea, desc, secret, specifyUsername, uploadedImageUrls, playFrom);
                return;
            }
            imageIndex = imageIndex + 1;
            uploadImagesOneByOne(tradeId, price, title, tradeGameArea, desc, secret, specifyUsername, playFrom);
            return;
        }
        // Uploads under the "trade" category. The chain only moves on from the success callback,
        // which keeps the URLs in the same order as the images.
        UploadApiClient.getInstance().uploadImage("trade", new File(path),
                mActivity, new HttpCallback<JBeanImageUpload>() {
                    @Override
                    public void onOk(JBeanImageUpload o) {
                        final JBeanImageUpload.DataBean imgData = o.getData();
                        uploadedImageUrls.add(imgData.getObject());
                        if (imageIndex >= selectedImages.size() - 1) {
                            submitTrade(tradeId, price, title, tradeGameArea, desc, secret, specifyUsername, uploadedImageUrls, playFrom);
                            return;
                        }
                        imageIndex = imageIndex + 1;
                        uploadImagesOneByOne(tradeId, price, title, tradeGameArea, desc, secret, specifyUsername, playFrom);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingHelper.dismiss();
                        sellToKnowDialog.dismiss();
                        ToastUtil.showToast(mActivity, msg);
                    }
                });
    }

    public final void addPriceWatcher() {
        // The activity itself is the TextWatcher, so every edit of the price reaches
        // onTextChanged.
        etPrice.addTextChangedListener(this);
    }

    /**
     * Must run before initView, which calls notifyDataSetChanged on both adapters. Each adapter
     * holds a reference to its list and lays items out in a 3-column grid.
     */
    public final void setupAdapters() {
        photoAdapter = new PhotoAdapter(mActivity, selectedImages);
        rvImages.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(mActivity, videoUrls);
        rvVideo.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public final void initListener() {
        // throttleFirst drops taps that come within 500 ms of an accepted one. The current
        // platform is passed to the picker. onActivityResult accepts a platform under request code
        // 17.
        RxView.clicks(rlChooseRolePlatform)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        NavigationHelper.openAccountSaleRolePlatform(mActivity, playFrom);
                    }
                });

        addPriceWatcher();
        setupAdapters();
        setupDeleteListeners();
    }


    /**
     * Copies the trade into the form. Runs after initListener, so the price watcher fires when
     * etPrice is set.
     */
    @SuppressLint("SetTextI18n")
    public final void initView() {

        if (trade == null) {
            return;
        }

        // Kept in a field because submitTrade and the upload chain send it.
        tradeId = String.valueOf(trade.getId());
        String chhaoId = trade.getNickname();
        String paySum = trade.getPaySum();
        String area = trade.getGameArea();
        float price = trade.getPrice();
        String title = trade.getTitle();
        String desc = trade.getDesc();
        String secret = trade.getSecret();
        String specifyUsername = trade.getSpecifyUsername();
        String role = trade.getRoleName();
        List<String> images = trade.getImages();
        String video = trade.getVideoUrl();

        // Only H5 trades show the platform row. That visibility is what makes onBuyClicked require
        // a platform.
        if (trade.isH5()) {
            playFrom = new JBeanAccountSaleChooseGameList.PlayFrom();
            playFrom.setName(trade.getPlayFromName());
            playFrom.setId(trade.getPlayFrom());
            tvChooseRolePlatform.setText(trade.getPlayFromName());
            rlChooseRolePlatform.setVisibility(View.VISIBLE);
        }

        // 商品选择游戏
        BeanGame beanGame = trade.getGame();
        if (beanGame != null) {
            String gameName = beanGame.getTitle();
            tvChooseGame.setText(gameName);
        }

        tvChooseXiaoHao.setText(chhaoId);
        rlChooseGame.setVisibility(View.VISIBLE);

        tvPaySum.setText(String.format("%s%s", paySum, getString(R.string.yuan)));
        etChooseGameArea.setText(area);

        // Triggers onTextChanged, so the tips show at once, with zero fees until loadPaySum
        // returns. A float of 12.5 is shown as "12.5".
        etPrice.setText(String.valueOf(price));
        etGameTitle.setText(title);
        etGameDetail.setText(desc);
        etGamePassWord.setText(secret);
        etDesignatedUser.setText(specifyUsername);
        if (!TextUtils.isEmpty(role)) {
            etRoleName.setText(role);
        }

        // Each remote URL is wrapped with path and thumb set to that URL, so the upload chain sees
        // the "http" prefix and skips it. Null entries are dropped, and the previous selection is
        // replaced.
        if (images != null) {
            selectedImages.clear();
            for (String path : images) {
                if (path != null) {
                    LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(path, "");
                    GalleryMagic.BeanImage galleryBean = new GalleryMagic.BeanImage();
                    galleryBean.path = path;
                    galleryBean.thumb = path;
                    galleryBean.localMedia = localMedia;
                    selectedImages.add(galleryBean);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
        // Only a non-empty video URL replaces the list, leaving a single entry.
        if (!isEmpty(video)) {
            videoUrls.clear();
            videoUrls.add(video);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects the whole-number string from calculateSellPrice. u is the integer division by 10, so
     * "74" gives 7. Both values are formatted into the tip string, with priceTipText in front when
     * it is set.
     */
    public final void updatePriceTips(String sellPrice) {
        int priceInt = Integer.parseInt(sellPrice);
        int u = priceInt / 10;
        if (isEmpty(priceTipText)) {
            tvPriceTips.setText(String.format(getString(R.string.available_for_sale1),
                    u, sellPrice));
        } else {
            tvPriceTips.setText(String.format(getString(R.string.available_for_sale2), priceTipText,
                    u, sellPrice));
        }
    }

    public final void pickVideo() {
        // 需要先选择小号
        String xiaoHaoName = getInputText(tvChooseXiaoHao);
        if (TextUtils.isEmpty(xiaoHaoName) || xiaoHaoName.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        // The dialog receives the first video, or null when there is none.
        if (videoUrls.isEmpty()) {
            videoUrl = null;
        } else {
            videoUrl = videoUrls.get(0);
        }
        TradeVideoDialog videoDialog = new TradeVideoDialog(mActivity, xiaoHaoId, videoUrl);
        videoDialog.setOnTradeVideoListener(new TradeVideoDialog.OnTradeVideoListener() {
            @Override
            public void onVideoSelected(BeanXiaoHaoVideo bean) {
                // A selection replaces the list with that single URL. A null bean only refreshes
                // the grid.
                if (bean != null) {
                    videoUrl = bean.getVideoUrl();
                    videoUrls.clear();
                    videoUrls.add(videoUrl);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        videoDialog.show();
    }


    public final void openImagePicker() {
        // At most 9 images can be picked. The current selection is passed in, and the result
        // replaces the list wholesale. Failures are ignored.
        GalleryMagic.openGallery(mActivity, new GalleryMagic.ImageSelectListener() {
            @Override
            public void onFailure(String path) {

            }

            @Override
            public void onSelected(List<GalleryMagic.BeanImage> list) {
                selectedImages.clear();
                if (list != null) selectedImages.addAll(list);
                photoAdapter.notifyDataSetChanged();
            }
        }, 9, selectedImages);

    }

    /**
     * Converts the given images into viewer items with the full path and the thumbnail, skipping
     * null entries, and opens the viewer at currentIndex.
     */
    public final void openImageViewer(ArrayList<GalleryMagic.BeanImage> selectedImages, int currentIndex) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        for (GalleryMagic.BeanImage selectedImage : selectedImages) {
            if (selectedImage != null) {
                String url = selectedImage.getPath();
                String thumbnail = selectedImage.getThumb();
                PhotoItem photoItem = new PhotoItem();
                photoItem.setImgUrl(url);
                photoItem.setThumbUrl(thumbnail);
                photoItems.add(photoItem);
            }
        }
        ImageViewerActivity.start(mActivity, photoItems, currentIndex);
    }


    /**
     * Runs the checks in order: platform, game, sub-account, area, price, title, login, bound
     * mobile. The first failure shows a message and stops. Description, password and designated
     * user are optional.
     */
    public final void onBuyClicked() {
        // 角色所在平台未选择时
        if (rlChooseRolePlatform.getVisibility() == View.VISIBLE && playFrom == null) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_port_where_the_role_is_located));
            return;
        }

        // Shadows the field: the platform id, or an empty string when none is chosen.
        String playFrom = this.playFrom == null ? "" : this.playFrom.getId();
        String chooseGame = getInputText(tvChooseGame);
        String xiaoHao = getInputText(tvChooseXiaoHao);
        String tradeGameArea = getInputText(etChooseGameArea);
        String tradeSellPrice = getInputText(etPrice);
        String title = getInputText(etGameTitle);
        String desc = getInputText(etGameDetail);
        String secret = getInputText(etGamePassWord);
        String specifyUsername = getInputText(etDesignatedUser);

        // The game label still showing its placeholder means no game is set.
        if (chooseGame.equals(getString(R.string.please_select_a_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_add_a_game));
            return;
        }

        if (TextUtils.isEmpty(xiaoHao) || xiaoHao.equals(getString(R.string.select_the_trumpet_in_the_game))) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }

        if (TextUtils.isEmpty(tradeGameArea)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_regional_service));
            return;
        }

        // A lone "." is rejected because it is not a number.
        if (TextUtils.isEmpty(tradeSellPrice) || ".".equals(tradeSellPrice)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_selling_price));
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_a_title));
            return;
        }

        // length() counts UTF-16 units, so the minimum is 5 of those.
        if (title.length() < 5) {
            ToastUtil.showToast(mActivity, getString(R.string.the_title_cannot_be_less_than_5_words));
            return;
        }

        // The login and phone dialogs open those screens when confirmed and abort this submit. The
        // user must tap the button again afterwards.
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogUtil.showConfirm(mActivity,
                    null, getString(R.string.current_account_is_not_logged_in),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.start(mActivity);
                        }
                    });
            return;
        }
        if (TextUtils.isEmpty(UserSession.getInstance().getMobile())) {
            DialogUtil.showConfirm(mActivity,
                    null, getString(R.string.the_current_account_is_not_bound_with_a_mobile_number),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityLauncher.start(mActivity, BindPhoneActivity.class);
                        }
                    });
            return;
        }

        // Final copy so the anonymous callback can capture it.
        final String _playFrom = playFrom;
        sellToKnowDialog = new TradeSellToKnowDialog(mActivity);
        sellToKnowDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellCallback() {
            @Override
            public void onConfirm(boolean isConfirm, String notice) {
                // Nothing happens unless the user confirms. The loading view shown here is removed
                // by submitTrade or by an upload failure.
                if (isConfirm) {
                    sellerNotice = notice;
                    LoadingHelper.show(mActivity);
                    // With no images it submits a null list directly. Otherwise it resets the
                    // upload state and starts the chain at index 0.
                    if (selectedImages.size() == 0) {
                        submitTrade(tradeId, tradeSellPrice,
                                title, tradeGameArea, desc, secret, specifyUsername, null, _playFrom);
                    } else {
                        uploadedImageUrls.clear();
                        imageIndex = 0;
                        uploadImagesOneByOne(tradeId, tradeSellPrice,
                                title, tradeGameArea, desc, secret, specifyUsername, _playFrom);
                    }
                }
            }
        });
        sellToKnowDialog.show();

    }

    /**
     * Reads the role name at send time and sends the videoUrl and sellerNotice fields. On failure
     * it only removes the loading view and the dialog, showing no message and keeping the form. On
     * success it shows the server message, or a default, sets result 5 with an empty intent and
     * finishes.
     */
    public final void submitTrade(String tradeId,
                             String price, String title, String gameArea, String desc,
                             String secret, String specifyUsername, ArrayList<String> imageUrls, String playFrom) {
        String roleName = getInputText(etRoleName);
        GameApi.getInstance().editTrade(mActivity, tradeId, price, title, gameArea, desc, secret,
                imageUrls, sellerNotice, videoUrl, specifyUsername, roleName, playFrom
                , new HttpCallback<JBeanBase>() {
                    @Override
                    public void onNg(int code, String msg) {
                        LoadingHelper.dismiss();
                        sellToKnowDialog.dismiss();
                    }

                    @Override
                    public void onOk(JBeanBase o) {
                        LoadingHelper.dismiss();
                        String msg = o.getMsg();
                        if (isEmpty(msg)) msg = getString(R.string.upload_data_succeeded);
                        ToastUtil.showToast(mActivity, msg);
                        sellToKnowDialog.dismiss();
                        Intent intent = new Intent();
                        mActivity.setResult(5, intent);
                        XiaoHaoEditTradeActivity.this.finish();
                    }
                });
    }

    /**
     * Loads the fee rate, minimum fee and tip text for the trade's sub-account, then shows the
     * tips computed from the trade's stored price, not from the price field.
     */
    public final void loadPaySum() {
        if (trade != null) {
            xiaoHaoId = String.valueOf(trade.getXhId());
            if (isEmpty(xiaoHaoId)) {
                return;
            }
            LoadingHelper.show(mActivity);
            GameApi.getInstance().getXiaoHaoPaySum(mActivity, xiaoHaoId, String.valueOf(1), new HttpCallback<JBeanXiaoHaoPaySum>() {
                @Override
                public void onOk(JBeanXiaoHaoPaySum o) {
                    LoadingHelper.dismiss();
                    if (o != null) {
                        JBeanXiaoHaoPaySum.PaySumBean data = o.getData();
                        if (data != null) {
                            // Overwrites the zero defaults, so later price edits deduct real fees.
                            feeRate = data.getFeeRate();
                            minFee = data.getMinFeePtb();

                            // 获取描述
                            priceTipText = data.getText1();
                            updatePriceTips(calculateSellPrice(trade.getPrice()));
                        }
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                    LoadingHelper.dismiss();
                    // Fallback fees when the request fails. The empty tip text selects the
                    // one-argument tip string. Example: a stored price of 100 gives 1000 −
                    // max(floor(50), 50) = 950, so the tip shows 95 and 950.
                    feeRate = 0.05;
                    minFee = 50;
                    priceTipText = "";
                    updatePriceTips(calculateSellPrice(trade.getPrice()));
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 17 is read. The platform comes from the
        // "play_from_bean" extra, and a null value leaves the current choice unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                JBeanAccountSaleChooseGameList.PlayFrom pf = (JBeanAccountSaleChooseGameList.PlayFrom)
                        data.getSerializableExtra("play_from_bean");
                if (pf != null) {
                    playFrom = pf;
                    tvChooseRolePlatform.setText(pf.getName());
                }
            }
        }
    }

    @OnClick({R.id.btnBuy})
    public void onClick(View view) {
        // A second tap too soon after the previous one is ignored.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.btnBuy) {
            onBuyClicked();
        }
    }

    /**
     * initListener must run before initView, because it creates the adapters and adds the price
     * watcher. The two network loads then run independently; each request updates its own part of
     * the form when it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        initListener();
        initView();
        loadPaySum();

        loadTradeIndex();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String price = s.toString().trim();
        if (!isEmpty(price) && !".".equals(price)) {
            this.price = Double.parseDouble(price);
            String sellPrice = calculateSellPrice(this.price);
            tvPriceTips.setVisibility(View.VISIBLE);
            updatePriceTips(sellPrice);
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Backs videoAdapter and holds at most the one current video. Like the other fields it is
     * initialized when the activity is constructed, so it exists before onCreate builds the
     * adapters.
     */
    public ArrayList<String> videoUrls = new ArrayList<>();


}
