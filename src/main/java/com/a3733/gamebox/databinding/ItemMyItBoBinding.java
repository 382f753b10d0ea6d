/*
 * Declares the binding type for the item_my_it_bo layout with a single bindable bean property and
 * no named view fields. setBean is left to the implementation, which records the change and
 * schedules a rebind, while getBean just returns the stored reference. The static factories
 * without a component forward DataBindingUtil's default component to deprecated overloads. Those
 * overloads inflate or bind with the item_my_it_bo layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemMyItBoBinding extends ViewDataBinding {
  /**
   * Held as Object, but the implementation casts it to JBeanIndexExtra.QuestionBean when binding,
   * so only that type or null can be set.
   */
  @Bindable
  protected Object mBean;

  public ItemMyItBoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the bean and mark the binding dirty so the new value reaches the
   * views.
   */
  public abstract void setBean(@Nullable Object bean);

  @Nullable
  public Object getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyItBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyItBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyItBoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyItBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyItBoBinding>inflateInternal(inflater, R.layout.item_my_it_bo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyItBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyItBoBinding>inflateInternal(inflater, R.layout.item_my_it_bo, null, false, component);
  }

  @Deprecated
  public static ItemMyItBoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_my_it_bo, or the cast to this type fails.
    return (ItemMyItBoBinding)bind(component, view, R.layout.item_my_it_bo);
  }
}
