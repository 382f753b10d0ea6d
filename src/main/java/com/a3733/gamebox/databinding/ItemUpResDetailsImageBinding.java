/*
 * Binds the item_up_res_details_image layout, whose only referenced child is an ImageView.
 * Instances come from the inflate and bind factories. The short overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Those give ViewDataBinding the layout id
 * to create the concrete binding.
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

public abstract class ItemUpResDetailsImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Called from the subclass with the ImageView it found by id; the base class keeps root and
   * component.
   */
  public ItemUpResDetailsImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * With attachToRoot true the view is added to root; otherwise root, if given, only shapes the
   * layout params.
   */
  @NonNull
  public static ItemUpResDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpResDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpResDetailsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpResDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpResDetailsImageBinding>inflateInternal(inflater, R.layout.item_up_res_details_image, root, attachToRoot, component);
  }

  /**
   * A null parent and false return the inflated view detached, with no container layout params.
   */
  @Deprecated
  @NonNull
  public static ItemUpResDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpResDetailsImageBinding>inflateInternal(inflater, R.layout.item_up_res_details_image, null, false, component);
  }

  /**
   * Looks up the binding for this layout id on the given view and casts it to this type.
   */
  @Deprecated
  public static ItemUpResDetailsImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpResDetailsImageBinding)bind(component, view, R.layout.item_up_res_details_image);
  }
}
