/*
 * Connects each annotated view field of a TradeRecycleDialog to a view in a layout, and clears
 * them again later. The one-argument constructor searches the dialog window's decor view, while
 * the two-argument one accepts any root view. unbind nulls each bound field and may run only once
 * per binding.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class TradeRecycleDialog_ViewBinding implements Unbinder {
  public TradeRecycleDialog target;

  @UiThread
  public TradeRecycleDialog_ViewBinding(TradeRecycleDialog target) {
    // The decor view only contains the dialog's views once its content has been set, so this
    // constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRecycleDialog_ViewBinding(TradeRecycleDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has the wrong type, so a layout mismatch fails here rather than later.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
    target.edtServer = Utils.findRequiredViewAsType(source, R.id.edtServer, "field 'edtServer'", EditText.class);
    target.edtRoleName = Utils.findRequiredViewAsType(source, R.id.edtRoleName, "field 'edtRoleName'", EditText.class);
    target.tvRecyclePrice = Utils.findRequiredViewAsType(source, R.id.tvRecyclePrice, "field 'tvRecyclePrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The layout id iv_close feeds the field ivClose.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    target.edtSecret = Utils.findRequiredViewAsType(source, R.id.edtSecret, "field 'edtSecret'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    // layoutArea is typed as a plain View, so it is looked up without a cast.
    target.layoutArea = Utils.findRequiredView(source, R.id.layoutArea, "field 'layoutArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecycleDialog target = this.target;
    // A second unbind on the same binding throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what lets a repeated call be detected.
    this.target = null;

    target.ivGameIcon = null;
    target.tvXiaoHao = null;
    target.edtServer = null;
    target.edtRoleName = null;
    target.tvRecyclePrice = null;
    target.tvCancel = null;
    target.ivClose = null;
    target.tvSure = null;
    target.tvGameName = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.etSecurityCode = null;
    target.edtSecret = null;
    target.btnGetCode = null;
    target.layoutArea = null;
  }
}
