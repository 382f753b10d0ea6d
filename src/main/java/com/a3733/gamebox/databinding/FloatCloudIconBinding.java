/*
 * Binds the float_cloud_icon layout and exposes a single ImageView, ivIcon, as a final field,
 * alongside the root held by ViewDataBinding. The concrete subclass finds the image view and
 * passes it to the constructor. The short factory methods fill in DataBindingUtil's default
 * component and call the deprecated overloads. Those overloads inflate R.layout.float_cloud_icon
 * or bind a view already inflated from it.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class FloatCloudIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * ivIcon arrives already located by the subclass; the local field count is forwarded unchanged.
   */
  public FloatCloudIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static FloatCloudIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatCloudIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FloatCloudIconBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout and fills ivIcon from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatCloudIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatCloudIconBinding>inflateInternal(inflater, R.layout.float_cloud_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatCloudIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatCloudIconBinding>inflateInternal(inflater, R.layout.float_cloud_icon, null, false, component);
  }

  @Deprecated
  public static FloatCloudIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (FloatCloudIconBinding)bind(component, view, R.layout.float_cloud_icon);
  }
}
