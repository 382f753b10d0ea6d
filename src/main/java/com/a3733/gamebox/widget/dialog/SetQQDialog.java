/*
 * Takes a number-only QQ entry and, when it is not empty after trimming, passes it to
 * UserInfoExChange with this dialog; changeQQNum fills the field with the current value.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.a3733.gamebox.R;

import butterknife.BindView;

/**
 * Changes the QQ number on the user's profile.
 */
public class SetQQDialog extends BaseDialog {

    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public SetQQDialog(Activity activity) {
        super(activity);
    }

    public void changeQQNum(String qq) {
        etInput.setText(qq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_text;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_set_qq);
    }

    @Override
    public void initData() {
        etInput.setHint(R.string.start_set_qq);
        // Number input brings up a numeric keyboard.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void bindEvents() {
        btnCancel.setOnClickListener(v -> dismiss());
        btnCommit.setOnClickListener(v -> {
            String qq = etInput.getText().toString().trim();
            // Empty input gets focus and an error using the title text instead of being sent.
            if (isEmpty(qq)) {
                etInput.requestFocus();
                etInput.setError(activity.getString(R.string.start_set_qq));
                return;
            }
            // Only the QQ position carries a value; sex goes as 0 and birthday as empty.
            UserInfoExChange.send(activity, this, qq, 0, "");
        });
    }
}
