/*
 * Exposes typed handles for the RecyclerView and TextView of the item_second_classify_draw_right
 * layout. It also provides static helpers to inflate that layout or bind to an existing view. Each
 * convenience helper supplies DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload calls ViewDataBinding with the fixed layout id.
 * ItemSecondClassifyDrawRightBindingImpl locates both views and passes them into the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemSecondClassifyDrawRightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  /**
   * Both views arrive already cast, in the same order the subclass reads them from its bindings
   * array. The final fields fix them for the binding's lifetime.
   */
  public ItemSecondClassifyDrawRightBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSecondClassifyDrawRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on as given. True adds the inflated row to root; false uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSecondClassifyDrawRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the item root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSecondClassifyDrawRightBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSecondClassifyDrawRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here with the same layout id. The recyclerView and tvName ids in
    // that layout must match the subclass's map.
    return ViewDataBinding.<ItemSecondClassifyDrawRightBinding>inflateInternal(inflater, R.layout.item_second_classify_draw_right, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSecondClassifyDrawRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondClassifyDrawRightBinding>inflateInternal(inflater, R.layout.item_second_classify_draw_right, null, false, component);
  }

  @Deprecated
  public static ItemSecondClassifyDrawRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, and the cast narrows it to this
    // type.
    return (ItemSecondClassifyDrawRightBinding)bind(component, view, R.layout.item_second_classify_draw_right);
  }
}
