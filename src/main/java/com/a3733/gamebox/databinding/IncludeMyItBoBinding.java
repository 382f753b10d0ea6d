/*
 * Gives the include_my_it_bo layout a binding type with three typed handles: an EditText, a
 * MyItBoView and a TextView, each stored once by the constructor. Each static factory ends in
 * inflateInternal or in bind(Object, View, int) with that layout id. The overloads that take no
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.MyItBoView;
import com.a3733.gamebox.R;

public abstract class IncludeMyItBoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMyitbo;

  @NonNull
  public final MyItBoView miv;

  @NonNull
  public final TextView tvMyItBo;

  /**
   * The subclass passes these views from id slots 1, 2 and 3; they are stored as given, without
   * null checks.
   */
  public IncludeMyItBoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etMyitbo, MyItBoView miv, TextView tvMyItBo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMyitbo = etMyitbo;
    this.miv = miv;
    this.tvMyItBo = tvMyItBo;
  }

  @NonNull
  public static IncludeMyItBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload. With attachToRoot set to true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMyItBoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is a detached tree whose root layout params come from
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMyItBoBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMyItBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_my_it_bo and returns its binding, typed as this class.
    return ViewDataBinding.<IncludeMyItBoBinding>inflateInternal(inflater, R.layout.include_my_it_bo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMyItBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeMyItBoBinding>inflateInternal(inflater, R.layout.include_my_it_bo, null, false, component);
  }

  @Deprecated
  public static IncludeMyItBoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding made for this layout id being an IncludeMyItBoBinding.
    return (IncludeMyItBoBinding)bind(component, view, R.layout.include_my_it_bo);
  }
}
