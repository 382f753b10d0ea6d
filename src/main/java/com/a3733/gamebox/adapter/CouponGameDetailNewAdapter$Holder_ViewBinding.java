/*
 * Binds and releases the views of one coupon row holder. The constructor looks up eight views in
 * the row's root view by resource id and stores them in the holder's fields; ButterKnife's Utils
 * fails the lookup when a required view is missing or has the wrong type. unbind drops the holder
 * reference and then nulls every field, so the holder's views can be released.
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

public class CouponGameDetailNewAdapter$Holder_ViewBinding implements Unbinder {
  public CouponGameDetailNewAdapter.Holder holder;

  @UiThread
  public CouponGameDetailNewAdapter$Holder_ViewBinding(CouponGameDetailNewAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.clItem = Utils.findRequiredView(source, R.id.clItem, "field 'clItem'");
    holder.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    holder.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    holder.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", ImageView.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    holder.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    holder.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGameDetailNewAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means a second unbind hits the null check above and
    // throws, instead of clearing an already released holder again.
    this.holder = null;

    holder.clItem = null;
    holder.tvYuan = null;
    holder.tvMoney = null;
    holder.tvReachMoney = null;
    holder.tagView = null;
    holder.tvRemark = null;
    holder.tvPeriod = null;
    holder.tvAction = null;
  }
}
