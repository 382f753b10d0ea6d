/*
 * Gives typed access to a check box and two text views of this dialog layout, with static helpers
 * that inflate the layout or bind a view already inflated from it. The plain overloads look up the
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. The concrete subclass locates the check box and both text views, casts them and
 * passes them to the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogMiuiDownloadTipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbNoTips;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  /**
   * Keeps the check box and two text views exactly as passed; the order must match the subclass's
   * casts of slots 1 to 3.
   */
  public DialogMiuiDownloadTipBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbNoTips, TextView tvOk, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNoTips = cbNoTips;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogMiuiDownloadTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields an unattached view whose root layout parameters
    // are ignored by the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMiuiDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a view inflated from this layout can be bound; the library refuses others.
   */
  public static DialogMiuiDownloadTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMiuiDownloadTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMiuiDownloadTipBinding>inflateInternal(inflater, R.layout.dialog_miui_download_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMiuiDownloadTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMiuiDownloadTipBinding>inflateInternal(inflater, R.layout.dialog_miui_download_tip, null, false, component);
  }

  @Deprecated
  public static DialogMiuiDownloadTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMiuiDownloadTipBinding)bind(component, view, R.layout.dialog_miui_download_tip);
  }
}
