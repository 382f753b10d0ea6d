/*
 * Wires the dialog's view fields and click handling. Two views, llContent and tvXiaohaoTag, are
 * only looked up, while tvXiaohao and btnGet are looked up and also get click listeners. btnCancel
 * gets a listener only. Every listener forwards to the dialog's onClick. unbind reverses this by
 * nulling the fields and detaching the listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaohaoCouponSelectDialog_ViewBinding implements Unbinder {
    public XiaohaoCouponSelectDialog target;

    public View viewTvXiaohao;

    public View viewBtnGet;

    public View viewBtnCancel;

    @UiThread
    public XiaohaoCouponSelectDialog_ViewBinding(XiaohaoCouponSelectDialog target) {
        // Uses the window's decor view as the search root, so it must run after the dialog's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiaohaoCouponSelectDialog_ViewBinding(final XiaohaoCouponSelectDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field when the id is absent or the view
        // has a different type.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvXiaohaoTag = Utils.findRequiredViewAsType(source, R.id.tvXiaohaoTag, "field 'tvXiaohaoTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvXiaohao, "field 'tvXiaohao' and method 'onClick'");
        target.tvXiaohao = Utils.castView(view, R.id.tvXiaohao, "field 'tvXiaohao'", TextView.class);
        // Listener views are kept so unbind can detach them later.
        viewTvXiaohao = view;
        // The debouncing listener drops a click that follows another too closely, before onClick's
        // own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onClick'");
        target.btnGet = Utils.castView(view, R.id.btnGet, "field 'btnGet'", TextView.class);
        viewBtnGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnCancel has no field on the dialog; only its click is routed.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        XiaohaoCouponSelectDialog target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.tvXiaohaoTag = null;
        target.tvXiaohao = null;
        target.btnGet = null;

        // Clearing the listeners stops the views from holding a reference back to the dialog.
        viewTvXiaohao.setOnClickListener(null);
        viewTvXiaohao = null;
        viewBtnGet.setOnClickListener(null);
        viewBtnGet = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
