/*
 * Binds the dialog_today_coin_unclaimed layout and exposes three of its text views as final
 * fields: tvClose, tvGo and tvGold. The concrete subclass locates those views and hands them to
 * the constructor. The short factory methods add DataBindingUtil's default component and call the
 * deprecated overloads. Those overloads inflate the layout by resource id or bind a view that
 * already holds it.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogTodayCoinUnclaimedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGold;

  /**
   * The views arrive already located, and the parameter order tvClose, tvGo, tvGold must match the
   * order of the casts in the subclass's super call.
   */
  public DialogTodayCoinUnclaimedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvGo, TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvGo = tvGo;
    this.tvGold = tvGold;
  }

  @NonNull
  public static DialogTodayCoinUnclaimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether root becomes the parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTodayCoinUnclaimedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTodayCoinUnclaimedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, filling the three fields from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTodayCoinUnclaimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTodayCoinUnclaimedBinding>inflateInternal(inflater, R.layout.dialog_today_coin_unclaimed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTodayCoinUnclaimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTodayCoinUnclaimedBinding>inflateInternal(inflater, R.layout.dialog_today_coin_unclaimed, null, false, component);
  }

  @Deprecated
  public static DialogTodayCoinUnclaimedBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (DialogTodayCoinUnclaimedBinding)bind(component, view, R.layout.dialog_today_coin_unclaimed);
  }
}
