/*
 * Shows a coupon-centre tip whose title, text and button label depend on one of five type codes.
 * The main button then leads to a download, the game detail page, a game launch or the SVIP
 * recharge page. The constructor sizes the window, binds the layout, prepares the download button
 * for the given game and fills the texts by type. onClick later reads the same type and, for some
 * types, the label the constructor set, so the label strings in both places must stay identical.
 * For RECEIVE_648_SUCCESS with the game not yet installed, the download starts as soon as the
 * dialog is built.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import util.AppInstallChecker;
import app.util.ActivityRouter;
import app.util.GameScanner;

public class UpCouponCenterTipDialog extends Dialog {
    /**
     * Type codes passed to the constructor; any other value keeps the layout's default texts and
     * makes the main button only close the dialog.
     */
    public static final int NO_ROLE = 1;
    public static final int NO_SVIP = 2;
    public static final int NO_INSTALL = 3;
    public static final int RECEIVE_648_SUCCESS = 4;
    public static final int GENERAL_TIP = 5;

    public Context context;

    public View.OnClickListener positiveBtnListener;

    public int type;
    public BeanGame game;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_btn)
    TextView btn;

    @BindView(R.id.mDownloadButton)
    DownloadButton mDownloadButton;

    /**
     * context must be an Activity. content is used only for GENERAL_TIP. game may be null, which
     * skips the download button setup and leaves NO_ROLE and RECEIVE_648_SUCCESS only half filled.
     */
    public UpCouponCenterTipDialog(@NonNull Activity context, int type, BeanGame game, String content) {
        super(context);
        this.context = context;
        this.type = type;
        this.game = game;

        // Requested before setContentView, since Android refuses feature requests after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(this.context, R.layout.dialog_coupon_center_tip, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Subtracts DensityUtil.dp2px(70) from the screen width as a margin; on a 1080-pixel
        // screen where that call returns 210, the dialog is 870 pixels wide.
        attributes.width = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(70);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        /** 初始化下载按钮 */
        if (game != null) {
            mDownloadButton.init(context, game);
        }

        btn.setBackgroundResource(R.drawable.shape_fe6600_co30);

        switch (type) {
            case NO_ROLE: {
                tvTitle.setText("提示");
                // Without a game the constructor returns here after the title, so the content and
                // button keep their layout texts.
                if (game == null) return;
                String str = "抱歉，您当前尚未创建角色，请\n先下载游戏并创建角色~";
                tvContent.setText(str);
                // With no download address the label is always the open text; otherwise it depends
                // on whether the package is installed.
                if (TextUtils.isEmpty(game.getDownA())) {
                    btn.setText("打开游戏");
                } else {
                    if (!AppInstallChecker.isInstalled(context, game.getPackageName())) {
                        btn.setText("下载游戏");
                    } else {
                        btn.setText("打开游戏");
                    }
                }
                break;
            }
            case NO_SVIP: {
                tvTitle.setText("提示");
                tvContent.setText(getContext().getResources().getString(R.string.no_svip_dialog_desc));
                btn.setText(getContext().getResources().getString(R.string.go_to_open));
                break;
            }
            case NO_INSTALL: {
                tvTitle.setText("提示");
                tvContent.setText("使用需登录游戏，领取前请先下载安装～");
                btn.setText("下载游戏");
                break;
            }
            case RECEIVE_648_SUCCESS: {
                tvTitle.setText("领取成功");
                if (game == null) return;
                //如果游戏尚未安装
                if (!AppInstallChecker.isInstalled(context, game.getPackageName())) {
                    // Shown when the game isn't installed; the text says a pre-download has
                    // started, and the download button click that follows starts it.
                    tvContent.setText("已放到“我的-我的代金券”\n需登录游戏使用，已为您预下载游戏~");
                    btn.setText("前往查看");

                    // 自动下载游戏
                    mDownloadButton.performClick();

                } else {
                    tvContent.setText("已放到“我的-我的代金券”");
                    btn.setText("去使用");
                }
                break;
            }
            case GENERAL_TIP: {
                tvTitle.setText("提示");
                tvContent.setText(content);
                btn.setText("知道了");
                break;
            }
        }
    }

    @OnClick({R.id.btnCancel, R.id.tv_btn})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return; //防止快速重复点击
        switch (view.getId()) {
            case R.id.btnCancel: {
                dismiss();
                break;
            }
            case R.id.tv_btn: {
                // GENERAL_TIP has no case here, so its main button only closes the dialog, like
                // cancel.
                switch (type) {
                    case NO_ROLE:
                    case NO_INSTALL: {
                        // 自动下载游戏
                        mDownloadButton.performClick();
                        // The label from the constructor decides the extra step: the download
                        // label also shows a toast and opens the game detail page.
                        if (btn.getText().toString().equals("下载游戏")) {
                            ToastUtil.showToast(context, "已开始自动下载...");
                            GameDetailActivity.start(context, game);
                        }

                        break;
                    }

                    case RECEIVE_648_SUCCESS: {
                        // "前往查看" is set only when the game isn't installed, so it opens the detail
                        // page; "去使用" launches the installed game by its package name.
                        if (btn.getText().toString().equals("前往查看")) {
                            ToastUtil.showToast(context, "已开始自动下载...");
                            GameDetailActivity.start(context, game);
                        } else {
                            GameScanner.launchApp(context, game.getPackageName());
                        }
                        break;
                    }

                    case NO_SVIP: {
                        ActivityRouter.openSvipRechargePage(context);
                        break;
                    }
                }
                // Every path of the main button, including types without a case, closes the dialog
                // after its action.
                dismiss();
            }
        }
    }

    public void setPositiveBtn(View.OnClickListener listener) {
        this.positiveBtnListener = listener;
    }
}
