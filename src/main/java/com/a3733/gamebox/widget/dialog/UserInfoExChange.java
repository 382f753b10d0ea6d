package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;

import api.GameApi;
import app.api.HttpCallback;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * Sends one changed field of the profile extras (QQ number, sex or birthday; the fields left empty
 * are not changed) and closes the dialog that asked once the server takes it.
 */
public class UserInfoExChange {

    public static void send(Activity activity, Dialog dialog, String qq, int sex, String birthday) {
        BeanUserEx ex = new BeanUserEx();
        ex.setQq(qq);
        ex.setSex(sex);
        ex.setBirthday(birthday);
        LoadingHelper.show(activity);
        GameApi.getInstance().changeUserInfoEx(ex, activity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, result.getMsg());
                dialog.dismiss();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }
}
