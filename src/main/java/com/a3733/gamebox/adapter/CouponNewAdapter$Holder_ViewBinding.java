/*
 * Wires the coupon row holder's views to its fields and clears them again later. The constructor
 * looks up each of the nine views by id in the source view and stores it on the holder. unbind
 * nulls those fields and throws if the bindings were already cleared.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class CouponNewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public CouponNewAdapter.Holder target;

  @UiThread
  public CouponNewAdapter$Holder_ViewBinding(CouponNewAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type. The quoted field name
    // only feeds the error thrown when it does not.
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvXhCanUse = Utils.findRequiredViewAsType(source, R.id.tvXhCanUse, "field 'tvXhCanUse'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", ImageView.class);
    // tvUseDetail is held as a plain View, so no cast type is checked for it.
    target.tvUseDetail = Utils.findRequiredView(source, R.id.tvUseDetail, "field 'tvUseDetail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNewAdapter.Holder target = this.target;
    // Reading and clearing target before touching fields makes a repeated unbind fail here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYuan = null;
    target.tvMoney = null;
    target.tvReachMoney = null;
    target.tvRemark = null;
    target.tvPeriod = null;
    target.tvAction = null;
    target.tvXhCanUse = null;
    target.tagView = null;
    target.tvUseDetail = null;
  }
}
