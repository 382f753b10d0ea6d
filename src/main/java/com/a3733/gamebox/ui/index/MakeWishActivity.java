/*
 * Collects a game request made up of a required name, an optional link and a remark, then sends it
 * to the server. The submit button is recolored as the user types. A text watcher on the name and
 * remark fields and an input-changed listener on the link field all call updateSubmitButton. The
 * color only reflects input: submitWish checks the name on its own and sends the request whatever
 * the button looks like. After a successful request the server message is shown and the activity
 * closes one second later.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.InputLayout;

import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

public class MakeWishActivity extends BaseActivity implements InputLayout.OnInputChangedListener, TextWatcher {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_to_crack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        bindTextWatchers();
    }

    @Override
    public void initData() {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MakeWishActivity.class));
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.input_GameName)
    EditText inputGameName;
    @BindView(R.id.input_GameLink)
    InputLayout inputGameLink;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.game_wish_list);
        super.setupToolbar(toolbar);
    }

    @OnClick({R.id.rl_submit})
    public void onClick(View v) {
        // Taps arriving too soon after the previous one are dropped before the submit runs.
        if(ClickUtil.isFastClick()) return;
        if (v.getId() == R.id.rl_submit) {
            submitWish();
        }
    }

    @Override
    public void onInputChanged(boolean nowRight) {
        updateSubmitButton(nowRight);
    }

    public final void updateSubmitButton(boolean enabled) {
        // Enabled shows a green background with white text; disabled shows grey with dark grey
        // text.
        int backgroundResource = enabled ? R.drawable.shape_rectang_edit_green : R.drawable.shape_rectang_edit_grey;
        int textColor = Color.parseColor(enabled ? "#ffffffff" : "#ff666666");

        rlSubmit.setBackgroundResource(backgroundResource);
        tvSubmit.setTextColor(textColor);
    }

    public final void submitWish() {
        // All three values are trimmed, so input made only of spaces counts as empty.
        final String gameName = inputGameName.getText().toString().trim();
        final String gameLink = inputGameLink.getText().trim();
        final String remark = etRemark.getText().toString().trim();
        // Only the name is checked; the link and the remark may be empty strings.
        if (!TextUtils.isEmpty(gameName)) {
            // 提交愿望请求
            LoadingHelper.show(mActivity);
            GameApi.getInstance().submitCrackWish(gameName, gameLink, remark, mActivity, new HttpCallback<JBeanBase>() {
                @Override
                public void onNg(int errorType, String message) {
                    // On failure only the loading dialog is dismissed, so the form stays filled in
                    // for another attempt.
                    LoadingHelper.dismiss();
                }

                @Override
                public void onOk(JBeanBase data) {
                    LoadingHelper.dismiss();
                    String msg = data.getMsg();
                    if (!isEmpty(msg)) {
                        ToastUtil.showToast(mActivity, msg);
                    }


                    // The activity closes 1000 ms after success rather than immediately, while the
                    // toast is on screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            });
        } else {
            Toast.makeText(mActivity, R.string.please_fill_in_the_game_name, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * This activity is the text watcher for the name and remark fields and the input-changed
     * listener for the link field.
     */
    public final void bindTextWatchers() {
        inputGameName.addTextChangedListener(this);
        inputGameLink.setOnInputChangedListener(this);
        etRemark.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The color follows whichever field changed last, judged by its own text alone. For
        // example, clearing the remark turns the button grey even when a game name is filled in.
        boolean hasText = charSequence.toString().trim().length() > 0;
        updateSubmitButton(hasText);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
