/*
 * Binds the activity_game_detail_open_account_trans_record layout but exposes no view fields, so
 * callers reach the views only through the root from ViewDataBinding. The constructor only
 * forwards its arguments. Static inflate and bind methods fill in DataBindingUtil's default
 * component where none is given and delegate to the deprecated overloads. Those overloads pass
 * R.layout.activity_game_detail_open_account_trans_record to ViewDataBinding's inflateInternal or
 * bind.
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

public abstract class ActivityGameDetailOpenAccountTransRecordBinding extends ViewDataBinding {
  /**
   * With no fields to assign, all three arguments go straight to ViewDataBinding.
   */
  public ActivityGameDetailOpenAccountTransRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGameDetailOpenAccountTransRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the tree a child of root; otherwise it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailOpenAccountTransRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameDetailOpenAccountTransRecordBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountTransRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All public inflate paths reach this or the next overload. A null component is accepted.
    return ViewDataBinding.<ActivityGameDetailOpenAccountTransRecordBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_trans_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountTransRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null with no attachment.
    return ViewDataBinding.<ActivityGameDetailOpenAccountTransRecordBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_trans_record, null, false, component);
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountTransRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding the base class returns for this layout id.
    return (ActivityGameDetailOpenAccountTransRecordBinding)bind(component, view, R.layout.activity_game_detail_open_account_trans_record);
  }
}
