/*
 * Exposes the seven text views of the float_cloud_panel layout as final fields and supplies static
 * factories that either inflate that layout or wrap a root that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.float_cloud_panel.
 * The FloatCloudPanelBindingImpl built there fills the fields through the constructor.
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

public abstract class FloatCloudPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFit;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass already located, without changing them. The local field count is
   * passed to ViewDataBinding, which sizes its observable-field listener slots by it.
   */
  public FloatCloudPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvDelay, TextView tvFit, TextView tvFull, TextView tvHome, TextView tvRefresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvDelay = tvDelay;
    this.tvFit = tvFit;
    this.tvFull = tvFull;
    this.tvHome = tvHome;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FloatCloudPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component, which is null unless one has been set, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatCloudPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters declared on the panel's
    // root are not applied until a caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FloatCloudPanelBinding bind(@NonNull View view) {
    // The view is expected to be the root of an already inflated float_cloud_panel tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatCloudPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatCloudPanelBinding>inflateInternal(inflater, R.layout.float_cloud_panel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatCloudPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatCloudPanelBinding>inflateInternal(inflater, R.layout.float_cloud_panel, null, false, component);
  }

  @Deprecated
  public static FloatCloudPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatCloudPanelBinding)bind(component, view, R.layout.float_cloud_panel);
  }
}
