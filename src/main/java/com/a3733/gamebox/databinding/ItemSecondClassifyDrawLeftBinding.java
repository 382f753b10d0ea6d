/*
 * Holds a typed reference to the single TextView of the item_second_classify_draw_left layout. It
 * also provides static helpers to inflate that layout or bind to a view already inflated from it.
 * The non-deprecated helpers add DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the fixed layout
 * id. ItemSecondClassifyDrawLeftBindingImpl passes the found view into the constructor.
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

public abstract class ItemSecondClassifyDrawLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * tvName comes from the subclass already cast. The final field keeps the same view for the
   * binding's whole life.
   */
  public ItemSecondClassifyDrawLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSecondClassifyDrawLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; with false, root is only used for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSecondClassifyDrawLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item's root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSecondClassifyDrawLeftBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSecondClassifyDrawLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call with the same layout id. The id tvName in that layout must
    // stay in step with the subclass's map.
    return ViewDataBinding.<ItemSecondClassifyDrawLeftBinding>inflateInternal(inflater, R.layout.item_second_classify_draw_left, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSecondClassifyDrawLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondClassifyDrawLeftBinding>inflateInternal(inflater, R.layout.item_second_classify_draw_left, null, false, component);
  }

  @Deprecated
  public static ItemSecondClassifyDrawLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for this layout id is narrowed to this type by the cast.
    return (ItemSecondClassifyDrawLeftBinding)bind(component, view, R.layout.item_second_classify_draw_left);
  }
}
