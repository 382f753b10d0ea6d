/*
 * Shows one transfer-application record passed in by the caller as a serialized extra: start packs
 * the record into an intent, initData reads it back into bean, and onCreate binds the views, asks
 * the server for the record's summary text and fills the remaining fields from bean. The summary
 * request is asynchronous, so its row can only appear later, and only when the server returns a
 * non-empty string. The rest of the screen is drawn at once from the passed record, with null
 * fields turned into blanks or placeholders.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.ui.BaseActivity;

import image.ImageLoader;

import util.ActivityLauncher;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 转游申请详情界面
 */
public class ZhuanyouDetailActivity extends BaseActivity {

    /**
     * Key shared by start and initData, so both must keep using this constant for the record to
     * arrive.
     */
    public static final String EXTRA_DETAIL = "TRANS_FORM_DETAIL";

    /**
     * Row for the summary text; it keeps the visibility the layout gives it until loadSumCount
     * receives a non-empty string.
     */
    @BindView(R.id.ll_sumCount)
    LinearLayout ll_sumCount;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;

    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvAreaServer)
    TextView tvAreaServer;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.tvRoleId)
    TextView tvRoleId;
    @BindView(R.id.tvQq)
    TextView tvQq;

    @BindView(R.id.tvConsumeChargePoint)
    TextView tvConsumeChargePoint;
    @BindView(R.id.tvEncourageMent)
    TextView tvEncourageMent;
    @BindView(R.id.tvCondition)
    TextView tvCondition;

    /**
     * The record being shown. loadSumCount and initView both dereference it, so it must be set
     * from the intent extra before onCreate's body runs.
     */
    public JBeanZhuanyouRecord.DataBean.ListBean bean;

    public static void start(Context context, JBeanZhuanyouRecord.DataBean.ListBean bean) {
        Intent intent = new Intent(context, ZhuanyouDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL, bean);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bean = (JBeanZhuanyouRecord.DataBean.ListBean) intent.getSerializableExtra(EXTRA_DETAIL);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.tour_details);
        super.setupToolbar(toolbar);
    }

    /**
     * Requests the summary for this record's id. The result is dropped if the activity is
     * finishing, if data is missing or if the string is empty, and failures are ignored, so in all
     * those cases the row stays as laid out.
     */
    public final void loadSumCount() {
        GameApi.getInstance().getRecordSummary(mActivity, String.valueOf(bean.getId()), new HttpCallback<JBeanZhuanyouRecordSum>() {
            @Override
            public void onOk(JBeanZhuanyouRecordSum sum) {
                if (ActivityLauncher.isFinishing(mActivity)) return;
                if (sum.getData() == null) return;
                String sumStr = sum.getData().getSumStr();
                if (!isEmpty(sumStr)) {
                    ll_sumCount.setVisibility(View.VISIBLE);
                    tvSumCount.setText(sumStr);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Copies the record into the bound views. An empty remark hides its view instead of leaving a
     * blank line, and a null role id shows the "nothing" string.
     */
    public final void initView() {
        String area = bean.getGameArea();//游戏区服
        String roleName = bean.getGameRoleName();//游戏角色名
        String roleId = bean.getGameRoleId();//游戏角色id
        String qq = bean.getContact();//联系方式
        String editorRemark = bean.getEditorRemark();//备注
        // 备注不为空时显示
        if (!isEmpty(editorRemark)) {
            tvDescribe.setText(editorRemark);
        } else {
            tvDescribe.setVisibility(View.GONE);
        }
        tvAccount.setText(bean.getUsername());
        tvAreaServer.setText(area);
        tvRoleName.setText(roleName);
        if (roleId == null) roleId = getString(R.string.nothing);
        tvRoleId.setText(roleId);
        tvQq.setText(qq);

        BeanGame game = bean.getGame();//所需游戏
        if (game != null) {
            String title = game.getTitle();
            String titlepic = game.getTitlepic(); //icon
            tvTitle.setText(title);
            if (titlepic != null) {
                ImageLoader.loadUrlDefault(mActivity, titlepic, ivIcon);
            }
        }

        BeanStatus status = bean.getStatus();
        if (status != null) {
            String str = status.getStr();
            String color = status.getColor();
            tvStatus.setText(str == null ? "" : str);
            // The colour string goes through Color.parseColor, so it must be in a form that method
            // accepts, such as #RRGGBB.
            if (color != null)
                tvStatus.setTextColor(Color.parseColor(color));
        }

        JBeanZhuanyouRecord.DataBean.ListBean.RuleBean rule = bean.getRule();
        if (rule != null) {
            int zyd = rule.getZyd(); //消耗转游点
            String content = rule.getContent(); //激励
            String rmb = rule.getRmbStr(); //满充
            // The spot_1 string must hold one integer placeholder, because zyd is passed as an
            // int.
            tvConsumeChargePoint.setText(String.format(getString(R.string.spot_1), zyd));
            tvEncourageMent.setText(content == null ? "" : content);
            tvCondition.setText(rmb == null ? "" : rmb);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadSumCount and initView, because both write to the @BindView
        // fields, which stay null until bound.
        ButterKnife.bind(this);
        loadSumCount();
        initView();
    }
}
