/*
 * Prefills the field with the session user's nickname, checks the trimmed input on commit and
 * sends it through GameApi under a loading indicator. The server's reply carries the updated user,
 * which replaces the session's copy before the dialog closes. On failure only the indicator is
 * dismissed and the dialog stays open with the input.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import butterknife.BindView;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * Changes the user's nickname; the session keeps the user the server answers with.
 */
public class SetNicknameDialog extends BaseDialog {

    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public SetNicknameDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_text;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_set_nickname);
    }

    @Override
    public void initData() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        // With no logged-in user the field starts empty.
        etInput.setText(user == null ? "" : user.getNickname());
    }

    @Override
    public void bindEvents() {
        btnCancel.setOnClickListener(v -> dismiss());
        btnCommit.setOnClickListener(v -> {
            String nickname = etInput.getText().toString().trim();
            // Empty input after trimming gets focus and an error instead of a request.
            if (isEmpty(nickname)) {
                etInput.requestFocus();
                etInput.setError(activity.getString(R.string.account_nickname_hint));
                return;
            }
            LoadingHelper.show(activity);
            GameApi.getInstance().changeNickname(nickname, activity, new HttpCallback<JBeanUser>() {
                @Override
                public void onOk(JBeanUser result) {
                    LoadingHelper.dismiss();
                    // Storing the returned user keeps the session's nickname in step with the
                    // server.
                    UserSession.getInstance().saveUser(activity, result.getData());
                    ToastUtil.showToast(activity, result.getMsg());
                    dismiss();
                }

                @Override
                public void onNg(int code, String msg) {
                    // The dialog stays open so the user can try again.
                    LoadingHelper.dismiss();
                }
            });
        });
    }
}
