/*
 * Binds the five view fields of a CwbGameScreenshotsAdapter.ViewHolder to views found by id in its
 * item layout, and clears them again. The constructor keeps the target holder so unbind can null
 * each field. unbind works once: it drops the holder reference, so a second call throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusFrameLayout;

public class CwbGameScreenshotsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CwbGameScreenshotsAdapter.ViewHolder holder;

  @UiThread
  public CwbGameScreenshotsAdapter$ViewHolder_ViewBinding(CwbGameScreenshotsAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    // findRequiredView fails, with the quoted field description in its message, if the layout has
    // no view with this id.
    target.paddingLeft = Utils.findRequiredView(source, R.id.paddingLeft, "field 'paddingLeft'");
    target.paddingRight = Utils.findRequiredView(source, R.id.paddingRight, "field 'paddingRight'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", RadiusFrameLayout.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CwbGameScreenshotsAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so repeated unbinding is reported instead of
    // silently ignored.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.paddingLeft = null;
    holder.paddingRight = null;
    holder.imageView = null;
    holder.layoutItem = null;
    holder.bgView = null;
  }
}
