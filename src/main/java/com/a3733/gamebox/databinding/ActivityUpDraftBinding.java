/*
 * Gives typed access to three views of activity_up_draft, a LinearLayout and two TextViews, and
 * offers factories that inflate that layout or attach to an existing tree. The subclass locates
 * the views and passes them to the constructor, which keeps them in final fields. Each factory
 * reaches ViewDataBinding.inflateInternal or bind with the layout id, and the short overloads pass
 * the default component.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityUpDraftBinding extends ViewDataBinding {
  /**
   * A plain LinearLayout here, unlike a field of the same name that holds an included binding in
   * another layout.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Views arrive in slot order 1, 2, 3 from the subclass's mapped array.
   */
  public ActivityUpDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, TextView tvDel, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvDel = tvDel;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityUpDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the tree joins root, and the returned binding is still for
    // activity_up_draft.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpDraftBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_up_draft.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpDraftBinding>inflateInternal(inflater, R.layout.activity_up_draft, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated root detached, with its XML layout params unresolved.
    return ViewDataBinding.<ActivityUpDraftBinding>inflateInternal(inflater, R.layout.activity_up_draft, null, false, component);
  }

  @Deprecated
  public static ActivityUpDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id selecting this binding type.
    return (ActivityUpDraftBinding)bind(component, view, R.layout.activity_up_draft);
  }
}
