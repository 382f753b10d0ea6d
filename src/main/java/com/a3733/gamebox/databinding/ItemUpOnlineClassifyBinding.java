/*
 * Gives typed access to the item_up_online_classify layout, whose only named view is the TextView
 * tvTitle. The static inflate overloads build the view tree, and the bind overloads wrap an
 * existing one. The short forms supply DataBindingUtil's default component and pass the call to
 * the deprecated forms, which name the layout resource for ViewDataBinding. The tvTitle field is
 * final and is set once by the subclass.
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

public abstract class ItemUpOnlineClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes slot 1 of its lookup array as tvTitle, after mapBindings has found that
   * view by its id.
   */
  public ItemUpOnlineClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpOnlineClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpOnlineClassifyBinding>inflateInternal(inflater, R.layout.item_up_online_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with a null parent and attachToRoot false, the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ItemUpOnlineClassifyBinding>inflateInternal(inflater, R.layout.item_up_online_classify, null, false, component);
  }

  @Deprecated
  public static ItemUpOnlineClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpOnlineClassifyBinding)bind(component, view, R.layout.item_up_online_classify);
  }
}
