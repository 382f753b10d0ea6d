/*
 * initData fills llAccounts with one centred, padded text row per account and colours the row
 * whose id equals the passed selection. A tap sends that row's account to the listener and closes
 * the dialog. BaseDialog's hooks stay empty because the rows come only from initData.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;

import java.util.List;

import butterknife.BindView;
import util.DensityUtil;

/**
 * Picks which of the user's game accounts (xiaohao) receives a gift: the accounts by nickname, the
 * one chosen last time marked; a pick goes to the listener and closes the dialog.
 */
public class XiaohaoGiftSelectDialog extends BaseDialog {

    public interface OnSelectListener {
        void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account);
    }

    @BindView(R.id.llAccounts)
    LinearLayout llAccounts;

    public OnSelectListener onSelectListener;

    public XiaohaoGiftSelectDialog(Activity activity) {
        super(activity);
    }

    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts,
                         JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selected) {
        // Clearing first lets initData run again without stacking rows; accounts must not be null,
        // or the loop throws.
        llAccounts.removeAllViews();
        int padding = DensityUtil.dp2px(12.0F);
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account : accounts) {
            TextView tv = new TextView(activity);
            tv.setText(account.getNickname());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, padding, padding, padding);
            // Accounts match by id rather than by object, so a selection kept from an earlier list
            // still marks its row; with no selection, every row gets the plain colour.
            tv.setTextColor(selected != null && selected.getId() == account.getId() ? 0xFFFF9000 : 0xFF333333);
            // The listener runs before the dismiss, so it gets the pick while the dialog is still
            // showing.
            tv.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(account);
                }
                dismiss();
            });
            llAccounts.addView(tv);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_xiaohao_gift_select;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.choose_xiaohao);
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
    }
}
