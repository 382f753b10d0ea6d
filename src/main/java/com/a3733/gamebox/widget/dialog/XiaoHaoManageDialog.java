/*
 * Dialog with two panels for managing one account entry: a menu (rename, recycle, sell) and a
 * nickname editor, switched by visibility. The constructor runs initDialog (window setup,
 * inflation, ButterKnife binding), then fillFields and bindClickActions; that order matters
 * because both later steps use the bound views. Recycle and sell only act when the bean's matching
 * status is 1, each dismissing the dialog and opening its screen, and sell first fetches pay-sum
 * data from GameApi. Submitting a nickname trims it and rejects an empty value, sends it to
 * GameApi and, on success, reports it to the NicknameManageListener before dismissing.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

public class XiaoHaoManageDialog extends Dialog {

    /**
     * Views are injected by ButterKnife.bind in initDialog and stay null until that call.
     */
    @BindView(R.id.llManage)
    View llManage;
    @BindView(R.id.llNickname)
    View llNickname;

    @BindView(R.id.tvChangeName)
    TextView tvChangeName;
    @BindView(R.id.tvRecovery)
    TextView tvRecovery;
    @BindView(R.id.tvTransaction)
    TextView tvTransaction;

    @BindView(R.id.edtNickname)
    EditText edtNickname;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Binding must come first, because fillFields and bindClickActions both touch the injected
     * views.
     */
    public XiaoHaoManageDialog(@NonNull Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        super(context);
        initDialog(context);
        fillFields(bean);
        bindClickActions(context, bean);
    }

    public final void bindClickActions(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        RxView.clicks(tvChangeName).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showNicknameEdit();
            }
        });
        RxView.clicks(tvRecovery).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With any status other than 1 the tap is ignored; fillFields labels such an entry
                // with a differently coloured suffix.
                if (bean.getRecycleStatus() != 1) return;
                dismiss();
                XiaoHaoRecycleActivity.start(context, bean);
            }
        });
        RxView.clicks(tvTransaction).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (bean.getSellStatus() != 1) return;
                dismiss();
                // The dialog is already dismissed here, but the request below still uses the
                // context for loading, the toast and starting the screen.
                openAccountSale(context, bean);
            }
        });
        // Commit and cancel use a 1000 ms throttle, so a second tap within a second cannot send
        // the nickname twice.
        RxView.clicks(btnCommit).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitNickname(context, bean);
            }
        });
        RxView.clicks(btnCancel).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    public final void fillFields(JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        // The dialog always opens on the menu panel; the editor appears only after the rename tap.
        llManage.setVisibility(View.VISIBLE);
        llNickname.setVisibility(View.GONE);
        if (bean.getRecycleStatus() != 1) {
            // Unsupported entries get an HTML-styled label in two colours; supported ones get the
            // plain label.
            tvRecovery.setText(Html.fromHtml("<font color=#999999>小号回收</font><font color=#F62F2F>(不支持)</font>"));
        } else {
            tvRecovery.setText("小号回收");
        }
        if (bean.getSellStatus() != 1) {
            tvTransaction.setText(Html.fromHtml("<font color=#999999>小号交易</font><font color=#F62F2F>(不支持)</font>"));
        } else {
            tvTransaction.setText("小号交易");
        }

        String nickname = bean.getNickname();
        // An empty or null nickname leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(nickname)) {
            edtNickname.setText(nickname);
        }
    }

    public final void initDialog(Context context) {
        // Window features must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        View contentView = View.inflate(context, R.layout.dialog_xiao_hao_manage, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    // 打开小号交易
    public final void openAccountSale(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        // Without an app id no request is made and nothing happens after the dialog closes.
        if (TextUtils.isEmpty(bean.getAppId())) return;
        final Activity activity = (Activity) context;
        // The loading indicator is hidden in both callbacks, success and failure.
        LoadingHelper.show(activity);
        GameApi.getInstance().getXiaoHaoPaySum(activity, String.valueOf(bean.getId()), String.valueOf(1), new HttpCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onOk(JBeanXiaoHaoPaySum result) {
                LoadingHelper.dismiss();
                if (result != null) {
                    JBeanXiaoHaoPaySum.PaySumBean data = result.getData();
                    if (data != null) {
                        // The sale screen opens only when both the response and its data are
                        // present; otherwise the loading indicator simply closes.
                        AccountSaleIndexActivity.start(context, bean.getAppId(), bean.getTitle(), bean.getTitlepic(), bean.getId(), bean.getNickname(), bean.isH5(), data);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public final void showNicknameEdit() {
        llManage.setVisibility(View.GONE);
        llNickname.setVisibility(View.VISIBLE);
    }

    public final void submitNickname(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        // Input is trimmed first, so a value of only spaces counts as empty and shows the error on
        // the field.
        final String nickname = edtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            edtNickname.requestFocus();
            edtNickname.setError("昵称不能为空");
            return;
        }
        final Activity activity = (Activity) context;
        LoadingHelper.show(activity);
        GameApi.getInstance().changeXiaoHaoNickname(activity, bean.getId(), nickname, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(context, result.getMsg());
                // The listener gets the trimmed nickname before the dialog closes; on failure the
                // dialog stays open and only a toast is shown.
                if (manageListener != null) manageListener.onSubmit(nickname);
                XiaoHaoManageDialog.this.dismiss();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * Optional; read when the rename request succeeds, so it can be set at any time before then.
     */
    public NicknameManageListener manageListener;

    public interface NicknameManageListener {
        void onSubmit(String nickname);
    }

    public void setOnManageListener(NicknameManageListener listener) {
        manageListener = listener;
    }

}
