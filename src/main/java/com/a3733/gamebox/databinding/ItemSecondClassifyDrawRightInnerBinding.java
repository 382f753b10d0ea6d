/*
 * Gives typed access to the ImageView and TextView of the item_second_classify_draw_right_inner
 * layout. It also provides static helpers that inflate that layout or bind to one already
 * inflated. The public helpers fill in DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads reach ViewDataBinding.inflateInternal or bind with the
 * fixed layout id. ItemSecondClassifyDrawRightInnerBindingImpl finds ivCheck and tvName and passes
 * them to the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemSecondClassifyDrawRightInnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  /**
   * The views are assigned once to final fields, in the order the subclass passes them: ivCheck
   * first, then tvName.
   */
  public ItemSecondClassifyDrawRightInnerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSecondClassifyDrawRightInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes through unchanged. With true the inner item is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSecondClassifyDrawRightInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used, so the item root keeps layout params unresolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSecondClassifyDrawRightInnerBinding bind(@NonNull View view) {
    // Attaches to an existing tree rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSecondClassifyDrawRightInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path lands here with the same layout id. The ids ivCheck and tvName in that
    // layout must stay matched to the subclass's map.
    return ViewDataBinding.<ItemSecondClassifyDrawRightInnerBinding>inflateInternal(inflater, R.layout.item_second_classify_draw_right_inner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSecondClassifyDrawRightInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondClassifyDrawRightInnerBinding>inflateInternal(inflater, R.layout.item_second_classify_draw_right_inner, null, false, component);
  }

  @Deprecated
  public static ItemSecondClassifyDrawRightInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this layout id is narrowed to this type by the cast.
    return (ItemSecondClassifyDrawRightInnerBinding)bind(component, view, R.layout.item_second_classify_draw_right_inner);
  }
}
