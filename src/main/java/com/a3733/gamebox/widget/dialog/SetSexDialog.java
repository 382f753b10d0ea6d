/*
 * Reflects the current sex in a radio group and sends a new one as soon as another button is
 * checked, with no commit button.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.RadioGroup;

import com.a3733.gamebox.R;

import butterknife.BindView;

/**
 * Changes the sex on the user's profile (1 female, 2 male, 3 not told); a choice is sent at once.
 */
public class SetSexDialog extends BaseDialog {

    @BindView(R.id.rgSex)
    RadioGroup rgSex;

    public SetSexDialog(Activity activity) {
        super(activity);
    }

    public void setSex(int sex) {
        // The listener is removed while the stored value is checked so that presetting does not
        // send it back; bindEvents then puts it back.
        rgSex.setOnCheckedChangeListener(null);
        // Values other than 1, 2 and 3 leave the group as it was.
        if (sex == 1) {
            rgSex.check(R.id.rbFemale);
        } else if (sex == 2) {
            rgSex.check(R.id.rbMale);
        } else if (sex == 3) {
            rgSex.check(R.id.rbSecrecy);
        }
        bindEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_sex;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_set_sex);
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            // Any button other than female or male maps to 3.
            int sex = checkedId == R.id.rbFemale ? 1 : checkedId == R.id.rbMale ? 2 : 3;
            UserInfoExChange.send(activity, this, "", sex, "");
        });
    }
}
