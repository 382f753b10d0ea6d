/*
 * Exposes the buy button, close and top background images, a check box and four text views
 * labelled day, hour, minute and second from the dialog_money_card_count_down layout. Static
 * factories inflate that layout or bind an already inflated view; the non-deprecated ones fetch
 * the default component and delegate to deprecated ones that pass the layout id to
 * ViewDataBinding. The concrete subclass finds all eight views and passes them in one constructor
 * call.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogMoneyCardCountDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Receives eight views in a fixed order that must match the subclass's casts of slots 1 to 8; a
   * mismatch breaks with a ClassCastException there, not here.
   */
  public DialogMoneyCardCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBuy, ImageView ivClose, ImageView ivTopBg, CheckBox mCheckBox, TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.mCheckBox = mCheckBox;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static DialogMoneyCardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null and attachToRoot false the returned view is detached and the inflater ignores
    // its root layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMoneyCardCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout; the library rejects a view from any other layout.
   */
  public static DialogMoneyCardCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoneyCardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMoneyCardCountDownBinding>inflateInternal(inflater, R.layout.dialog_money_card_count_down, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMoneyCardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMoneyCardCountDownBinding>inflateInternal(inflater, R.layout.dialog_money_card_count_down, null, false, component);
  }

  @Deprecated
  public static DialogMoneyCardCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result to this type, which holds because the id given is this
    // binding's layout.
    return (DialogMoneyCardCountDownBinding)bind(component, view, R.layout.dialog_money_card_count_down);
  }
}
