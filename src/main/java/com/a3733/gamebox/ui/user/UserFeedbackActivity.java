/*
 * Builds a screen where the user reports a problem with one game. start passes the game id and
 * name as intent extras, and initData reads them back and creates the category adapter. onCreate
 * relies on both of those values already being set. onPostCreate starts the first category load,
 * and the retry button in the empty layout repeats it. Submitting sends the selected category, the
 * description and the contact text, together with the game id and name, to the server.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ReportCateAdapter;
import com.a3733.gamebox.bean.BeanReportCate;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.ui.BaseActivity;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

import util.ClickUtil;
import util.LoadingHelper;
import util.ToastUtil;

public class UserFeedbackActivity extends BaseActivity {

    /**
     * Keys that start writes and initData reads back; both sides must use the same constants.
     */
    public static final String EXTRA_GAME_ID = "gameId";
    public static final String EXTRA_GAME_NAME = "gameName";
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvPhoneModel)
    TextView tvPhoneModel;
    @BindView(R.id.rvReportCate)
    RecyclerView rvReportCate;
    @BindView(R.id.etProblemDesc)
    EditText etProblemDesc;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.content)
    View content;

    public String gameId;
    public String gameName;

    public ReportCateAdapter reportCateAdapter;

    /**
     * Neither value is checked, so a null id or name reaches the report request unchanged.
     */
    public static void start(Activity context, String gameId, String gameName) {
        Intent starter = new Intent(context, UserFeedbackActivity.class);
        starter.putExtra(EXTRA_GAME_ID, gameId);
        starter.putExtra(EXTRA_GAME_NAME, gameName);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initData() {
        // If an extra is missing, its field stays null and the game label shows that null through
        // the format string.
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
            gameName = getIntent().getStringExtra(EXTRA_GAME_NAME);
        }
        reportCateAdapter = new ReportCateAdapter(mActivity);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.feedback_questions);
        super.setupToolbar(toolbar);
    }

    /**
     * Shows a loading dialog, which both callbacks dismiss. On success, a blank server message is
     * replaced by the local thank-you text and the screen closes. On failure, the screen stays
     * open with the input intact, so the user can submit again.
     */
    public final void submitFeedback(String category, String desc, String phone) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().reportGame(gameId, gameName, category, desc, phone, mActivity, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                LoadingHelper.dismiss();
                String msg = bean.getMsg();
                if (isEmpty(msg)) {
                    msg = getString(R.string.thank_you_for_your_feedback);
                }
                ToastUtil.showToast(mActivity, msg);
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    /**
     * Runs both on the first load and on each retry from the empty layout. A success passes true
     * to addItems and reveals the content, which onCreate hid.
     */
    public final void loadReportCates() {
        emptyLayout.startLoading(true);
        GameApi.getInstance().getReportCategories(mActivity, new HttpCallback<JBeanReportCate>() {
            @Override
            public void onOk(JBeanReportCate bean) {
                // The response can arrive after the user has left, so the views are not touched
                // once the activity is closed.
                if (isClosed()) {
                    return;
                }

                List<BeanReportCate> list = bean.getData();
                reportCateAdapter.addItems(list, true);
                emptyLayout.onOk();
                content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNg(int code, String msg) {
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }
        });
    }

    @OnClick(R.id.tvSubmit)
    public void onClick() {
        // Drops rapid repeat taps so that one tap cannot send duplicate reports.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // An empty value means no category is selected. The description and contact are not
        // checked and may be sent empty.
        String category = reportCateAdapter.getReportCate();
        if (isEmpty(category)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_the_report_type));
            return;
        }

        String desc = getInputText(etProblemDesc);
        String phone = getInputText(etContact);
        submitFeedback(category, desc, phone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvGameName.setText(String.format(getString(R.string.game_1), gameName));
        tvPhoneModel.setText(String.format(getString(R.string.mobile_phone_model), Build.MODEL));

        rvReportCate.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvReportCate.setAdapter(reportCateAdapter);

        // content stays hidden until the report categories are loaded
        content.setVisibility(View.GONE);
        // Retry calls the same loader, which puts the layout back into its loading state.
        emptyLayout.setOnRetryListener(this::loadReportCates);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading starts here, after onCreate has attached the adapter and hidden the content, so
        // the callbacks always find the views ready.
        loadReportCates();
    }
}
