/*
 * Shows one rebate application read-only. start puts a rebate bean into the Intent under "item",
 * initData reads it back into fanli, and initView, run from onCreate, fills the icon, title,
 * status, error notice and every field from it. The error area's visibility is decided in several
 * passes that overwrite each other, so their order sets the final state. The submit button is
 * hidden here, but its throttled click would reopen the application form with this same record.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.TimeFormatter;

import app.account.IndexConfig;
import app.account.UserSession;

public class BtnFanliDetailActivity extends BaseActivity {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.layoutError)
    View layoutError;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvServer)
    TextView tvServer;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.tvRoleId)
    TextView tvRoleId;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.tvExtra)
    TextView tvExtra;
    @BindView(R.id.tvItem)
    TextView tvItem;
    @BindView(R.id.tvSubmitTime)
    TextView tvSubmitTime;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * Rebate record shown by the screen; it stays null until initData runs, and every step of
     * initView dereferences it.
     */
    public JBeanFanli.BeanFanli fanli;

    public static void start(Context context, JBeanFanli.BeanFanli bean) {
        Intent intent = new Intent(context, BtnFanliDetailActivity.class);
        intent.putExtra("item", bean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_detail;
    }

    @Override
    public void initData() {
        // Reads back the bean that start stored under the same "item" key.
        fanli = (JBeanFanli.BeanFanli) getIntent().getSerializableExtra("item");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.application_details);
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        ImageLoader.loadUrlDefault(mActivity, fanli.getTitlepic(), ivIcon);
        tvTitle.setText(fanli.getTitle());
        // Appends rather than replaces, so the service QQ goes after whatever text the layout
        // gives tvTip.
        tvTip.append(IndexConfig.getInstance().getKefu().getQq());

        // States 3 and 4 show the error area at first; the checks below run afterwards and can
        // change this.
        layoutError.setVisibility(4 == fanli.getState()
                || 3 == fanli.getState() ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(View.GONE);
        tvState.setText(fanli.getStatusStr());
        // A non-empty editor remark becomes the error message and shows the area; with no remark
        // the area is hidden.
        if (isEmpty(fanli.getEditorRemark())) {
            layoutError.setVisibility(View.GONE);
        } else {
            tvErrorMsg.setText(fanli.getEditorRemark());
            layoutError.setVisibility(View.VISIBLE);
        }

        // State 1 is checked last, so it wins: the area is shown with a gray wait message even
        // when a remark was set above.
        if (1 == fanli.getState()) { // 待审核
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.please_wait_patiently);
            tvErrorMsg.setTextColor(getResources().getColor(R.color.gray100));
        }

        // The colour is applied only when the server sends one; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse, such as a value without the leading #.
        if (!isEmpty(fanli.getStatusColor())) {
            tvState.setTextColor(Color.parseColor(fanli.getStatusColor()));
        }

        tvServer.setText(fanli.getGameArea());
        tvAccount.setText(UserSession.getInstance().getUsername());
        tvRoleName.setText(fanli.getGameRoleName());
        tvRoleId.setText(fanli.getGameRoleId());
        // Amount followed by the currency text: for example, an amount of 30 gives "30" plus the
        // yuan string resource.
        tvAmount.setText(String.format("%s%s", fanli.getAmount(), getString(R.string.yuan)));
        tvTime.setText(fanli.getPayDate());
        tvItem.setText(fanli.getRebateContent());
        tvQQ.setText(fanli.getContact());
        tvExtra.setText(fanli.getUserRemark());
        tvSubmitTime.setText(TimeFormatter.format(fanli.getCreateTime(), TimeFormatter.DEFAULT_FORMAT));
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // double tap opens the form once.
        RxView.clicks(btnSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Called before fanli is handed to CheckRebateActivity, whose
                        // loadRebateSum and bindFanli read fanli.getGame().
                        fanli.buildGameBean();
                        CheckRebateActivity.start(mActivity, fanli);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads fanli and the bound views, so it must run only after super.onCreate has
        // returned.
        initView();
    }
}
