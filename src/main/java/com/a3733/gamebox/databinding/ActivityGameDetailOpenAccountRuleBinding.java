/*
 * Holds a typed reference to tvContent, the single view of the
 * activity_game_detail_open_account_rule layout. Static inflate and bind methods create or attach
 * the binding. The overloads without a component add DataBindingUtil's default and delegate to the
 * deprecated overloads, which give R.layout.activity_game_detail_open_account_rule to
 * ViewDataBinding.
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

public abstract class ActivityGameDetailOpenAccountRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Keeps the one view and forwards the local field count, 0 when called from the Impl.
   */
  public ActivityGameDetailOpenAccountRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameDetailOpenAccountRuleBinding bind(@NonNull View view) {
    // Attaches to an existing tree from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns a binding typed to this class. The component may be null.
    return ViewDataBinding.<ActivityGameDetailOpenAccountRuleBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attachment.
    return ViewDataBinding.<ActivityGameDetailOpenAccountRuleBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_rule, null, false, component);
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id.
    return (ActivityGameDetailOpenAccountRuleBinding)bind(component, view, R.layout.activity_game_detail_open_account_rule);
  }
}
