/*
 * Lets the user choose an app, uploads its icon and APK as soon as it is chosen, collects a
 * description, tag, categories and up to five screenshots, and then submits them all as one
 * resource. The chosen app comes back through onActivityResult, which hands off to
 * uploadPendingFiles. The submit buttons run validateInput and then startSubmit. startSubmit waits
 * on apkUrl through the pendingSubmit flag, uploads the images one after another through
 * uploadCurrentImage, and ends in submitResource. The steps pass their progress through shared
 * fields (apkUrl, iconUrl, uploadedImageUrls, currentImageIndex), not through parameters.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseString;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.up.dialog.UpChooseCateDialog;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import app.api.UrlConfig;
import app.api.ApiEndpoints;
import api.GameApi;
import app.api.UploadApiClient;
import app.api.HttpCallback;

import app.account.UserSession;

/**
 * UP 提交资源界面活动类
 */
public class GoToUpActivity extends BaseActivity {

    /**
     * Static reference to the latest created instance, assigned in onCreate and never cleared in
     * the code shown.
     */
    public static GoToUpActivity instance;

    // 视图绑定组件
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.rlUploading)
    RelativeLayout rlUploading;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;
    @BindView(R.id.tvMyResource)
    TextView tvMyResource;
    @BindView(R.id.tvCate)
    TextView tvCate;
    @BindView(R.id.etTag)
    EditText etTag;
    @BindView(R.id.tvRule)
    TextView tvRule;
    // 图片列表
    @BindView(R.id.rvImages)
    RecyclerView rvImages;

    /**
     * Request code that pairs UpChooseAppActivity.startForResult with the check in
     * onActivityResult, so other activity results are ignored.
     */
    public final int chooseAppRequestCode = 9001; // 请求码：选择APP
    public GridLayoutManager layoutManager;

    /**
     * The same limit is passed to PhotoAdapter.setMaxSize and to GalleryMagic.openGallery, so the
     * grid and the picker agree on five images.
     */
    public int maxImageCount = 5; // 最多可上传的图片数量

    public PhotoAdapter photoAdapter;
    /**
     * Images chosen in the gallery and shown in the grid, in display order; uploadCurrentImage
     * walks it by index.
     */
    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();

    /**
     * Remote URLs in upload order, sent as the screenshot list by submitResource.
     */
    public ArrayList<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Index into selectedImages of the image being uploaded; each successful upload moves it
     * forward before the next call.
     */
    public int currentImageIndex = 0;
    /**
     * Maps a local file path to its uploaded URL, so a path already uploaded is reused instead of
     * sent again.
     */
    public Map<String, String> uploadedUrlMap = new HashMap<>();

    public String appPath;      // APK 地址
    public String appName;      // APP 名字
    public String iconPath;     // APP 图标地址
    public String apkUrl;       // APK 上传后的 URL
    /**
     * Set when the user submits before the APK upload has returned; the APK onOk callback checks
     * it to resume the submit.
     */
    public boolean pendingSubmit; // 是否等待提交
    /**
     * Starts empty and is filled only when the icon upload succeeds; submitResource sends whatever
     * value it holds at that moment.
     */
    public String iconUrl = ""; // 游戏图标 URL

    // 分类选择弹窗
    public UpChooseCateDialog cateDialog;
    /**
     * Categories from UpChooseCateDialog; submitResource joins their ids and validateInput
     * requires at least one.
     */
    public List<JBeanUpCate.BeanUpCateItem> selectedCates = new ArrayList<>();


    public String tag;     // 标签
    public String content; // UP主说内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_to_up;
    }

    @Override
    public void initData() {
    }

    /**
     * 设置多媒体适配器（photoAdapter）的事件监听器
     */
    public final void setupPhotoAdapterListener() {
        // 设置图片删除监听器：处理删除和预览逻辑
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.OnItemDeleteListener() {
            @Override
            public boolean onItemClick(View view, int position, boolean isDelete) {
                // 当用户点击“添加图片”按钮（类型为 1）时，打开图库选择图片
                if (photoAdapter.getItemViewType(position) == 1) {
                    // View type 1 is treated as the add tile, so a click opens the picker instead
                    // of a preview.
                    openGallery();
                } else if (photoAdapter.getItemViewType(position) == 2) {
                    if (isDelete) { // 用户点击了删除按钮
                        // Deletion needs a confirmation; the removal runs only in the dialog's
                        // positive callback.
                        DialogUtil.showConfirm(mActivity,
                                getString(R.string.delete_picture),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Uses the position captured at click time as the list
                                        // index, then refreshes the whole grid.
                                        selectedImages.remove(position);
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                });
                        // 删除图片并更新列表
                    } else { // 用户点击了图片本身，准备进入预览界面
                        // The full selection is passed, so the viewer can page from the tapped
                        // image to the others.
                        openImageViewer(selectedImages, position);
                    }
                }
                // 总是返回 false
                return false;
            }
        });
    }

    /**
     * 上传当前索引的图片（支持递归上传）
     */
    public final void uploadCurrentImage() {
        // 获取当前要上传的图片路径
        String filePath = selectedImages.get(currentImageIndex).getPath();
        // 检查该图片是否已经上传过，避免重复
        String cachedUrl = uploadedUrlMap.get(filePath);
        // 如果已经上传过，则直接添加到上传成功的结果链接列表中
        if (!isEmpty(cachedUrl)) {
            // A cached URL counts as a finished upload, so the chain moves on with no network
            // call.
            uploadedImageUrls.add(cachedUrl);
            // 判断是否上传完最后一张图片
            if (currentImageIndex >= selectedImages.size() - 1) {
                submitResource(); // 全部上传完成，提交资源信息
            } else {
                currentImageIndex++; // 递增索引，继续上传下一张图片
                // Recursion is safe here because the depth is at most maxImageCount.
                uploadCurrentImage(); // 递归上传下一张
            }
            return;
        }
        // 调用图片上传工具类，开始上传
        UploadApiClient.getInstance().uploadImageCompress("etc", new File(filePath), mActivity, new HttpCallback<JBeanImageUpload>() {
            // Each success records the URL and starts the next upload, so images go out one at a
            // time in list order. With three images: index 0 uploads, 0 < 2 so index becomes 1;
            // index 1 uploads, index becomes 2; index 2 uploads, 2 >= 2, so submitResource runs.
            @Override
            public void onOk(JBeanImageUpload bean) {
                // 上传成功
                String url = bean.getData().getObject();// 获取返回的图片地址
                // Caching by path lets a later submit reuse this image without another upload.
                uploadedUrlMap.put(filePath, url);// 缓存 URL 映射，防止重复上传
                uploadedImageUrls.add(url);// 加入已上传的链接列表中
                //判断是否为最后一张图片
                if (currentImageIndex >= selectedImages.size() - 1) {
                    submitResource();// 全部上传完成，提交资源信息
                } else {
                    // 否则继续递归上传下一张图片
                    currentImageIndex++;
                    uploadCurrentImage();
                }
            }

            @Override
            public void onNg(int code, String errorMsg) {
                // A failed image ends the chain: nothing after it is uploaded and submitResource
                // is not called.
                LoadingHelper.dismiss(); // 上传失败时隐藏加载提示框
            }
        }, false);
    }

    /**
     * 打开图片查看器以预览图片，并配置缩放动画与缩略图窗口
     *
     * @param images          图片列表
     * @param currentPosition 当前点击图片的位置索引
     */
    public final void openImageViewer(ArrayList<GalleryMagic.BeanImage> images, int currentPosition) {
        // 构造 PhotoItem 列表：包含图片 URL、缩略图 URL、显示区域（Rect）
        ArrayList<PhotoItem> photos = new ArrayList<>();
        // Builds one PhotoItem per non-null image, carrying the original path, the thumbnail, and
        // the on-screen bounds of its grid cell.
        int count = images.size();
        for (int i = 0; i < count; i++) {
            GalleryMagic.BeanImage item = images.get(i);//获取图片信息
            // Null entries are skipped, so the list given to the viewer can be shorter than
            // images.
            if (item == null) continue; //跳过空项
            String url = item.getPath(); //读取原图路径
            String thUrl = item.getThumb();//读取缩略图路径
            PhotoItem photoItem = new PhotoItem();
            photoItem.setImgUrl(url);
            photoItem.setThumbUrl(thUrl);
            //获取该图片在屏幕上的可见区域，用于动画过渡计算
            Rect rect = new Rect();
            // findViewByPosition returns null for cells not laid out on screen; those items keep
            // an empty Rect.
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView != null) {
                itemView.getGlobalVisibleRect(rect);
            }
            // The viewer uses these bounds as the start and end point of its zoom animation.
            photoItem.setBounds(rect);// 设置当前图片位置 Rect，用于动画起始/返回位置

            photos.add(photoItem);// 加入列表
        }
        ImageViewerActivity.start(mActivity, photos, currentPosition);
    }

    //校验当前页面所有输入内容是否合法
    public final boolean validateInput(Activity that) {
        // Checks run in order and stop at the first failure, so only one message is shown. Login
        // is checked first and offers a jump to LoginActivity.
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogUtil.showConfirm(that, null, getString(R.string.current_account_is_not_logged_in), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.start(that);
                }
            });
            return false;
        }
        // appPath is set only by onActivityResult, so this requires an app to have been chosen.
        if (TextUtils.isEmpty(appPath)) {
            ToastUtil.showToast(mActivity, "请先选择所要上传的资源");
            return false;
        }
        content = getInputText(etContent);
        // TextUtils.isEmpty covers both null and empty text. Lengths of 5 to 1000 pass, so 4 fails
        // and 1001 fails. The value is stored in content for submitResource.
        if (TextUtils.isEmpty(content) || content.length() < 5 || content.length() > 1000) {
            ToastUtil.showToast(mActivity, "请输入“up主说”内容,字数在5-1000之间");
            return false;
        }
        // Requires at least one category. The tag that follows must also be non-empty, and its
        // value is kept in tag for the submit.
        if (selectedCates == null || selectedCates.isEmpty()) {
            ToastUtil.showToast(mActivity, "请选择分类");
            return false;
        }
        tag = getInputText(etTag);
        if (TextUtils.isEmpty(tag)) {
            ToastUtil.showToast(mActivity, "请输入标签");
            return false;
        }
        return true;
    }

    //初始化图片列表
    public final void setupImageGrid() {
        // The grid layout manager is kept in a field because openImageViewer later reads cell
        // positions from it.
        layoutManager = new GridLayoutManager(mActivity, 3); // 3 列
        rvImages.setLayoutManager(layoutManager); // 设置布局管理器

        photoAdapter = new PhotoAdapter(mActivity, selectedImages);// 创建适配器
        // Must run before setupPhotoAdapterListener, which dereferences photoAdapter.
        photoAdapter.setMaxSize(maxImageCount);// 设置最大数量
        rvImages.setAdapter(photoAdapter); // 设置适配器
    }

    /**
     * 打开图库，让用户选择图片
     */
    public final void openGallery() {
        // 调用工具类打开图库，设置最大可选图片数量和已选中图片
        GalleryMagic.openGallery(
                mActivity,
                new GalleryMagic.ImageSelectListener() {
                    // The current selection is passed to the picker as preselected, and the result
                    // replaces the whole list rather than adding to it.
                    @Override
                    public void onSelected(List<GalleryMagic.BeanImage> images) {
                        // 用户选择完成后，清空当前图片
                        selectedImages.clear();
                        // 如果选中的图片不为空，则添加到列表
                        if (images != null) {
                            // A null result leaves the list empty after the clear above.
                            selectedImages.addAll(images);
                        }
                        // 更新 RecyclerView 显示
                        photoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String imagePath) {
                    }
                },
                maxImageCount,
                selectedImages);
    }

    /**
     * Entry point for both submit buttons. If apkUrl is empty or null, it only sets pendingSubmit;
     * the APK upload's onOk calls back in once the URL arrives.
     */
    public final void startSubmit() {
        // 等待APK上传
        if (TextUtils.isEmpty(apkUrl)) {
            pendingSubmit = true;
        } else {
            pendingSubmit = false;
            // Without images it skips uploadCurrentImage, whose first step would index into an
            // empty list.
            if (selectedImages.size() > 0) {
                uploadCurrentImage();
            } else {
                submitResource();
            }
        }
    }

    /**
     * 上传待处理的图标和APK文件
     */
    public final void uploadPendingFiles() {
        // Reached only from onActivityResult, right after appPath, appName and iconPath are set.
        if (!TextUtils.isEmpty(appName)) {
            tvGameName.setText(appName); // 设置应用名称
        }

        // 上传APP图标
        if (!TextUtils.isEmpty(iconPath)) {
            // The icon is shown and uploaded only if the file exists on disk; otherwise iconUrl
            // keeps its old value.
            if (new File(iconPath).exists()) {
                // Reset first, so a failed upload of this icon never leaves the previous app's URL
                // in place.
                iconUrl = "";
                Glide.with(this).load(new File(iconPath)).into(ivGameIcon);// 加载图标

                // Runs at the same time as the APK upload below; neither waits for the other.
                UploadApiClient.getInstance().uploadImageCompress("icon", new File(iconPath), mActivity, new HttpCallback<JBeanImageUpload>() {
                    @Override
                    public void onOk(JBeanImageUpload bean) {
                        // 上传成功
                        JBeanImageUpload.DataBean beanData = bean.getData();
                        iconUrl = beanData.getObject();//取出图标地址
                    }

                    @Override
                    public boolean isShowErrToast() {
                        // Error toasts are turned off for the icon upload, and onNg does nothing,
                        // so a failed icon upload is silent.
                        return false;
                    }

                    @Override
                    public void onNg(int code, String errorMsg) {
                    }
                }, false);
            }
        }

        // 上传APK文件
        if (!TextUtils.isEmpty(appPath)) {
            // Clearing apkUrl makes startSubmit wait for this new upload rather than use the URL
            // of an earlier choice.
            apkUrl = "";
            rlUploading.setVisibility(View.VISIBLE); // 显示上传中
            rlUpload.setVisibility(View.GONE);  // 隐藏上传按钮
            // Cleared so that a submit still waiting on an earlier upload does not fire for this
            // new one.
            pendingSubmit = false;
            // Posts the APK to the "h5/apk/upAPk" path under the configured API base URL.
            UploadApiClient.getInstance().uploadFile(new File(appPath), UrlConfig.getInstance().getApiUrl() + "h5/apk/upAPk", mActivity, new HttpCallback<JBeanBaseString>() {
                @Override
                public void onOk(JBeanBaseString bean) {
                    // If the user already pressed submit, startSubmit is resumed here; if not, the
                    // URL simply waits for the next press.
                    apkUrl = bean.getData();//保存上传后的 APK 地址
                    if (pendingSubmit) {//用户已点击提交，继续提交
                        startSubmit();
                    }
                }

                @Override
                public boolean isShowErrToast() {
                    return false;
                }

                @Override
                public void onNg(int code, String errorMsg) {
                    // A submit waiting for this upload is not sent; the user is told so.
                    if (pendingSubmit) ToastUtil.showToast(mActivity, "安装包上传失败，资源未提交：" + errorMsg);
                }
            });
        }
    }

    /**
     * 提交资源相关信息到服务器
     */
    public final void submitResource() {
        // Joins the category ids with commas and cuts off the trailing comma: ids 3 and 7 become
        // "3,7," and then "3,7". With no categories the string stays empty.
        String cateId = "";
        if (selectedCates != null && !selectedCates.isEmpty()) {
            for (JBeanUpCate.BeanUpCateItem item : selectedCates) {
                cateId += item.getId() + ",";
            }
            // Only reached when at least one id was appended, so the string is never empty when
            // substring runs.
            cateId = cateId.substring(0, cateId.length() - 1);
        }
        // 调用 GameApi 上传资源接口
        GameApi.getInstance().upGame(mActivity, apkUrl, appName, content, iconUrl, uploadedImageUrls, cateId, tag, new HttpCallback<JBeanBase>() {
            // Success and failure both only hide the loading indicator.
            @Override
            public void onNg(int code, String errorMsg) {
                LoadingHelper.dismiss();// 失败时隐藏加载提示框
            }

            @Override
            public void onOk(JBeanBase bean) {
                LoadingHelper.dismiss(); // 成功时隐藏加载提示框
                bean.getMsg();
            }
        });
    }

    /**
     * 接收选择APP返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled pick changes nothing.
        if (requestCode == chooseAppRequestCode && resultCode == RESULT_OK) {
            // 处理选择APP返回的结果
            appPath = data.getStringExtra("selected_app_path");
            appName = data.getStringExtra("selected_app_name");
            iconPath = data.getStringExtra("selected_app_icon_path");

            uploadPendingFiles();  // 上传选中的APP文件和图标
        }
    }

    @OnClick({R.id.rlUpload, R.id.btnSubmit, R.id.btnSubmitBack, R.id.tvMyResource, R.id.tvCate, R.id.ivBack})
    public void onClick(View view) {
        // Returns early when ClickUtil reports a fast click, so a double tap cannot submit twice.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlUpload:
                // 打开选择APP的页面
                UpChooseAppActivity.startForResult(this, chooseAppRequestCode);
                break;
            // Validates first, then asks for confirmation. Both dialog buttons start the submit
            // and close this screen.
            case R.id.btnSubmit: // 确认提交
                if (!validateInput(mActivity)) return;
                CommonDialog dialog = new CommonDialog(mActivity, true);
                String topTips = "资源扫描排队上传中\n上传完毕后您将收到站内信提示消息";
                dialog.setMsg(topTips);
                dialog.setTitle(getString(R.string.tips));
                // This button also opens MyResActivity with true before closing; the cancel button
                // only closes.
                dialog.setPositiveBtn("切至后台上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSubmit();
                        MyResActivity.start(mActivity, true);
                        finish();
                    }
                });
                dialog.setCancelBtn("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSubmit();
                        finish();
                    }
                });
                dialog.show();
                break;
            // Does the same as the dialog's positive button, but with no confirmation step.
            case R.id.btnSubmitBack: // 后台提交
                if (!validateInput(mActivity)) return;
                startSubmit();
                MyResActivity.start(mActivity, true);
                finish();
                break;
            case R.id.tvMyResource:
                MyResActivity.start(mActivity, false);
                break;
            case R.id.tvCate:
                // The dialog is created once and then reused, so later shows keep the same
                // listener.
                if (cateDialog == null) {
                    cateDialog = new UpChooseCateDialog(mActivity, new UpChooseCateDialog.SelectListener() {
                        @Override
                        public void onSelected(List<JBeanUpCate.BeanUpCateItem> list) {
                            // A null list leaves the earlier selection and label as they were.
                            if (list == null) return;
                            selectedCates.clear();
                            selectedCates.addAll(list);
                            // Joins the category titles with commas for the label, using the same
                            // trailing-comma cut as submitResource.
                            if (selectedCates != null && !selectedCates.isEmpty()) {
                                String catetitle = "";
                                for (JBeanUpCate.BeanUpCateItem item : selectedCates) {
                                    catetitle += item.getTitle() + ",";
                                }
                                catetitle = catetitle.substring(0, catetitle.length() - 1);
                                tvCate.setText(catetitle);
                                tvCate.setTextColor(Color.parseColor("#333333"));
                            } else {
                                // An empty selection puts back the placeholder text and its grey
                                // colour.
                                tvCate.setText("最多可选择2种分类");
                                tvCate.setTextColor(Color.parseColor("#C1C1C1"));
                            }
                        }
                    });
                }
                // Passes the current selection so the dialog can show it as already chosen.
                cateDialog.show(selectedCates);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // Sets the static instance before any other setup.
        instance = this;
        // setupImageGrid has to come before setupPhotoAdapterListener, which reads the adapter it
        // creates.
        setupImageGrid();
        setupPhotoAdapterListener();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit, measured against the 1000-character
                // limit that validateInput enforces.
                tvTextLength.setText(getInputText(etContent).length() + "/1000字");
            }
        });
        String url = ApiEndpoints.WebPageUrls.getUpAgreementUrl();
        String source = "查看<a href=%s>《UP资源功能使用协议》</a>";
        // The agreement URL is placed in the anchor's href through String.format, and
        // Html.fromHtml turns the markup into a link span.
        tvRule.setText(Html.fromHtml(String.format(source, url)));
        // Recolours the link with opaque ARGB 0xFF5678FF and sends link clicks to WebViewActivity
        // instead of the default handler.
        URLSpanUtil.process(tvRule, 0xFF5678FF, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });
    }
}
