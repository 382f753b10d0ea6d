/*
 * Shows a dialog in which the user picks one account from a list and confirms, handing that
 * account to a SelectListener. After construction, callers may call setCoupon and then initData,
 * and initData runs refreshDisplay. refreshDisplay shows the selected account's nickname, falling
 * back to the first list entry when none is given. When a coupon is set, it also asks GameApi for
 * that account's coupon status and enables or disables btnGet to match. Tapping tvXiaohao opens an
 * AccountPopup drop-down that reads accountList and writes selectedAccount, which the dialog
 * shares. A pick in the popup runs refreshDisplay again.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;

import java.util.List;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

/*
 * 选择游戏小号领取代金券的弹窗
 */
public class XiaohaoCouponSelectDialog extends Dialog {

    /**
     * Used for API calls, toasts, resources and for building the popup's views.
     */
    public Activity activity;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvXiaohaoTag)
    TextView tvXiaohaoTag;
    @BindView(R.id.tvXiaohao)
    TextView tvXiaohao;
    @BindView(R.id.btnGet)
    TextView btnGet;
    /**
     * When non-null, every refreshDisplay with a non-empty list triggers a coupon status check;
     * set through setCoupon.
     */
    public JBeanAllCoupon.DataBean.BeanAllCoupon coupon;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;// 游戏小号列表
    /**
     * This account is passed to the listener on confirm; refreshDisplay defaults it to the first
     * list entry.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * Created lazily on the first tap of tvXiaohao and reused afterwards.
     */
    public AccountPopup accountPopup;
    public SelectListener selectListener;
    public final int GREEN_STYLE = 0;

    public XiaohaoCouponSelectDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xiaohao_gift_card);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);

        // Dialog width is 90% of the screen width, truncated, so a 1080px screen gives 972px.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);

        // Binding must follow setContentView so the views exist; btnGet is used on the next line.
        ButterKnife.bind(this, this);
        btnGet.setText("确定");
    }

    /**
     * Stores the list reference as given; a null selectedAccount makes refreshDisplay pick the
     * first account.
     */
    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList, JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount) {
        this.accountList = accountList;
        this.selectedAccount = selectedAccount;
        refreshDisplay();
    }

    public final void refreshDisplay() {
        // With a null or empty list, nothing is displayed or queried and selectedAccount keeps
        // whatever was passed.
        if (accountList == null || accountList.isEmpty()) {
            return;
        }

        if (selectedAccount == null) {
            tvXiaohao.setText("请选择游戏小号");
            selectedAccount = accountList.get(0);
            tvXiaohao.setText(selectedAccount.getNickname());
        } else
            tvXiaohao.setText(selectedAccount.getNickname());

        // The status check runs only if setCoupon was called before this refresh.
        if (coupon != null) {
            queryCouponStatus();
        }
    }

    public final void queryCouponStatus() {
        if (selectedAccount == null)
            return;

        // The account, coupon and game ids are sent as strings. A status of 1 enables the button;
        // any other value disables it. Errors are ignored, so the button keeps its current label
        // and state.
        GameApi.getInstance().checkCoupon(activity, selectedAccount.getId() + "", coupon.getId() + "", "" + coupon.getGameId(), new HttpCallback<JBeanCouponStatus>() {
            @Override
            public void onOk(JBeanCouponStatus status) {
                if (status.getData().getStatus() == 1) {
                    btnGet.setText("领取");
                    btnGet.setEnabled(true);
                } else {
                    btnGet.setText("已领取");
                    btnGet.setEnabled(false);
                }
            }
            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }

    @OnClick({R.id.btnCancel, R.id.tvXiaohao, R.id.btnGet})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, on top of the binding's own debouncing.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // While the account popup is open, every tap on the dialog's buttons is ignored.
        if (accountPopup != null && accountPopup.isShowing()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnGet:
                receiveCoupon();
                break;
            case R.id.tvXiaohao:
                // The popup is built on first tap, when the views are laid out, because its width
                // comes from their on-screen positions.
                if (accountPopup == null) {
                    accountPopup = new AccountPopup();
                }
                accountPopup.showBelowTag();
                break;
        }
    }

    /**
     * Makes no API call itself; it only hands the chosen account to the listener and closes. The
     * null check is reached only when the list was null or empty.
     */
    public final void receiveCoupon() {
        if (selectedAccount == null) {
            ToastUtil.showToast(activity, "请选择游戏小号");
            return;
        }

        if (selectListener != null)
            selectListener.onSelected(selectedAccount);

        dismiss();
    }

    /**
     * Needs btnGet bound, so call it after construction; it triggers no query, which happens at
     * the next refreshDisplay.
     */
    public void setCoupon(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.coupon = coupon;
        btnGet.setText("领取");
    }

    public interface SelectListener {
        void onSelected(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account);
    }

    public void setOnSelectListener(SelectListener l) {
        selectListener = l;
    }

    /**
     * Swaps the backgrounds and arrow icon; it does nothing if the activity is finishing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setOrangeStyle() {
        if (ActivityLauncher.isFinishing(activity)) {
            return;
        }

        if (llContent != null) {
            llContent.setBackgroundResource(R.drawable.shape_white_co18);
        }
        if (btnGet != null) {
            btnGet.setBackgroundResource(R.drawable.shape_fe6600_co30);
        }
        if (tvXiaohao != null) {
            Drawable drawable = activity.getDrawable(R.drawable.ic_arrow_down_up_orange);
            tvXiaohao.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Drop-down list of account nicknames, anchored under tvXiaohaoTag and sharing the dialog's
     * accountList and selectedAccount.
     */
    public class AccountPopup extends PopupWindow {
        public ListView listView;

        public AccountPopup() {
            int[] location = new int[2];
            int[] location2 = new int[2];
            tvXiaohaoTag.getLocationOnScreen(location);
            tvXiaohao.getLocationOnScreen(location2);
            // The width spans from the tag's left edge to tvXiaohao's right edge. For example, a
            // tag at x=40 and tvXiaohao at x=200 with width 300 give 460.
            int w = location2[0] - location[0] + tvXiaohao.getWidth();
            setWidth(w);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);

            buildListView();
        }

        public final void buildListView() {
            ViewGroup parent = new FrameLayout(activity);
            listView = new ListView(activity);
            listView.setDividerHeight(0);
            listView.setCacheColorHint(0);
            parent.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(parent);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes accountList directly; refreshDisplay then updates the
                    // nickname and rechecks coupon status for the new account.
                    selectedAccount = accountList.get(position);
                    refreshDisplay();
                    dismiss();
                }
            });

            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // A null list yields an empty popup.
                    return accountList == null ? 0 : accountList.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv;
                    // Recycled rows are reused as TextViews; only new rows get styled, with
                    // right-aligned, single-line, 50dp-high text.
                    if (convertView == null) {
                        tv = new TextView(activity);
                        tv.setBackgroundColor(Color.WHITE);
                        tv.setPadding(0, 0, DensityUtil.dp2px(35), 0);
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(15);
                        tv.setSingleLine();
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50)));
                    } else
                        tv = (TextView) convertView;

                    tv.setText(accountList.get(position).getNickname());
                    return tv;
                }
            });

            // Replaces the earlier WRAP_CONTENT, so the popup is always 100dp tall and fits two
            // 50dp rows; further rows scroll.
            int maxHeight = DensityUtil.dp2px(100);
            setHeight(maxHeight);
        }

        public void showBelowTag() {
            // Shown with zero offset, directly below the tag's bottom-left corner.
            showAsDropDown(tvXiaohaoTag, 0, 0);
        }
    }

}
