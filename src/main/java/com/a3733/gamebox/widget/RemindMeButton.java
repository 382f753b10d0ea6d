/*
 * init binds the button to a server and takes its reminded flag; refresh then shows the matching
 * text and selected state. Taps, throttled, call toggle, which sends a user who is not logged in
 * to the login screen and otherwise asks GameApi to change the reminder. Only on success does
 * toggle flip the flag, write it back to the server bean, refresh, show the returned message and
 * call the listener.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerRemind;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import util.ToastUtil;

/**
 * An open-server row's reminder button: "remind me" before the server opens, a tap sets (or, set
 * already, clears) the reminder on the server; the row's listener then refreshes its time text.
 */
public class RemindMeButton extends AppCompatTextView {

    public interface OnRemindChangedListener {
        void onRemindChanged();
    }

    public Activity activity;
    public BeanServer server;
    public boolean reminded;
    public OnRemindChangedListener listener;

    public RemindMeButton(Context context) {
        this(context, null);
    }

    public RemindMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // throttleFirst passes the first tap and drops any further taps within 500 ms, so a double
        // tap sends one request.
        RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> toggle());
    }

    public void init(Activity activity, BeanServer server, OnRemindChangedListener listener) {
        this.activity = activity;
        this.server = server;
        this.listener = listener;
        // Until init runs, toggle returns at once because activity and server are null.
        reminded = server.isReminded();
        refresh();
    }

    public final void refresh() {
        setText(reminded ? R.string.start_remind_set : R.string.start_remind_me);
        setSelected(reminded);
    }

    public final void toggle() {
        if (activity == null || server == null) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        // Sends 0 while the reminder is set and 1 while it is not, so the request asks for the
        // opposite of the current state.
        GameApi.getInstance().getServerRemind(server.getId(), reminded ? 0 : 1, activity, new HttpCallback<JBeanServerRemind>() {
            @Override
            public void onOk(JBeanServerRemind result) {
                // The flag flips only after the server answers, so the shown state never runs
                // ahead of the request.
                reminded = !reminded;
                server.setReminded(reminded);
                refresh();
                ToastUtil.showToast(activity, result.getMsg());
                if (listener != null) {
                    listener.onRemindChanged();
                }
            }

            // On failure nothing changes: the flag, the text and the server bean keep their
            // previous values.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
