/*
 * Declares the binding type for the announcement item layout, which exposes no child views and
 * holds only the root. Callers inflate item_up_announcement or bind an existing root of it. The
 * short overloads add the default binding component and forward to the deprecated ones. Those give
 * the layout resource id to the ViewDataBinding helpers, which create the concrete binding. The
 * constructor only forwards the root and the local field count.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemUpAnnouncementBinding extends ViewDataBinding {
  /**
   * No view fields exist, so nothing besides the superclass state is set.
   */
  public ItemUpAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUpAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ItemUpAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_up_announcement layout.
   */
  public static ItemUpAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class built is chosen by the item_up_announcement resource id.
    return ViewDataBinding.<ItemUpAnnouncementBinding>inflateInternal(inflater, R.layout.item_up_announcement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpAnnouncementBinding>inflateInternal(inflater, R.layout.item_up_announcement, null, false, component);
  }

  @Deprecated
  public static ItemUpAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of the helper to this type.
    return (ItemUpAnnouncementBinding)bind(component, view, R.layout.item_up_announcement);
  }
}
